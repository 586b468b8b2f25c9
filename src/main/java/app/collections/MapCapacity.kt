package app.collections

/**
 * Capacity of a hash map that holds expectedSize entries without growing at its 0.75 load factor.
 */
internal fun mapCapacity(expectedSize: Int): Int = when {
    expectedSize < 3 -> expectedSize + 1
    // For example, 12 entries give 12 / 0.75 + 1 = 17.
    expectedSize < (1 shl 30) -> (expectedSize / 0.75F + 1.0F).toInt()
    else -> Int.MAX_VALUE
}
