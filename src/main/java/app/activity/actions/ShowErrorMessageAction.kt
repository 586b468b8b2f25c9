/*
 * Shows the given message unchanged as a toast through Helpers.showToast, using the activity as
 * context.
 */
package app.activity.actions

import com.vfplus.app.activity.MainActivity
import util.Helpers

internal class ShowErrorMessageAction(
    private val activity: MainActivity
) : (String) -> Unit {
    override fun invoke(message: String) {
        Helpers.showToast(activity, message)
    }
}
