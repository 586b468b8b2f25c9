package app.deferred;

import java.util.ArrayList;
import java.util.List;

/**
 * A value that may become available later: handlers run once it is, or at once if it already is.
 */
public final class DeferredValue {
    public interface Handler {
        void handle(ValueProvider provider);
    }

    private final List<Handler> handlers = new ArrayList<>();
    private ValueProvider provider;

    public synchronized void whenAvailable(Handler handler) {
        // Handlers run under this object's lock, both here and in provide.
        if (provider != null) handler.handle(provider);
        else handlers.add(handler);
    }

    /** Makes the value available and runs the waiting handlers. */
    public synchronized void provide(ValueProvider provider) {
        this.provider = provider;
        for (Handler handler : handlers) handler.handle(provider);
        // Cleared so no waiting handler runs twice if provide is called again.
        handlers.clear();
    }
}
