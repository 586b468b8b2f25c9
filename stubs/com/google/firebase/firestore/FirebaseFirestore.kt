// Stand-in for Firebase's FirebaseFirestore (Firebase is not served here): a small document store
// read from the JSON file that a system property names, {"collection": {"id": {"field": "value"}}}.
// Reads are synchronous; a file that can't be read fails the query with its message.
package com.google.firebase.firestore

import app.snapshots.ViewSnapshotState
import app.tasks.PendingTask
import org.json.JSONObject
import java.io.File

class FirebaseFirestore private constructor(private val dataSetting: String) {
    fun collection(path: String) = Query(path, this)

    /** The documents of one collection, as the data file holds them now. */
    internal fun read(collection: String): PendingTask<ViewSnapshotState> = try {
        val path = System.getProperty(dataSetting) ?: throw IllegalStateException("No data file: set $dataSetting")
        val documents = JSONObject(File(path).readText()).optJSONObject(collection) ?: JSONObject()
        PendingTask(ViewSnapshotState(documents.keys().asSequence().associateWith { id ->
            val fields = documents.getJSONObject(id)
            fields.keys().asSequence().associateWith { name -> fields.get(name).takeIf { it != JSONObject.NULL } }
        }))
    } catch (e: Exception) {
        PendingTask(null, e)
    }

    companion object {
        /**
         * Unlike Firestore, this ignores every argument but the first.
         */
        @JvmStatic
        fun newInstance(context: String, app: Any?, authProvider: Any?, appCheckProvider: Any?, database: String, instanceRegistry: FirestoreMultiDbComponent, metadataProvider: Any?) =
            FirebaseFirestore(context)
    }
}
