package com.garrilix.common.bean;

/** The server's answer to a passed crossword page: num "1" when the level is passed with it. */
public class AnswerIdiomToolBean {
    private String num;

    public String getNum() {
        return num;
    }
}
