// Stand-in for the Cocos2d-x engine's helper: keeps the listeners that get activity results.
package org.cocos2dx.lib;

import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxHelper {
    /**
     * A list keeps duplicates; the engine's set holds each listener once.
     */
    private static final List<PreferenceManager.OnActivityResultListener> onActivityResultListeners = new ArrayList<PreferenceManager.OnActivityResultListener>();

    public static void addOnActivityResultListener(PreferenceManager.OnActivityResultListener listener) {
        onActivityResultListeners.add(listener);
    }

    static List<PreferenceManager.OnActivityResultListener> getOnActivityResultListeners() {
        return onActivityResultListeners;
    }
}
