// Stand-in for the Umeng SDK's online-config listener, the type the updater keeps.
package com.umeng.analytics.onlineconfig;

public interface c_2 {
}
