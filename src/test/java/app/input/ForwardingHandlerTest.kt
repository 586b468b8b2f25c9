/*
 * Exercises ForwardingHandler's roles: decoding a cursor row into a PendingOverlay, running a
 * completion action, and forwarding committed input content to a view. It also covers
 * AuthProvider's deferred token source and a Backfiller run over a fake local store and overlay
 * cache. The backfill test runs three passes over fixed data and traces the index's entries and
 * per-collection offsets after each pass.
 */
package app.input

import android.content.ClipDescription
import android.database.MatrixCursor
import android.net.Uri
import android.os.RemoteException
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputContentInfo
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import app.auth.AuthProvider
import app.connection.Connection
import app.deferred.DeferredValue
import app.mutation.PendingOverlay
import app.sync.Backfiller
import app.sync.DocumentsView
import app.sync.IndexManager
import app.sync.LocalDocumentStore
import app.sync.OverlayCache
import app.sync.RecordDecoder
import app.tokens.TokenSource
import model.DocumentKey
import model.MutableDocument
import model.Query
import model.SnapshotVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.SortedSet

@RunWith(RobolectricTestRunner::class)
class ForwardingHandlerTest {
    /**
     * Builds a reflection proxy for interface T that sends every call to answer with the method
     * name and its arguments, or an empty array when there are none.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: arrayOf()) } as T

    @Test
    fun applyDecodesARow() {
        // One row: batch 3 and the key "info/a" as bytes. moveToFirst is needed before apply can
        // read the row.
        val row = MatrixCursor(arrayOf("batch", "key")).apply { addRow(arrayOf<Any>(3, "info/a".toByteArray())); moveToFirst() }
        val overlay = row.use { ForwardingHandler(RecordDecoder(), 0).apply(it) } as PendingOverlay
        assertEquals(DocumentKey("info/a") to 3, overlay.key to overlay.batchId)
    }

    @Test
    fun handleSwapsTheTokenSourceAndListens() {
        val listeners = mutableListOf<Connection.Listener>()
        // The source records each listener it is handed, so the test can later push a token
        // through it.
        val source = TokenSource { listeners += it }
        val deferred = DeferredValue()
        val auth = AuthProvider(deferred)
        // Until the deferred value is provided, the provider has no source.
        assertNull(auth.source)
        deferred.provide { source }
        assertSame(source, auth.source)
        listeners.single().onChanged("token-1")
        assertEquals("token-1", auth.token)
        // A provider that yields null leaves source null.
        AuthProvider(DeferredValue().apply { provide { null } }).also { assertNull(it.source) }
    }

    @Test
    fun videoCompletedRunsTheAction() {
        var runs = 0
        ForwardingHandler({ runs++ }, 0).onVideoCompleted()
        assertEquals(1, runs)
    }

    /**
     * 30 documents each in collections a and b, with versions 1 to 30, plus 5 in c at version 100:
     * 65 in all. The two-digit padding keeps string key order the same as numeric order.
     */
    private val docs = sortedMapOf<DocumentKey, MutableDocument>().apply {
        for (i in 1..30) listOf("a", "b").forEach { c -> put(DocumentKey("$c/%02d".format(i)), MutableDocument(DocumentKey("$c/%02d".format(i)), SnapshotVersion(i.toLong()), false)) }
        for (i in 1..5) put(DocumentKey("c/0$i"), MutableDocument(DocumentKey("c/0$i"), SnapshotVersion(100), false))
    }
    /**
     * a/new exists only as an overlay (batch 7). b/05 is an overlay over a stored document (batch
     * 9).
     */
    private val overlays = mutableListOf(PendingOverlay(DocumentKey("a/new"), 7), PendingOverlay(DocumentKey("b/05"), 9))

    private fun backfiller(index: IndexManager): Backfiller {
        // The store answers only getDocumentsByCollection: it returns documents of the collection
        // whose offset lies strictly after the given one, capped at the given count. Every other
        // call gets null.
        val store = fake<LocalDocumentStore> { name, args ->
            when (name) {
                "getDocumentsByCollection" -> docs.values.filter { it.key.collection == args[0] && Query.QueryOptions.of(it) > args[1] as Query.QueryOptions }
                    .take(args[2] as Int).associateByTo(HashMap()) { it.key }
                else -> null
            }
        }
        val cache = object : OverlayCache {
            // Overlays are filtered by collection and by batch ID above sinceBatchId, then capped
            // at count.
            override fun getOverlays(collection: String, sinceBatchId: Int, count: Int) =
                overlays.filter { it.key.collection == collection && it.batchId > sinceBatchId }.take(count).associateBy { it.key }
            override fun getOverlays(keys: SortedSet<DocumentKey>) = overlays.filter { it.key in keys }.associateBy { it.key }
        }
        return Backfiller(index, DocumentsView(store, cache))
    }

    @Test
    fun backfillKeepsItsBudgetStopsAtARepeatAndNeverMovesBack() {
        val index = IndexManager("a", "b", "c")
        val backfiller = backfiller(index)
        // First pass, 50 entries: all 31 keys of a (30 stored plus a/new) and b/01 to b/19. b/05
        // comes from its overlay, so it carries pending writes.
        assertEquals(50, backfiller.backfill())
        assertEquals(50, index.entries.size)
        assertEquals(true, index.entries[DocumentKey("b/05")]!!.hasPendingWrites())
        // a's offset ends at its newest read time, 30, and at batch 7, the batch of a/new.
        assertEquals(listOf(30L, 7), index.getOffset("a").let { listOf(it.readTime.timestamp, it.batchId.toLong()) })
        assertEquals(DocumentKey("b/19"), index.getOffset("b").key)
        overlays.clear()
        // With the overlays gone, the second pass adds b/20 to b/30 (11) and the 5 in c: 16. a's
        // offset keeps batch 7 and read time 30 rather than moving back.
        assertEquals(16, backfiller.backfill())
        assertEquals(7, index.getOffset("a").batchId)
        assertEquals(30L, index.getOffset("a").readTime.timestamp)
        // A third pass finds nothing new; the index holds all 66 distinct keys (30 + 1 + 30 + 5).
        assertEquals(0, backfiller.backfill())
        assertEquals(66, index.entries.size)
    }

    private fun commit(view: View, info: InputContentInfo) =
        ContentCommitConnection(BaseInputConnection(view, false), false, ForwardingHandler(view, 0)).commitContent(info, 1, null)

    @Test
    fun committedContentReachesTheViewAfterPermission() {
        val view = View(RuntimeEnvironment.getApplication())
        val received = mutableListOf<ContentInfoCompat>()
        ViewCompat.setOnReceiveContentListener(view, arrayOf("image/*")) { _, payload -> received += payload; null }
        val uri = Uri.parse("content://images/1")
        val info = InputContentInfo(uri, ClipDescription("image", arrayOf("image/png")), Uri.parse("https://link"))
        assertEquals(true, commit(view, info))
        val payload = received.single()
        assertEquals(uri to "https://link", payload.clip.getItemAt(0).uri to payload.linkUri.toString())
        // 2 is ContentInfoCompat.SOURCE_INPUT_METHOD.
        assertEquals(2, payload.source)
        assertSame(info, payload.extras!!.getParcelable<InputContentInfo>("androidx.core.view.extra.INPUT_CONTENT_INFO"))

        // Installing a URI token whose every call throws RemoteException makes the permission
        // request fail. The commit then returns false, and the listener still holds only the first
        // payload.
        val token = Class.forName("com.android.internal.inputmethod.IInputContentUriToken")
        val refusing = Proxy.newProxyInstance(token.classLoader, arrayOf(token)) { _, _, _ -> throw RemoteException("refused") }
        InputContentInfo::class.java.getMethod("setUriToken", token).invoke(info, refusing)
        assertEquals(false, commit(view, info))
        assertEquals(1, received.size)
    }
}
