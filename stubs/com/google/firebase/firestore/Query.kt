// Stand-in for Firebase's Query (Firebase is not served here): all the documents of the collection
// at path in the store firestore.
package com.google.firebase.firestore

import app.input.ForwardingHandler
import app.results.QueryResult
import app.tasks.PendingTask

class Query(@JvmField val path: String, @JvmField val firestore: FirebaseFirestore) {
    @Suppress("UNCHECKED_CAST")
    fun get() = firestore.read(path).continueWith(ForwardingHandler(this, 0)) as PendingTask<QueryResult>
}
