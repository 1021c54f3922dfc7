/*
 * Presenter base that holds a view, a model and a context, collects RxJava subscriptions in one
 * CompositeDisposable, and wraps RxRestClient builders into request Observables. setVM or setNewVM
 * must run before addDispose, because they create the container. detach nulls the view and model
 * and clears the subscriptions.
 */
package com.garbefen.mmk.keystore.base;

import android.app.Activity;
import android.content.Context;

import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.util.FastJsonTools;
import com.garbefen.mmk.keystore.util.ToastUitl;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Presenter 基类
 *
 * 这里采集CompositeDisposable 而不是 Disposable    RXJAVA2.0之后   取消订阅的方法
 * 推荐使用 CompositeDisposable ，请不要再使用 Subscriber 。
 */

public abstract class BasePresenter<T, E> {
    /**
     * Filled by setVM, or assigned directly by BaseLazyFragment in onCreateView.
     */
    public Context mContext;
    /**
     * Only setNewVM fills this; setVM leaves it as it was.
     */
    public Activity mActivity;
    public T mView;
    public E mModel;
    private CompositeDisposable mCompositeDisposable;

    public void setVM(T v, Context context, E m) {
        this.mView = v;
        this.mContext = context;
        this.mModel = m;
        // Each call replaces the container with a new, empty one.
        this.mCompositeDisposable = new CompositeDisposable();

    }

    //通过activity初始化项目
    public void setNewVM(T v, Activity mActivity, E m) {
        this.mView = v;
        this.mActivity = mActivity;
        this.mModel = m;
        this.mCompositeDisposable = new CompositeDisposable();

    }
    /**
     * 使用mCompositeDisposable ，将请求加入管理
     *
     * @param disposable 请求回调
     */
    public void addDispose(Disposable disposable) {
        // Requires setVM or setNewVM first; otherwise the container is null here.
        mCompositeDisposable.add(disposable);
    }

    public void detach() {
        this.detachView();
        this.detachModel();
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            // clear disposes every member but leaves the container open, so addDispose still works
            // after a detach.
            mCompositeDisposable.clear();   //保证Activity结束时取消所有正在执行的订阅
        }
    }

    public void detachView() {
        this.mView = null;
    }

    public void detachModel() {
        this.mModel = null;
    }

    /**************使用的工具**************/

    /** 获取 Bean 对象 */
    public <T> T json2Bean(String string, Type type) {
        return FastJsonTools.json2BeanObject(string, type);
    }

    /** Json 转换成 List */
    public <T> List<T> jsonToList(String json, Class<T> cls) {
        return FastJsonTools.jsonToList(json, cls);
    }
    /**   吐司    **/
    public void toast(String msg) {
        ToastUitl.showShort(msg);
    }

    public void toast(int msg) {
        ToastUitl.showShort(msg);
    }


    /**
     * 解析 Response -- 获取数据通用方法
     *
     * @param response 返回的 json 数据
     * @return
     */
    public String parseResponse(WiResponse response) {
        // Returns the data's toString form; null data gives null, and shows a toast only in debug
        // builds.
        if (response.getData() != null) {
            return response.getData().toString();
        } else {
            if (App.isIsDebug()) {
                toast("服务器错误");
            }
            return null;
        }
    }

    /**post方式打包网络操作，返回订阅对象**/
    public Observable<WiResponse<Object>> post_json(String path) {
        RxRestClient client = RxRestClient.builder()
                .url(path)
                .build();
        return client.post_json();
    }
    public Observable<WiResponse<Object>> post_json(String params,String path) {
        // The params string is passed to the builder's json, as the request body for post_json.
        RxRestClient client = RxRestClient.builder().json(params)
                .url(path)
                .build();
        return client.post_json();
    }
    /**post方式打包网络操作，返回订阅对象**/
    public Observable<WiResponse<Object>> post(String path) {
        RxRestClient client = RxRestClient.builder()
                .url(path)
                .build();
        return client.post();
    }
    /*post 数据请求*/
    public Observable<WiResponse<Object>> post(Object obj, String path) {
        // The object is turned into a parameter map by HttpRequestUtil.getParamMap before the
        // request is built.
        RxRestClient client = RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url(path)
                .build();
        return client.post();
    }
    public Observable<WiResponse<Object>> post(WeakHashMap<String ,Object> params, String path) {
        RxRestClient client = RxRestClient.builder()
                .params(params)
                .url(path)
                .build();
        return client.post();
    }
    /*get 数据请求*/
    public Observable<WiResponse<Object>> get(String path) {
        RxRestClient client = RxRestClient.builder()
                .url(path)
                .build();
        return client.get();
    }
}
