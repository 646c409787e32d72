/*
 * Robolectric tests checking that dispatcher calls reach the listener only when the main looper
 * runs, in posting order, and that each post uses the listener set when it was posted.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dispatch.common.CallbackEvent;
import app.dispatch.listener.CallbackListener;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * Records each listener call as the method name plus the first argument; no-argument calls
     * have null args, so only the name is kept.
     */
    private final CallbackListener recorder = (CallbackListener) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {CallbackListener.class}, (proxy, method, args) -> {
                calls.add(method.getName() + (args == null ? "" : args[0]));
                return null;
            });
    /**
     * Shared singleton, so each test sets its listener before posting.
     */
    private final CallbackDispatcher dispatcher = CallbackDispatcher.getInstance();
    private final CallbackEvent event = new CallbackEvent();

    @Test
    public void postsReachListenerOnMainLooperInOrder() {
        dispatcher.setListener(recorder);
        dispatcher.dispatchResult(event);
        dispatcher.notifyStarted();
        dispatcher.notifyPaused();
        dispatcher.notifyResumed();
        dispatcher.notifyStopped();
        dispatcher.dispatchEvent(event);
        dispatcher.notifyCompleted();
        // Nothing runs until the main looper is idled.
        assertEquals(List.of(), calls);
        idleMainLooper();
        assertEquals(List.of("onResult" + event, "onStarted", "onPaused", "onResumed", "onStopped",
                "onEvent" + event, "onCompleted"), calls);
    }

    @Test
    public void postWithoutListenerIsDroppedButQueuedPostIsNot() {
        dispatcher.setListener(null);
        dispatcher.notifyStarted();
        dispatcher.setListener(recorder);
        dispatcher.dispatchEvent(event);
        dispatcher.setListener(null);
        idleMainLooper();
        // notifyStarted was dropped because no listener was set; the queued event still reached
        // the recorder after the listener was cleared.
        assertEquals(List.of("onEvent" + event), calls);
    }
}
