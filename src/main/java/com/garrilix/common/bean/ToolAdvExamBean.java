/*
 * Read-only data for the advanced-level page: the user's picture and level name, a tally of
 * answers, and one entry per level. No field has a setter, so nothing in these classes changes the
 * values once they are filled in.
 */
package com.garrilix.common.bean;

import java.util.List;

/** The advanced levels: the user's level, answer counts, and every level reached or locked. */
public class ToolAdvExamBean {
    private String pic;
    private String level_name;
    private TongJiBean tong_ji;
    private List<LevelListBean> level_list;

    public String getPic() {
        return pic;
    }

    public String getLevel_name() {
        return level_name;
    }

    public TongJiBean getTong_ji() {
        return tong_ji;
    }

    public List<LevelListBean> getLevel_list() {
        return level_list;
    }

    /**
     * all and right are the two answer counts; if a rate is worked out from them, all can be 0, so
     * check it before dividing.
     */
    public static class TongJiBean {
        private int all;
        private int right;

        public int getAll() {
            return all;
        }

        public int getRight() {
            return right;
        }
    }

    /**
     * One level entry with a two-part name (max_name, min_name). level_now and flag are primitive
     * booleans, so a key missing from the response reads as false, not as unknown.
     */
    public static class LevelListBean {
        private String img;
        private boolean level_now;
        private boolean flag;
        private String max_name;
        private String min_name;

        public String getImg() {
            return img;
        }

        public boolean isLevel_now() {
            return level_now;
        }

        public boolean isFlag() {
            return flag;
        }

        public String getMax_name() {
            return max_name;
        }

        public String getMin_name() {
            return min_name;
        }
    }
}
