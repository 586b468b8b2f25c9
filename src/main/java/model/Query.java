package model;

/**
 * A query over the local documents.
 */
public class Query {
    /**
     * Where a read of a collection starts: read time first, then document key, then batch id.
     */
    public static class QueryOptions implements Comparable<QueryOptions> {
        public static final QueryOptions NONE = new QueryOptions(SnapshotVersion.NONE, new DocumentKey(""), -1);

        private final SnapshotVersion readTime;
        private final DocumentKey key;
        private final int batchId;

        public QueryOptions(SnapshotVersion readTime, DocumentKey key, int batchId) {
            this.readTime = readTime;
            this.key = key;
            this.batchId = batchId;
        }

        /** The offset just at the given document. */
        public static QueryOptions of(DocumentEntry document) {
            // Batch id -1 sorts this offset before any offset with the same read time and key and
            // a batch id of 0 or more.
            return new QueryOptions(document.getVersion(), document.getKey(), -1);
        }

        public SnapshotVersion getReadTime() {
            return readTime;
        }

        public DocumentKey getKey() {
            return key;
        }

        public int getBatchId() {
            return batchId;
        }

        @Override
        public int compareTo(QueryOptions other) {
            // Example: (5, "b/01", 0) sorts before (5, "b/02", -1), because the key decides before
            // the batch id.
            int c = readTime.compareTo(other.readTime);
            if (c == 0) c = key.compareTo(other.key);
            return c != 0 ? c : Integer.compare(batchId, other.batchId);
        }

        @Override
        public String toString() {
            return "Offset(" + readTime + ", " + key + ", " + batchId + ")";
        }
    }
}
