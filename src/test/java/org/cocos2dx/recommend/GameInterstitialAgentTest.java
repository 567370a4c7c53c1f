/*
 * Runs GameInterstitialAgent against a local MoreGamesServer and checks what it shows for a group
 * of games and where a tap on the picture leads. startServer fills the puzzle group with this game
 * and two others and the alone group with this game only, then starts a plain activity; stopServer
 * stops the server after each test so the port is free for the next one. Each test polls with
 * Wait.until, which also runs the main looper, until a dialog, a started activity or a log line
 * shows up. A picked game is checked through the market intent it opens, whose id must never be
 * this game's own package.
 */
package org.cocos2dx.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.awt.Color;
import java.time.Duration;

import org.cocos2dx.ContentFragmentActivity;
import org.cocos2dx.randing.sdk.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.sollato.game.plus_block.Wait;

import server.MoreGamesServer;

@RunWith(RobolectricTestRunner.class)
public class GameInterstitialAgentTest {
    /**
     * The package of the game under test; each check that another game was picked compares with
     * it.
     */
    private static final String OWN_PACKAGE = "org.sollato.game.plus_block";
    private MoreGamesServer server;
    private Activity activity;

    @Before
    public void startServer() throws Exception {
        server = new MoreGamesServer();
        server.addGame("puzzle", "1", "Plus Block", OWN_PACKAGE, Color.GRAY);
        server.addGame("puzzle", "2", "Tile Town", "com.example.tiles", Color.BLUE);
        server.addGame("puzzle", "3", "Rope Race", "com.example.rope", Color.GREEN);
        // The alone group holds only this game, and no group named unknown is ever added, so the
        // last test expects no dialog for either.
        server.addGame("alone", "4", "Plus Block", OWN_PACKAGE, Color.GRAY);
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Checks the intent views a market: URI and returns its id query parameter; for example a
     * market URI with id=com.example.rope gives com.example.rope.
     */
    private static String marketTarget(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market", intent.getData().getScheme());
        return intent.getData().getQueryParameter("id");
    }

    @Test
    public void showsAnotherGameAndOpensItsMarketPage() throws Exception {
        // In these tests 0 and false lead to a dialog on the given activity; the activity test
        // passes 3000 and true instead.
        new GameInterstitialAgent(activity, "puzzle", 0, false);
        // Runs the main looper until a dialog has been shown.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView picture = (ImageView) dialog.findViewById(R.id.recommendIv);
        assertTrue(picture.getDrawable() != null);

        picture.performClick();
        String picked = marketTarget(shadowOf(activity).getNextStartedActivity());
        // Either of the two other puzzle games may be picked, so both are accepted; this game's
        // own package is not.
        assertTrue(picked, picked.equals("com.example.tiles") || picked.equals("com.example.rope"));
        // The tap on the picture also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutAnAppStoreTheTapOnlyClosesTheGame() throws Exception {
        // checkActivities(true) makes starting an activity that nothing resolves throw, as on a
        // device without an app store, so the market intent cannot open.
        shadowOf(activity.getApplication()).checkActivities(true);
        new GameInterstitialAgent(activity, "puzzle", 0, false);
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.recommendIv).performClick();
        // The dialog still closes when the market page cannot open.
        assertFalse(dialog.isShowing());

        MoreGameBean bean = new MoreGameBean();
        bean.setAction("com.example.rope");
        // Builds ContentFragmentActivity by hand with the moreGameBean extra, the same extra the
        // activity test finds in the started intent, to check the same tap there.
        Intent intent = new Intent(activity, ContentFragmentActivity.class).putExtra("moreGameBean", bean);
        ContentFragmentActivity content = Robolectric.buildActivity(ContentFragmentActivity.class, intent).setup().get();
        content.findViewById(R.id.recommendIv).performClick();
        // Without an app store the tap only finishes the activity.
        assertTrue(content.isFinishing());
    }

    @Test
    public void closeDismissesTheDialog() throws Exception {
        new GameInterstitialAgent(activity, "puzzle", 0, false);
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.closeBtn).performClick();
        assertFalse(dialog.isShowing());
        // Closing starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void asAnActivityTheGameShowsAfterTheDelayAndOpensItsMarketPage() throws Exception {
        // With true and a 3000 ms delay the game comes as a started ContentFragmentActivity
        // instead of a dialog.
        new GameInterstitialAgent(activity, "puzzle", 3000, true);
        Wait.until(() -> {
            // Each poll moves the main looper's clock on by 500 ms, so tasks posted with the 3000
            // ms delay come due after about six polls; Wait.until's idle() alone would not move
            // the clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // peek leaves the intent in place, so getNextStartedActivity below still returns it.
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentFragmentActivity.class.getName(), started.getComponent().getClassName());
        MoreGameBean bean = (MoreGameBean) started.getSerializableExtra("moreGameBean");
        // The bean names the picked game by its market package, which must be another game's.
        assertNotEquals(OWN_PACKAGE, bean.getAction());

        ContentFragmentActivity content = Robolectric.buildActivity(ContentFragmentActivity.class, started).setup().get();
        content.findViewById(R.id.recommendIv).performClick();
        // The tap must open the market page of the same package the bean carried, and then finish
        // the activity.
        assertEquals(bean.getAction(), marketTarget(shadowOf(content).getNextStartedActivity()));
        assertTrue(content.isFinishing());
    }

    @Test
    public void aGroupWithOnlyThisGameOrNoGamesShowsNothing() throws Exception {
        new GameInterstitialAgent(activity, "alone", 0, false);
        // One group where this game is the only one, and one the server answers with 404.
        new GameInterstitialAgent(activity, "unknown", 0, false);
        // Both answers are read once the client has logged each at 100%; the 404 is also logged.
        Wait.until(() -> ShadowLog.getLogs().stream().filter(log -> log.msg.endsWith("(100%)")).count() == 2
                && ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.ERROR && log.tag.equals("404")));
        // Gives work that follows the last log line time to post to the main thread before the
        // looper is run and the check is made.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        // Neither group may show a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
