/*
 * Two question shapes with the same layout: four characters word1 to word4, the correct character
 * right, and the choices answer_str. ToolAndwerIdiomsBean adds an idiom_id, and
 * ToolDistinguishResult wraps a single ToolDistinguishBean under the key list. The two beans share
 * no supertype, so code that handles both must read each one separately.
 */
package com.garrilix.common.bean;

import java.util.List;

/** Quiz questions: an idiom with one character left blank ("") and the choices for it. */
public class ToolidiomAnswer {

    /**
     * A quiz question. A pick is right when it equals right; for example, with words 画, 蛇, 添 and a
     * blank fourth word, and right set to 足, choosing 足 fills word4.
     */
    public static class ToolAndwerIdiomsBean {
        private int idiom_id;
        private String word1;
        private String word2;
        private String word3;
        private String word4;
        /**
         * The character that fills the blank; compare it with equals, since it is a String.
         */
        private String right;
        private List<String> answer_str;

        public int getIdiom_id() {
            return idiom_id;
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

        public String getRight() {
            return right;
        }

        public List<String> getAnswer_str() {
            return answer_str;
        }
    }

    /** A font-distinguish question: the choices look alike. */
    public static class ToolDistinguishResult {
        /**
         * Named list, but it holds one question, not a collection.
         */
        private ToolDistinguishBean list;

        public ToolDistinguishBean getList() {
            return list;
        }

        /**
         * Has the same fields as ToolAndwerIdiomsBean except idiom_id, so a question of this kind
         * carries no idiom id.
         */
        public static class ToolDistinguishBean {
            private String word1;
            private String word2;
            private String word3;
            private String word4;
            private String right;
            private List<String> answer_str;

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

            public String getRight() {
                return right;
            }

            public List<String> getAnswer_str() {
                return answer_str;
            }
        }
    }
}
