package app.sync;

import java.util.Map;
import java.util.SortedSet;

import app.mutation.PendingOverlay;
import model.DocumentKey;

/**
 * The stored overlays, handed in to DocumentsView by its caller.
 */
public interface OverlayCache {
    /** Up to count overlays of the collection from batches after sinceBatchId. */
    Map<DocumentKey, PendingOverlay> getOverlays(String collection, int sinceBatchId, int count);

    /** The overlays of the given documents that have one. */
    Map<DocumentKey, PendingOverlay> getOverlays(SortedSet<DocumentKey> keys);
}
