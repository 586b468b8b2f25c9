/*
 * Lazily creates one shared AppHolder using double-checked locking: the volatile instance is read
 * without a lock first, then checked again inside a lock on the class so only one instance is
 * built. The check() call is forwarded to whatever delegate is set, which starts as a
 * DefaultDelegate and can be replaced through the public field.
 */
package app.core;

import app.exec.ExecutorDelegate;

public class AppHolder extends ExecutorDelegate {
    public static volatile AppHolder instance;
    public ExecutorDelegate delegate;

    public AppHolder() {
        delegate = new DefaultDelegate();
    }

    public static AppHolder getInstance() {
        if (instance != null) return instance;
        synchronized(AppHolder.class) {
            if (instance == null) {
                instance = new AppHolder();
            }
            return instance;
        }
    }

    @Override
    public boolean check() {
        return delegate.check();
    }
}
