package model;

/**
 * An index offset as the backfiller records it for a collection.
 */
public final class OffsetRecord extends Query.QueryOptions {
    /**
     * Takes the same three values and ordering as QueryOptions, adding nothing.
     */
    public OffsetRecord(SnapshotVersion readTime, DocumentKey key, int batchId) {
        super(readTime, key, batchId);
    }
}
