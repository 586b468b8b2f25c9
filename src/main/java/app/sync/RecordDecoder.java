package app.sync;

import java.nio.charset.StandardCharsets;

import app.mutation.PendingOverlay;
import model.DocumentKey;

/**
 * Decodes an overlay row: its batch id, and the document path in UTF-8.
 */
public class RecordDecoder {
    public PendingOverlay decode(int batchId, byte[] encodedKey) {
        // The key bytes are read as UTF-8 whatever the platform's default charset.
        return new PendingOverlay(new DocumentKey(new String(encodedKey, StandardCharsets.UTF_8)), batchId);
    }
}
