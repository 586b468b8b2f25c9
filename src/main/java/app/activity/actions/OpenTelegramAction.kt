/*
 * Opens a second fixed web address through Helpers.openUrl, with the activity as context, when
 * invoked.
 */
package app.activity.actions

import com.vfplus.app.activity.MainActivity
import util.Helpers

internal class OpenTelegramAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        Helpers.openUrl(activity, "https://t.me/ExampleChannel")
    }
}
