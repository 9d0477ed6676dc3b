package com.garrilix.common.bean;

import java.util.List;

/**
 * One idiom of a crossword board: its characters and the grid cells (0-80 on a 9x9 board) they sit
 * in, pairwise. complete is set by the answer page once every blank of it holds its right key.
 */
public class IdiomCharsBean {
    private List<String> chars;
    private List<GridsBean> grids;
    private boolean complete;

    public List<String> getChars() {
        return chars;
    }

    public List<GridsBean> getGrids() {
        return grids;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    /** A cell of the board. A space is a blank to fill; rightKey is the character it takes. */
    public static class GridsBean {
        private int id;
        private boolean space;
        private String idiom = "";
        private String rightKey;
        private boolean complete;
        private boolean select;
        private boolean showAnim;

        public GridsBean(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public boolean isSpace() {
            return space;
        }

        public String getIdiom() {
            return idiom;
        }

        public void setIdiom(String idiom) {
            this.idiom = idiom;
        }

        public String getRightKey() {
            return rightKey;
        }

        public void setRightKey(String rightKey) {
            this.rightKey = rightKey;
        }

        public boolean isComplete() {
            return complete;
        }

        public void setComplete(boolean complete) {
            this.complete = complete;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isShowAnim() {
            return showAnim;
        }

        public void setShowAnim(boolean showAnim) {
            this.showAnim = showAnim;
        }

        /** Back to an empty cell that is no part of any idiom. */
        public void resetBean() {
            id = -1;
            space = false;
            idiom = "";
            rightKey = null;
            complete = false;
            select = false;
            showAnim = false;
        }
    }
}
