// The library's example, doing the game's part: a FragmentActivity shows the leaderboard dialog
// over a board put into the KTPlay stand-in, and the example prints the title and rows it shows.
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ktplay.open.KTAccountManager;
import com.ktplay.open.KTLeaderboard;
import com.ktplay.open.KTLeaderboardPaginator;
import com.ktplay.open.KTUser;

import java.util.LinkedHashMap;
import java.util.Map;

import org.cocos2dx.leaderboard.LeaderBoardViewPagerDialogFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.sollato.game.plus_block.R;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardExample {

    /**
     * The cast assumes the id names a TextView inside parent; any other view type throws
     * ClassCastException.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void showTheLeaderboard() throws Exception {
        KTUser me = new KTUser("p1", "Mei", null);
        // A LinkedHashMap keeps the order the players are put in; going by the dialog's own
        // checks, the rows still come out by score, highest first: Ken 4096, Mei 2048, Ana 1024.
        Map<KTUser, Long> scores = new LinkedHashMap<KTUser, Long>();
        scores.put(me, 2048L);
        scores.put(new KTUser("p2", "Ken", null), 4096L);
        scores.put(new KTUser("p3", "Ana", null), 1024L);
        KTLeaderboard.putLeaderboard("0006", "Endless mode", scores);
        // With Mei signed in, the page's own row should show her at rank 2 with 2048.
        KTAccountManager.setCurrentAccount(me);

        // setup() takes the activity through to resumed, so the dialog's fragment transaction can
        // commit.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LeaderBoardViewPagerDialogFragment dialog = LeaderBoardViewPagerDialogFragment.newInstance(
                new LeaderBoardViewPagerDialogFragment.OnItemClick() {
                    @Override
                    public void onItemClickAction(KTLeaderboardPaginator paginator) {
                        // Runs only after a confirmed restore, which this example never triggers.
                        System.out.println("restore " + paginator.getLeaderboardName() + ": " + paginator.getMyScore());
                    }
                });
        dialog.show(activity.getSupportFragmentManager(), "leaderboard");
        // Idling the main looper runs the posted show transaction and the dialog's view creation
        // before the views are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The first child fragment is the page of the pager's first board.
        Fragment page = dialog.getChildFragmentManager().getFragments().get(0);
        ListView list = (ListView) page.getView().findViewById(R.id.dateCustomList);
        System.out.println("title: " + text(dialog.getView(), R.id.titleTv));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build each row fresh, so rows can be read
            // without measuring or laying out the list.
            View row = list.getAdapter().getView(i, null, list);
            System.out.println(text(row, R.id.posTv) + " " + text(row, R.id.userTv) + " " + text(row, R.id.scoreTv));
        }
        View self = page.getView().findViewById(R.id.selfView);
        System.out.println("me: " + text(self, R.id.posTv) + " " + text(self, R.id.userTv) + " " + text(self, R.id.scoreTv));
    }
}
