package app.sync

import bytes.ResumeToken
import collection.ImmutableSortedMap
import collection.ImmutableSortedSet
import core.QueryMatcher
import core.Target
import model.DocumentEntry
import model.DocumentKey
import model.MutableDocument
import model.Query
import model.SnapshotVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * Covers TargetData copies and equality, DocumentViewBuilder.computeDocuments layering new entries
 * over local-store results, filterSet, and needsRecompute. The helpers build documents at a
 * version, fold them into an ImmutableSortedMap ordered by key, and read the paths out of a sorted
 * set.
 */
class SyncTest {
    private val v1 = SnapshotVersion(1)
    private val v2 = SnapshotVersion(2)
    private fun doc(path: String, version: Long = 1, pending: Boolean = false): DocumentEntry =
        MutableDocument(DocumentKey(path), SnapshotVersion(version), pending)
    /**
     * insert returns a new map each time, so the fold carries the growing map forward.
     */
    private fun map(vararg docs: DocumentEntry) =
        docs.fold(ImmutableSortedMap<DocumentKey, DocumentEntry>(naturalOrder())) { m, d -> m.insert(d.key, d) }
    /**
     * The set's backing map is keyed by entry, so the path is found through the entry's key.
     */
    private fun keys(set: ImmutableSortedSet<DocumentEntry>) = set.map.map { it.key.key.path }

    @Test
    fun targetDataCopiesAndEquality() {
        val data = TargetData(Target("rewards"), 3, 10L, TargetPurpose.LISTEN)
        assertEquals(ResumeToken.EMPTY, data.resumeToken)
        val token = ResumeToken(byteArrayOf(1, 2))
        // The with methods return changed copies: a resume token with a snapshot version, a
        // sequence number, or a snapshot version alone. The last snapshot version argument shown
        // is NONE in every case.
        val resumed = data.withResumeToken(token, v2)
        assertEquals(TargetData(Target("rewards"), 3, 10L, TargetPurpose.LISTEN, v2, SnapshotVersion.NONE, token), resumed)
        assertEquals(TargetData(Target("rewards"), 3, 11L, TargetPurpose.LISTEN, v2, SnapshotVersion.NONE, token), resumed.withSequenceNumber(11))
        assertEquals(TargetData(Target("rewards"), 3, 10L, TargetPurpose.LISTEN, v1, SnapshotVersion.NONE, token), resumed.withSnapshotVersion(v1))
        val same = TargetData(Target("rewards"), 3, 10L, TargetPurpose.LISTEN, v2, SnapshotVersion.NONE, ResumeToken(byteArrayOf(1, 2)))
        // Tokens built from equal bytes give equal TargetData and equal hashes.
        assertEquals(same.hashCode(), resumed.hashCode())
        assertNotEquals(data, resumed)
        // A sequence number of 2^32 + 10 shares its low 32 bits with 10, yet the two differ, so
        // the full long takes part in equality.
        assertNotEquals(data, data.withSequenceNumber(1L shl 32 or 10L))
        assertNotEquals(data, TargetData(Target("rewards"), 3, 10L, TargetPurpose.LIMBO_RESOLUTION))
        // A null snapshot version, resume token or target throws NullPointerException.
        assertThrows(NullPointerException::class.java) { TargetData(Target("x"), 1, 1, TargetPurpose.LISTEN, null, v1, token) }
        assertThrows(NullPointerException::class.java) { TargetData(Target("x"), 1, 1, TargetPurpose.LISTEN, v1, v1, null) }
        assertThrows(NullPointerException::class.java) { TargetData(null, 1, 1, TargetPurpose.LISTEN) }
    }

    @Test
    fun computeDocumentsPutsEntriesOverTheStoreMatches() {
        val stored = map(doc("info/a"), doc("info/b"))
        var asked: Pair<QueryMatcher, Query.QueryOptions>? = null
        val builder = DocumentViewBuilder()
        builder.localStore = LocalDocuments { q, o -> asked = q to o; stored }
        val query = QueryMatcher("info")
        val newer = doc("info/b", 5)
        // The local store is asked once with the same query and offset. Its info/a and info/b come
        // back, then the given info/b at version 5 replaces the stored one and info/c is added.
        // The stored map still holds 2, since inserting never changes it.
        val result = builder.computeDocuments(listOf(newer, doc("info/c")), query, Query.QueryOptions.NONE)
        assertEquals(query to Query.QueryOptions.NONE, asked)
        assertEquals(listOf("info/a", "info/b", "info/c"), result.map { it.key.path })
        assertEquals(newer, result.single { it.key.path == "info/b" }.value)
        assertEquals(2, stored.size())
    }

    @Test
    fun filterSetKeepsMatchingInQueryOrder() {
        val builder = DocumentViewBuilder()
        val docs = map(doc("info/b"), doc("rewards/a"), doc("info/a"), doc("info/a/sub/x"))
        // Only direct children of "info" pass, in key order. rewards/a and the deeper info/a/sub/x
        // are dropped, and an unmatched collection gives an empty set.
        assertEquals(listOf("info/a", "info/b"), keys(builder.filterSet(QueryMatcher("info"), docs)))
        assertEquals(0, builder.filterSet(QueryMatcher("help"), docs).size())
    }

    @Test
    fun needsRecomputeRules() {
        val builder = DocumentViewBuilder()
        val comparator = QueryMatcher("info").comparator()
        fun set(vararg docs: DocumentEntry) = ImmutableSortedSet(docs.toList(), comparator)
        // The set holds versions 1 and 3. With a first argument of 0, the answer is true when the
        // second argument is 3 and false when it is 2. With a first argument of 1, it is true at
        // v2 and false at version 3.
        val oldFirst = set(doc("info/a", 1), doc("info/b", 3))
        assertEquals(true, builder.needsRecompute(0, 3, oldFirst, v2))
        assertEquals(false, builder.needsRecompute(0, 2, oldFirst, v2))
        assertEquals(true, builder.needsRecompute(1, 2, oldFirst, v2))
        assertEquals(false, builder.needsRecompute(1, 2, oldFirst, SnapshotVersion(3)))
        // A pending write in the set gives true even where the same case without one gives false.
        assertEquals(true, builder.needsRecompute(0, 2, set(doc("info/a", 1, true), doc("info/b")), v2))
        // An empty set with both counts zero gives false.
        assertEquals(false, builder.needsRecompute(0, 0, set(), v2))
    }
}
