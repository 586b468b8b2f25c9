/*
 * Does the same as ShowErrorMessageAction: passes the message unchanged to Helpers.showToast on
 * the activity.
 */
package app.activity.actions

import com.vfplus.app.activity.MainActivity
import util.Helpers

internal class ShowErrorMessageAltAction(
    private val activity: MainActivity
) : (String) -> Unit {
    override fun invoke(message: String) {
        Helpers.showToast(activity, message)
    }
}
