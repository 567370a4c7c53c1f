// Stand-in for the upload zones of the Qiniu SDK build that the plug-in bundles (obfuscated name):
// a is the zone of region 0. The served SDK's Zone with the upload host of a region from the system
// property qiniu.zone<region>.up (a URL on port 80, such as http://127.0.0.2) where it is set, else
// the served SDK's own zone.
package com.a.a.a.a;

import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;

public final class b_2 {
    public static final Zone a = zone(0);

    public static Zone zone(int region) {
        String host = System.getProperty("qiniu.zone" + region + ".up");
        if (host != null) {
            return new Zone(new ServiceAddress(host), new ServiceAddress(host));
        }
        return region == 1 ? Zone.zone1 : Zone.zone0;
    }
}
