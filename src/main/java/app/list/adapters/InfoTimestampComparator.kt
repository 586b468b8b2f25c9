package app.list.adapters

import app.items.InfoItem

internal class InfoTimestampComparator : Comparator<InfoItem> {
    override fun compare(a: InfoItem, b: InfoItem): Int {
        // recent is high
        // older is low
        // Negating the timestamps orders the most recent first
        val flippedA = -a.timeStamp.toLong()
        val flippedB = -b.timeStamp.toLong()
        // With timestamps 100 and 200, -200 is smaller, so 200 sorts first.
        return compareValues(flippedA, flippedB)
    }
}
