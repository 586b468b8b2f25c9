package util;

/**
 * Null checks for AppComponent.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }

    /** Throws when a map entry's key or value is null. */
    public static void checkEntryNotNull(Object key, Object value) {
        // The key is checked first, so when both are null the message reports the null key.
        if (key == null) throw new NullPointerException("null key in entry: null=" + value);
        if (value == null) throw new NullPointerException("null value in entry: " + key + "=null");
    }
}
