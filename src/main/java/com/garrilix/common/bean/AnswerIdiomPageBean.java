package com.garrilix.common.bean;

/** A crossword page: the idioms, and the pages passed (start) out of the level's pages (end). */
public class AnswerIdiomPageBean {
    private int start;
    private int end;
    private AnswerIdiomQuestionBean idiom;

    public AnswerIdiomQuestionBean getIdiom() {
        return idiom;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }
}
