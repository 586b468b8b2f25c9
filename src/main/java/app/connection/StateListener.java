/*
 * Callback contract with one call for a reset and one for each call-status event.
 */
package app.connection;

import app.rpc.CallStatus;

public interface StateListener {
    void onReset();

    void onEvent(CallStatus e);
}
