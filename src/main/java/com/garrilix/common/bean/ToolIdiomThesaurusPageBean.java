/*
 * Describes the list of question banks: a result wrapper holds the list, and each entry has a
 * category id, a two-part name and a select flag. The select flag is the only value that can be
 * changed after parsing.
 */
package com.garrilix.common.bean;

import java.util.List;

/** The question banks (词库) to choose from. */
public class ToolIdiomThesaurusPageBean {

    /**
     * The response is parsed into this wrapper; list stays null if nothing fills it.
     */
    public static class IdiomThesaurusResultBean {
        private List<IdiomThesaurusList> list;

        public List<IdiomThesaurusList> getList() {
            return list;
        }
    }

    public static class IdiomThesaurusList {
        private int cate_id;
        private String max_name;
        private String min_name;
        /**
         * False unless the response or setSelect sets it; nothing here stops several entries from
         * being selected at once.
         */
        private boolean select;

        public int getCate_id() {
            return cate_id;
        }

        public String getMax_name() {
            return max_name;
        }

        public String getMin_name() {
            return min_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
