/*
 * Lists reward items from RewardViewModel and sends each click through RewardGate before acting on
 * it. onCreateView shows the progress view and attaches an empty adapter. onViewCreated starts
 * loading and observes both items and errors, and either result hides the progress view. A click
 * shows a wait toast and calls RewardGate.request. Whichever callback fires runs
 * handleRewardAction once for that click. That method chooses by event type: open the bottom
 * sheet, copy the email or password, or open the download link.
 */
package app.reward

import app.list.adapters.RewardListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.vfplus.app.R
import com.vfplus.app.viewmodel.RewardViewModel
import fragmentbinding.RewardFragmentBinding
import gate.RewardGate
import app.items.RewardItem
import util.Helpers

class RewardFragment : BaseFragment(), RewardListAdapter.OnRewardClickListener {

    companion object {
        const val INITIAL_STATE = 0

        /**
         * A type string that matches no branch falls through the when and does nothing.
         */
        fun handleRewardAction(f: RewardFragment, type: String, item: RewardItem) {
            when (type) {
                "reward_root" -> {
                    val bottomSheet = RewardBottomSheet()
                    val bundle = Bundle()
                    // The key must match the one RewardBottomSheet reads, or the sheet shows
                    // nothing for the item.
                    bundle.putParcelable("reward_item", item)
                    bottomSheet.arguments = bundle
                    // The sheet is shown on the parent's fragment manager with the tag
                    // "reward_root".
                    bottomSheet.show(f.parentFragmentManager, "reward_root")
                }

                "reward_email" -> {
                    // This copies like RewardBottomSheet.copyToClipboard but has no sheet to
                    // dismiss, so it only shows the success toast. The password branch below works
                    // the same way for item.password.
                    val context = f.requireContext()
                    val clipboard =
                        context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                    val clip = android.content.ClipData.newPlainText(
                        context.getString(R.string.app_name), // Use app_name como label
                        item.email
                    )
                    clipboard.setPrimaryClip(clip)

                    Helpers.showToast(context, context.getString(R.string.copy_success))
                }

                "reward_password" -> {
                    val context = f.requireContext()
                    val clipboard =
                        context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                    val clip = android.content.ClipData.newPlainText(
                        context.getString(R.string.app_name), // Use app_name como label
                        item.password
                    )
                    clipboard.setPrimaryClip(clip)

                    Helpers.showToast(context, context.getString(R.string.copy_success))
                }

                "reward_download" -> item.downloadLink?.let {
                    Helpers.openInCustomTab(f.requireActivity(), it)
                }
            }
        }
    }

    lateinit var binding: RewardFragmentBinding
    lateinit var adapter: RewardListAdapter

    val viewModel: RewardViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Inflated with a null parent and attachToParent false; the fragment framework attaches
        // the returned root.
        binding = RewardFragmentBinding.inflate(inflater, null, false)
        binding.rewardProgress.visibility = View.VISIBLE
        // The list starts empty and is filled by updateItems when rewardItems emits.
        adapter = RewardListAdapter(requireContext(), ArrayList())
        adapter.listener = this
        binding.rewardItems.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The load is requested before the observers are registered. Both observers are tied to
        // viewLifecycleOwner, so they follow the view's lifetime rather than the fragment's.
        viewModel.loadRewardItems()
        viewModel.rewardItems.observe(viewLifecycleOwner) { items ->
            binding.rewardProgress.visibility = View.GONE
            adapter.updateItems(items)
        }

        // Errors also hide the progress view, so it does not stay visible after a failed load.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            binding.rewardProgress.visibility = View.GONE
            Helpers.showToast(requireContext(), message)
        }
    }

    override fun onRewardClick(eventType: String, item: RewardItem) {
        // Garante que a ação seja executada apenas uma vez
        var clicks = 0

        val context = requireContext()
        Helpers.showToast(context, getString(R.string.please_wait))
        RewardGate.request(
            requireActivity(),
            {
                // SUCESSO
                if (clicks == 0) {
                    handleRewardAction(this, eventType, item)
                    clicks++
                }
            },
            { onErrorMessage ->
                 // Caso de erro: Política de Seguro Permissivo (age como se o clique fosse válido)
                 Helpers.showToast(requireContext(), onErrorMessage)

                 if (clicks == 0) {
                     handleRewardAction(this, eventType, item)
                     clicks++
                 }
            }
        )
    }
}
