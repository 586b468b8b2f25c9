package repository

import app.items.InfoItem

/**
 * Reads the Home screen's info items.
 */
interface HomeRepository {
    /**
     * Results arrive through the callbacks, not a return value.
     */
    fun load(success: (List<InfoItem>) -> Unit, failure: (String) -> Unit)
}
