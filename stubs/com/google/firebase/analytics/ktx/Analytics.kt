// Stand-in for the Firebase Analytics Kotlin extensions (firebase-analytics-ktx), which are not
// served here: `Firebase.analytics` gives the one FirebaseAnalytics of this stand-in.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance()
