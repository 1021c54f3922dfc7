/*
 * Contract for browsing project categories across levels. First-level categories load with no
 * arguments, while second-level, three-level and sub-category lookups take a params Object.
 * Present requests match Model calls by stem, and each Model call returns
 * Observable<WiResponse<Object>>. The View receives List<CategoryBean> for plain category lists,
 * and its own result type for each of the secondary and three-level data queries.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.bean.CategoryBean;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.SecondaryCategoryDataResult;
import com.garbefen.mmk.keystore.http.message.result.ThreeLevelCategoryDataResult;

import io.reactivex.Observable;

import java.util.List;

public interface ProjectCategoryContact {
    interface Model extends BaseModel {
        Observable<WiResponse<Object>> querySecondaryCategoryData(Object params); //一级搜索结果 二级分类
        Observable<WiResponse<Object>> queryThreeLevelCategoryData(Object params); //二级搜索结果 三级分类
        Observable<WiResponse<Object>> querySecondaryCategoryList(Object params); //二级分类
        Observable<WiResponse<Object>> queryFirstCategory();   //一级分类
        Observable<WiResponse<Object>> querySubCategory(Object params);   //查询子品类
    }

    interface View extends BaseView {
        void querySecondaryCategoryDataResult(SecondaryCategoryDataResult result);
        void queryThreeLevelCategoryDataResult(ThreeLevelCategoryDataResult result);
        /**
         * Three callbacks share List<CategoryBean>, so a View that implements them can tell the
         * levels apart only by which method is called.
         */
        void querySecondaryCategoryListResult(List<CategoryBean> result);   //二级分类
        void queryFirstCategoryResult(List<CategoryBean> result);   //一级分类
        void querySubCategoryResult(List<CategoryBean> result);   //子品类
    }

    abstract class Present extends BasePresenter<ProjectCategoryContact.View, ProjectCategoryContact.Model> {
        public abstract void querySubCategoryRequest(Object params);
        public abstract void queryFirstCategoryRequest();
        public abstract void querySecondaryCategoryListRequest(Object params);
        public abstract void querySecondaryCategoryDataRequest(Object params);
        public abstract void queryThreeLevelCategoryDataRequest(Object params);
    }
}
