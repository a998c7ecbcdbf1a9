// Stand-in for Firebase's Kotlin entry point (com.google.firebase.ktx.Firebase, firebase-common-ktx),
// which is not served here: the object the app's `Firebase.analytics` calls hang from.
package com.google.firebase.ktx

object Firebase
