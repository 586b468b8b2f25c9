package app.functions;

/**
 * Makes one value from another, such as a record from a database row.
 */
public interface Mapper {
    /**
     * Takes and returns Object, so any cast is the caller's.
     */
    Object apply(Object value);
}
