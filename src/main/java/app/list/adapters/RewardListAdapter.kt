/*
 * Shows RewardItem rows in a RecyclerView and reports each click with a string naming the control
 * that was tapped. onCreateViewHolder inflates reward_layout into a ButtonPanelBinding,
 * onBindViewHolder fills a row from items[position], and updateItems replaces the list sorted
 * newest first by RewardTimestampComparator. Each holder copies the listener when it is created,
 * so it should be set before rows are first created. items is a public mutable list, and direct
 * changes to it are not shown until the adapter is notified.
 */
package app.list.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.items.RewardItem
import app.ui.binding.ButtonPanelBinding
import com.google.android.material.button.MaterialButton
import com.vfplus.app.R
import util.Helpers

class RewardListAdapter(
    private val context: Context,
    @JvmField val items: MutableList<RewardItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    internal class RewardViewHolder(
        val context: Context,
        val binding: ButtonPanelBinding,
        val listener: OnRewardClickListener?
    ) : RecyclerView.ViewHolder(binding.rootView)

    /**
     * Being a fun interface, it can be given as a lambda taking the action string and the item.
     */
    fun interface OnRewardClickListener {
        fun onRewardClick(action: String, item: RewardItem)
    }

    /**
     * Read only in onCreateViewHolder; changing it later reaches only holders created afterwards.
     */
    internal var listener: OnRewardClickListener? = null

    /* Inflates ViewHolders */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A null parent drops the layout's root layout params, so they are set by hand below.
        val view = LayoutInflater.from(context).inflate(R.layout.reward_layout, null, false)
        val downloadButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.reward_download)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.reward_download))
        val emailButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.reward_email)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.reward_email))
        val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.reward_img)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.reward_img))
        val passwordButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.reward_password)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.reward_password))
        val title = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.reward_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.reward_title))
        // The constructor takes the views in this positional order; the cast requires
        // reward_layout's root to be a ConstraintLayout.
        val binding = ButtonPanelBinding(view as ConstraintLayout, downloadButton, emailButton, icon, passwordButton, title)
        /* Setup layout */
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        icon.clipToOutline = true
        return RewardViewHolder(context, binding, listener)
    }

    override fun getItemCount(): Int = items.size

    /** Replaces the items with the given ones, newest first, and shows them. */
    fun updateItems(newItems: List<RewardItem>) {
        // newItems must not be items itself: clear runs first, so passing the same list would
        // leave it empty.
        items.clear()
        // sortedWith sorts a copy, so the caller's list keeps its order, and being stable it keeps
        // equal timestamps in their input order.
        items.addAll(newItems.sortedWith(RewardTimestampComparator()))
        notifyDataSetChanged()
    }

    /* Binds ViewHolders */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns a RewardViewHolder for every view
        // type.
        val currentHolder = holder as RewardViewHolder
        // Rows whose download link is null hide the download button.
        val item = items[position]
        /* Load in data */
        currentHolder.binding.downloadButton.visibility = if (null == item.downloadLink) View.GONE else View.VISIBLE
        // Titles over 20 characters are cut to 20 plus "...": a 25-character title shows its first
        // 20, while a 20-character one stays whole.
        if (item.title.length > 20) {
            currentHolder.binding.textView.text = item.title.substring(0..19) + "..."
        } else {
            currentHolder.binding.textView.text = item.title
        }
        Helpers.loadImage(currentHolder.context, item.imgUrl, currentHolder.binding.imageView)
        currentHolder.binding.imageView.clipToOutline = true
        /* Add click handlers */
        currentHolder.binding.rootView.setOnClickListener {
            // The listener is taken from the holder, so while it is null any click on this row
            // does nothing.
            currentHolder.listener?.onRewardClick("reward_root", item)
        }
        // Each control sends its own action: the row reward_root, the buttons reward_email,
        // reward_download and reward_password.
        currentHolder.binding.emailButton.setOnClickListener {
            currentHolder.listener?.onRewardClick("reward_email", item)
        }
        currentHolder.binding.downloadButton.setOnClickListener {
            currentHolder.listener?.onRewardClick("reward_download", item)
        }
        currentHolder.binding.passwordButton.setOnClickListener {
            currentHolder.listener?.onRewardClick("reward_password", item)
        }
    }
}
