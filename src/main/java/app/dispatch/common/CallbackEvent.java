/*
 * Empty event type handed to listener callbacks; it holds no fields.
 */
package app.dispatch.common;

public class CallbackEvent {
}
