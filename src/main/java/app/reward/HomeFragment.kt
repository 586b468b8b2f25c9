/*
 * Lists InfoItems from HomeViewModel and opens a detail sheet when one is tapped. onCreateView
 * binds the list and the progress indicator, shows the progress, and attaches an empty
 * InfoListAdapter with this fragment as its click listener. onViewCreated starts the repository
 * load and observes the error, items and direction LiveData with the view lifecycle. A tap loads a
 * full-page StartApp ad and opens FullscreenFragment with the item from whichever ad callback runs
 * first.
 */
package app.reward

import app.input.ForwardingHandler
import app.list.adapters.InfoListAdapter
import ads.FullpageAdListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.startapp.sdk.adsbase.StartAppAd
import com.vfplus.app.R
import com.vfplus.app.viewmodel.HomeViewModel
import handlers.LoadFailureHandler
import handlers.LoadSuccessHandler
import app.items.InfoItem
import util.Helpers.showToast
import viewbinding.HomeBinding
import androidx.viewbinding.ViewBindings

class HomeFragment : BaseFragment(), InfoListAdapter.OnInfoClickListener {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: HomeBinding

    lateinit var adapter: InfoListAdapter

    /**
     * viewModels() scopes this to the fragment, so it survives configuration changes and a
     * recreated view observes the same data.
     */
    val viewModel: HomeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_home, null, false)
        // id of the view looked up last, reported when it is missing
        var id = R.id.home_info_items
        run {
            val infoItems = ViewBindings.findChildViewById(view, R.id.home_info_items) as RecyclerView? ?: return@run
            id = R.id.home_progress
            val homeProgress = ViewBindings.findChildViewById(view, R.id.home_progress) as CircularProgressIndicator? ?: return@run
            binding = HomeBinding(view as ConstraintLayout, infoItems, homeProgress)
            binding.progress.visibility = View.VISIBLE
            // Starts empty; items arrive later through the items observer.
            adapter = InfoListAdapter(requireContext(), ArrayList())
            adapter.listener = this
            binding.infoItems.adapter = adapter
            return binding.root
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = viewModel
        // Runs on every view creation, so a recreated view starts a new load; both handlers are
        // given the view model.
        model.repository.load(LoadSuccessHandler(model), LoadFailureHandler(model))
        // Kind 7 shows a failed load's message as a toast.
        viewModel.error.observe(viewLifecycleOwner, ForwardingHandler(this, 7))
        // viewLifecycleOwner stops updates once the view is destroyed; the first list delivered,
        // even an empty one, hides the progress.
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.items = it
            binding.progress.visibility = View.GONE
        }
        viewModel.direction.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                findNavController().navigate(it)
            }
        }
    }

    override fun onInfoClick(item: InfoItem) {
        showToast(requireContext(), getString(R.string.please_wait))
        val bundle = Bundle().apply {
            putParcelable("info_item_detail", item)
        }

        // the detail sheet is shown at most once per click
        var isOpen = 0
        // isOpen is captured by both lambdas, so the video listener, the ad listener and the error
        // path share it: the first call shows the sheet and raises isOpen to 1, and later calls
        // see 1 and do nothing.
        val showDetail = {
            if (isOpen == 0) {
                FullscreenFragment().apply {
                    arguments = bundle
                }.show(parentFragmentManager, "info_root")
                isOpen++
            }
        }
        // Failure callback for FullpageAdListener: it toasts the message, then opens the sheet
        // under the same once-only guard.
        val onError = { message: String ->
            showToast(requireContext(), message)
            if (isOpen == 0) {
                FullscreenFragment().apply {
                    arguments = bundle
                }.show(parentFragmentManager, "info_root")
                isOpen++
            }
        }

        // A new ad object is created for each click, tied to the hosting activity.
        StartAppAd(requireActivity()).apply {
            setVideoListener {
                showDetail()
            }
            // FullpageAdListener gets showDetail and onError and decides there which one to call.
            loadAd(StartAppAd.AdMode.FULLPAGE, FullpageAdListener(this, showDetail, onError))
        }
    }
}
