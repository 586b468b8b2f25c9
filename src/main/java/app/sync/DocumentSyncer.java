/*
 * Contract for a holder of synced documents. Documents are updated together with a resume token,
 * removed, or read by index, by key list or all at once, and the resume token can be read and set.
 */
package app.sync;

import bytes.ResumeToken;
import model.DocumentKey;
import mutation.Document;

import java.util.List;

public interface DocumentSyncer {
    void updateDocument(Document doc, ResumeToken resumeToken);

    void reset();

    void removeDocument(Document doc);

    Document getDocument(int index);

    Document findDocument(int index);

    List<Document> getAllDocuments();

    List<Document> getDocuments(Iterable<DocumentKey> keys);

    ResumeToken getResumeToken();

    void setResumeToken(ResumeToken resumeToken);

    void start();
}
