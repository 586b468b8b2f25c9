package app.sync;

import app.input.ForwardingHandler;

/**
 * Indexes the local documents a batch at a time, collection by collection.
 */
public class Backfiller {
    public final IndexManager indexManager;
    public final DocumentsView documentsView;

    public Backfiller(IndexManager indexManager, DocumentsView documentsView) {
        this.indexManager = indexManager;
        this.documentsView = documentsView;
    }

    /** Indexes up to 50 documents; returns how many it indexed. */
    public int backfill() {
        // The cast expects the handler to compute an Integer; any other result throws.
        return (Integer) new ForwardingHandler(this, 0).get();
    }
}
