package com.google.firebase.analytics

import com.google.firebase.Firebase

/**
 * Stand-in for Firebase Analytics' Kotlin entry (com.google.firebase:firebase-analytics, not
 * served here): the one instance of the FirebaseAnalytics stand-in.
 */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(null)
