/*
 * Loads the project category hierarchy for the view: a first level, sub categories, secondary
 * lists and data, and third-level data. Each of the five requests gets an Observable from the
 * model, subscribes on an IO thread and observes on the main thread. Each shows a loading message
 * on subscribe and hides it when a response or error arrives. Results reach the view only for
 * successful responses, parsed either as a CategoryBean list or as a single result object. The
 * view is reached through safe calls, so while mView is null these callbacks are skipped.
 */
package com.garbefen.mmk.keystore.mvp.presenter

import com.garbefen.mmk.keystore.bean.CategoryBean
import com.garbefen.mmk.keystore.http.exception.ResponeException
import com.garbefen.mmk.keystore.http.message.WiResponse
import com.garbefen.mmk.keystore.http.message.result.SecondaryCategoryDataResult
import com.garbefen.mmk.keystore.http.message.result.ThreeLevelCategoryDataResult
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver
import com.garbefen.mmk.keystore.mvp.cotract.ProjectCategoryContact

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * description:项目分类Presenter
 */

class ProjectCategoryPresenter : ProjectCategoryContact.Present() {
    /**
     * This is the only request that takes no message. If no model is attached, it returns before
     * subscribing, so no loading message is shown.
     */
    override fun queryFirstCategoryRequest() {
        val model = mModel
        if (model == null) return
        model.queryFirstCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<WiResponse<Any>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // Showing the message on subscribe makes it appear before the IO work
                        // starts, and both onNext and onError hide it again.
                        mView?.showLoading("正在加载中...")
                    }

                    override fun onNext(response: WiResponse<Any>) {
                        // Loading is hidden first; non-success responses are otherwise ignored.
                        mView?.hideLoading()
                        if (response.isSuccess) {
                            // The payload becomes a list of CategoryBean; the sub and secondary
                            // list requests below use the same element type.
                            val list = jsonToList(parseResponse(response), CategoryBean::class.java)
                            mView?.queryFirstCategoryResult(list)
                        }
                    }

                    override fun onError(e: ResponeException) {
                        mView?.hideLoading()
                    }
                })
    }

    /**
     * msg is passed to the model unchanged; this presenter never reads it.
     */
    override fun querySubCategoryRequest(msg: Any) {
        val model = mModel
        if (model == null) return
        model.querySubCategory(msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<WiResponse<Any>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        mView?.showLoading("正在加载中...")
                    }

                    // The order of the overrides does not matter; RxJava calls onNext or onError
                    // as events arrive, whatever their order in the source.
                    override fun onError(e: ResponeException) {
                        mView?.hideLoading()
                    }

                    override fun onNext(response: WiResponse<Any>) {
                        mView?.hideLoading()
                        if (response.isSuccess) {
                            val list = jsonToList(parseResponse(response), CategoryBean::class.java)
                            // The list goes to a separate view callback, so the view can tell sub
                            // categories from first-level ones even though the element type is the
                            // same.
                            mView?.querySubCategoryResult(list)
                        }
                    }
                })
    }

    /**
     * Unlike the list requests, this one parses a single object rather than a list.
     */
    override fun queryThreeLevelCategoryDataRequest(msg: Any) {
        val model = mModel
        if (model == null) return
        model.queryThreeLevelCategoryData(msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<WiResponse<Any>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        mView?.showLoading("正在加载中...")
                    }

                    override fun onError(e: ResponeException) {
                        mView?.hideLoading()
                    }

                    override fun onNext(response: WiResponse<Any>) {
                        mView?.hideLoading()
                        if (response.isSuccess) {
                            // If json2Bean yields anything other than
                            // ThreeLevelCategoryDataResult, the cast fails with ClassCastException
                            // before the view is called.
                            val result = json2Bean(parseResponse(response), ThreeLevelCategoryDataResult::class.java) as ThreeLevelCategoryDataResult
                            mView?.queryThreeLevelCategoryDataResult(result)
                        }
                    }
                })
    }

    /**
     * This request returns a list of CategoryBean, while querySecondaryCategoryDataRequest below
     * returns one SecondaryCategoryDataResult.
     */
    override fun querySecondaryCategoryListRequest(msg: Any) {
        val model = mModel
        if (model == null) return
        model.querySecondaryCategoryList(msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<WiResponse<Any>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        mView?.showLoading("正在加载中...")
                    }

                    override fun onError(e: ResponeException) {
                        mView?.hideLoading()
                    }

                    override fun onNext(response: WiResponse<Any>) {
                        mView?.hideLoading()
                        if (response.isSuccess) {
                            // A successful response with an empty payload still reaches the view,
                            // as whatever jsonToList returns for it.
                            val list = jsonToList(parseResponse(response), CategoryBean::class.java)
                            mView?.querySecondaryCategoryListResult(list)
                        }
                    }
                })
    }

    /**
     * This request pairs with the secondary list request, but its result is a single object, not a
     * list.
     */
    override fun querySecondaryCategoryDataRequest(msg: Any) {
        val model = mModel
        if (model == null) return
        model.querySecondaryCategoryData(msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<WiResponse<Any>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        mView?.showLoading("正在加载中...")
                    }

                    override fun onError(e: ResponeException) {
                        mView?.hideLoading()
                    }

                    override fun onNext(response: WiResponse<Any>) {
                        mView?.hideLoading()
                        if (response.isSuccess) {
                            // The cast ties this path to SecondaryCategoryDataResult; a payload
                            // mapped to any other type throws instead of reaching the view.
                            val result = json2Bean(parseResponse(response), SecondaryCategoryDataResult::class.java) as SecondaryCategoryDataResult
                            mView?.querySecondaryCategoryDataResult(result)
                        }
                    }
                })
    }

}
