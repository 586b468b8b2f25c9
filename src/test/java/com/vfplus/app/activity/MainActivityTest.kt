/*
 * Starts MainActivity under Robolectric after writing the info and rewards collections as JSON to
 * a temporary file, whose path goes into the system property firestore.data. StartAppAd.loadError
 * makes the ad step fail with a given message. Both are cleared after each test. The helpers drain
 * the main looper after every action, so callbacks land before the assertions. The tests then
 * drive the drawer, list rows, sheets and buttons and read back texts, toasts, the clipboard and
 * started intents.
 */
package com.vfplus.app.activity

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import app.input.ForwardingHandler
import app.items.RewardItem
import app.reward.FullscreenFragment
import app.reward.HelpFragment
import app.reward.RewardBottomSheet
import com.startapp.sdk.adsbase.StartAppAd
import com.vfplus.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The texts that view and its children show, in order. */
internal fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var activity: MainActivity

    private fun start(): MainActivity {
        // info/a is older (100) with a 60-character description; info/b is newer (200). Reward r1
        // has a download link and r2 has none. The property is set before the activity is built,
        // so the first load reads this file.
        System.setProperty("firestore.data", folder.newFile().apply { writeText("""
            {"info": {"a": {"title": "Older", "desc": "${"x".repeat(60)}", "timeStamp": "100"},
                      "b": {"title": "Newer", "desc": "Short", "timeStamp": "200"}},
             "rewards": {"r1": {"title": "First", "email": "e@x", "password": "pw", "downloadLink": "https://d.example", "timeStamp": "1"},
                         "r2": {"title": "Second", "email": "e2", "password": "p2", "timeStamp": "2"}}}""") }.path)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs queued main-looper tasks, so the load callbacks and list updates have been
        // delivered when start returns.
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun drawer(id: Int) {
        // Runs the menu item's action as if it had been chosen in the drawer.
        activity.binding.navigationView.menu.performIdentifierAction(id, 0)
        idle()
    }

    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    /**
     * Measuring and laying out the list makes it create row views; without this it has no view
     * holders, and texts finds nothing.
     */
    private fun list(id: Int) = view<RecyclerView>(id).also { it.measure(0, 0); it.layout(0, 0, 1000, 2000) }

    /**
     * Gives the fragment only while it is added, so a dismissed sheet reads as null.
     */
    private fun shown(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isAdded }

    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    private fun click(view: View?) {
        view!!.performClick()
        idle()
    }

    private fun row(id: Int, position: Int) = list(id).findViewHolderForAdapterPosition(position)!!.itemView

    private fun clip() = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()

    /**
     * Takes the next started intent off the queue, or null when nothing was started since the last
     * call.
     */
    private fun opened() = shadowOf(activity).nextStartedActivity?.data?.toString()

    @After
    fun reset() {
        System.clearProperty("firestore.data")
        StartAppAd.loadError = null
    }

    @Test
    fun launchShowsHomeNewestFirst() {
        start()
        val items = list(R.id.home_info_items)
        assertEquals(View.GONE, view<View>(R.id.home_progress).visibility)
        // Newer (200) comes before Older (100), and Older's description is cut to 50 characters
        // plus "...".
        assertEquals(listOf("Newer", "Short", "See more", "Older", "x".repeat(50) + "...", "See more"), texts(items))
    }

    @Test
    fun drawerOpensAndSwitchesScreens() {
        start()
        val toolbar = activity.binding.toolbar
        // The drawer toggle is taken to be the first ImageButton child of the toolbar.
        click((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton })
        repeat(20) { // the drawer slides as it is drawn
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            activity.window.decorView.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)))
        }
        assertTrue(activity.binding.drawer.isDrawerOpen(GravityCompat.START))
        drawer(R.id.nav_rewards)
        assertEquals(activity.rewardFragment, current())
        drawer(R.id.nav_help)
        assertEquals(activity.helpFragment, current())
        drawer(R.id.nav_home)
        assertEquals(activity.homeFragment, current())
    }

    @Test
    fun rowOpensTheDetailSheetAndDismissClosesIt() {
        start()
        // Row 1 is Older. A "Please wait…" toast shows, and the sheet shows the full 60-character
        // description.
        click(row(R.id.home_info_items, 1))
        assertEquals("Please wait…", ShadowToast.getTextOfLatestToast())
        val sheet = shown("info_root") as FullscreenFragment
        assertEquals(listOf("Older", "x".repeat(60), "Close"), texts(sheet.binding.root))
        click(sheet.binding.dismiss)
        assertNull(shown("info_root"))
    }

    @Test
    fun failingAdShowsItsMessageAndStillOpensTheSheet() {
        start()
        // With the ad failing, its message is toasted, and the sheet still opens for row 0, Newer.
        StartAppAd.loadError = "no fill"
        click(row(R.id.home_info_items, 0).findViewById(R.id.info_see_more))
        assertEquals("no fill", ShadowToast.getTextOfLatestToast())
        assertEquals("Newer", (shown("info_root") as FullscreenFragment).binding.title.text.toString())
    }

    @Test
    fun rewardsListNewestFirst() {
        start()
        drawer(R.id.nav_rewards)
        assertEquals(View.GONE, view<View>(R.id.reward_progress).visibility)
        // Second (timeStamp 2) comes before First (1). Second has no link, so its download button
        // is hidden.
        assertEquals(listOf("Second", "E-mail", "Password", "Download", "First", "E-mail", "Password", "Download"), texts(list(R.id.reward_items)))
        assertEquals(View.GONE, row(R.id.reward_items, 0).findViewById<View>(R.id.reward_download)!!.visibility)
    }

    @Test
    fun eachRewardActionRuns() {
        start()
        drawer(R.id.nav_rewards)
        // Row 1 is First, the reward with an e-mail of e@x, a password and a download link.
        val first = row(R.id.reward_items, 1)
        click(first.findViewById(R.id.reward_email))
        assertEquals("e@x" to "Copied", clip() to ShadowToast.getTextOfLatestToast())
        click(first.findViewById(R.id.reward_password))
        assertEquals("pw", clip())
        click(first.findViewById(R.id.reward_download))
        assertEquals("https://d.example", opened())
        StartAppAd.loadError = "no fill"
        // With the ad failing, tapping the row still opens the sheet.
        click(first)
        assertEquals("First", (shown("reward_root") as RewardBottomSheet).binding.rewardBottomSheetTitle.text.toString())
    }

    @Test
    fun rewardSheetCopiesAndCloses() {
        start()
        drawer(R.id.nav_rewards)
        // Row 0 is Second, with no link. Copying its password also closes the sheet.
        click(row(R.id.reward_items, 0))
        val noLink = shown("reward_root") as RewardBottomSheet
        assertEquals(View.GONE, noLink.binding.rewardBottomSheetDownload.visibility)
        click(noLink.binding.rewardBottomSheetPassword)
        assertEquals("p2" to "Copied", clip() to ShadowToast.getTextOfLatestToast())
        assertNull(shown("reward_root"))
        click(row(R.id.reward_items, 1))
        val sheet = shown("reward_root") as RewardBottomSheet
        // Download opens the link; e-mail copies and then closes the sheet.
        click(sheet.binding.rewardBottomSheetDownload)
        assertEquals("https://d.example", opened())
        click(sheet.binding.rewardBottomSheetEmail)
        assertEquals("e@x", clip())
        assertNull(shown("reward_root"))
    }

    @Test
    fun helpShowsBothEntries() {
        start()
        drawer(R.id.nav_help)
        val help = current() as HelpFragment
        assertEquals(listOf("See us on Facebook", "See us on Telegram"), texts(help.requireView()))
        // The help logo gets a drawable.
        assertTrue(help.requireView().findViewById<android.widget.ImageView>(R.id.itemHelpLogo)!!.drawable != null)
    }

    @Test
    fun facebookAndTelegramOpenTheirPagesAfterTheAd() {
        start()
        drawer(R.id.nav_facebook)
        assertEquals("https://web.facebook.com/ExampleChannel1", opened())
        drawer(R.id.nav_telegram)
        assertEquals("https://t.me/ExampleChannel", opened())
        // With the ad failing, the Facebook item only toasts the error, and no activity is
        // started.
        StartAppAd.loadError = "no fill"
        drawer(R.id.nav_facebook)
        assertEquals("no fill" to null, ShadowToast.getTextOfLatestToast() to opened())
    }

    @Test
    fun observerKindsShowTheHomeErrorAndRefreshRewards() {
        start()
        drawer(R.id.nav_rewards)
        // Handing a list to the rewards fragment through onChanged reorders it newest first.
        ForwardingHandler(activity.rewardFragment, 0).onChanged(listOf(RewardItem("Old", timeStamp = "1"), RewardItem("New", timeStamp = "9")))
        assertEquals(listOf("New", "Old"), activity.rewardFragment.adapter.items.map { it.title })
        // Pointing the data path at a file that does not exist makes the next Home load fail, and
        // the toast names that file.
        System.setProperty("firestore.data", folder.root.resolve("missing.json").path)
        drawer(R.id.nav_home)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("missing.json"))
    }
}
