/*
 * Shows a paged list of information messages fetched through the message-center presenter.
 * Pull-to-refresh restarts at page one, and scrolling to the end loads the next page. onCreate
 * binds the views, builds the adapter and posts a first refresh. onRefresh, onLoadMoreRequested
 * and deleteMessageResult each set or advance mPage before calling queryMessageList, and the
 * presenter answers through queryInfoMessageListResult, which reads mPage to choose between
 * replacing and appending rows. Tapping a row opens its url in a web screen, and a long press asks
 * for confirmation, sends a delete request and then reloads from page one.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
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
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.CustomLoadMoreView;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯消息列表界面
 *
 */

public class InfomationMessageListActivity extends BaseAbstractActivity<MessageCenterPresenter,MessageCenterModel> implements
        MessageCenterContact.View, SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * Kept as the activity itself so the anonymous adapter, listener and handler classes can pass
     * it as the context for image loading, navigation and the dialog.
     */
    private InfomationMessageListActivity mContext;
    @BindView(R.id.recyclerview_info_msg)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_info_msg_list)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Raw-typed adapter built in initAdapter; it must exist before initRecyclerView attaches it to
     * the list.
     */
    private BaseQuickAdapter mInfoMessageAdapter;

    /**
     * Page to request next, starting at 1; the result handler treats page 1 as a fresh load and
     * any higher page as an append.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * Backing list handed to the adapter when it is built; page-one results replace this reference
     * and later pages are appended to it.
     */
    private List<InfoMessageListResult.DataBean> mMessageList = new ArrayList<>();

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model; requests made before this would have
        // nowhere to report.
        mPresenter.setVM(this,this,mModel);
    }

    /**
     * 标题栏
     */
    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder toolbarBuilder) {
        toolbarBuilder.setTitle("资讯消息");
        return toolbarBuilder;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_infomation_message_list;
    }

    @Override
    protected void onCreate() {
        // Binding must come before initRecyclerView, which uses mRecyclerView and mRefreshLayout.
        ButterKnife.bind(this);
        mContext = this;

        initRecyclerView();

        // Posting waits until the refresh layout is attached, so the spinner set here is actually
        // shown while onRefresh loads page one.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * 查询资讯消息列表
     */
    private void queryMessageList(){
        PageSizeRequest pageSizeRequest = new PageSizeRequest();
        // Paging values are sent as strings, so mPage 3 and mPageSize 10 go out as "3" and "10".
        pageSizeRequest.setPage(""+mPage);
        pageSizeRequest.setPageSize(""+mPageSize);

        mPresenter.queryInfoMessageListRequest(pageSizeRequest);
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView(){

        //初始化adapter
        initAdapter();

        mRecyclerView.setAdapter(mInfoMessageAdapter);

        // Swipe gestures on the layout call onRefresh on this activity.
        mRefreshLayout.setOnRefreshListener(this);
    }


    private void initAdapter(){
        // Each row shows the formatted creation time and the title, and shows the image and
        // content only when they are non-empty.
        mInfoMessageAdapter = new BaseQuickAdapter<InfoMessageListResult.DataBean, BaseViewHolder>(R.layout.item_infomation_message,mMessageList) {
            @Override
            protected void convert(BaseViewHolder helper, InfoMessageListResult.DataBean item) {
                helper.setText(R.id.tv_time_info_msg_item, DateUtil.timeToDate(item.getCreated_at()))
                        .setText(R.id.tv_title_info_msg_item,item.getTitle());

                AppCompatImageView imageView = helper.getView(R.id.iv_img_info_msg_item);
                AppCompatTextView tv_content = helper.getView(R.id.tv_content_info_msg_item);

                // Rows are recycled, so both branches set visibility; a row that once showed an
                // image would otherwise keep it for an item without one.
                if(TextUtils.isEmpty(item.getImg())){
                    imageView.setVisibility(View.GONE);
                }else{
                    imageView.setVisibility(View.VISIBLE);
                    // The stored image value is a path appended to a fixed base address.
                    ImageLoaderUtils.display(mContext,imageView, "https://img.shop.example/" + item.getImg());
                }

                if(TextUtils.isEmpty(item.getContent())){
                    tv_content.setVisibility(View.GONE);
                }else{
                    tv_content.setVisibility(View.VISIBLE);
                    tv_content.setText(item.getContent());
                }


            }
        };
        mInfoMessageAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With load-more enabled, reaching the end of the list calls onLoadMoreRequested on this
        // activity.
        mInfoMessageAdapter.setEnableLoadMore(true);
        mInfoMessageAdapter.setOnLoadMoreListener(this);

        mInfoMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // The position indexes the adapter's current data, so a cast is needed because the
               // adapter is raw-typed.
               InfoMessageListResult.DataBean item = (InfoMessageListResult.DataBean) adapter.getData().get(position);
               if(item != null){
                   Bundle bundle = new Bundle();
                   bundle.putString("web_url",item.getUrl());
                   ActivityTools.startActivity(mContext,BaseActiveWebActivity.class,bundle,false);
               }
            }
        });


        mInfoMessageAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                final InfoMessageListResult.DataBean data = (InfoMessageListResult.DataBean) adapter.getData().get(position);
                // The dialog reports the user's choice to this Handler as msg.what, and only the
                // confirm code leads to a request.
                VDialog.getDialogInstance().showDeleteConfirmDlg(mContext, mRefreshLayout, new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        int what = msg.what;
                        // 102: 确认删除
                        if(what == 102){
                          DeleteMessageRequest request = new DeleteMessageRequest();
                          // Uses the id of the long-pressed row captured as data when the press
                          // happened.
                          request.setId(data.getId());
                          request.setType(2);
                          mPresenter.deleteMessageRequest(request);
                        }
                    }
                });
                // Returning true consumes the long press.
                return true;
            }
        });
    }



    @Override
    public void queryInfoMessageListResult(InfoMessageListResult result) {
        // Spinner and load-more state are reset first, whatever the outcome, so neither stays
        // stuck after an empty or null result.
        mRefreshLayout.setRefreshing(false);
        mInfoMessageAdapter.loadMoreComplete();

        if(result!= null && result.getData() != null && result.getData().size()>0){
            // On page one the rows are replaced, and load-more is turned off if that page does not
            // fill the screen, which avoids an immediate request for page two.
            if(mPage == 1){
                mMessageList = result.getData();
                mInfoMessageAdapter.replaceData(result.getData());
                mInfoMessageAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
            }else{
                mMessageList.addAll(result.getData());
                mInfoMessageAdapter.addData(result.getData());
            }

        }else{
            // An empty first page, such as after deleting the only message, shows the no-message
            // layout and clears both lists so no old rows remain.
            if(mPage == 1){
                mInfoMessageAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                mInfoMessageAdapter.setEmptyView(R.layout.layout_no_message,mRecyclerView);
                mMessageList.clear();
                mInfoMessageAdapter.getData().clear();
                mInfoMessageAdapter.notifyDataSetChanged();
            }else{
                // An empty later page ends load-more, so no further pages are requested.
                mInfoMessageAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void deleteMessageResult() {
        toast("删除成功");
        // After a delete the list reloads from page one rather than removing the row locally.
        mPage = 1;
        queryMessageList();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void onRefresh() {
       mPage = 1;
       queryMessageList();
    }


    @Override
    public void queryMessageCategoryInfoResult(MessageCategoryInfoResult result) {

    }

    @Override
    public void queryOrderMessageListResult(OrderMessageListResult result) {

    }

    @Override
    public void querySystemMessageListResult(SystemMessageListResult result) {

    }

    @Override
    public void querySubsidyMessageListResult(SubsidyMessageListResult result) {

    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void onLoadMoreRequested() {
      // Moves to the next page before querying; after page one has loaded this requests page 2.
      mPage ++ ;
      queryMessageList();
    }
}
