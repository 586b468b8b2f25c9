package model;

/**
 * A document as a query result holds it.
 */
public interface DocumentEntry {
    DocumentKey getKey();

    boolean hasPendingWrites();

    /**
     * Compared first when offsets are ordered; see QueryOptions.of.
     */
    SnapshotVersion getVersion();
}
