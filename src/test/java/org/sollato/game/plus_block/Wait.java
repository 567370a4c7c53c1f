/*
 * Lets tests wait, by polling rather than blocking, for work that other threads hand to
 * Robolectric's main looper.
 */
package org.sollato.game.plus_block;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs the main looper while work on other threads goes on, as the app's main thread would. */
public final class Wait {

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idle() runs only tasks already due and does not move the clock, so delayed tasks
            // need idleFor, as the agent's activity test does.
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked before the deadline, so it gets one last look even after
            // ten seconds.
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The pause gives other threads time to work between passes.
            Thread.sleep(10);
        }
    }
}
