/*
 * Holds a document's key, read version and pending-writes flag, all fixed at construction, and
 * returns them through the DocumentEntry getters. QueryOptions.of reads only the version and key
 * from such an entry, so the pending flag never affects offsets.
 */
package model;

/**
 * A document read from the local cache, or made from a pending overlay.
 */
public class MutableDocument implements DocumentEntry {
    private final DocumentKey key;
    private final SnapshotVersion version;
    private final boolean pendingWrites;

    public MutableDocument(DocumentKey key, SnapshotVersion version, boolean pendingWrites) {
        this.key = key;
        this.version = version;
        this.pendingWrites = pendingWrites;
    }

    @Override
    public DocumentKey getKey() {
        return key;
    }

    @Override
    public boolean hasPendingWrites() {
        return pendingWrites;
    }

    @Override
    public SnapshotVersion getVersion() {
        return version;
    }
}
