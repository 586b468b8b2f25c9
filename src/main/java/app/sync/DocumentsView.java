/*
 * Builds the local query result for one collection. It reads the collection's cached documents and
 * the overlays from batches after the offset's batch id, and adds a new document at
 * SnapshotVersion.NONE for each overlay key that has no cached document. It marks each document
 * that has an overlay as having pending writes. It keeps only the documents the query matches, in
 * key order. fillOverlays is a separate helper that adds stored overlays to a caller's map.
 */
package app.sync;

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import app.mutation.PendingOverlay;
import collection.ImmutableSortedMap;
import core.QueryMatcher;
import model.DocumentEntry;
import model.DocumentKey;
import model.MutableDocument;
import model.Query;
import model.SnapshotVersion;

/**
 * The local view of documents: the cached documents with the pending overlays on top.
 */
public class DocumentsView implements LocalDocuments {
    public final LocalDocumentStore documentCache;
    public final OverlayCache overlayCache;

    public DocumentsView(LocalDocumentStore documentCache, OverlayCache overlayCache) {
        this.documentCache = documentCache;
        this.overlayCache = overlayCache;
    }

    /** The document an overlay applies to: the cached one, or a new one when there is none. */
    public MutableDocument documentFor(DocumentKey key, PendingOverlay overlay) {
        MutableDocument cached = documentCache.getDocument(key);
        // Falling back to a new document lets a key with only a pending overlay still appear in
        // query results.
        return cached != null ? cached : new MutableDocument(key, SnapshotVersion.NONE, false);
    }

    /** Adds the stored overlays of the keys that overlays lacks. */
    public void fillOverlays(Map<DocumentKey, PendingOverlay> overlays, Set<DocumentKey> keys) {
        TreeSet<DocumentKey> missing = new TreeSet<>();
        // Only keys that are absent are requested, so putAll below never replaces an overlay the
        // caller already put in the map.
        for (DocumentKey key : keys) if (!overlays.containsKey(key)) missing.add(key);
        overlays.putAll(overlayCache.getOverlays(missing));
    }

    /** The documents ordered by key; one with an overlay has pending writes. */
    public ImmutableSortedMap<DocumentKey, DocumentEntry> computeViews(
            Map<DocumentKey, MutableDocument> docs, Map<DocumentKey, PendingOverlay> overlays, Set<DocumentKey> existenceStateChanged) {
        ImmutableSortedMap<DocumentKey, DocumentEntry> views = new ImmutableSortedMap<>(Comparator.naturalOrder());
        for (MutableDocument doc : docs.values()) {
            // Only the pending-writes flag changes, to true, and the key and version are kept; for
            // example, cached {a, b} with an overlay on b gives a unchanged and a new entry for b.
            DocumentEntry view = overlays.containsKey(doc.getKey()) ? new MutableDocument(doc.getKey(), doc.getVersion(), true) : doc;
            // insert returns a new map, so views must be reassigned or the result would stay
            // empty.
            views = views.insert(doc.getKey(), view);
        }
        return views;
    }

    @Override
    public ImmutableSortedMap<DocumentKey, DocumentEntry> getDocumentsMatchingQuery(QueryMatcher query, Query.QueryOptions offset) {
        Map<DocumentKey, MutableDocument> docs = documentCache.getDocumentsByCollection(query.collection, offset, Integer.MAX_VALUE);
        // Integer.MAX_VALUE as the count puts no limit on how many overlays are read.
        Map<DocumentKey, PendingOverlay> overlays = overlayCache.getOverlays(query.collection, offset.getBatchId(), Integer.MAX_VALUE);
        // putIfAbsent keeps a cached document; for example, cached {a} with overlays {a, c} gives
        // docs {a cached, c new}.
        for (PendingOverlay overlay : overlays.values()) docs.putIfAbsent(overlay.getKey(), documentFor(overlay.getKey(), overlay));
        ImmutableSortedMap<DocumentKey, DocumentEntry> matches = new ImmutableSortedMap<>(Comparator.naturalOrder());
        for (Map.Entry<DocumentKey, DocumentEntry> entry : computeViews(docs, overlays, Collections.emptySet())) {
            // Each view is checked against the query's collection before it goes into the result.
            if (query.matches(entry.getValue())) matches = matches.insert(entry.getKey(), entry.getValue());
        }
        return matches;
    }
}
