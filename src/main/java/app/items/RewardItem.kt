/*
 * Holds a reward's text fields, with timeStamp defaulting to the creation time in milliseconds,
 * and parcels them in declaration order; the companion object itself serves as the required
 * CREATOR.
 */
package app.items

import android.os.Parcel
import android.os.Parcelable

data class RewardItem(
    var title: String = "",
    var imgUrl: String = "",
    var email: String = "",
    var password: String = "",
    var downloadLink: String? = null,
    var timeStamp: String = System.currentTimeMillis().toString()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(imgUrl)
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(downloadLink)
        parcel.writeString(timeStamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardItem> {
        /**
         * Reads in write order; only downloadLink may be null, so it alone skips the non-null
         * assertion, and timeStamp takes the parcelled value rather than a new time.
         */
        override fun createFromParcel(parcel: Parcel): RewardItem {
            return RewardItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RewardItem?> {
            return arrayOfNulls(size)
        }
    }

}
