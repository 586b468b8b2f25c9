/*
 * Contract for reading and writing cached documents as mutable documents. Lookups go by query, by
 * key list, by collection group with an offset, or by a single key. It also covers bulk removal,
 * applying a change at a snapshot version, and registering an IndexManager listener.
 */
package app.sync;

import model.CollectionQuery;
import model.DocumentKey;
import model.MutableDocument;
import model.Query;
import model.SnapshotVersion;

import java.util.Collection;
import java.util.Map;

public interface LocalDocumentStore {

    Map<DocumentKey, MutableDocument> getDocumentsMatching(CollectionQuery query, Query.QueryOptions queryOptions);

    Map<DocumentKey, MutableDocument> getDocumentsByKeys(Iterable<DocumentKey> documentKeys);

    Map<DocumentKey, MutableDocument> getDocumentsByCollection(String collectionGroup, Query.QueryOptions queryOptions, int offset);

    MutableDocument getDocument(DocumentKey documentKey);

    void setListener(IndexManager listener);

    void removeAll(Collection<DocumentKey> documentKeys);

    void applyChanges(MutableDocument mutableDocument, SnapshotVersion snapshotVersion);
}
