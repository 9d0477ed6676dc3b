package com.garrilix.common.bean;

import java.util.List;

/**
 * The classic answer page: the level being played, the user's coins, cash (yuan) and lives, and
 * the question (an idiom with one character left out, four characters to choose from).
 */
public class IdiomPageBean {
    private int level;
    private int coins;
    private String money;
    private LiveBean lives;
    private int live_next;
    private String idiom;
    private List<String> options;
    private boolean first;

    public int getLevel() {
        return level;
    }

    public int getCoins() {
        return coins;
    }

    public String getMoney() {
        return money;
    }

    public LiveBean getLives() {
        return lives;
    }

    /** Seconds until the next life refills; 0 when lives are full. */
    public int getLive_next() {
        return live_next;
    }

    public String getIdiom() {
        return idiom;
    }

    public List<String> getOptions() {
        return options;
    }

    /** The user's first visit (the guide is due). */
    public boolean isFirst() {
        return first;
    }
}
