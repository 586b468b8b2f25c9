/*
 * Callbacks from a remote stream: document changes, additions, removals and limbo release, stream
 * open and close, target changes and errors, plus a sequence-number query.
 */
package app.sync;

import model.DocumentKey;

public interface RemoteEventListener {
    void onDocumentChanged(DocumentKey documentKey);

    void onDocumentRemoved(DocumentKey documentKey);

    void onStreamOpen();

    void onStreamClosed();

    void onDocumentAdded(DocumentKey documentKey);

    long getLastSequenceNumber();

    void onTargetChanged(TargetData targetData);

    void onDocumentLimboFreed(DocumentKey documentKey);

    void onError(app.rpc.CallStatus error);
}
