// Stand-in for the KTPlay SDK's player: one account, or one row of a leaderboard.
package com.ktplay.open;

/**
 * Accounts carry no score or rank; row copies one with both, keeping the score as its decimal
 * text.
 */
public class KTUser {
    private final String userId;
    private final String nickname;
    private final String headerUrl;
    private String score;
    private long rank;

    public KTUser(String userId, String nickname, String headerUrl) {
        this.userId = userId;
        this.nickname = nickname;
        this.headerUrl = headerUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public String getScore() {
        return score;
    }

    public long getRank() {
        return rank;
    }

    KTUser row(long rank, long score) {
        KTUser row = new KTUser(userId, nickname, headerUrl);
        row.rank = rank;
        row.score = String.valueOf(score);
        return row;
    }
}
