/*
 * Lists the stages a connection can be in, from Initial through Backoff.
 */
package app.connection;

public enum ConnectionState {
    Initial,
    Starting,
    Open,
    Healthy,
    Error,
    Backoff
}
