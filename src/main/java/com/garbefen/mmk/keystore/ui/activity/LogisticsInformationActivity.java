/*
 * Shows shipment tracking for one order. onCreate reads the "order_num" extra, puts it into a
 * LogisticsInfoRequest through setOdd, and asks the presenter to run the query. The presenter is
 * wired in initPresenter with this view and mModel, and reports back through showLoading,
 * hideLoading and updateLogisInformationResult. A non-null result fills the carrier name, tracking
 * number and logo. It then replaces the RecyclerView adapter with a new one built over the
 * result's time and content entries, where the row at position 0 is styled apart from the rest.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.http.message.request.LogisticsInfoRequest;
import com.garbefen.mmk.keystore.http.message.result.LogisticsInfomationResult;
import com.garbefen.mmk.keystore.mvp.cotract.LogiisticsInformatiionContact;
import com.garbefen.mmk.keystore.mvp.model.LogisticsInfomationModel;
import com.garbefen.mmk.keystore.mvp.presenter.LogisticsInformatiionPresenter;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

import java.util.List;

public class LogisticsInformationActivity extends BaseAbstractActivity<LogisticsInformatiionPresenter,LogisticsInfomationModel> implements LogiisticsInformatiionContact.View {
    @BindView(R.id.img_logistics_infomation_logo)
    AppCompatImageView imgLogo;
    @BindView(R.id.tv_logistics_infomation_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_logistics_infomation_num)
    AppCompatTextView tvNum;
    @BindView(R.id.rv_logistics_infomation)
    RecyclerView rvLogisticsInfomation;
    /**
     * A new adapter is built on every result rather than updated, so the list shows only the
     * latest response.
     */
    private BaseQuickAdapter mLogisticsInfoAdapter;
    /**
     * Null when the intent carries no "order_num" extra; it is passed into the request as it is.
     */
    private String mOrdreNum;

    @Override
    protected int loadLayout() {
        return R.layout.activity_logistics_information;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("订单物流");
        return builder;
    }

    @Override
    protected void onCreate() {
        // Binding comes before the request so the views exist before any result callback writes to
        // them.
        ButterKnife.bind(this);
        mOrdreNum = getIntent().getStringExtra("order_num");
        LogisticsInfoRequest logisticsInfoRequest = new LogisticsInfoRequest();
        logisticsInfoRequest.setOdd(mOrdreNum);
        mPresenter.queryLogisInformationRequest(logisticsInfoRequest);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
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
    public void updateLogisInformationResult(LogisticsInfomationResult logisticsInfomationResult) {
        // A null result leaves the header and list untouched; no placeholder text is shown.
        if (logisticsInfomationResult != null) {
            tvName.setText("物流公司: " + logisticsInfomationResult.getName());
            tvNum.setText("物流单号: " + logisticsInfomationResult.getNo());
            ImageLoaderUtils.display(this, imgLogo, logisticsInfomationResult.getLogo());
            updateLogisticsInfoList(logisticsInfomationResult.getList());
        }
    }

    private void updateLogisticsInfoList(List<LogisticsInfomationResult.ListBean> list) {
        mLogisticsInfoAdapter = new BaseQuickAdapter<LogisticsInfomationResult.ListBean, BaseViewHolder>(R.layout.layout_logistics_inifo_listitem, list) {
            @Override
            protected void convert(BaseViewHolder helper, LogisticsInfomationResult.ListBean item) {
                // Each row shows the entry's time and its trajectory text taken from getContent.
                helper.setText(R.id.tv_loginstics_info_item_time, item.getTime())
                        .setText(R.id.tv_loginstics_info_item_trajectory, item.getContent());
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // The base binding, which calls convert, runs first; the position-dependent
                // styling below is then applied on top of it.
                super.onBindViewHolder(holder, position);
                // The latest entry is highlighted with a larger state marker
                if (position == 0) {
                    holder.setTextColor(R.id.tv_loginstics_info_item_time, getResources().getColor(R.color.gray_nomal));
                    holder.setTextColor(R.id.tv_loginstics_info_item_trajectory, getResources().getColor(R.color.gray_nomal));
                    holder.setBackgroundRes(R.id.img_loginstics_info_item_state, R.drawable.icon_primary_slide_bg);
                    View view = holder.getView(R.id.img_loginstics_info_item_state);
                    // A fresh LinearLayoutCompat.LayoutParams replaces the marker's existing
                    // params, so only the 18 dp width and height remain. Any margins or gravity
                    // from the layout file are dropped.
                    view.setLayoutParams(new LinearLayoutCompat.LayoutParams(SystemUtil.dip2px(LogisticsInformationActivity.this, 18), SystemUtil.dip2px(LogisticsInformationActivity.this, 18)));
                } else {
                    holder.setTextColor(R.id.tv_loginstics_info_item_time, getResources().getColor(R.color.gray));
                    holder.setTextColor(R.id.tv_loginstics_info_item_trajectory, getResources().getColor(R.color.gray));
                    holder.setBackgroundRes(R.id.img_loginstics_info_item_state, R.drawable.shop_cart_gray_round_bg);
                    View view = holder.getView(R.id.img_loginstics_info_item_state);
                    // The same replacement is made with a 12 dp square for all older entries.
                    view.setLayoutParams(new LinearLayoutCompat.LayoutParams(SystemUtil.dip2px(LogisticsInformationActivity.this, 12), SystemUtil.dip2px(LogisticsInformationActivity.this, 12)));
                }
            }
        };
        // Setting a new adapter discards the previous one and rebinds every visible row from the
        // new list.
        rvLogisticsInfomation.setAdapter(mLogisticsInfoAdapter);
    }
}
