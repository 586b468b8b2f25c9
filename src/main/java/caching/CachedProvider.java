package caching;

import javax.inject.Provider;

/**
 * Asks the wrapped provider once and hands out that value from then on; the first call is made
 * under a lock, so every caller gets the same value.
 */
public final class CachedProvider<T> implements Provider<T> {
    private static final Object UNSET = new Object();

    private final Provider<T> provider;
    /**
     * Volatile so the unlocked check sees a value set under the lock.
     */
    private volatile Object value = UNSET;

    public CachedProvider(Provider<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        if (value == UNSET) {
            synchronized (this) {
                // Rechecked under the lock; a null result is cached too.
                if (value == UNSET) value = provider.get();
            }
        }
        return (T) value;
    }
}
