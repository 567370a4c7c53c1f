/*
 * Launches the system dialog asking the user to turn Bluetooth on and passes the user's answer to
 * native code. init must run first: it stores the activity that launches the request and registers
 * this object, so the reply with code 1 reaches onActivityResult.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.preference.PreferenceManager;

public class Cocos2dxBluetooth implements PreferenceManager.OnActivityResultListener{
	private static Cocos2dxActivity sActivity = null;
	static final int ENABLE_REQUEST_CODE = 1;

	public void init(Cocos2dxActivity activity){
		sActivity = activity;
		Cocos2dxHelper.addOnActivityResultListener(this);
	}

	public static void openBluetooth(){
		BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
		// No adapter means the device has no Bluetooth hardware
		if(bluetooth != null && !bluetooth.isEnabled()){
			// Reached only while Bluetooth is off; when it is already on, no dialog opens and the
			// native handler is never called.
			Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			sActivity.startActivityForResult(intent, ENABLE_REQUEST_CODE);
		}

	}


	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode){
			case ENABLE_REQUEST_CODE:
				if (resultCode == Activity.RESULT_OK) {
					openRequestHandler(true);
				} else if (resultCode == Activity.RESULT_CANCELED) {
					openRequestHandler(false);
				}
				break;
		}
		// Returns true for every request code, not only its own.
		return true;
	}

	private static native void openRequestHandler(boolean success);
}
