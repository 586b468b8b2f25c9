package model;

/**
 * The time at which a document or a snapshot was read; NONE comes before every other version.
 */
public final class SnapshotVersion implements Comparable<SnapshotVersion> {
    public static final SnapshotVersion NONE = new SnapshotVersion(0L);

    /**
     * The constructor boxes a primitive, so timestamp is never null, and compareTo and equals
     * compare by value.
     */
    public final Long timestamp;

    public SnapshotVersion(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int compareTo(SnapshotVersion other) {
        return timestamp.compareTo(other.timestamp);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SnapshotVersion && timestamp.equals(((SnapshotVersion) o).timestamp);
    }

    @Override
    public int hashCode() {
        return timestamp.hashCode();
    }

    @Override
    public String toString() {
        return "SnapshotVersion(" + timestamp + ")";
    }
}
