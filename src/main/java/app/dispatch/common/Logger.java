/*
 * Process-wide singleton that forwards messages to Android's log, using the category's name as the
 * tag.
 */
package app.dispatch.common;

import android.util.Log;

public class Logger {
    private static final Logger instance = new Logger();

    private Logger() {}

    public static Logger getInstance() {
        return instance;
    }

    /**
     * level is an android.util.Log priority, such as Log.DEBUG.
     */
    public void log(LogCategory category, String msg, int level) {
        Log.println(level, category.name(), msg);
    }
}
