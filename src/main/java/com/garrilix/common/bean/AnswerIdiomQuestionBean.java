package com.garrilix.common.bean;

import java.util.List;

/** The idioms of a crossword page and the keys offered for its blanks. */
public class AnswerIdiomQuestionBean {
    private List<AnswerIdiomItemBean> idiom;
    private List<String> answer_str;

    public List<AnswerIdiomItemBean> getIdiom() {
        return idiom;
    }

    public List<String> getAnswer_str() {
        return answer_str;
    }
}
