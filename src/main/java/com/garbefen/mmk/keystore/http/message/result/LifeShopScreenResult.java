/*
 * Holds the beauty life filter options: a list of cities, each with its own list of areas, plus a
 * list of sort orders. Cities and areas each carry a select flag that a screen can set and read
 * back. Nothing here keeps those flags consistent, so a city and its areas, or several cities, can
 * all be marked selected at once unless callers prevent it.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

/**
 * 美丽生活筛选条件：城市区域和排序方式
 */
public class LifeShopScreenResult {

    private List<CityBean> city;
    private List<OrderByBean> order_by;

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public List<OrderByBean> getOrder_by() {
        return order_by;
    }

    public void setOrder_by(List<OrderByBean> order_by) {
        this.order_by = order_by;
    }

    public static class CityBean {

        private String name;
        /**
         * False by default, so a freshly built city is unselected until setSelect(true) is called.
         */
        private boolean select;
        /**
         * Null until set; the getter returns the held list, so editing an area through it edits
         * this city's list.
         */
        private List<AreaBean> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<AreaBean> getArea() {
            return area;
        }

        public void setArea(List<AreaBean> area) {
            this.area = area;
        }

        public static class AreaBean {

            private String id;
            /**
             * CityBean holds no id, so this String is the only city id kept on this side.
             */
            private String city_id;
            private String name;
            private boolean select;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }

    public static class OrderByBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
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
