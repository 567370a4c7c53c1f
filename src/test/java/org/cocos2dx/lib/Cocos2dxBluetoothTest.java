/*
 * Checks that Cocos2dxBluetooth.openBluetooth asks the user to turn Bluetooth on only when the
 * default adapter is off, and that the result of that request reaches openRequestHandler as true
 * or false. The handler is replaced by a shadow that records each call in the static answers list.
 * startEngine clears that list before building a Cocos2dxActivity and calling init on a new
 * Cocos2dxBluetooth with it. Each test then sets the adapter state, calls openBluetooth, takes the
 * request the activity started, feeds it a result and reads the last recorded answer.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * instrumentedPackages makes Robolectric instrument org.cocos2dx.lib, which lets the shadow below
 * take over a static method of Cocos2dxBluetooth.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.cocos2dx.lib", shadows = Cocos2dxBluetoothTest.ShadowCocos2dxBluetooth.class)
public class Cocos2dxBluetoothTest {
    /** What reached the native openRequestHandler. */
    static final List<Boolean> answers = new ArrayList<Boolean>();

    @Implements(Cocos2dxBluetooth.class)
    public static class ShadowCocos2dxBluetooth {
        @Implementation
        protected static void openRequestHandler(boolean success) {
            answers.add(success);
        }
    }

    private Cocos2dxActivity activity;

    @Before
    public void startEngine() {
        answers.clear();
        // setup() takes the activity through create, start and resume, so it can start activities
        // for a result and receive their results.
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        new Cocos2dxBluetooth().init(activity);
    }

    private ShadowActivity.IntentForResult openWithAdapter(boolean enabled) {
        // The shadow adapter's state decides whether openBluetooth asks at all;
        // anAdapterThatIsOnGetsNoRequest covers the on case.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(enabled);
        Cocos2dxBluetooth.openBluetooth();
        // Gives null when nothing was started for a result.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void anAcceptedRequestReachesTheNativeHandler() {
        ShadowActivity.IntentForResult request = openWithAdapter(false);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        // The result below is matched back to the request code started with this intent.
        assertEquals(1, request.requestCode);

        // receiveResult looks up the request started with this intent and calls onActivityResult,
        // which the Cocos2dxActivity stub passes to the listeners kept by Cocos2dxHelper.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        // Reads the newest answer, so the check still holds if more than one answer was recorded.
        assertEquals(true, answers.get(answers.size() - 1));
    }

    @Test
    public void aCancelledRequestAnswersFalse() {
        ShadowActivity.IntentForResult request = openWithAdapter(false);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(false, answers.get(answers.size() - 1));
    }

    @Test
    public void anAdapterThatIsOnGetsNoRequest() {
        // With the adapter on, nothing is started for a result, so the shadow returns null.
        assertNull(openWithAdapter(true));
    }
}
