package core;

import java.util.Comparator;

import model.DocumentEntry;

/**
 * A query over one collection: it matches the documents directly in it, ordered by key.
 */
public class QueryMatcher {
    public final String collection;

    public QueryMatcher(String collection) {
        this.collection = collection;
    }

    public boolean matches(DocumentEntry document) {
        // Only direct children match: "info/a/sub/x" has collection "info/a/sub", so
        // QueryMatcher("info") rejects it.
        return document.getKey().getCollection().equals(collection);
    }

    public Comparator<DocumentEntry> comparator() {
        return (a, b) -> a.getKey().compareTo(b.getKey());
    }
}
