package mutation;

/**
 * A document as DocumentSyncer holds it.
 */
public interface Document {
}
