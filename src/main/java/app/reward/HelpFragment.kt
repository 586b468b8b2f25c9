/*
 * Shows two help rows that share one item layout. onCreateView finds the two included rows by id,
 * binds each with ItemHelpBinding and wraps them with the root; a missing row throws with that
 * row's resource name. onViewCreated then sets an icon and label on each bound row, relying on
 * binding having been set by onCreateView.
 */
package app.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import com.google.android.material.imageview.ShapeableImageView
import com.vfplus.app.R
import app.ui.binding.ItemHelpBinding
import androidx.viewbinding.ViewBindings

class HelpFragment: Fragment() {

    lateinit var binding: ItemHelpBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_help, null,false)
        // id of the view looked up last, reported when it is missing
        var id = R.id.helpWithFacebook
        run {
            val helpWithFacebook = ViewBindings.findChildViewById<View>(view, R.id.helpWithFacebook) ?: return@run
            // Both rows include the same layout, so each one gets its own binding object.
            val facebookBinding = ItemHelpBinding.bind(helpWithFacebook)
            id = R.id.helpWithTelegram
            val helpWithTelegram = ViewBindings.findChildViewById<View>(view, R.id.helpWithTelegram) ?: return@run
            val telegramBinding = ItemHelpBinding.bind(helpWithTelegram)
            // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
            val root = view as LinearLayoutCompat
            binding = ItemHelpBinding(root, facebookBinding, telegramBinding)
            return root
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * getText returns a CharSequence, which keeps any styling in the string resources.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.logo as ItemHelpBinding).apply {
            (logo as ShapeableImageView).setImageResource(R.drawable.ic_facebook)
            (title as AppCompatTextView).text = resources.getText(R.string.see_in_facebook)
        }

        (binding.title as ItemHelpBinding).apply {
            (logo as ShapeableImageView).setImageResource(R.drawable.ic_telegram)
            (title as AppCompatTextView).text = resources.getText(R.string.see_in_telgram)
        }
    }
}
