/*
 * Turns a map sent over the Weex bridge into a GET or POST request and reports the result through
 * INativeResponseCallback. createHttpRequest reads the method, url, params, loading text and
 * showloading flag from the map, builds the request for that method, and passes it to
 * excuteRequest. excuteRequest runs the request on the IO scheduler and delivers results on the
 * main thread. It shows and hides the loading dialog around the request and fills one result map
 * for the callback. A companion holds one lazily created instance behind a synchronized getter.
 */
package com.garbefen.mmk.keystore.weex.nativeapi.controller.impl

import com.google.gson.Gson
import com.garbefen.mmk.keystore.base.BaseModel
import com.garbefen.mmk.keystore.base.BasePresenter
import com.garbefen.mmk.keystore.base.BaseView
import com.garbefen.mmk.keystore.http.exception.ResponeException
import com.garbefen.mmk.keystore.http.message.WiResponse
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver
import com.garbefen.mmk.keystore.log.PLog
import com.garbefen.mmk.keystore.weex.module.bridge.INativeResponseCallback
import com.garbefen.mmk.keystore.weex.module.bridge.ResponseUtils
import com.garbefen.mmk.keystore.weex.utils.logger.LoggerTool
import com.garbefen.mmk.keystore.widget.VDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HttpRequestHelper: BasePresenter<BaseModel, BaseView>(){
    private val TAG = "HttpRequestContorller"

    /**
     * Returns true once a GET or POST request has started; the response comes later through
     * callback, not through this return value. Any method text other than exactly "GET" or "POST"
     * throws IllegalStateException, so lowercase "get" fails.
     */
    fun createHttpRequest(
        data: Map<String,Any?>,
        callback: INativeResponseCallback
    ):Boolean {
        LoggerTool.d("=== weex createHttpRequest === start")
       val requestMethod  = data["method"].toString()
        val  requestUrl = data["url"].toString()
        val requestParams= data["params"]
        LoggerTool.d("httprequestParams",requestParams)
        val  loadMsg = data["loading"].toString()
       // The loading dialog is shown only when showloading reads as the text "1".
       val  isShowloading = data["showloading"]?.toString()=="1"
        if (requestMethod == null || requestMethod.isEmpty()) {
            PLog.d(TAG, "requestMethod is null is return")
        }

        if (requestUrl == null || requestUrl.isEmpty()) {
            PLog.d(TAG, "requestUrl is null is return")
        }
        return when(requestMethod){
            "GET"->{
                // GET sends only the URL; the params entry is not used on this path.
                val responseObservable = get(requestUrl)
                excuteRequest(responseObservable, loadMsg, isShowloading, callback)
                true
            }
            "POST"->{
                // Gson turns params into a JSON body, so a map {a=1} is sent as {"a":1}.
                val json = Gson().toJson(requestParams)
                val responseObservable = post_json(json,requestUrl)
                excuteRequest(responseObservable, loadMsg, isShowloading, callback)
                true
            }
            else->throw IllegalStateException("Unexpected value: $requestMethod")
        }
    }

    private fun  excuteRequest(
        responseObservable: Observable<WiResponse<Any>>,
        loadMsg: String,
        isShowLoad: Boolean,
        callBack: INativeResponseCallback
    ) {
        // Collects code, msg and, on success, data for this request before ResponseUtils wraps the
        // map for the callback.
        val resp  = HashMap<String, Any?>(
        )
        // The request runs on the IO scheduler so the network call stays off the main thread.
        // observeOn moves the dialog calls and the callback onto the main thread, where Android UI
        // work must run.
        responseObservable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<WiResponse<Any>>() {
                // onSubscribe fires before any result arrives, so the dialog appears as the
                // request starts; the super call lets BaseObserver receive the Disposable.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    if (isShowLoad) {
                        showLoad(loadMsg)
                    }
                }
                override fun onNext(response: WiResponse<Any>) {
                    if (isShowLoad) {
                        hideLoad()
                    }
                    // A successful response goes to the success slot, any other to both slots. data is
                    // put only when non-null, while code and msg are always put.
                    if (response.isSuccess) {
                        if(response.data!=null){
                            resp.put("data",response.data)
                        }
                        resp.put("code",response.status_code)
                        resp.put("msg",response.message)
                        LoggerTool.d("weex-http",resp.toString())
                        callBack.callback(ResponseUtils.buildSuccessResponse(resp),null)
                    } else {
                        resp.put("code",response.status_code)
                        resp.put("msg",response.message)
                        callBack.callback(ResponseUtils.buildSuccessResponse(resp),ResponseUtils.buildFailResponse(resp))
                    }
                }
                // The failure path hides the dialog and reports code -1, data as the text "{}" and
                // a fixed message, using both callback slots as a non-success response does.
                override fun onError(e: ResponeException) {
                    if (isShowLoad) {
                        hideLoad()
                    }
                    LoggerTool.d("=== weex callback === error")
                    resp.put("code",-1)
                    resp.put("data","{}")
                    resp.put("msg","请求失败")
                    callBack.callback(ResponseUtils.buildSuccessResponse(resp),ResponseUtils.buildFailResponse(resp))
                }
            })
    }



    /**
     * Both dialog helpers go through the shared VDialog instance, so hideLoad closes the same
     * dialog that showLoad opened.
     */
    private fun showLoad(content: String) {
        VDialog.getDialogInstance().showLoadingDialog(content, true)
    }

    private fun hideLoad() {
        VDialog.getDialogInstance().hideLoadingDialog()
    }


    companion object{

        private  var instance: HttpRequestHelper? = null
        //获取单例，首次调用时创建
        @Synchronized
        fun getDialogInstance(): HttpRequestHelper {

            if (instance == null) {
                instance = HttpRequestHelper()
            }
            return instance as HttpRequestHelper
        }
    }
}
