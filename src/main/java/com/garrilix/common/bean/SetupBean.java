/*
 * Holds the settings rows as parsed from the server response. Only a row's hasUpdate flag has a
 * setter, so it is the one value that can change after parsing, for example to mark that an
 * upgrade is available.
 */
package com.garrilix.common.bean;

import java.util.List;

/** The settings list of the answer home. */
public class SetupBean {
    /**
     * Stays null when nothing fills it, so check it before iterating.
     */
    private List<SetupItem> lists;

    public List<SetupItem> getLists() {
        return lists;
    }

    /** id 1 feedback (url), 2 privacy, 3 user agreement, 4 upgrade. */
    public static class SetupItem {
        private int id;
        private String title;
        private String url;
        /**
         * A boxed Boolean, so it can be null as well as true or false, and unboxing a null into a
         * boolean throws.
         */
        private Boolean hasUpdate;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public Boolean getHasUpdate() {
            return hasUpdate;
        }

        public void setHasUpdate(Boolean hasUpdate) {
            this.hasUpdate = hasUpdate;
        }
    }
}
