package model;

/**
 * Path of a document, "collection/id"; keys order by path.
 */
public final class DocumentKey implements Comparable<DocumentKey> {
    public final String path;

    public DocumentKey(String path) {
        this.path = path;
    }

    /** The collection part of the path: everything before the last '/'. */
    public String getCollection() {
        // "info/a" gives "info" and "info/a/sub/x" gives "info/a/sub"; with no '/', max turns -1
        // into 0, so substring does not throw.
        return path.substring(0, Math.max(0, path.lastIndexOf('/')));
    }

    @Override
    public int compareTo(DocumentKey other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentKey && path.equals(((DocumentKey) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
