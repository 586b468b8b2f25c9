package app.results

import app.snapshots.ViewSnapshotState
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query

/**
 * The result of running a query: its snapshot, whose documents map onto a class through the
 * class's setters.
 */
class QueryResult(val query: Query, val snapshot: ViewSnapshotState, val firestore: FirebaseFirestore) {
    /**
     * type needs a no-argument constructor.
     */
    fun <T> toObjects(type: Class<T>): List<T> = snapshot.documents.values.map { fields ->
        type.getDeclaredConstructor().newInstance().also { item ->
            for ((name, value) in fields) {
                // For example, the field name maps to setName.
                val setter = "set" + name.replaceFirstChar { it.uppercase() }
                // Only public one-argument setters count; a field without one is skipped.
                type.methods.firstOrNull { it.name == setter && it.parameterCount == 1 }?.invoke(item, value)
            }
        }
    }
}
