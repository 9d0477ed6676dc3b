package com.garrilix.common.bean;

/**
 * One key of an answer keyboard: a character, and the grid it was placed in (id, -1 when not
 * placed). The flags are public fields read by name as well as through their is-getters.
 */
public class AnswerKeyBean {
    private String answer_str;
    private int id = -1;
    private boolean complete;
    private boolean showGuide;
    public boolean hide;
    public boolean keyEnable = true;
    public boolean autoClick;

    public AnswerKeyBean(String answer_str) {
        this.answer_str = answer_str;
    }

    public String getAnswer_str() {
        return answer_str;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public boolean isShowGuide() {
        return showGuide;
    }

    public void setShowGuide(boolean showGuide) {
        this.showGuide = showGuide;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public boolean isKeyEnable() {
        return keyEnable;
    }

    public void setKeyEnable(boolean keyEnable) {
        this.keyEnable = keyEnable;
    }

    public boolean isAutoClick() {
        return autoClick;
    }

    public void setAutoClick(boolean autoClick) {
        this.autoClick = autoClick;
    }
}
