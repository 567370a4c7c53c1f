// Stand-in for the Baidu ads SDK's banner: a plain empty view that shows no ad.
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AdSize adSize, String adPlaceId) {
        super(context);
    }
}
