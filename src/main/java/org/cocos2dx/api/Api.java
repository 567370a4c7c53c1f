/*
 * Fixed settings: a false test flag, a test image URL, an endpoint formed by appending a path to a
 * base URL, and a row count held as the string "10".
 */
package org.cocos2dx.api;

import java.io.Serializable;

public class Api implements Serializable{

	public static final boolean ISTEST = false;

	public static final String TEST_URL = "http://203.0.113.10/images/ad_cube_jump_ipad_en.png";

	public static final String INTERSTITIAL_PARENT_URL = "http://www.publisher.example/gameadmin/api/";
	public static final String INTERSTITIAL_URL = INTERSTITIAL_PARENT_URL+"moregameListByGroup/";

	public static final String ROWS = "10";

}
