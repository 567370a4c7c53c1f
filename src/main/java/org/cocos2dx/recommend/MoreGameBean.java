/*
 * Plain data holder for one entry of the recommended-games list, filled by fastjson's parseArray,
 * which matches JSON keys to these properties by name. Renaming a field or its accessors therefore
 * changes which key it reads. Every value, including ids, counts, times and the is_ flags, is kept
 * as a String exactly as received; nothing here converts or checks it. It implements Serializable
 * so the chosen entry can travel as an Intent extra to ContentFragmentActivity.
 */
package org.cocos2dx.recommend;

import java.io.Serializable;

public class MoreGameBean implements Serializable {

    private String id;
    private String sn;
    private String remark;
    private String updatetime;
    private String createtime;
    private String name;
    private String icon;
    /**
     * URL of the picture that the agent preloads and then shows in the dialog; in the dialog an
     * empty value shows the default drawable instead.
     */
    private String pic;
    /**
     * Holds a package name: the agent compares it with the running app's package to skip
     * self-recommendation and appends it to the market details URI, so it must be a bare package
     * id.
     */
    private String action;

    /**
     * These names must stay exactly as written, underscores and case included, since they are
     * matched against the JSON keys.
     */
    private String zh_CN;
    private String en_GB;
    private String is_new;
    private String play_times;
    private String is_ads;
    private String is_horizontal;
    private String is_hot;
    private String is_ad;
    private String is_android;
    private String is_ios;
    private String is_h5;

    /**
     * Of all these properties the agent reads only pic and action; the rest are only carried
     * along, including into the Intent extra.
     */
    private String url;
    private String gameid;
    private String event_id;
    private String overseas_name;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIs_horizontal() {
        return is_horizontal;
    }

    public void setIs_horizontal(String is_horizontal) {
        this.is_horizontal = is_horizontal;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getZh_CN() {
        return zh_CN;
    }

    public void setZh_CN(String zh_CN) {
        this.zh_CN = zh_CN;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getEn_GB() {
        return en_GB;
    }

    public void setEn_GB(String en_GB) {
        this.en_GB = en_GB;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public String getIs_ads() {
        return is_ads;
    }

    public void setIs_ads(String is_ads) {
        this.is_ads = is_ads;
    }

    public String getPlay_times() {
        return play_times;
    }

    public void setPlay_times(String play_times) {
        this.play_times = play_times;
    }

    public String getOverseas_name() {
        return overseas_name;
    }

    public void setOverseas_name(String overseas_name) {
        this.overseas_name = overseas_name;
    }

    public String getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(String is_ad) {
        this.is_ad = is_ad;
    }

    public String getIs_h5() {
        return is_h5;
    }

    public void setIs_h5(String is_h5) {
        this.is_h5 = is_h5;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getIs_android() {
        return is_android;
    }

    public void setIs_android(String is_android) {
        this.is_android = is_android;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public String getIs_ios() {
        return is_ios;
    }

    public void setIs_ios(String is_ios) {
        this.is_ios = is_ios;
    }
}
