/*
 * Opens the activity's navigation drawer from the start edge; callable only from a coroutine or
 * suspend function.
 */
package app.activity.actions

import androidx.core.view.GravityCompat
import com.vfplus.app.activity.MainActivity

internal class OpenNavDrawerCoroutine(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        activity.binding.drawer.openDrawer(GravityCompat.START)
    }
}
