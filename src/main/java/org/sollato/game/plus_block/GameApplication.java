/*
 * Runs once per process before any activity, so image loading is set up before anything displays a
 * picture.
 */
package org.sollato.game.plus_block;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The app's start: readies the ImageLoader that the leaderboard and the more-games agent use.
 */
public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // init must come before the first displayImage call; the default configuration is built
        // from this application's context.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
