/*
 * A leaderboard entry stored through the Bmob SDK's BmobObject base class. It holds player
 * identifiers, a nickname and avatar URL, the mode played and the result of a run. Each field has
 * a plain getter and setter with no checks, so any value, null included, is stored as given.
 */
package org.cocos2dx;

import cn.bmob.v3.BmobObject;

public class Ranking extends BmobObject {
    /**
     * Three separate identifiers are kept side by side, and the setters neither link nor validate
     * them.
     */
    private String gameUserId;
    private String installationId;
    private String userId;

    private String nickName;
    private String modeId;
    private String mode;
    /**
     * Energy and tryTotal are ints that default to 0 when never set, while every String field
     * defaults to null.
     */
    private int energy;
    private int tryTotal;
    /**
     * Speed and score are strings, so String ordering compares them by character: "9" sorts after
     * "10".
     */
    private String speed;
    private String score;
    private String scoreTag;
    private String modeTag;

    private String headerUrl;

    public String getModeTag() {
        return modeTag;
    }

    public void setModeTag(String modeTag) {
        this.modeTag = modeTag;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getTryTotal() {
        return tryTotal;
    }

    public void setTryTotal(int tryTotal) {
        this.tryTotal = tryTotal;
    }

    public String getInstallationId() {
        return installationId;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGameUserId() {
        return gameUserId;
    }

    public void setGameUserId(String gameUserId) {
        this.gameUserId = gameUserId;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getScoreTag() {
        return scoreTag;
    }

    public void setScoreTag(String scoreTag) {
        this.scoreTag = scoreTag;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
