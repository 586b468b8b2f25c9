package app.input;

import android.os.Bundle;

import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Told of content that a keyboard commits; returns true when it took the content.
 */
public interface CommitContentListener {
    /**
     * Return false to leave the content unhandled.
     */
    boolean onCommitContent(InputContentInfoCompat info, int flags, Bundle opts);
}
