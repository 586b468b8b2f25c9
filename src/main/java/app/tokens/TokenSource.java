package app.tokens;

import app.connection.Connection;

/**
 * Where auth tokens come from; handed in by the auth library once it is available.
 */
public interface TokenSource {
    /**
     * AuthProvider adds one listener, which stores each token as a String.
     */
    void addListener(Connection.Listener listener);
}
