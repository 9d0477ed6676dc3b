package com.garrilix.common.bean;

import java.util.List;

/** The topics of the topic page. */
public class ToolSubjectPageBean {
    private List<ToolSubjectItemBean> list;

    public List<ToolSubjectItemBean> getList() {
        return list;
    }
}
