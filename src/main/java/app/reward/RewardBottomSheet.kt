/*
 * Shows one reward in a bottom sheet, taking it from the fragment arguments under the key
 * "reward_item". It sets the title, copies the email or password to the clipboard when tapped, and
 * opens the download link in a custom tab if there is one. Each copy shows a toast and then closes
 * the sheet.
 */
package app.reward

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vfplus.app.R
import app.items.RewardItem
import sheetbinding.RewardBottomSheetBinding
import util.Helpers

class RewardBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val INITIAL_STATE = 0
    }

    lateinit var binding: RewardBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = RewardBottomSheetBinding.inflate(inflater)
        // If the arguments or the parcelable are missing, the inflated layout is returned with no
        // title and no click listeners.
        if (arguments != null) {
            val rewardItem = requireArguments().getParcelable("reward_item") as RewardItem?
            if (rewardItem != null) {
                binding.rewardBottomSheetTitle.text = rewardItem.title
                binding.rewardBottomSheetEmail.setOnClickListener {
                    // Utilize app_name para copiar o email para a clipboard
                    copyToClipboard(rewardItem.email)
                }
                binding.rewardBottomSheetPassword.setOnClickListener {
                    copyToClipboard(rewardItem.password)
                }
                // A null link hides the download view. Otherwise the lambda reads the link again
                // with a safe call, because the property is read at click time and cannot be
                // smart-cast inside the lambda.
                if (rewardItem.downloadLink == null) {
                    binding.rewardBottomSheetDownload.visibility = View.GONE
                } else {
                    binding.rewardBottomSheetDownload.setOnClickListener {
                        rewardItem.downloadLink?.let {
                            Helpers.openInCustomTab(requireActivity(), it)
                        }
                    }
                }
            }
        }
        return binding.root
    }

    /**
     * The app name is used as the clip label. requireContext throws if the sheet is not attached
     * when this runs.
     */
    fun copyToClipboard(text: String) {
        val context = requireContext()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(context.getString(R.string.app_name), text)
        clipboard.setPrimaryClip(clip)

        Helpers.showToast(context, context.getString(R.string.copy_success))
        // The sheet closes after every copy, so copying the other field means opening the sheet
        // again.
        dismiss()
    }
}
