/*
 * Pairs the encyclopedia text of a third-level category, held in MallBean as a short description
 * and full content, with the list of projects in that category.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.ProjectBean;

import java.util.List;

/**
 * 三级分类：百科和项目列表
 */
public class ThreeLevelCategoryDataResult {

    private MallBean mall;
    /**
     * Uses ProjectBean, the same element type as the collection list, so code that handles
     * ProjectBean lists elsewhere can take this list too.
     */
    private List<ProjectBean> project;

    public MallBean getMall() {
        return mall;
    }

    public void setMall(MallBean mall) {
        this.mall = mall;
    }

    public List<ProjectBean> getProject() {
        return project;
    }

    public void setProject(List<ProjectBean> project) {
        this.project = project;
    }

    /**
     * 分类百科
     */
    public static class MallBean {

        /**
         * descript and content are separate strings, and either may be null.
         */
        private String descript;
        private String content;

        public String getDescript() {
            return descript;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
