package com.garrilix.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The user page as the view models read it (the same reply as ToolUserPageBean). */
public class ToolUserMvvmBean {
    private String userPic;
    @SerializedName("user_uname")
    private String userUname;
    private String userId;
    private String levelName;
    private List<MyList> list;

    public String getUserPic() {
        return userPic;
    }

    public String getUserUname() {
        return userUname;
    }

    public String getUserId() {
        return userId;
    }

    public String getLevelName() {
        return levelName;
    }

    public List<MyList> getList() {
        return list;
    }

    public static class MyList {
        private String text;
        private String url;
        private String notice;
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
