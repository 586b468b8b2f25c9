// Stand-in for Firebase's Query (Firebase is not served here): all the documents of collection a
// in the store b.
package com.google.firebase.firestore

import app.input.ForwardingHandler
import app.results.QueryResult
import app.tasks.PendingTask

class e_2(@JvmField val a: String, @JvmField val b: FirebaseFirestore) {
    @Suppress("UNCHECKED_CAST")
    fun get() = b.read(a).continueWith(ForwardingHandler(this, 0)) as PendingTask<QueryResult>
}
