package app.mutation;

import model.DocumentKey;

/**
 * A local write to a document that the server has not confirmed yet, from the given batch.
 */
public final class PendingOverlay {
    private final DocumentKey key;
    /**
     * The batch the write came from; OverlayCache compares it against sinceBatchId.
     */
    private final int batchId;

    public PendingOverlay(DocumentKey key, int batchId) {
        this.key = key;
        this.batchId = batchId;
    }

    public DocumentKey getKey() {
        return key;
    }

    public int getBatchId() {
        return batchId;
    }
}
