package com.garrilix.common.bean;

/**
 * What the home shows a user about to leave: a title, a line on what is left to earn, and whether
 * staying should light up the answer entry (is_hige).
 */
public class ExitAppTipsBean {
    private String title;
    private String content;
    private boolean is_hige;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isIs_hige() {
        return is_hige;
    }
}
