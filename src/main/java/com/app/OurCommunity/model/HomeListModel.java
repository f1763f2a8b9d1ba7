/*
 * Plain mutable model of one home-screen tile: every field has a setter and, except
 * backgroundDrawable, a getter, and nothing is checked or derived.
 */
package com.app.OurCommunity.model;

public class HomeListModel {

    /**
     * iconName and fromapi start as "", so their getters return empty text rather than null until
     * a setter stores null.
     */
    private String iconName = "";
    /**
     * icon and marketpartnerid start as null, count as 0 and create as false until they are set.
     */
    private String icon;
    private int count;
    private boolean create;
    private int backgroundDrawable;
    private String fromapi = "";
    private String marketpartnerid;

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isCreate() {
        return create;
    }

    public void setCreate(boolean create) {
        this.create = create;
    }

    public void setBackgroundDrawable(int backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
    }

    public String getFromapi() {
        return fromapi;
    }

    public void setFromapi(String fromapi) {
        this.fromapi = fromapi;
    }

    public String getMarketpartnerid() {
        return marketpartnerid;
    }

    public void setMarketpartnerid(String marketpartnerid) {
        this.marketpartnerid = marketpartnerid;
    }
}
