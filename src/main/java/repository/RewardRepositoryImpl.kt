/*
 * Fetches the Firestore collection "rewards" once and passes every document, mapped to RewardItem,
 * to success; on error, failure gets the message, or the exception's string form when the message
 * is null.
 */
package repository

import app.items.RewardItem
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Reads the rewards from the Firestore collection "rewards".
 */
class RewardRepositoryImpl(private val firestore: FirebaseFirestore) : RewardRepository {
    override fun load(success: (List<RewardItem>) -> Unit, failure: (String) -> Unit) {
        firestore.collection("rewards").get()
            .addOnSuccessListener { result -> success(result!!.toObjects(RewardItem::class.java)) }
            .addOnFailureListener { e -> failure(e.message ?: e.toString()) }
    }
}
