package com.garrilix.common.bean;

import java.util.List;

/**
 * One idiom of a crossword page: its four characters and the grid cells (id = row * 6 + column)
 * they stand in; a cell marked space is a blank the user fills.
 */
public class AnswerIdiomItemBean {
    private List<String> chars;
    private List<GridsBean> grids;
    private boolean complete;
    private boolean hasSpace;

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

    public boolean isHasSpace() {
        return hasSpace;
    }

    public void setHasSpace(boolean hasSpace) {
        this.hasSpace = hasSpace;
    }

    public static class GridsBean {
        private int id;
        private boolean space;
        private boolean select;
        private String idiom;
        private String rightKey;
        private boolean complete;

        public GridsBean(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public boolean isSpace() {
            return space;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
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

        /** Back to an empty slot (id -1), which the grid does not show. */
        public void resetBean() {
            id = -1;
            space = false;
            select = false;
            idiom = null;
            rightKey = null;
            complete = false;
        }
    }
}
