/*
 * Writes each item to a Parcel, rewinds it and rebuilds the item through its CREATOR, then checks
 * it equals the original. A RewardItem with a null download link is included.
 */
package app.items

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemsParcelTest {
    private fun <T> roundTrip(item: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        item.writeToParcel(parcel, 0)
        // Rewinding to 0 is needed so the read starts at the first written field; without it
        // createFromParcel would read past the data.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun itemsComeBackEqual() {
        val info = InfoItem("img", "title", "desc", "5")
        assertEquals(info, roundTrip(info, InfoItem.CREATOR))
        val reward = RewardItem("t", "i", "e", "p", "https://d", "7")
        assertEquals(reward, roundTrip(reward, RewardItem.CREATOR))
        val noLink = RewardItem("t", "i", "e", "p", null, "7")
        assertEquals(noLink, roundTrip(noLink, RewardItem.CREATOR))
    }
}
