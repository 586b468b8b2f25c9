/*
 * Shows one InfoItem in a bottom sheet. onCreateView inflates the layout, looks up its four child
 * views in a fixed order, wraps them in one binding and fills them from the item stored under
 * "info_item_detail" in the arguments. A missing view ends the lookups and leads to an exception
 * naming that view's resource.
 */
package app.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.vfplus.app.R
import databinding.FullscreenBinding
import app.items.InfoItem
import util.Helpers.loadImage
import androidx.viewbinding.ViewBindings

class FullscreenFragment: BottomSheetDialogFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: FullscreenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_fullscreen, null,false)
        // id of the view looked up last, reported when it is missing
        var id = R.id.fullscreen_desc
        // return@run leaves only this block, while return binding.root leaves the whole method, so
        // the code after the block runs only when a lookup failed.
        run {
            val fullscreenDesc = ViewBindings.findChildViewById(view, R.id.fullscreen_desc) as AppCompatTextView? ?: return@run
            id = R.id.fullscreen_dismiss
            val fullscreenDismiss = ViewBindings.findChildViewById(view, R.id.fullscreen_dismiss) as MaterialButton? ?: return@run
            id = R.id.fullscreen_img
            val fullscreenImg = ViewBindings.findChildViewById(view, R.id.fullscreen_img) as AppCompatImageView? ?: return@run
            id = R.id.fullscreen_title
            val fullscreenTitle = ViewBindings.findChildViewById(view, R.id.fullscreen_title) as AppCompatTextView? ?: return@run
            // The root must be a NestedScrollView, or this cast throws ClassCastException.
            binding = FullscreenBinding(view as NestedScrollView, fullscreenDesc, fullscreenDismiss, fullscreenImg, fullscreenTitle)
            // With no arguments, or no item under this key, the views stay as inflated; the key
            // matches the one HomeFragment puts.
            arguments?.getParcelable<InfoItem>("info_item_detail")?.also { item ->
                loadImage(requireContext(), item.imageUrl, binding.fullscreenImg)
                binding.fullscreenImg.clipToOutline = true
                binding.title.text = item.title
                binding.desc.text = item.desc

                binding.dismiss.setOnClickListener(DismissClickListener(this))
            }
            return binding.root
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
