package app.sync;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import collection.ImmutableSortedMap;
import model.DocumentEntry;
import model.DocumentKey;
import model.Query;

/**
 * Keeps the indexed documents and, per collection, the offset up to which they are indexed. The
 * next collection to index is the one least recently updated.
 */
public class IndexManager {
    /**
     * Kept in insertion order, so the first key is the collection updated longest ago.
     */
    private final LinkedHashMap<String, Query.QueryOptions> offsets = new LinkedHashMap<>();
    public final Map<DocumentKey, DocumentEntry> entries = new TreeMap<>();

    public IndexManager(String... collections) {
        for (String collection : collections) offsets.put(collection, Query.QueryOptions.NONE);
    }

    public String nextCollection() {
        // null when no collections were given.
        return offsets.isEmpty() ? null : offsets.keySet().iterator().next();
    }

    public Query.QueryOptions getOffset(String collection) {
        // Unknown collections read as NONE.
        return offsets.getOrDefault(collection, Query.QueryOptions.NONE);
    }

    public void updateOffset(String collection, Query.QueryOptions offset) {
        // Removing first moves the collection to the end; put alone would keep its old place.
        offsets.remove(collection);
        offsets.put(collection, offset);
    }

    public void updateEntries(ImmutableSortedMap<DocumentKey, DocumentEntry> documents) {
        for (Map.Entry<DocumentKey, DocumentEntry> entry : documents) entries.put(entry.getKey(), entry.getValue());
    }
}
