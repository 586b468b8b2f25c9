/*
 * Wraps an InputConnection so that content committed by an input method goes to a listener first,
 * and falls back to the wrapped connection.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public class ContentCommitConnection extends InputConnectionWrapper {
    public final CommitContentListener handler;

    public ContentCommitConnection(InputConnection connection, boolean mutable, CommitContentListener handler) {
        super(connection, mutable);
        this.handler = handler;
    }

    @Override
    public boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
        // The handler receives null when info is null or the platform is below API 25 (N_MR1);
        // otherwise it receives a compat wrapper around info.
        InputContentInfoCompat compat = info != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? InputContentInfoCompat.wrap(info) : null;
        // The wrapped connection is tried only when the handler declines.
        return handler.onCommitContent(compat, flags, opts) || super.commitContent(info, flags, opts);
    }
}
