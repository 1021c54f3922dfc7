/*
 * Shows the paged list of system messages, opens a screen chosen by each message's type when
 * tapped, and deletes a message after a long-press confirmation. onCreate binds the views, builds
 * the adapter, then posts a first page-1 request. Pull-to-refresh, deletion and the adapter's
 * load-more hook all go through queryMessageList, which sends the shared mPage and mPageSize to
 * the presenter. The presenter answers through querySystemMessageListResult, which replaces the
 * list when mPage is 1 and appends otherwise, so mPage must be set before each request is sent.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.http.message.request.DeleteMessageRequest;
import com.garbefen.mmk.keystore.http.message.request.PageSizeRequest;
import com.garbefen.mmk.keystore.http.message.result.InfoMessageListResult;
import com.garbefen.mmk.keystore.http.message.result.MessageCategoryInfoResult;
import com.garbefen.mmk.keystore.http.message.result.OrderMessageListResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyMessageListResult;
import com.garbefen.mmk.keystore.http.message.result.SystemMessageListResult;
import com.garbefen.mmk.keystore.mvp.cotract.MessageCenterContact;
import com.garbefen.mmk.keystore.mvp.model.MessageCenterModel;
import com.garbefen.mmk.keystore.mvp.presenter.MessageCenterPresenter;
import com.garbefen.mmk.keystore.ui.webactivity.BaseActiveWebActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.DateUtil;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.CustomLoadMoreView;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 */
public class SystemMessageListActivity extends BaseAbstractActivity<MessageCenterPresenter, MessageCenterModel>
        implements MessageCenterContact.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Page number of the next request. It is reset to 1 for a fresh load and raised by one for
     * each load-more, so it must match the request whose result arrives next.
     */
    private int mPage = 1;
    /**
     * Items asked for per page; sent to the server as a string.
     */
    private int mPageSize = 10;

    @BindView(R.id.recyclerview_order_msg)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_order_msg_list)
    SwipeRefreshLayout mRefreshLayout;

    private BaseQuickAdapter mAdapter;
    /**
     * Backing list handed to the adapter at construction and handed back again when the first page
     * comes back empty.
     */
    private List<SystemMessageListResult.DataBean> mMessageList = new ArrayList<>();
    /**
     * Activity reference used as the launch context in the item click handlers.
     */
    private SystemMessageListActivity mContext;

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model so request results come back to the
        // callbacks below.
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_order_message_list;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("系统消息");
        return builder;
    }

    @Override
    protected void onCreate() {
        // Must run before initRecyclerView, since that method uses mRecyclerView and
        // mRefreshLayout, which this call fills.
        ButterKnife.bind(this);
        mContext = this;
        initRecyclerView();

        // Posted so the refresh spinner is shown once the layout is attached; the first page is
        // then requested with mPage forced back to 1.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mPage = 1;
                queryMessageList();
            }
        });

    }

    /**
     * 查询系统通知消息列表
     */
    private void queryMessageList() {
        // Page and size are sent as strings; for example, mPage 3 becomes "3".
        PageSizeRequest request = new PageSizeRequest();
        request.setPage(mPage+"");
        request.setPageSize(mPageSize+"");
        mPresenter.querySystemMessageListRequest(request);

    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        initAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEnableLoadMore(true);
        // When the adapter reaches the end of the list, mPage is raised before the request, so the
        // result handler appends instead of replacing.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                queryMessageList();
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        // Pulling down calls this activity's onRefresh, which reloads page 1.
        mRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        // Each row shows the creation time converted by DateUtil.timeToDate and the message
        // content.
        mAdapter = new BaseQuickAdapter<SystemMessageListResult.DataBean, BaseViewHolder>(R.layout.item_order_message, mMessageList) {
            @Override
            protected void convert(BaseViewHolder helper, SystemMessageListResult.DataBean item) {
                helper.setText(R.id.tv_time_order_msg_item, DateUtil.timeToDate(item.getCreated_at()))
                        .setText(R.id.tv_order_msg_item, item.getContent());

            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's current data, which setNewData replaces with
                // each first page.
                SystemMessageListResult.DataBean itemData = (SystemMessageListResult.DataBean)mAdapter.getData().get(position);
                if (null!=itemData){
                    //2 优惠券
                    //3 跳转链接
                    //4积分商城搜索（keyword关键字）
                    //5 搜索（keyword关键字）
                    //6项目二级列表（项目ID）
                    //7积分项目详情（项目ID）
                    //8福利社
                    //9 美丽人生
                    Bundle mBundle = new Bundle();
                    // The message type picks the destination, and types outside 2 to 9 do nothing.
                    // Types 3, 4, 5 and 7 also do nothing when their url, keyword or skip id is
                    // empty, while types 6, 8 and 9 launch without checking any field.
                    switch (itemData.getType()){
                        case 2: //优惠券
                            ActivityTools.startActivity(mContext,CardCouponListActivity.class,false);
                            break;

                        case 3: // 跳转链接
                            if (!TextUtils.isEmpty(itemData.getUrl())){
                                mBundle.putString("web_url",itemData.getUrl());
                                ActivityTools.startActivity(mContext,BaseActiveWebActivity.class,mBundle,false);
                            }
                            break;

                        case 4://积分商城搜索（keyword关键字）
                            if (!TextUtils.isEmpty(itemData.getKeyword())){
                                mBundle.putString("key_word",itemData.getKeyword());
                                ActivityTools.startActivityBundle(mContext,IntergralMallItemSearchActivity.class,mBundle,false);
                            }

                            break;

                        case 5: //搜索（keyword关键字）
                            if (!TextUtils.isEmpty(itemData.getKeyword())){
                                mBundle.putString("key_word",itemData.getKeyword());
                                mBundle.putBoolean("is_from_hospittal_tab",true);
                                ActivityTools.startActivityBundle(mContext,MainSearchActivity.class,mBundle,false);
                            }

                            break;

                        case 6: //项目二级列表（项目ID）
                            mBundle.putString("cate_name",itemData.getProject_title());
                            // The skip id is parsed with StringUtil.parseInt and read back by
                            // ThreeLevelCategoryActivity as "cate_id". For example, skip id "12"
                            // opens category 12, titled with the project title.
                            mBundle.putInt("cate_id",StringUtil.parseInt(itemData.getSkip_id()));
                            ActivityTools.startActivityBundle(App.getmAppContext(), ThreeLevelCategoryActivity.class,mBundle,false);

                            break;

                        case 7: // 积分项目详情（项目ID）
                            if (!TextUtils.isEmpty(itemData.getSkip_id())){
                                mBundle.putString("commodity_id",itemData.getSkip_id());
                                mBundle.putInt("commodity_type",2);
                                ActivityTools.startActivityBundle(mContext,IntergrallMallTypeListActivity.class,mBundle,false);
                            }

                            break;

                        case 8: //福利社
                            mBundle.putInt("main_pager_jumposition",2);
                            ActivityTools.startActivityBundle(mContext,MainActivity.class,mBundle,true);
                            break;

                        case 9: //美丽人生
                            ActivityTools.startActivity(App.getmAppContext(), LifeBeautyActivity.class, true);
                            break;

                        default:
                            break;
                    }


                }

            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Captured at long-press time, so the confirmation callback deletes this message
                // and not whatever row sits at the position later.
                SystemMessageListResult.DataBean dataBean = (SystemMessageListResult.DataBean)mAdapter.getData().get(position);
                // The confirmation dialog reports back through this Handler. Only message code 102
                // is treated as a confirmed delete; any other code is ignored.
                VDialog.getDialogInstance()
                        .showDeleteConfirmDlg(mContext, mRefreshLayout, new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                // 确认删除
                                if (msg.what == 102) {
                                    DeleteMessageRequest request = new DeleteMessageRequest();
                                    request.setId(dataBean.getId());
                                    request.setType(3);

                                    mPresenter.deleteMessageRequest(request);

                                }
                            }
                        });
                // Returning true consumes the long press, so the same touch does not also fire the
                // item click.
                return true;
            }
        });



    }


    @Override
    public void querySystemMessageListResult(SystemMessageListResult mSystemMessageResult) {
        // Stops both the pull spinner and the load-more footer before the data is checked, so
        // neither stays running after a null or empty result.
        mRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        // A null result, a null list and an empty list are all handled as no data.
        if (null != mSystemMessageResult && null != mSystemMessageResult.getData() && mSystemMessageResult.getData().size() > 0) {
            if (mPage == 1) {
                mAdapter.setNewData(mSystemMessageResult.getData());
                // On page 1, load-more is turned off when the first page does not fill the screen,
                // so a short list does not start a page-2 request at once.
                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
            } else {
                mAdapter.addData(mSystemMessageResult.getData());
            }

        } else {
            // An empty page 1 shows the no-message layout. An empty later page ends load-more so
            // the footer stops asking; mPage keeps its raised value.
            if (mPage == 1) {
                mAdapter.setEmptyView(R.layout.layout_no_message, mRecyclerView);
                mAdapter.setNewData(mMessageList);
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * Only the system-message result is used on this screen; the other list callbacks of the
     * shared contract are left empty.
     */
    @Override
    public void queryOrderMessageListResult(OrderMessageListResult mOrderMessageResult) {

    }

    @Override
    public void querySubsidyMessageListResult(SubsidyMessageListResult mSubsidyMessageResult) {

    }


    @Override
    public void queryInfoMessageListResult(InfoMessageListResult mInfoMessageResult) {

    }

    @Override
    public void queryMessageCategoryInfoResult(MessageCategoryInfoResult mInfoMessageCategoryResult) {

    }

    @Override
    public void deleteMessageResult() {
        toast("删除成功");
        mPage = 1;
        queryMessageList();
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        queryMessageList();
    }

    /**
     * The loading and error hooks are empty; progress shows only through the refresh spinner and
     * the load-more footer.
     */
    @Override
    public void showLoading(String text) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorTip() {

    }
}
