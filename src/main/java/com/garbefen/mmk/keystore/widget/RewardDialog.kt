/*
 * Shows a centered, untitled dialog that lists reward plans, lets the user pick one and posts its
 * id to the server, while a countdown view closes the dialog when its time runs out. Callers must
 * call setData before show(), because onCreate reads mData, mDueTime and mCurrentTime to build the
 * adapter and start the countdown. Picking a row, either the row itself or its llChecked child,
 * stores that plan's id in mId and switches the submit button to its active background. Submit
 * does nothing while mId is still 0. A success reply shows a toast and dismisses, and the close
 * icon ends the countdown before dismissing.
 */
package com.garbefen.mmk.keystore.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.bean.RewardBean
import com.garbefen.mmk.keystore.constants.HttpConstans
import com.garbefen.mmk.keystore.http.exception.ResponeException
import com.garbefen.mmk.keystore.http.message.WiResponse
import com.garbefen.mmk.keystore.http.message.request.IdIntRequest
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient
import com.garbefen.mmk.keystore.ui.adapter.RewardAdapter
import com.garbefen.mmk.keystore.util.ToastUitl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.dialog_reward.*

class RewardDialog : Dialog, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private var mContext: Context
    private var mData = ArrayList<RewardBean.PlanBean>()
    private var mAdapter: RewardAdapter? = null
    private var mId = 0
    private var mDueTime: Long = 0
    private var mCurrentTime: Long = 0

    // Called from the constructor because requestWindowFeature has to run before onCreate calls
    // setContentView.
    private fun setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_reward)
        window.setGravity(Gravity.CENTER)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        // The adapter is built from whatever list setData stored, so setData has to be called
        // before the dialog is shown.
        mAdapter= RewardAdapter(mData)
        recyclerViewReward.adapter = mAdapter
        mAdapter?.setOnItemClickListener(this);
        mAdapter?.setOnItemChildClickListener(this);
        tvSubmit.setBackgroundResource(R.drawable.shape_reward_unsubmit_bg)
        // Counts from the plan's due_time against the current time the caller passed in, and
        // endCountdown dismisses the dialog when it reaches zero.
        rewardCountDown.toStartCountdown(mDueTime,mCurrentTime)
        rewardCountDown.setRewardCallBack(object : RewardCountDownView.RewardCallBack{
            override fun startCountdown() {
            }

            override fun endCountdown() {
                dismiss()
            }

        })
        tvSubmit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // 0 means no plan has been selected yet
                if (mId==0){
                    return
                }
                getSubmit(mId)
            }
        })
        ivClose.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                removeTime()
                dismiss()
            }

        })

    }



    // Does the same work as onItemClick, so a tap on the row or on its llChecked child gives the
    // same result. The !! throws if the adapter is null or the item is missing an id.
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.llChecked -> {
                mAdapter?.setDefSelect(position)
                tvSubmit.setBackgroundResource(R.drawable.shape_reward_submit_bg)
                mId = mAdapter?.getData()?.get(position)?.id!!
            }

        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        mAdapter?.setDefSelect(position)
        tvSubmit.setBackgroundResource(R.drawable.shape_reward_submit_bg)
        mId = mAdapter?.getData()?.get(position)?.id!!
    }

    // Sends the id as JSON on an IO thread and handles the reply on the main thread. Only a
    // success reply shows the toast and dismisses, so a failed reply or an error leaves the dialog
    // open and the user can press submit again.
    @SuppressLint("CheckResult")
    private fun getSubmit(id: Int) {
        var idRequest = IdIntRequest()
        idRequest.id = id
        val url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api.OpenTempAllowanceApplyProvider/1.0.0/processedApply.html"
        RxRestClient.builder()
                .json(idRequest)
                .url(url)
                .build()
                .post_json()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<WiResponse<Any>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(baseResponse: WiResponse<Any>) {
                        if (baseResponse.isSuccess) {
                            ToastUitl.showShort("提交成功")
                            dismiss()
                        }
                    }

                    override fun onError(e: ResponeException) {
                    }

                })
    }

    // Only the first RewardBean is used: its plan list becomes the adapter data and its due_time
    // becomes the countdown end. This throws if data is null or empty, and the cast fails if plan
    // is not an ArrayList. Returns this so calls can be chained before show().
    fun setData(data: ArrayList<RewardBean>?,currentTime:Long):RewardDialog {
        mData = data!![0].plan as ArrayList<RewardBean.PlanBean>
        mDueTime =  data!![0].due_time
        mCurrentTime =  currentTime
        return this
    }

    // The close icon calls this just before dismiss, so the countdown stops when the user closes
    // the dialog.
    fun removeTime(){
        rewardCountDown?.toEndCountdown()
    }


    // The window theme is applied here, before onCreate inflates the layout.
    constructor(context: Context) : super(context) {
        mContext = context;
        setDialogTheme()
    }
}
