package com.garrilix.common.bean;

/**
 * An answer's result, with the page as it now stands (the next question when right). A right
 * answer may carry one reward: a random red pack (coins), a red packet, a new level or a
 * withdrawal draw. task_done is a home task this answer finished, tasks_reset a new day's tasks,
 * tx_task the withdrawal task done.
 */
public class IdiomAnswerBean extends IdiomPageBean {
    private boolean right;
    private String answer;
    private String explain;
    private int random_red;
    private boolean auto_receive;
    private RedPackageBean red_pack;
    private LevelBean level_info;
    private WinningProbabilityBean withdrawal;
    private HomePageBean.TaskBean task_done;
    private boolean tasks_reset;
    private int tx_task;

    public boolean isRight() {
        return right;
    }

    public String getAnswer() {
        return answer;
    }

    public String getExplain() {
        return explain;
    }

    public int getRandom_red() {
        return random_red;
    }

    public boolean isAuto_receive() {
        return auto_receive;
    }

    public RedPackageBean getRed_pack() {
        return red_pack;
    }

    public LevelBean getLevel_info() {
        return level_info;
    }

    public WinningProbabilityBean getWithdrawal() {
        return withdrawal;
    }

    public HomePageBean.TaskBean getTask_done() {
        return task_done;
    }

    public boolean isTasks_reset() {
        return tasks_reset;
    }

    /** 1 when this answer finished the withdrawal task a won draw opened. */
    public int getTx_task() {
        return tx_task;
    }
}
