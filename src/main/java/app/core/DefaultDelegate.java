package app.core;

import android.os.Looper;

import app.exec.ExecutorDelegate;

/**
 * Tells whether the caller runs on the main thread.
 */
public class DefaultDelegate extends ExecutorDelegate {
    @Override
    public boolean check() {
        // True only when called on the main looper's thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
