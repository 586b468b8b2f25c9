package handlers

import app.items.InfoItem
import app.list.adapters.InfoTimestampComparator
import com.vfplus.app.viewmodel.HomeViewModel

/**
 * Puts the loaded items into the model, newest first.
 */
class LoadSuccessHandler(private val model: HomeViewModel) : (List<InfoItem>) -> Unit {
    override fun invoke(items: List<InfoItem>) {
        // sortedWith returns a new list; the list passed in is not reordered.
        model.items.value = items.sortedWith(InfoTimestampComparator())
    }
}
