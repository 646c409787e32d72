/*
 * Receiver of dispatched results and events, plus start, stop, pause, resume and completion
 * notifications.
 */
package app.dispatch.listener;

import app.dispatch.common.CallbackEvent;

public interface CallbackListener {
    void onResult(CallbackEvent event);

    void onEvent(CallbackEvent event);

    void onStarted();

    void onStopped();

    void onPaused();

    void onResumed();

    void onCompleted();
}
