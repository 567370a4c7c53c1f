// Stand-in for the KTPlay plug-in host's plug-in base class: the methods its plug-ins override.
package com.lanvotec.plugin;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class KTPlugin {

    public abstract void onCreate(Context context);

    public abstract String getName(Context context);

    public abstract String getCategory(Context context);

    public abstract int getPriority(Context context);

    public abstract String getVersion(Context context);

    public abstract Object property(Context context, String key);

    public abstract ArrayList<KTPluginError> integrationError(Context context, HashMap<String, Object> parameters);

    public abstract String localizedName(Context context);
}
