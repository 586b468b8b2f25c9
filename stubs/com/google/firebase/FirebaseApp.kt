// Stand-in for Firebase's FirebaseApp (Firebase is not served here): one default app whose only
// component is the Firestore registry.
package com.google.firebase

import com.google.firebase.firestore.FirestoreMultiDbComponent

class FirebaseApp private constructor() {
    /** The app's components by class. */
    @JvmField
    val componentRuntime: Map<Class<*>, Any> = mapOf(FirestoreMultiDbComponent::class.java to FirestoreMultiDbComponent(this))

    /** An app here is never deleted. */
    fun checkNotDeleted() {}

    companion object {
        private val defaultApp by lazy { FirebaseApp() }

        /**
         * Unlike Firebase, which throws when the default app is uninitialized, this always makes
         * one.
         */
        @JvmStatic
        fun getInstance(): FirebaseApp = defaultApp
    }
}
