package app.deferred;

/**
 * Hands out a value that became available.
 */
public interface ValueProvider {
    /**
     * Called by DeferredValue handlers once the value is available.
     */
    Object get();
}
