/*
 * Shows InfoItem rows in a RecyclerView: onCreateViewHolder inflates info_layout and wires its
 * child views into an InfoLayoutBinding, and onBindViewHolder fills one row from items[position]
 * and attaches click handlers. Each holder copies the listener when it is created, so the listener
 * should be set before the list first creates rows; holders made earlier keep the old value.
 * Assigning items replaces the whole list and redraws every row.
 */
package app.list.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.items.InfoItem
import bindings.InfoLayoutBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.vfplus.app.R
import util.Helpers

class InfoListAdapter(
    private val context: Context,
    items: List<InfoItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Setting new items shows them. */
    var items: List<InfoItem> = items
        set(value) {
            field = value
            // Every visible row is rebound, with no per-item change animation.
            notifyDataSetChanged()
        }

    /**
     * Read only in onCreateViewHolder; changing it later reaches only holders created afterwards.
     */
    internal var listener: OnInfoClickListener? = null

    /* Inflates ViewHolders */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with a null parent drops the layout's own root layout params, which is why
        // they are set by hand below.
        val view = LayoutInflater.from(context).inflate(R.layout.info_layout, null, false)
        // Each lookup fails fast with the missing ID's resource name instead of handing a null
        // view to the binding.
        val infoDesc = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.info_desc)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.info_desc))
        val infoImg = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.info_img)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.info_img))
        val infoSeeMore = ViewBindings.findChildViewById<MaterialButton>(view, R.id.info_see_more)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.info_see_more))
        val infoTitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.info_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.info_title))
        // The cast requires info_layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        val binding = InfoLayoutBinding(view as ConstraintLayout, infoDesc, infoImg, infoSeeMore, infoTitle)
        /* Setup layout */
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Crops the image's drawing to the view's outline.
        infoImg.clipToOutline = true
        return InfoViewHolder(context, binding, listener)
    }

    override fun getItemCount(): Int = items.size

    /* Binds ViewHolders */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns an InfoViewHolder for every view type.
        val currentHolder = holder as InfoViewHolder
        val item = items[position]
        /* Load in data */
        if (item.desc.length > 50) {
            // substring(0..49) keeps the first 50 characters: a 60-character description shows 50
            // characters plus "...", while a 50-character one is shown whole.
            currentHolder.binding.infoDesc.text = item.desc.substring(0..49) + "..."
        } else {
            currentHolder.binding.infoDesc.text = item.desc
        }
        currentHolder.binding.infoTitle.text = item.title
        Helpers.loadImage(currentHolder.context, item.imageUrl, currentHolder.binding.infoImg)

        /* Add click handlers */
        currentHolder.binding.root.setOnClickListener {
            // The row and the see-more button report the same item; the click does nothing while
            // the holder's listener is null.
            currentHolder.listener?.onInfoClick(item)
        }
        currentHolder.binding.infoSeeMore.setOnClickListener {
            currentHolder.listener?.onInfoClick(item)
        }
    }

    interface OnInfoClickListener {
        fun onInfoClick(item: InfoItem)
    }

    class InfoViewHolder(
        val context: Context,
        val binding: InfoLayoutBinding,
        val listener: OnInfoClickListener?
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val UNSET = 0
        }
    }
}
