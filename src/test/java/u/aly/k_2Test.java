/*
 * Checks what k_2, got from k_2.a with the application, must do with calls once a
 * RecordingDelegate has been set on it through a(j_2). a(p), a() and b() must reach the delegate
 * later on another thread, in the order made. b(p) must reach it at once on the calling thread.
 * a(a_2) must hand the delegate itself to the updater.
 */
package u.aly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.umeng.analytics.onlineconfig.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class k_2Test {
    private final p listener = new p() {
    };
    /** Each call that reached the delegate, with the thread it ran on. */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Three, the number of calls the ordered test makes, so await returns once all three are
     * recorded.
     */
    private final CountDownLatch done = new CountDownLatch(3);
    private k_2 forwarder;

    private class RecordingDelegate extends j_2 {
        RecordingDelegate() {
            super(RuntimeEnvironment.getApplication());
        }

        private void record(String call) {
            // Tags each call by comparing its thread with the one replaceDelegate ran on, so the
            // tests can tell a direct call from a later one.
            calls.add(call + (Thread.currentThread() == mainThread ? " on caller" : " on worker"));
            done.countDown();
        }

        @Override public void a(p l) { record("a(listener)"); }
        @Override public void b(p l) { record("b(listener)"); }
        @Override public void a() { record("a()"); }
        @Override public void b() { record("b()"); }
    }

    private Thread mainThread;
    private RecordingDelegate delegate;

    @Before
    public void replaceDelegate() {
        mainThread = Thread.currentThread();
        // The same instance must come back for the same application, as the first test checks, so
        // the delegate set here serves every call below.
        forwarder = k_2.a(RuntimeEnvironment.getApplication());
        delegate = new RecordingDelegate();
        forwarder.a(delegate);
    }

    @Test
    public void callsReachTheReplacedDelegateOnTheWorkerInOrder() throws Exception {
        assertSame(forwarder, k_2.a(RuntimeEnvironment.getApplication()));
        forwarder.a(listener);
        forwarder.a();
        forwarder.b();
        // The result of await is not checked, so a missing call shows up as a failed list
        // comparison rather than a timeout.
        done.await(5, TimeUnit.SECONDS);
        assertEquals(List.of("a(listener) on worker", "a() on worker", "b() on worker"), calls);
    }

    @Test
    public void removingAListenerReachesTheDelegateAtOnce() {
        forwarder.b(listener);
        // No waiting: the call must be recorded before b returns, on this thread.
        assertEquals(List.of("b(listener) on caller"), calls);
    }

    @Test
    public void theUpdaterReceivesTheDelegate() {
        a_2 updater = new a_2();
        forwarder.a(updater);
        // The stub updater returns what was passed to its a(c_2), so this holds only if the
        // forwarder handed over the replaced delegate itself.
        assertSame(delegate, updater.a());
    }
}
