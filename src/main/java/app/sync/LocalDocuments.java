package app.sync;

import collection.ImmutableSortedMap;
import core.QueryMatcher;
import model.DocumentEntry;
import model.DocumentKey;
import model.Query;

/**
 * The local documents a query reads from, as DocumentViewBuilder's caller hands them in.
 */
public interface LocalDocuments {
    /**
     * Returns the matching documents ordered by key, starting from offset.
     */
    ImmutableSortedMap<DocumentKey, DocumentEntry> getDocumentsMatchingQuery(QueryMatcher query, Query.QueryOptions offset);
}
