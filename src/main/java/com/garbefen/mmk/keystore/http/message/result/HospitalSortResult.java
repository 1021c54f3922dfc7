/*
 * Holds the hospital sort options in two lists, tag entries and label entries, each entry a value
 * and name pair. TagBean and LabelBean have the same shape but stay separate types, so the two
 * lists are set and read independently of each other.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

/**
 * 医院排序条件：标签和标记
 */
public class HospitalSortResult {

    /**
     * Null until set; the getter hands back the same list, so changes made to it show through
     * here.
     */
    private List<TagBean> tag;
    private List<LabelBean> label;

    public List<TagBean> getTag() {
        return tag;
    }

    public void setTag(List<TagBean> tag) {
        this.tag = tag;
    }

    public List<LabelBean> getLabel() {
        return label;
    }

    public void setLabel(List<LabelBean> label) {
        this.label = label;
    }

    public static class TagBean {

        private String value;
        private String name;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class LabelBean {

        private String value;
        private String name;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
