/*
 * User-page data read as it arrives: the user's picture, name, id and level name, plus rows that
 * each carry a label, a url, a notice text and a divider flag. No field has a setter.
 */
package com.garrilix.common.bean;

import java.util.List;

/** The user page: the user, the level reached, and rows that open web pages. */
public class ToolUserPageBean {
    private String userPic;
    private String user_uname;
    private String userId;
    private String levelName;
    private List<ListBean> list;

    public String getUserPic() {
        return userPic;
    }

    public String getUser_uname() {
        return user_uname;
    }

    public String getUserId() {
        return userId;
    }

    public String getLevelName() {
        return levelName;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One row of the page; url is the page the row opens.
     */
    public static class ListBean {
        private String text;
        private String url;
        private String notice;
        /**
         * A primitive that defaults to false, so a row keeps its divider unless the response sets
         * this field to true.
         */
        private boolean isHideDivider;

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public String getNotice() {
            return notice;
        }

        public boolean isHideDivider() {
            return isHideDivider;
        }
    }
}
