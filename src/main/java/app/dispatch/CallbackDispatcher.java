/*
 * Relays results, events and lifecycle notifications from any thread to one registered listener,
 * posting each call onto the Android main thread. A single shared instance holds the listener, and
 * its instance methods synchronize on it. Calls made while no listener is set are dropped rather
 * than queued.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.common.CallbackEvent;
import app.dispatch.common.LogCategory;
import app.dispatch.common.Logger;
import app.dispatch.listener.CallbackListener;

public class CallbackDispatcher {
    private static final CallbackDispatcher instance = new CallbackDispatcher();
    CallbackListener listener = null;

    private CallbackDispatcher() {}

    public synchronized void dispatchResult(CallbackEvent event) {
        if (listener != null) {
            // Copying the field lets the posted lambda call the listener that was registered at
            // dispatch time, even if setListener changes it before the post runs.
            CallbackListener listener = this.listener;
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(event));
        }
    }

    public synchronized void notifyStarted() {
        if (listener != null) {
            // The method reference binds the current listener when it is evaluated, so a later
            // setListener doesn't redirect an already posted call.
            new Handler(Looper.getMainLooper()).post(listener::onStarted);
        }
    }

    public synchronized void notifyStopped() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onStopped);
        }
    }

    public synchronized void notifyPaused() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onPaused);
        }
    }

    public synchronized void notifyResumed() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onResumed);
        }
    }

    private void logMessage(String msg) {
        Logger.getInstance().log(LogCategory.Callback.CALLBACK, msg, 1);
    }

    public static synchronized CallbackDispatcher getInstance() {
        return instance;
    }

    /**
     * Passing null unregisters the listener, and later notifications are skipped.
     */
    public synchronized void setListener(CallbackListener listener) {
        this.listener = listener;
    }

    public synchronized void notifyCompleted() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onCompleted);
        }
    }

    public synchronized void dispatchEvent(CallbackEvent cb) {
        if (listener != null) {
            CallbackListener listener = this.listener;
            new Handler(Looper.getMainLooper()).post(() -> listener.onEvent(cb));
        }
    }
}
