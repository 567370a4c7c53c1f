// Stand-in for the KTPlay SDK's leaderboards: boards held in memory, put in by putLeaderboard, and
// answered later on the main thread, as the SDK answers from its server.
package com.ktplay.open;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KTLeaderboard {
    private static final Map<String, String> names = new HashMap<String, String>();
    private static final Map<String, Map<KTUser, Long>> scores = new HashMap<String, Map<KTUser, Long>>();

    public interface OnGetLeaderboardListener {
        void onGetLeaderboardResult(boolean success, String resultTip, KTLeaderboardPaginator paginator, KTError error);
    }

    /** Puts a board in, or replaces it: its name and each player's score. */
    public static void putLeaderboard(String leaderboardId, String leaderboardName, Map<KTUser, Long> playerScores) {
        names.put(leaderboardId, leaderboardName);
        scores.put(leaderboardId, new LinkedHashMap<KTUser, Long>(playerScores));
    }

    /**
     * Answers on the main thread with the rows from startIndex on, at most count of them, in score
     * order with their ranks, and the logged-in player's rank and score; an unknown board fails.
     */
    public static void globalLeaderboard(final String leaderboardId, final int startIndex, final int count, final OnGetLeaderboardListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Map<KTUser, Long> board = scores.get(leaderboardId);
                if (board == null) {
                    listener.onGetLeaderboardResult(false, "no such leaderboard", null, new KTError());
                    return;
                }
                List<Map.Entry<KTUser, Long>> ranked = new ArrayList<Map.Entry<KTUser, Long>>(board.entrySet());
                Collections.sort(ranked, new Comparator<Map.Entry<KTUser, Long>>() {
                    @Override
                    public int compare(Map.Entry<KTUser, Long> a, Map.Entry<KTUser, Long> b) {
                        return b.getValue().compareTo(a.getValue());
                    }
                });
                List<KTUser> rows = new ArrayList<KTUser>();
                long myRank = 0;
                String myScore = "暂无分数";
                KTUser me = KTAccountManager.currentAccount();
                for (int i = 0; i < ranked.size(); i++) {
                    KTUser row = ranked.get(i).getKey().row(i + 1, ranked.get(i).getValue());
                    if (i >= startIndex && rows.size() < count) {
                        rows.add(row);
                    }
                    if (me != null && me.getUserId().equals(row.getUserId())) {
                        myRank = row.getRank();
                        myScore = row.getScore();
                    }
                }
                listener.onGetLeaderboardResult(true, null, new KTLeaderboardPaginator(leaderboardId, names.get(leaderboardId), rows, myRank, myScore), null);
            }
        });
    }
}
