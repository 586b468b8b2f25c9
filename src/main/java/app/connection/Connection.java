package app.connection;

/**
 * A source of changing values, such as auth tokens.
 */
public interface Connection {
    /** Told of each new value. */
    interface Listener {
        /**
         * The value is untyped; AuthProvider casts it to String.
         */
        void onChanged(Object value);
    }
}
