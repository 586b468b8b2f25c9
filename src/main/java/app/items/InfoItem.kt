/*
 * Holds four text fields of an item and writes them to a Parcel, which CREATOR reads back in the
 * same order to rebuild an equal item.
 */
package app.items

import android.os.Parcel
import android.os.Parcelable

data class InfoItem(
    var imageUrl: String = "",
    var title: String = "",
    var desc: String = "",
    var timeStamp: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(timeStamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfoItem> {
            // Reads in the order writeToParcel wrote; each non-null assertion holds because every
            // field is non-null when written.
            override fun createFromParcel(parcel: Parcel): InfoItem {
                return InfoItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<InfoItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
