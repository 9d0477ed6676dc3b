package com.garrilix.common.bean;

/** The server's check of an answer: flag true when it is right. */
public class ToolAnswerIdiomsbBean {
    private boolean flag;

    public boolean getFlag() {
        return flag;
    }
}
