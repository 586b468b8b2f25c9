/*
 * Creates and binds rows of InfoListAdapter and RewardListAdapter on a themed context. The tests
 * check text cut-offs, which listener call each control makes, download-button visibility, and the
 * newest-first order that updateItems produces.
 */
package app.list.adapters

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import app.items.InfoItem
import app.items.RewardItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdaptersTest {
    /**
     * A MaterialComponents theme lets the rows' Material widgets inflate.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)

    @Test
    fun infoRowCutsTheDescriptionAndReportsItsItem() {
        val long = InfoItem("", "Title", "d".repeat(60), "1")
        val adapter = InfoListAdapter(context, listOf(long))
        val clicked = mutableListOf<InfoItem>()
        adapter.listener = object : InfoListAdapter.OnInfoClickListener {
            override fun onInfoClick(item: InfoItem) { clicked += item }
        }
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0) as InfoListAdapter.InfoViewHolder
        adapter.onBindViewHolder(holder, 0)
        assertEquals("Title", holder.binding.infoTitle.text.toString())
        // A 60-character description is shown as its first 50 characters plus "...".
        assertEquals("d".repeat(50) + "...", holder.binding.infoDesc.text.toString())
        // Both the row root and "See more" report the same item, so it is recorded twice.
        holder.binding.root.performClick()
        holder.binding.infoSeeMore.performClick()
        assertEquals(listOf(long, long), clicked)
        // Replacing items and rebinding position 0 shows a description shorter than 50 characters
        // unchanged.
        adapter.items = listOf(InfoItem(desc = "short"), long)
        assertEquals(2, adapter.itemCount)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("short", holder.binding.infoDesc.text.toString())
    }

    @Test
    fun rewardRowSendsEachControlsAction() {
        val withLink = RewardItem("A title longer than twenty", "", "e", "p", "https://d", "1")
        val adapter = RewardListAdapter(context, mutableListOf(withLink, RewardItem("Short", downloadLink = null)))
        val actions = mutableListOf<String>()
        adapter.listener = RewardListAdapter.OnRewardClickListener { action, item -> actions += "$action:${item.title}" }
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0) as RewardListAdapter.RewardViewHolder
        adapter.onBindViewHolder(holder, 0)
        val b = holder.binding
        // A title over 20 characters keeps its first 20, "A title longer than " with its trailing
        // space, plus "...".
        assertEquals("A title longer than ...", b.textView.text.toString())
        assertEquals(View.VISIBLE, b.downloadButton.visibility)
        // Each control sends its own action name with the bound item: root, email, password,
        // download.
        listOf(b.rootView, b.emailButton, b.passwordButton, b.downloadButton).forEach { it.performClick() }
        assertEquals(listOf("reward_root", "reward_email", "reward_password", "reward_download").map { "$it:${withLink.title}" }, actions)
        adapter.onBindViewHolder(holder, 1)
        assertEquals("Short", b.textView.text.toString())
        // A reward with a null download link hides the download button.
        assertEquals(View.GONE, b.downloadButton.visibility)
    }

    @Test
    fun updateItemsPutsNewestFirst() {
        val adapter = RewardListAdapter(context, mutableListOf(RewardItem("old", timeStamp = "1")))
        adapter.updateItems(listOf(RewardItem("b", timeStamp = "20"), RewardItem("c", timeStamp = "300"), RewardItem("a", timeStamp = "100")))
        // timeStamps compare as numbers, 300 > 100 > 20, giving c, a, b; string order would put
        // "20" ahead of "100". The old item is not kept.
        assertEquals(listOf("c", "a", "b"), adapter.items.map { it.title })
    }
}
