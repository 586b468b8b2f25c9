/*
 * Checks toMap from lists, sets and bare iterables, toMap into a given destination, and the
 * sizeOrDefault and sortedWith helpers.
 */
package app.collections

import org.junit.Assert.assertEquals
import org.junit.Test

class CollectionsTest {
    @Test
    fun toMapFromListsAndSets() {
        assertEquals(emptyMap<String, Int>(), listOf<Pair<String, Int>>().toMap())
        assertEquals(mapOf("a" to 1), listOf("a" to 1).toMap())
        assertEquals(mapOf("a" to 1), setOf("a" to 1).toMap())
        // "b" comes first, and its value is then overwritten by the third pair (3). The key keeps
        // its first position, so the keys read b, a.
        val several = listOf("b" to 1, "a" to 2, "b" to 3).toMap()
        assertEquals(mapOf("b" to 3, "a" to 2), several)
        assertEquals(listOf("b", "a"), several.keys.toList())
        assertEquals(mapOf("x" to 1, "y" to 2), linkedSetOf("x" to 1, "y" to 2).toMap())
        assertEquals(mapOf("p" to 1, "q" to 2), Iterable { listOf("p" to 1, "q" to 2).iterator() }.toMap())
    }

    @Test
    fun toMapIntoDestination() {
        // A sorted destination reorders keys on insertion: adding b and a to z gives a, b, z. The
        // map returned is the destination itself.
        val destination = sortedMapOf("z" to 0)
        val result = listOf("b" to 1, "a" to 2).toMap(destination)
        assertEquals(true, result === destination)
        assertEquals(listOf("a", "b", "z"), destination.keys.toList())
    }

    @Test
    fun sizeOrDefaultAndSortedWith() {
        assertEquals(2, listOf(1, 2).sizeOrDefault(9))
        // A bare Iterable has no known size, so the default 9 comes back; a List gives its real
        // size of 2.
        assertEquals(9, Iterable { listOf(1, 2).iterator() }.sizeOrDefault(9))
        assertEquals(listOf(3, 2, 1), sortedWith(listOf(2, 3, 1), reverseOrder()))
        // Sorting by negative length puts "bb" first. "a" and "c" tie and keep their input order,
        // which shows the sort is stable.
        assertEquals(listOf("bb", "a", "c"), sortedWith(listOf("a", "bb", "c"), compareBy { -it.length }))
    }
}
