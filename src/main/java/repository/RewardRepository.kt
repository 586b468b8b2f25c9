/*
 * Contract for loading the reward list through success and failure callbacks.
 */
package repository

import app.items.RewardItem

/**
 * Reads the rewards.
 */
interface RewardRepository {
    fun load(success: (List<RewardItem>) -> Unit, failure: (String) -> Unit)
}
