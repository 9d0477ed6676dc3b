package com.garrilix.common.bean;

/** A topic (专题) of the banner: its idiom type, title and picture. */
public class ToolSubjectItemBean {
    private int type;
    private String title;
    private String pic;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }
}
