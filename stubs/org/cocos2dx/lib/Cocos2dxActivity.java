// Stand-in for the Cocos2d-x engine's activity: hands each activity result to the listeners
// registered with Cocos2dxHelper.addOnActivityResultListener.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

/**
 * Unlike the engine's activity, it loads no native code and creates no GL view.
 */
public class Cocos2dxActivity extends Activity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (PreferenceManager.OnActivityResultListener listener : Cocos2dxHelper.getOnActivityResultListeners()) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
