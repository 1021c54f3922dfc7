/*
 * Models a two-level region tree for booking: each instance is a province with an id and name, and
 * children holds its cities as ChildrenBean entries with their own ids and names.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

/**
 * 可预约的省份及其城市
 */
public class SearchAppointCityResult {

    private int id;
    private String name;
    /**
     * May be null or empty when a province lists no cities, so check before indexing.
     */
    private List<ChildrenBean> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * 城市
     */
    public static class ChildrenBean {

        /**
         * Has the same id and name shape as the province but no children, so the tree stops at two
         * levels.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
