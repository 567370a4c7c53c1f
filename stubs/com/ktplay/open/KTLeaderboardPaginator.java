// Stand-in for the KTPlay SDK's page of a leaderboard.
package com.ktplay.open;

import java.util.List;

/**
 * Holds one page of rows with the logged-in player's rank and score, fixed when KTLeaderboard
 * builds it.
 */
public class KTLeaderboardPaginator {
    private final String leaderboardId;
    private final String leaderboardName;
    private final List<KTUser> users;
    private final long myRank;
    private final String myScore;

    KTLeaderboardPaginator(String leaderboardId, String leaderboardName, List<KTUser> users, long myRank, String myScore) {
        this.leaderboardId = leaderboardId;
        this.leaderboardName = leaderboardName;
        this.users = users;
        this.myRank = myRank;
        this.myScore = myScore;
    }

    public String getLeaderboardId() {
        return leaderboardId;
    }

    public String getLeaderboardName() {
        return leaderboardName;
    }

    public List<KTUser> getUsers() {
        return users;
    }

    public long getMyRank() {
        return myRank;
    }

    public String getMyScore() {
        return myScore;
    }
}
