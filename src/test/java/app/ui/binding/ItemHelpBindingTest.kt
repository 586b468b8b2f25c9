/*
 * Inflates item_help, binds it, and checks that root, logo and title are the very views the
 * inflated layout holds. Binding an empty ConstraintLayout must throw NullPointerException naming
 * the first required ID it lacks, the logo.
 */
package app.ui.binding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import org.robolectric.RuntimeEnvironment
import com.vfplus.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemHelpBindingTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)

    @Test
    fun bindsTheItemAndNamesAMissingId() {
        val view = LayoutInflater.from(context).inflate(R.layout.item_help, null)
        val binding = ItemHelpBinding.bind(view)
        assertSame(view, binding.root)
        assertSame(view.findViewById(R.id.itemHelpLogo), binding.logo)
        assertSame(view.findViewById(R.id.itemHelpTitle), binding.title)
        val error = assertThrows(NullPointerException::class.java) { ItemHelpBinding.bind(ConstraintLayout(context)) }
        // The message carries the full resource name in "package:id/name" form.
        assertEquals("Missing required view with ID: com.vfplus.app:id/itemHelpLogo", error.message)
    }
}
