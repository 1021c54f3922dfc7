/*
 * Shows one queue entry and lets the user leave the queue. onCreate binds the views, asks the
 * presenter for the queue data and attaches a QueueAdapter over mData. The presenter then calls
 * back queryQueueResult, which fills the amount and time views and appends the message rows. The
 * cancel button sends a cancel request, and cancelQueueResult shows a toast and closes the screen.
 */
package com.garbefen.mmk.keystore.ui.activity

import android.view.View
import butterknife.ButterKnife
import butterknife.OnClick
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.BaseAbstractActivity
import com.garbefen.mmk.keystore.http.message.result.QueueResult
import com.garbefen.mmk.keystore.mvp.cotract.QueueContact
import com.garbefen.mmk.keystore.mvp.model.QueueModel
import com.garbefen.mmk.keystore.mvp.presenter.QueuePresenter
import com.garbefen.mmk.keystore.ui.adapter.QueueAdapter
import com.garbefen.mmk.keystore.util.ToastUitl
import com.garbefen.mmk.keystore.widget.BaseToolbar
import kotlinx.android.synthetic.main.activity_queue.*

class QueueActivity : BaseAbstractActivity<QueuePresenter, QueueModel>(), QueueContact.View {
    private var mAdapter: QueueAdapter? = null

    // Starts empty and is handed to QueueAdapter in onCreate; rows arrive only through
    // mAdapter.addData.
    private val mData = ArrayList<QueueResult.Messagedata>()

    override fun setToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? {
        return null
    }

    override fun initPresenter() {
        mPresenter.setVM(this, this, mModel)
    }

    override fun onCreate() {
        ButterKnife.bind(this)
        // The request is sent before the adapter exists, so queryQueueResult reaches it through
        // the nullable mAdapter.
        mPresenter.queryQueueRequest()
        mAdapter = QueueAdapter(mData)
        rvRecyclerView.adapter = mAdapter
    }

    override fun loadLayout(): Int {
        return R.layout.activity_queue
    }

    override fun showLoading(msg: String?) {

    }

    override fun showErrorTip() {
    }

    override fun hideLoading() {
    }

    // A null result is ignored. Otherwise amount and createtime fill the header views and
    // messagedata is appended after any rows already shown.
    override fun queryQueueResult(result: QueueResult?) {
        result?.run {
            tvMoney.text = result.amount
            tvTime.text = "提现时间：${result.createtime}"
            mAdapter?.addData(result.messagedata)
        }

    }

    @OnClick(R.id.ivBack, R.id.tvCancelQueue)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.ivBack -> finish()
            // The screen is not closed here; it closes in cancelQueueResult once the presenter
            // reports that the cancel succeeded.
            R.id.tvCancelQueue -> mPresenter.cancelQueueRequest()
        }
    }

    override fun cancelQueueResult() {
        ToastUitl.showShort("取消排队成功")
        finish()
    }
}
