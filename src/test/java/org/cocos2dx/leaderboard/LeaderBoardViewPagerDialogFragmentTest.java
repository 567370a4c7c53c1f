/*
 * Drives the leaderboard dialog in Robolectric against boards put into KTLeaderboard beforehand,
 * checking rows, the signed-in player's own row, paging, refresh, failure, restore and closing.
 * putBoardsIn resets the account and board 0006; showDialog opens the dialog in a fresh
 * FragmentActivity, records the paginator passed to a confirmed restore, and waits until page 0006
 * has finished its first load. Helpers find a page's view through the leaderboardId argument of
 * the child fragments, build rows straight from the list's adapter and fire the swipe refresh
 * listener. Waits poll with Wait.until because loads finish after the call that starts them.
 */
package org.cocos2dx.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobads.AdView;
import com.ktplay.open.KTAccountManager;
import com.ktplay.open.KTLeaderboard;
import com.ktplay.open.KTLeaderboardPaginator;
import com.ktplay.open.KTUser;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.sollato.game.plus_block.R;
import org.sollato.game.plus_block.Wait;

@RunWith(RobolectricTestRunner.class)
public class LeaderBoardViewPagerDialogFragmentTest {
    private final KTUser alice = new KTUser("u1", "Alice", null);
    private final KTUser bob = new KTUser("u2", "Bob", null);
    /**
     * Set by the dialog's OnItemClick when a restore is confirmed; stays null otherwise.
     */
    private KTLeaderboardPaginator restored;
    private LeaderBoardViewPagerDialogFragment dialog;

    @Before
    public void putBoardsIn() {
        // Logged out by default; tests that need an own row sign in before calling showDialog.
        KTAccountManager.setCurrentAccount(null);
        // Board 0006 "Classic" holds Alice 120, Bob 300 and Dave 80, put in that order so the
        // tests can see the dialog sort by score.
        Map<KTUser, Long> scores = new LinkedHashMap<KTUser, Long>();
        scores.put(alice, 120L);
        scores.put(bob, 300L);
        scores.put(new KTUser("u4", "Dave", null), 80L);
        KTLeaderboard.putLeaderboard("0006", "Classic", scores);
    }

    private void showDialog() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog = LeaderBoardViewPagerDialogFragment.newInstance(new LeaderBoardViewPagerDialogFragment.OnItemClick() {
            @Override
            public void onItemClickAction(KTLeaderboardPaginator kTLeaderboardPaginator) {
                restored = kTLeaderboardPaginator;
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "leaderboard");
        // The hidden loading view marks the end of page 0006's first load; without this wait the
        // list could still be empty.
        Wait.until(() -> page("0006").findViewById(R.id.loadView).getVisibility() == View.GONE);
    }

    private View page(String leaderboardId) {
        for (Fragment fragment : dialog.getChildFragmentManager().getFragments()) {
            // Only pages the pager has created are child fragments, so asking for one that has not
            // been built ends in the AssertionError below.
            if (leaderboardId.equals(fragment.getArguments().getString("leaderboardId"))) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + leaderboardId);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Pulls the page's list down, as the user does to refresh it. */
    private void pullToRefresh(String leaderboardId) {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) page(leaderboardId).findViewById(R.id.dateCustomSwipe);
        // SwipeRefreshLayout has no public getter for its listener, so the private mListener field
        // is read by reflection and onRefresh is called directly, as a pull would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    private View row(int position) {
        ListView list = (ListView) page("0006").findViewById(R.id.dateCustomList);
        // A null convertView builds a fresh row from the adapter, independent of what the list has
        // laid out.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void showsTheBoardAndRestoresTheChosenScore() throws Exception {
        KTAccountManager.setCurrentAccount(alice);
        showDialog();

        // The pager always holds six boards, though only 0006 has data here.
        assertEquals(6, ((ViewPager) dialog.getView().findViewById(R.id.content_pager)).getAdapter().getCount());
        assertEquals("Classic", text(dialog.getView(), R.id.titleTv));
        // Sorted by score, highest first: Bob 300 is row 0 with position "1.", Alice 120 comes
        // next, Dave 80 last.
        assertEquals("1.", text(row(0), R.id.posTv));
        assertEquals("Bob", text(row(0), R.id.userTv));
        assertEquals("300", text(row(0), R.id.scoreTv));
        assertEquals("Alice", text(row(1), R.id.userTv));
        View selfView = page("0006").findViewById(R.id.selfView);
        assertEquals(View.VISIBLE, selfView.getVisibility());
        assertEquals("Alice", text(selfView, R.id.userTv));
        // Alice is second of the three, so her own row reads "2." with her score 120.
        assertEquals("2.", text(selfView, R.id.posTv));
        assertEquals("120", text(selfView, R.id.scoreTv));
        FrameLayout adView = (FrameLayout) dialog.getView().findViewById(R.id.adView);
        // The ad container's first child is an AdView the dialog adds itself.
        assertTrue(adView.getChildAt(0) instanceof AdView);
        View window = dialog.getDialog().getWindow().getDecorView();
        // Robolectric lays nothing out by itself; measuring and laying out the window at 720 by
        // 900 makes the ListView create its visible rows, and all three fit.
        window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 720, 900);
        assertEquals(3, ((ListView) page("0006").findViewById(R.id.dateCustomList)).getChildCount());

        dialog.getView().findViewById(R.id.restoreBtn).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        // The restore happens only after the positive button of the confirmation dialog is
        // pressed.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the click posted to the main looper before the callback's result is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0006", restored.getLeaderboardId());
        // The score arrives as the string "120", Alice's score on board 0006.
        assertEquals("120", restored.getMyScore());
    }

    @Test
    public void pullToRefreshLoadsTheBoardAgain() throws Exception {
        showDialog();
        // The board is replaced after the first load, so the list changes only if refreshing
        // fetches it again.
        Map<KTUser, Long> scores = new LinkedHashMap<KTUser, Long>();
        scores.put(alice, 500L);
        KTLeaderboard.putLeaderboard("0006", "Classic", scores);

        pullToRefresh("0006");
        // One row instead of three shows that the new board was loaded.
        Wait.until(() -> ((ListView) page("0006").findViewById(R.id.dateCustomList)).getAdapter().getCount() == 1);
        assertEquals("500", text(row(0), R.id.scoreTv));
    }

    @Test
    public void aFailedLoadStopsTheSpinnerAndSaysSoAndPullingLoadsAgain() throws Exception {
        showDialog();
        ((ViewGroup) dialog.getView().findViewById(R.id.tabs)).getChildAt(1).performClick();
        Wait.until(() -> ShadowToast.showedToast("no such leaderboard"));
        assertEquals(View.GONE, page("0005").findViewById(R.id.loadView).getVisibility());
        // After the failure both the loading view and the swipe indicator must be off, or the page
        // would look busy forever.
        assertFalse(((SwipeRefreshLayout) page("0005").findViewById(R.id.dateCustomSwipe)).isRefreshing());

        // Creating the board afterwards lets the next pull succeed; the dialog's title switches to
        // the board name of the page shown.
        KTLeaderboard.putLeaderboard("0005", "Speed", new LinkedHashMap<KTUser, Long>());
        pullToRefresh("0005");
        Wait.until(() -> "Speed".equals(text(dialog.getView(), R.id.titleTv)));
    }

    @Test
    public void aPageMarkedVisibleBeforeItsViewsExistLoadsOnceTheyDo() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LeaderBoardFragment page = LeaderBoardFragment.newInstance(new LeaderBoardFragment.OnItemClickEvent() {
            @Override
            public void onItemClickAction(String leaderBoardName, KTLeaderboardPaginator kTLeaderboardPaginator) {
            }
        }, "0006");
        // Marked visible before the fragment is added, so its views do not exist yet; the load
        // must wait until they do.
        page.setUserVisibleHint(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
        // Three rows means page 0006 loaded once its list existed.
        Wait.until(() -> page.getView() != null && ((ListView) page.getView().findViewById(R.id.dateCustomList)).getAdapter().getCount() == 3);
    }

    @Test
    public void ownRowIsHiddenWhenLoggedOut() throws Exception {
        showDialog();
        // putBoardsIn signed everyone out, so there is no own row to show.
        assertEquals(View.GONE, page("0006").findViewById(R.id.selfView).getVisibility());
    }

    @Test
    public void restoreIsHiddenOnPagesOneThreeAndFour() throws Exception {
        showDialog();
        ViewGroup tabs = (ViewGroup) dialog.getView().findViewById(R.id.tabs);
        View restore = dialog.getView().findViewById(R.id.restoreBtn);
        // Indexed by page: the restore button is visible on pages 0, 2 and 5 and invisible on 1, 3
        // and 4.
        int[] expected = {View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE};
        // Page 0 comes last, so every check follows a real page change, including the change back
        // to the first page.
        for (int position : new int[] {1, 2, 3, 4, 5, 0}) {
            tabs.getChildAt(position).performClick();
            assertEquals("page " + position, expected[position], restore.getVisibility());
            // Each click must also move the tab selection to the tab that was clicked.
            assertTrue(tabs.getChildAt(position).isSelected());
        }
    }

    @Test
    public void restoreShowsNothingWithoutAScore() throws Exception {
        // Carol has no score on board 0006, so a restore has nothing to confirm.
        KTAccountManager.setCurrentAccount(new KTUser("u3", "Carol", null));
        showDialog();
        dialog.getView().findViewById(R.id.restoreBtn).performClick();
        // No alert dialog was shown in this test, so pressing restore opened no confirmation.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void closeDismissesTheDialogAndDropsALoadStillUnderway() throws Exception {
        showDialog();
        // Starts a reload that the close below interrupts.
        pullToRefresh("0006");
        dialog.getView().findViewById(R.id.closeBtn).performClick();
        // Runs the dismiss transaction now, and idling the looper then lets any late result of the
        // interrupted load arrive after the dialog is gone.
        dialog.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog must be removed, and the late load result must not bring it back or fail.
        assertFalse(dialog.isAdded());
    }
}
