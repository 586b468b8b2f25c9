/*
 * Click listener that calls dismiss on its FullscreenFragment for any click, whichever view it is
 * attached to.
 */
package app.reward

import android.view.View

/**
 * Closes the detail sheet.
 */
class DismissClickListener(private val fragment: FullscreenFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.dismiss()
    }
}
