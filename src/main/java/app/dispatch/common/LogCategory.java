/*
 * Tags log output by category; the enum's built-in name() implements the interface method.
 */
package app.dispatch.common;

public interface LogCategory {
    String name();

    enum Callback implements LogCategory {
        CALLBACK
    }
}
