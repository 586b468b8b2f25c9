package app.logging;

import android.util.Log;

/**
 * Logs a formatted message: level 1 as debug, any other as a warning.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(int level, String tag, String format, Object... args) {
        // Only level 1 logs as DEBUG; Android's own Log.DEBUG value, 3, logs as WARN.
        Log.println(level == 1 ? Log.DEBUG : Log.WARN, tag, String.format(format, args));
    }
}
