package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.http.message.result.InfoMessageListResult;
import com.garbefen.mmk.keystore.http.message.result.MessageCategoryInfoResult;
import com.garbefen.mmk.keystore.http.message.result.OrderMessageListResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyMessageListResult;
import com.garbefen.mmk.keystore.http.message.result.SystemMessageListResult;
import com.garbefen.mmk.keystore.mvp.cotract.MessageCenterContact;
import com.garbefen.mmk.keystore.mvp.model.MessageCenterModel;
import com.garbefen.mmk.keystore.mvp.presenter.MessageCenterPresenter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

public class MessageCenterActivity extends BaseAbstractActivity<MessageCenterPresenter, MessageCenterModel> implements MessageCenterContact.View {

    @BindView(R.id.tv_num_no_read_order_msg)
    AppCompatTextView mTvNumOrderMsg;
    @BindView(R.id.tv_last_order_msg)
    AppCompatTextView mTvLastOrderMsg;
    @BindView(R.id.tv_num_no_read_info_msg)
    AppCompatTextView mTvNumInfoMsg;
    @BindView(R.id.tv_last_info_msg)
    AppCompatTextView mTvLastInfoMsg;
    @BindView(R.id.tv_num_no_read_subsidy_msg)
    AppCompatTextView mTvNumSubsidyMsg;
    @BindView(R.id.tv_last_subsidy_msg)
    AppCompatTextView mTvLastSubsidyMsg;
    @BindView(R.id.tv_num_no_read_system_msg)
    AppCompatTextView mTvNumSystemMsg;
    @BindView(R.id.tv_last_system_msg)
    AppCompatTextView mTvLastSystemMsg;

    private MessageCenterActivity mContext;
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {

        builder.setTitle("消息中心");

        return builder;
    }

    @Override
    protected int loadLayout() {

        return R.layout.activity_message_center;
    }

    @Override
    protected void onCreate() {

        ButterKnife.bind(this);
        mContext = this;
        mPresenter.queryMessageCategoryInfoRequest();
    }
    @OnClick({R.id.ll_info_msg, R.id.ll_order_msg, R.id.ll_subsidy_msg, R.id.ll_system_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_info_msg:
                SPUtils.saveNoReadInfoMsgNumber(0);
                mTvNumInfoMsg.setVisibility(View.GONE);
                ActivityTools.startActivity(mContext,InfomationMessageListActivity.class,false);
                break;
            case R.id.ll_order_msg:
                SPUtils.saveNoReadOrderMsgNumber(0);
                mTvNumOrderMsg.setVisibility(View.GONE);
                ActivityTools.startActivity(mContext,OrderMessageListActivity.class,false);
                break;
            case R.id.ll_subsidy_msg:
                SPUtils.saveNoReadSubsidyMsgNumber(0);
                mTvNumSubsidyMsg.setVisibility(View.GONE);
                ActivityTools.startActivity(mContext,SubsidyMessageListActivity.class,false);
                break;
            case R.id.ll_system_msg:
                SPUtils.saveNoReadSystemMsgNumber(0);
                mTvNumSystemMsg.setVisibility(View.GONE);
                ActivityTools.startActivity(mContext,SystemMessageListActivity.class,false);
                break;
        }
    }

    @Override
    public void showLoading(String msg) {

        showLoad(msg);
    }

    @Override
    public void hideLoading() {

        hideLoad();
    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void queryMessageCategoryInfoResult(MessageCategoryInfoResult result) {

        if (result==null){
            return;
        }
        if (result.getAdvert_message()==null){
            return;
        }
        if (result.getOrder_message()==null){
            return;
        }if (result.getSubsidy_messgae()==null){
            return;
        }
        if (result.getSystem_message()==null){
            return;
        }

        //订单消息
        SPUtils.saveNoReadOrderMsgNumber(result.getOrder_message().getCount());
        if (result.getOrder_message().getCount()>0){
            mTvNumOrderMsg.setVisibility(View.VISIBLE);
            mTvNumOrderMsg.setText("（"+result.getOrder_message().getCount()+"条未读）");
        }else {
            mTvNumOrderMsg.setVisibility(View.GONE);
        }
        mTvLastOrderMsg.setText(result.getOrder_message().getMsg()+"");

        //资讯
        SPUtils.saveNoReadInfoMsgNumber(result.getAdvert_message().getCount());
        if (result.getAdvert_message().getCount()>0){
            mTvNumInfoMsg.setVisibility(View.VISIBLE);
            mTvNumInfoMsg.setText("（"+result.getAdvert_message().getCount()+"条未读）");
        }else {
            mTvNumInfoMsg.setVisibility(View.GONE);
        }
        mTvLastInfoMsg.setText(result.getAdvert_message().getMsg()+"");

        //补贴
        SPUtils.saveNoReadSubsidyMsgNumber(result.getSubsidy_messgae().getCount());
        if (result.getSubsidy_messgae().getCount()>0){
            mTvNumSubsidyMsg.setVisibility(View.VISIBLE);
            mTvNumSubsidyMsg.setText("（"+result.getSubsidy_messgae().getCount()+"条未读）");
        }else {
            mTvNumSubsidyMsg.setVisibility(View.GONE);
        }
        mTvLastSubsidyMsg.setText(result.getSubsidy_messgae().getMsg()+"");
        //系统
        SPUtils.saveNoReadSystemMsgNumber(result.getSystem_message().getCount());
        if (result.getSystem_message().getCount()>0){
            mTvNumSystemMsg.setVisibility(View.VISIBLE);
            mTvNumSystemMsg.setText("（"+result.getSystem_message().getCount()+"条未读）");
        }else {
            mTvNumSystemMsg.setVisibility(View.GONE);
        }
        mTvLastSystemMsg.setText(result.getSystem_message().getMsg()+"");
    }

    @Override
    public void deleteMessageResult() {

    }

    @Override
    public void queryOrderMessageListResult(OrderMessageListResult result) {

    }

    @Override
    public void queryInfoMessageListResult(InfoMessageListResult result) {

    }

    @Override
    public void querySystemMessageListResult(SystemMessageListResult result) {

    }

    @Override
    public void querySubsidyMessageListResult(SubsidyMessageListResult result) {

    }

}
