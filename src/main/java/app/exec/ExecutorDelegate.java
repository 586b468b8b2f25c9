package app.exec;

/**
 * Answers whether the current thread may run the work; AppHolder forwards to one of these.
 */
public abstract class ExecutorDelegate {
    /**
     * DefaultDelegate answers true only on the main thread.
     */
    public abstract boolean check();
}
