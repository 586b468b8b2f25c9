// Stand-in for Firebase's Firestore component: the registry of Firestore instances by database
// name, with what an instance is made from.
package com.google.firebase.firestore

import firebase.FirebaseApp

class d(@JvmField val b: FirebaseApp) {
    /** The instances made so far, by database name. */
    @JvmField
    val a = HashMap<String, FirebaseFirestore>()

    /** The system property that names the JSON data file. */
    @JvmField
    val c = "firestore.data"

    /** Auth, app check and metadata providers: there are none here. */
    @JvmField
    val d: Any? = null

    @JvmField
    val e: Any? = null

    @JvmField
    val f: Any? = null
}
