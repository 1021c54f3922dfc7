/*
 * Lists the goods of one order that can still be commented on, loading them by the "order_id"
 * intent extra through the comment presenter. The list reloads on every onResume and on
 * pull-to-refresh, so a return from the comment screen shows updated status.
 * queryToCommentListResult either replaces the rows or shows an empty layout. Each row shows name,
 * image, a comment button enabled only for uncommented goods, and a price area whose visible views
 * depend on the price flag, deduction credit and cash price. Tapping an enabled button opens the
 * comment submission screen with the goods and order ids.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.ToCommentGoodsInfo;
import com.garbefen.mmk.keystore.http.message.request.IdRequest;
import com.garbefen.mmk.keystore.http.message.result.CommentResult;
import com.garbefen.mmk.keystore.mvp.cotract.SubmitOrderCommentContact;
import com.garbefen.mmk.keystore.mvp.model.SubmitOrderCommentModel;
import com.garbefen.mmk.keystore.mvp.presenter.SubmitOrderCommentPresenter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.DataUtils;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 积分商城-订单--待评价商品列表
 *
 */

public class IntegralMallToCommentListActivity extends BaseAbstractActivity<SubmitOrderCommentPresenter,SubmitOrderCommentModel> implements
        SubmitOrderCommentContact.View,SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.recyclerview_to_comment)
    RecyclerView mRecyclerView;
    /**
     * Kept as the activity itself so the divider decoration can use it as its context.
     */
    private IntegralMallToCommentListActivity mContext;
    @BindView(R.id.refresh_to_comment_list)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Initial adapter data, and the list the adapter falls back to when a query returns nothing.
     */
    private List<ToCommentGoodsInfo> mGoodsList = new ArrayList<>();
    private BaseQuickAdapter<ToCommentGoodsInfo,BaseViewHolder> mAdapter;
    /**
     * Read once in onCreate; getStringExtra gives null when the extra is absent, and that null is
     * then sent as the request id.
     */
    private String mOrderId;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder toolbarBuilder) {
        // build is called on the builder, and the same builder is returned to the caller.
        toolbarBuilder.setTitle("评价").build();
        return toolbarBuilder;
    }


    @Override
    protected int loadLayout() {
        return R.layout.activity_integral_mall_to_comment_list;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        mContext = this;
        mOrderId = getIntent().getStringExtra("order_id");
        initRecyclerView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume runs on first start and after every return to this screen. Posting
        // waits for the layout so the spinner is visible.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                queryToCommentList();
            }
        });

    }

    private void initRecyclerView(){

        // Rows are stacked vertically, which matches the vertical divider added below.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        initAdapter();
        mRecyclerView.setAdapter(mAdapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter(){
        mAdapter = new BaseQuickAdapter<ToCommentGoodsInfo, BaseViewHolder>(R.layout.item_to_comment_goods,mGoodsList) {
            @Override
            protected void convert(BaseViewHolder helper, ToCommentGoodsInfo item) {
                // Binds the name and image, sets the comment button state, lays out the price area
                // and attaches the click handler.
                helper.setText(R.id.tv_goods_name_to_comment_item,item.getGoods_name());

                final AppCompatTextView textView = helper.getView(R.id.tv_comment_to_comment_item);
                AppCompatImageView imageView =  helper.getView(R.id.iv_img);

                ImageLoaderUtils.display(IntegralMallToCommentListActivity.this,imageView,"https://img.shop.example/"+item.getGoods_image());

                // A comment value of 0 gives an enabled "评价" button; any other value gives a
                // disabled "已评价" one. Both branches restyle the button because rows are recycled.
                if(item.getComment() == 0){
                    helper.setText(R.id.tv_comment_to_comment_item,"评价");
                    textView.setBackgroundResource(R.drawable.pink_stoke_bg);
                    textView.setTextColor(getResources().getColor(R.color.colorPrimary));
                    textView.setEnabled(true);
                }else{
                    helper.setText(R.id.tv_comment_to_comment_item,"已评价");
                    textView.setEnabled(false);
                    textView.setBackgroundResource(R.drawable.gray_stroke_round_bg);
                    textView.setTextColor(getResources().getColor(R.color.gray_nomal));
                }


                // Flag 4 shows the gold-coin views with the deduction credit and hides the silver
                // ones; setGone with true shows a view and with false hides it.
                if (item.getGoods_price_flag() == 4){

                    helper.setGone(R.id.tv_gold_coin_mall_list_item,true)
                            .setGone(R.id.iv_gold_coin_mall_list_item,true)
                            .setGone(R.id.tv_silver_coin_mall_list_item,false)
                            .setGone(R.id.iv_silver_coin_mall_list_item,false)
                            .setText(R.id.tv_gold_coin_mall_list_item, DataUtils.formatPrice(item.getDeduction_credit()));

                    // With no credit, all coin views and the plus sign are hidden and only the
                    // cash price shows, so flag 4 with credit 0 and price 12.5 shows just 12.5.
                    if (item.getDeduction_credit() <= 0.0){
                        helper.setGone(R.id.tv_add_mall_list_item,false)
                                .setGone(R.id.tv_gold_coin_mall_list_item,false)
                                .setGone(R.id.iv_gold_coin_mall_list_item,false)
                                .setGone(R.id.tv_silver_coin_mall_list_item,false)
                                .setGone(R.id.iv_silver_coin_mall_list_item,false);

                        helper.setGone(R.id.tv_mall_item_price,true)
                                .setGone(R.id.tv_rmb_goods_item,true)
                                .setText(R.id.tv_mall_item_price, DataUtils.formatPrice(item.getGoods_price()));
                    }else {
                        // With credit but a cash price of 0 or less, only the coins show; with
                        // both positive, the row shows coins, a plus sign and the cash price, such
                        // as 100 coins plus 5.
                        if (item.getGoods_price() <= 0.0){
                            helper.setGone(R.id.tv_add_mall_list_item,false)
                                    .setGone(R.id.tv_mall_item_price,false)
                                    .setGone(R.id.tv_rmb_goods_item,false);

                        }else {
                            helper.setGone(R.id.tv_mall_item_price,true)
                                    .setGone(R.id.tv_rmb_goods_item,true)
                                    .setGone(R.id.tv_add_mall_list_item,true)
                                    .setText(R.id.tv_mall_item_price, DataUtils.formatPrice(item.getGoods_price()));

                        }
                    }
                }else if (item.getGoods_price_flag() == 5){

                    // Flag 5 follows the same rules as flag 4 but uses the silver-coin views in
                    // place of the gold ones.
                    helper.setGone(R.id.tv_gold_coin_mall_list_item,false)
                            .setGone(R.id.iv_gold_coin_mall_list_item,false)
                            .setGone(R.id.tv_silver_coin_mall_list_item,true)
                            .setGone(R.id.iv_silver_coin_mall_list_item,true)
                            .setText(R.id.tv_silver_coin_mall_list_item,DataUtils.formatPrice(item.getDeduction_credit()));
                    if (item.getDeduction_credit() <= 0.0){
                        helper.setGone(R.id.tv_add_mall_list_item,false)
                                .setGone(R.id.tv_gold_coin_mall_list_item,false)
                                .setGone(R.id.iv_gold_coin_mall_list_item,false)
                                .setGone(R.id.tv_silver_coin_mall_list_item,false)
                                .setGone(R.id.iv_silver_coin_mall_list_item,false);

                        helper.setGone(R.id.tv_mall_item_price,true)
                                .setGone(R.id.tv_rmb_goods_item,true)
                                .setText(R.id.tv_mall_item_price, DataUtils.formatPrice(item.getGoods_price()));

                    }else {

                        if (item.getGoods_price() <= 0.0){
                            helper.setGone(R.id.tv_add_mall_list_item,false)
                                    .setGone(R.id.tv_mall_item_price,false)
                                    .setGone(R.id.tv_rmb_goods_item,false);
                        }else {

                            helper.setGone(R.id.tv_mall_item_price,true)
                                    .setGone(R.id.tv_rmb_goods_item,true)
                                    .setGone(R.id.tv_add_mall_list_item,true)
                                    .setText(R.id.tv_mall_item_price, DataUtils.formatPrice(item.getGoods_price()));

                        }
                    }

                }else {
                    // Any other flag hides every coin view and the plus sign and shows only the
                    // cash price.
                    helper.setGone(R.id.tv_add_mall_list_item,false)
                            .setGone(R.id.tv_gold_coin_mall_list_item,false)
                            .setGone(R.id.iv_gold_coin_mall_list_item,false)
                            .setGone(R.id.tv_silver_coin_mall_list_item,false)
                            .setGone(R.id.iv_silver_coin_mall_list_item,false);
                    helper.setGone(R.id.tv_mall_item_price,true)
                            .setText(R.id.tv_mall_item_price, DataUtils.formatPrice(item.getGoods_price()))
                            .setGone(R.id.tv_rmb_goods_item,true);
                }

                // The listener is reattached on each bind and checks the comment value when
                // clicked, so it always acts on the current item of the row.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only uncommented goods open the submission screen, and both ids are
                        // passed in the bundle.
                        if(item.getComment() == 0){
                            Bundle bundle = new Bundle();
                            bundle.putString("goods_id",item.getGoods_id());
                            bundle.putString("order_id",item.getOrder_id());
                            ActivityTools.startActivityBundle(IntegralMallToCommentListActivity.this,MallOrderCommentSubmitActivity.class,bundle,false);
                        }

                    }
                });


            }
        };

    }

    private void queryToCommentList(){
        IdRequest request = new IdRequest();
        request.setId(mOrderId);
        // The order id read in onCreate is the only request parameter.
        mPresenter.queryToCommentListRequet(request);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,this,mModel);
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }



    @Override
    public void queryToCommentListResult(List<ToCommentGoodsInfo> list) {
        // The spinner stops before the data is handled, so it also stops on an empty or null
        // result.
        mRefreshLayout.setRefreshing(false);
        if(list != null && list.size()>0){

           // setNewData replaces the rows wholesale; this screen has no paging.
           mAdapter.setNewData(list);

        }else{
            // On an empty or null result the no-data layout is set, and the rows fall back to
            // mGoodsList so earlier goods no longer show.
            mAdapter.setEmptyView(R.layout.layout_common_nodata,mRecyclerView);
            mAdapter.setNewData(mGoodsList);
        }
    }

    @Override
    public void submitCommentResult(CommentResult result) {

    }

    @Override
    public void submitFullOrderCommentResult() {

    }

    @Override
    public void uploadImageResult(File file, String url) {

    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void onRefresh() {
      // The swipe gesture already shows the spinner, so only the query is needed here.
      queryToCommentList();
    }
}
