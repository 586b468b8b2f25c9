/*
 * Builds query results from local data in three steps. computeDocuments starts from the local
 * store's matches for a query and inserts given entries on top by key. filterSet keeps only the
 * entries the query matches, in the query's sort order. needsRecompute decides whether a limited
 * result taken from a limbo-free snapshot must be calculated again.
 */
package app.sync;

import collection.ImmutableSortedMap;
import collection.ImmutableSortedSet;
import core.QueryMatcher;
import model.DocumentEntry;
import model.DocumentKey;
import model.Query;
import model.SnapshotVersion;

import java.util.Collections;
import java.util.Map;

public class DocumentViewBuilder {

    /**
     * Must be set before computeDocuments is called, since that method reads it.
     */
    public LocalDocuments localStore;
    public IndexManager queryData;
    public boolean hasCachedResults;

    public final ImmutableSortedMap<DocumentKey, DocumentEntry> computeDocuments(
            Iterable<DocumentEntry> documentEntries, QueryMatcher queryToRun, Query.QueryOptions queryOptions
    ) {
        ImmutableSortedMap<DocumentKey, DocumentEntry> queryResults = localStore.getDocumentsMatchingQuery(queryToRun, queryOptions);

        for(DocumentEntry entry : documentEntries) {
            // Each given entry is inserted under its own key after the store's matches are loaded;
            // insert returns a new map, so the variable is reassigned.
            queryResults = queryResults.insert(entry.getKey(), entry);
        }

        return queryResults;
    }

    public final ImmutableSortedSet<DocumentEntry> filterSet(QueryMatcher query, ImmutableSortedMap<DocumentKey, DocumentEntry> documents
    ) {
        // Starts empty with the query's comparator, so the result is ordered the way the query
        // sorts.
        ImmutableSortedSet<DocumentEntry> filteredSet = new ImmutableSortedSet<DocumentEntry>(Collections.emptyList(), query.comparator());
        for(Map.Entry<DocumentKey, DocumentEntry> entry : documents) {
            DocumentEntry document = entry.getValue();
            if(query.matches(document)) {
                // The set wraps a map whose keys are the documents. Each match is inserted with a
                // null value, and the set is rebuilt around the new map.
                filteredSet = new ImmutableSortedSet<DocumentEntry>(filteredSet.map.insert(document, null));
            }
        }

        return filteredSet;
    }

    public final boolean needsRecompute(
            int limitType, int limit, ImmutableSortedSet<DocumentEntry> limboFreeSnapshot, SnapshotVersion limboFreeVersion
    ) {
        // A snapshot whose size differs from the limit, for example 3 documents for a limit of 5,
        // is always recomputed.
        if(limit != limboFreeSnapshot.size()) {
            return true;
        }

        // limitType 1 checks the last document in the set's order; any other value checks the
        // first.
        DocumentEntry oldestExpectedDoc = limitType == 1 ? (DocumentEntry)limboFreeSnapshot.map.getMaxKey() : (DocumentEntry)limboFreeSnapshot.map.getMinKey();
        if(oldestExpectedDoc == null) { // We don't need to recompute if we have 0 oldestExpectedDoc
            return false;
        }

        // We recompute when the document has pending writes or is newer than the limbo-free snapshot version.
        return oldestExpectedDoc.hasPendingWrites() || oldestExpectedDoc.getVersion().timestamp.compareTo(limboFreeVersion.timestamp) > 0;
    }
}
