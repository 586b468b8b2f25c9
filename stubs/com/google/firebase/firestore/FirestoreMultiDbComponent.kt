// Stand-in for Firebase's Firestore component: the registry of Firestore instances by database
// name, with what an instance is made from.
package com.google.firebase.firestore

import com.google.firebase.FirebaseApp

class FirestoreMultiDbComponent(@JvmField val app: FirebaseApp) {
    /** The instances made so far, by database name. */
    @JvmField
    val instances = HashMap<String, FirebaseFirestore>()

    /** Where the store reads from: the system property that names the JSON data file. */
    @JvmField
    val context = "firestore.data"

    /** Auth, app check and metadata providers: there are none here. */
    @JvmField
    val authProvider: Any? = null

    @JvmField
    val appCheckProvider: Any? = null

    @JvmField
    val metadataProvider: Any? = null
}
