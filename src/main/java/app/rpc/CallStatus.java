package app.rpc;

/**
 * The status a remote call ended with, as passed to StateListener and RemoteEventListener.
 */
public final class CallStatus {
}
