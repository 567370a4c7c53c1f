package org.cocos2dx.leaderboard;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.sollato.game.plus_block.R;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void layoutsInflateWithTheIdsThatRNames() {
        View item = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.leaderboard_item, null);
        assertNotNull(item.findViewById(R.id.userTv));
    }
}
