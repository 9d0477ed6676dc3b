package com.garrilix.common.bean;

import java.util.List;

/**
 * The home page: the user's cash balance (yuan) and coins, whether the new-user red packet is
 * still there, whether WeChat is bound, the feedback page and today's tasks.
 */
public class HomePageBean {
    private String money;
    private int coins;
    private boolean new_red;
    private boolean wx_bind;
    private String feedback_url;
    private List<TaskBean> tasks;

    public String getMoney() {
        return money;
    }

    public int getCoins() {
        return coins;
    }

    public boolean isNew_red() {
        return new_red;
    }

    public boolean isWx_bind() {
        return wx_bind;
    }

    public String getFeedback_url() {
        return feedback_url;
    }

    public List<TaskBean> getTasks() {
        return tasks;
    }

    /** A task: progress of target; status 0 doing, 1 done (reward to claim), 2 claimed. */
    public static class TaskBean {
        private int id;
        private String title;
        private int progress;
        private int target;
        private int reward;
        private int status;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getProgress() {
            return progress;
        }

        public int getTarget() {
            return target;
        }

        public int getReward() {
            return reward;
        }

        public int getStatus() {
            return status;
        }
    }
}
