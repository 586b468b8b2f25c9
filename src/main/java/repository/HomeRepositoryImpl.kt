/*
 * Fetches the Firestore collection "info" once and passes every document, mapped to InfoItem, to
 * success; on error, failure gets the message, or the exception's string form when the message is
 * null.
 */
package repository

import app.items.InfoItem
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Reads the info items from the Firestore collection "info".
 */
class HomeRepositoryImpl(private val firestore: FirebaseFirestore) : HomeRepository {
    override fun load(success: (List<InfoItem>) -> Unit, failure: (String) -> Unit) {
        firestore.collection("info").get()
            .addOnSuccessListener { result -> success(result!!.toObjects(InfoItem::class.java)) }
            .addOnFailureListener { e -> failure(e.message ?: e.toString()) }
    }
}
