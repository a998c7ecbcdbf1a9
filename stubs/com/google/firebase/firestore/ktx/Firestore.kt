// Stand-in for the Cloud Firestore Kotlin extensions (firebase-firestore-ktx), which are not
// served here: toObject<T>() maps a document to T.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.DocumentSnapshot

inline fun <reified T> DocumentSnapshot.toObject(): T? = toObject(T::class.java)
