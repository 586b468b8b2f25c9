/*
 * Runs the home and reward view models against a JSON file store and checks both the success and
 * the failure path of each; it also checks the ad stubs' two outcomes. store writes the given JSON
 * to a new temporary file and points the firestore.data property at it. The store reads that
 * property on every load, so a test can later point it at a missing or malformed file and make the
 * same model fail.
 */
package repository

import android.app.Activity
import ads.FullpageAdListener
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirestoreMultiDbComponent
import com.startapp.sdk.adsbase.StartAppAd
import com.vfplus.app.viewmodel.HomeViewModel
import com.vfplus.app.viewmodel.RewardViewModel
import gate.RewardGate
import handlers.LoadFailureHandler
import handlers.LoadSuccessHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun store(json: String): FirebaseFirestore {
        // newFile gives a distinct file on each call, so a later data file never overwrites an
        // earlier one.
        System.setProperty("firestore.data", folder.newFile().apply { writeText(json) }.path)
        return FirebaseFirestore.newInstance("firestore.data", null, null, null, "(default)", FirestoreMultiDbComponent(FirebaseApp.getInstance()), null)
    }

    /**
     * The property and loadError are process-wide, so both are cleared after each test to keep one
     * test's failure setup out of the next.
     */
    @After
    fun reset() {
        System.clearProperty("firestore.data")
        StartAppAd.loadError = null
    }

    @Test
    fun homeItemsLoadNewestFirstAndFailuresReachTheError() {
        val model = HomeViewModel(HomeRepositoryImpl(store(
            """{"info": {"a": {"title": "old", "timeStamp": "100"}, "b": {"title": "new", "desc": "d", "timeStamp": "2000"}},
                "rewards": {"r": {"title": "not info", "timeStamp": "9999"}}}""")))
        model.repository.load(LoadSuccessHandler(model), LoadFailureHandler(model))
        // Only the info collection is loaded; b with timestamp 2000 comes before a with 100, and
        // a's absent desc comes back as an empty string.
        assertEquals(listOf("new" to "d", "old" to ""), model.items.value!!.map { it.title to it.desc })
        val missing = folder.root.resolve("missing.json").path
        System.setProperty("firestore.data", missing)
        model.repository.load(LoadSuccessHandler(model), LoadFailureHandler(model))
        assertEquals(true, model.error.value!!.contains(missing))
    }

    @Test
    fun rewardsLoadAndFailuresReachTheErrorMessage() {
        val model = RewardViewModel(RewardRepositoryImpl(store(
            """{"rewards": {"r1": {"title": "T", "email": "e@x", "password": "pw", "downloadLink": "https://d", "timeStamp": "5"},
                "r2": {"title": "U", "timeStamp": "6"}}}""")))
        model.loadRewardItems()
        val items = model.rewardItems.value!!
        // An absent downloadLink comes back as null, unlike the empty desc of home items.
        assertEquals(listOf("T" to "https://d", "U" to null), items.map { it.title to it.downloadLink })
        assertEquals("e@x" to "pw", items[0].email to items[0].password)
        // Text that isn't JSON makes the store's parse throw, which fails the query.
        System.setProperty("firestore.data", folder.newFile().apply { writeText("not json") }.path)
        model.loadRewardItems()
        assertEquals(true, model.errorMessage.value!!.isNotEmpty())
    }

    @Test
    fun adsTakeBothPaths() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val events = mutableListOf<String>()
        // Each call makes a new StartAppAd that reads loadError at load time, and the stub calls
        // its listeners synchronously, so events records outcomes in call order.
        val fullPage = { StartAppAd(activity).run { loadAd(StartAppAd.AdMode.FULLPAGE, FullpageAdListener(this, { events += "shown" }, { events += "failed:$it" })) } }
        RewardGate.request(activity, { events += "rewarded" }, { events += "gate:$it" })
        fullPage()
        StartAppAd.loadError = "no fill"
        RewardGate.request(activity, { events += "rewarded" }, { events += "gate:$it" })
        fullPage()
        assertEquals(listOf("rewarded", "shown", "gate:no fill", "failed:no fill"), events)
    }
}
