package app.auth;

import app.connection.Connection;
import app.deferred.DeferredValue;
import app.input.ForwardingHandler;
import app.tokens.TokenSource;

/**
 * Keeps the current auth token: once the token source is available it listens to it.
 */
public final class AuthProvider {
    public TokenSource source;
    public volatile String token;
    /**
     * Each value the token source reports replaces the token; volatile so other threads read the
     * latest one.
     */
    public final Connection.Listener listener = value -> token = (String) value;

    public AuthProvider(DeferredValue deferredSource) {
        deferredSource.whenAvailable(new ForwardingHandler(this, 0));
    }
}
