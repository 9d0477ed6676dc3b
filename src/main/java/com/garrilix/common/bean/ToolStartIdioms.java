/*
 * Response shapes built around one idiom record. ToolStartIdiomsBean holds an idiom's four
 * characters, its name, pinyin, meaning, synonyms and antonyms as strings. ToolStartIdiomsResult
 * wraps a list of these records, and ToolStudyIdiomResult wraps a single one under the same key
 * name, list.
 */
package com.garrilix.common.bean;

import java.util.List;

/** An idiom to study, and the server's lists of them. */
public class ToolStartIdioms {

    public static class ToolStartIdiomsBean {
        private String name;
        private String word1;
        private String word2;
        private String word3;
        private String word4;
        private String pinyin;
        private String shiyi;
        private String thesaurus;
        private String antonym;
        /** "true" on the idiom picked in the list. */
        private String right;

        public String getName() {
            return name;
        }

        public String getWord1() {
            return word1;
        }

        public String getWord2() {
            return word2;
        }

        public String getWord3() {
            return word3;
        }

        public String getWord4() {
            return word4;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getShiyi() {
            return shiyi;
        }

        public String getThesaurus() {
            return thesaurus;
        }

        public String getAntonym() {
            return antonym;
        }

        /**
         * right is a String, not a boolean, so test it with "true".equals(getRight()); any other
         * value, null included, means the entry is not picked.
         */
        public String getRight() {
            return right;
        }

        /**
         * The one setter, so a list can move its pick by setting "true" on one entry and another
         * value on the rest. Nothing here enforces a single pick.
         */
        public void setRight(String right) {
            this.right = right;
        }
    }

    /** The idioms of a question bank. */
    public static class ToolStartIdiomsResult {
        private List<ToolStartIdiomsBean> list;

        public List<ToolStartIdiomsBean> getList() {
            return list;
        }
    }

    /** One idiom of a topic to study. */
    public static class ToolStudyIdiomResult {
        /**
         * Despite its name this holds one idiom, not a collection, to match a response whose list
         * key carries an object.
         */
        private ToolStartIdiomsBean list;

        public ToolStartIdiomsBean getList() {
            return list;
        }
    }
}
