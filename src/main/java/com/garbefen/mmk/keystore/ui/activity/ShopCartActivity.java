/*
 * Shows a shopping cart as a list with per-item selection and quantity buttons, a bottom bar that
 * either totals the selected goods for checkout or deletes and collects them, and a
 * recommended-goods list below. Network work goes through the presenter, and results come back
 * through the ShopCartContact.View callbacks, which rebuild mGoodsList and refresh the adapter.
 * mGoodsList is the shared state: the adapter renders it, the check icons and select-all
 * checkboxes write its selection flags, and the totals, order, collect and delete steps read those
 * flags. The toolbar's right-hand label selects the mode: "编辑" means settlement mode, and any
 * other text, including an empty label, means delete mode.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.IntegralGoodsBean;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.http.message.request.IdsRequest;
import com.garbefen.mmk.keystore.http.message.request.PageSizeRequest;
import com.garbefen.mmk.keystore.http.message.request.UpdateShopCartNumberRequest;
import com.garbefen.mmk.keystore.http.message.result.ConfirmOrderResult;
import com.garbefen.mmk.keystore.http.message.result.FreightResult;
import com.garbefen.mmk.keystore.http.message.result.LifeBeautyServiceResult;
import com.garbefen.mmk.keystore.http.message.result.ShopCartResult;
import com.garbefen.mmk.keystore.http.message.result.SubmitOrderResult;
import com.garbefen.mmk.keystore.http.message.result.VerifyPasswordResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.mvp.cotract.ShopCartContact;
import com.garbefen.mmk.keystore.mvp.model.ShopCartModel;
import com.garbefen.mmk.keystore.mvp.presenter.ShopCartPresenter;
import com.garbefen.mmk.keystore.ui.adapter.IntegralMallGoodsAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.DataUtils;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.CenterImageSpan;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopCartActivity extends BaseAbstractActivity<ShopCartPresenter, ShopCartModel> implements ShopCartContact.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.xrecyclerview_shopcart)
    RecyclerView mRecyclerView;

    @BindView(R.id.recyclerview_recommend_shopcart)
    RecyclerView mRecyclerviewRecommend;

    @BindView(R.id.checkbox_delete_shopcart)
    CheckBox mCbDelete;

    @BindView(R.id.tv_settlement_shopcart)
    AppCompatTextView mTvSettlement;

    @BindView(R.id.checkbox_settlement_shopcart)
    CheckBox mCbSettlement;

    @BindView(R.id.tv_total_price_shaopcart)
    AppCompatTextView mTvTotalPrice;

    @BindView(R.id.tv_gold_shaopcart)
    AppCompatTextView mTvGoldShopCart;

    @BindView(R.id.tv_silver_shaopcart)
    AppCompatTextView mTvSilverShopCart;

    @BindView(R.id.ll_delete_shopcart)
    LinearLayout mLlDelete;

    @BindView(R.id.ll_settlement_shopcart)
    LinearLayoutCompat mLlSettlement;

    @BindView(R.id.ll_no_data)
    LinearLayoutCompat mLlNoData;

    @BindView(R.id.ll_recommend_shopcar)
    LinearLayoutCompat mLlRecommendShopcar;

    @BindView(R.id.rl_bottom_menu)
    RelativeLayout mRlBottom;

    @BindView(R.id.refresh_shopcart)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Reset to 1 before every query and never advanced here, so each query asks for the first page
     * of up to mPageSize entries.
     */
    private int mPage = 1;
    private int mPageSize = 1000;

    /**
     * Cart list adapter built in initAdapter; it is given mGoodsList, so the selection flags
     * changed through mGoodsList are what convert draws.
     */
    private BaseQuickAdapter mAdapter;
    private IntegralMallGoodsAdapter mGoodsAdapter;

    /**
     * Right-hand toolbar text view; its label doubles as the mode flag read by isModeDelete.
     */
    private TextView mTvEdit;
    private List<String> mOrderIds = new ArrayList<>();

    /**
     * Sent as the request type and remembered in mUpdateType, so updateShopCartNumberResult knows
     * whether to add or subtract one.
     */
    private final int TYPE_ADD = 1;
    private final int TYPE_REDUCE = 2;
    /**
     * 0 until the first quantity tap; any value other than TYPE_ADD is applied as a decrement.
     */
    private int mUpdateType = 0;

    /**
     * Id of the item whose quantity change is in flight; only the latest tap is kept, so each
     * response is applied to the item tapped last.
     */
    private String mUpdateId;
    private List<ShopCartResult.GoodsBean> mGoodsList = new ArrayList<>();
    private List<IntegralGoodsBean> mRecommendGoodsList = new ArrayList<>();
    /**
     * Totals recomputed from scratch by updateSettlementData over the selected goods.
     */
    private double mTotalMoney;
    private int mSelectNum;
    private int mTotalGold;
    private int mTotalSilver;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder mBuilder) {
        mBuilder.setTitle("购物车");
        mBuilder.addRightText("编辑", v -> editClickListener());
        return mBuilder;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        initUI();
        // Posted so the refresh spinner is turned on after the layout is attached, then the first
        // cart page and the recommendations are requested together.
        mRefreshLayout.post(() -> {
            mRefreshLayout.setRefreshing(true);
            mPage = 1;
            queryShopCart();
            //获取推荐商品列表
            mPresenter.queryShopCarRecommendRequest();
        });
        // Closing through the toolbar posts the same event as onBackPressed, so both exits notify
        // listeners alike.
        getToolbar().getmBackButton().setOnClickListener(v -> {
            finish();
            EventBus.getDefault().post(new MessageEvent(8));
        });
        ShowLoadingView();
    }

    /**
     * Page and size go over as strings; with mPage always 1 this fetches the first page only.
     */
    private void queryShopCart() {
        PageSizeRequest pageSizeRequest = new PageSizeRequest();
        pageSizeRequest.setPage(mPage + "");
        pageSizeRequest.setPageSize(mPageSize + "");
        mPresenter.queryShopCartRequest(pageSizeRequest);
    }

    private void initUI() {
        // Index 0 is the "编辑" text added in setToolbar.
        mTvEdit = (TextView) getToolbar().getRightView(0);
        mLlDelete.setVisibility(View.GONE);
        mLlSettlement.setVisibility(View.VISIBLE);
        mTvSettlement.setSelected(false);
        mTvTotalPrice.setText("0元");
        initAdapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        // A null item animator stops notifyDataSetChanged from animating every row when a
        // selection or quantity changes.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);

        initShopCarRecommendRecyclerView();
    }

    //初始化 推荐商品的RecyclerView
    private void initShopCarRecommendRecyclerView() {
        mRecyclerviewRecommend.setFocusable(false);
        mRecyclerviewRecommend.setItemAnimator(null);
        mRecyclerviewRecommend.setNestedScrollingEnabled(false);
        mGoodsAdapter = new IntegralMallGoodsAdapter(this, mRecommendGoodsList);
        mRecyclerviewRecommend.setAdapter(mGoodsAdapter);
        // Recommended goods open the detail screen keyed by the integer goods id.
        mGoodsAdapter.setOnItemClickListener((adapter1, view, position) -> {
            IntegralGoodsBean item = (IntegralGoodsBean) adapter1.getItem(position);
            if (item != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("goods_id", item.getId());
                ActivityTools.startActivityBundle(ShopCartActivity.this, IntergralMallDetailActivity.class, bundle, false);
            }
        });
    }

    private void initAdapter() {

        // Binds one cart row: the title, with a cross-border badge when flagged, then quantity,
        // spec and image, the availability overlay, the check icon and the price block.
        mAdapter = new BaseQuickAdapter<ShopCartResult.GoodsBean, BaseViewHolder>(R.layout.layout_shop_cart_list_item, mGoodsList) {

            @Override
            protected void convert(BaseViewHolder helper, ShopCartResult.GoodsBean item) {
                // Captured at bind time and used by the check listener; the size guard below keeps
                // it from indexing past a list that shrank since binding.
                int layoutPosition = helper.getLayoutPosition();
                AppCompatTextView view = helper.getView(R.id.tv_title_shopcart_item);
                // Two spaces are prefixed and the image span covers the first one, so the badge
                // sits before the title text.
                if (item.getCross_border() == 1) {
                    SpannableString text = new SpannableString("  " + item.getTitle());
                    CenterImageSpan imageSpan = new CenterImageSpan(mContext, R.mipmap.icon_cross_border, 2);
                    text.setSpan(imageSpan, 0, 1, 17);
                    helper.setText(R.id.tv_title_shopcart_item, text);
                } else {
                    view.setText(item.getTitle());
                }
                helper.setText(R.id.tv_number_shaopcart_item, item.getGood_num() + "")
                        .setText(R.id.tv_spec_shopcart_item, item.getSpec_stem())
                        .addOnClickListener(R.id.ll_shop_cart_item)
                        .addOnClickListener(R.id.tv_reduce_shaopcart_item)
                        .addOnClickListener(R.id.tv_add_shaopcart_item);

                ImageView imageView = helper.getView(R.id.iv_shop_cart_item_photo);
                ImageLoaderUtils.displayCorner(ShopCartActivity.this, imageView, "https://img.shop.example/" + item.getImages(), SystemUtil.dip2px(mContext, 5));
                TextView reduce = helper.getView(R.id.tv_reduce_shaopcart_item);
                TextView add = helper.getView(R.id.tv_add_shaopcart_item);
                // is_del 0 is sellable; any other value disables both quantity buttons and shows
                // the overlay, labelled "已下架" for 1 and "库存不足" for 2, with other values keeping
                // the previous label text.
                if (item.getIs_del() == 0) {
                    reduce.setEnabled(true);
                    add.setEnabled(true);
                    helper.setGone(R.id.view_removed, false)
                            .setGone(R.id.tv_removed, false);
                } else {
                    helper.setGone(R.id.view_removed, true)
                            .setGone(R.id.tv_removed, true);
                    reduce.setEnabled(false);
                    add.setEnabled(false);
                    if (item.getIs_del() == 1) {
                        helper.setText(R.id.tv_removed, "已下架");
                    }
                    if (item.getIs_del() == 2) {
                        helper.setText(R.id.tv_removed, "库存不足");
                    }

                }

                AppCompatImageView checkImageView = helper.getView(R.id.iv_check_shop_cart_item);

                if (item.isSelected()) {
                    checkImageView.setSelected(true);
                } else {
                    checkImageView.setSelected(false);
                }

                // Tapping the icon toggles the item's flag; in settlement mode only sellable items
                // (is_del 0) can be turned on, while delete mode allows any item.
                checkImageView.setOnClickListener((v) -> {
                    if (layoutPosition < mGoodsList.size()) {
                        // 是否选中状态
                        if (!checkImageView.isSelected()) {
                            if (isModeDelete()) {
                                checkImageView.setSelected(true);
                                mGoodsList.get(layoutPosition).setSelected(true);
                            } else {
                                if (item.getIs_del() == 0) {
                                    checkImageView.setSelected(true);
                                    mGoodsList.get(layoutPosition).setSelected(true);
                                }
                            }

                            // Both select-all boxes are first checked, then unchecked if any item
                            // is unselected, so they end up checked only when every item in the
                            // list is selected.
                            mCbDelete.setChecked(true);
                            mCbSettlement.setChecked(true);

                            for (ShopCartResult.GoodsBean bean : mGoodsList) {
                                if (!bean.isSelected()) {
                                    mCbDelete.setChecked(false);
                                    mCbSettlement.setChecked(false);
                                }
                            }


                        } else {
                            checkImageView.setSelected(false);
                            mGoodsList.get(layoutPosition).setSelected(false);
                            mCbDelete.setChecked(false);
                            mCbSettlement.setChecked(false);
                        }
                        // update data
                        updateSettlementData();

                    }
                });

                AppCompatTextView tvShopCarTitle = helper.getView(R.id.tv_ShopCar_Price_TextView);
                AppCompatTextView tvShopCarPrice = helper.getView(R.id.tv_price_shopCart);
                AppCompatImageView ivTvShopCarAdd = helper.getView(R.id.tv_add_mall);

                AppCompatTextView tvGoldCoin = helper.getView(R.id.tv_gold_coin_mall);
                AppCompatImageView ivGoldCoin = helper.getView(R.id.iv_gold_coin_mall);

                AppCompatTextView tvSilverCoin = helper.getView(R.id.tv_silver_coin_mall);
                AppCompatImageView ivSilverCoin = helper.getView(R.id.iv_silver_coin_mall);

                // Money left after the coin parts. Example: price 100, gold 30, silver 20 gives 50
                // shown as money alongside both coin counts; price 30 with gold 30 gives 0, which
                // shows gold only.
                double price = item.getPrice() - item.getGold() - item.getSilver();//获取商品价格减去金币价格然后再减去银币价格最后的价格
                // The blocks below each set every view they touch, so the last block whose
                // condition matches decides what shows. With no coins, the formatted price shows
                // even when it is zero or below.
                if (item.getGold() == 0 && item.getSilver() == 0) {
                    // 只显示“元”
                    tvShopCarTitle.setVisibility(View.VISIBLE);
                    tvShopCarPrice.setVisibility(View.VISIBLE);
                    tvShopCarPrice.setText(DataUtils.formatPrice(price));
                    ivTvShopCarAdd.setVisibility(View.GONE);

                    tvGoldCoin.setVisibility(View.GONE);
                    ivGoldCoin.setVisibility(View.GONE);

                    tvSilverCoin.setVisibility(View.GONE);
                    ivSilverCoin.setVisibility(View.GONE);

                }


                // Example: price 100, gold 30, silver 0 leaves 70, shown with the plus sign and
                // "30" gold.
                if (item.getSilver() == 0 && item.getGold() > 0 && price > 0) {  // 元+金币
                    tvShopCarTitle.setVisibility(View.VISIBLE);
                    tvShopCarPrice.setVisibility(View.VISIBLE);
                    tvShopCarPrice.setText(DataUtils.formatPrice(price));
                    ivTvShopCarAdd.setVisibility(View.VISIBLE);

                    tvGoldCoin.setVisibility(View.VISIBLE);
                    ivGoldCoin.setVisibility(View.VISIBLE);
                    tvGoldCoin.setText(item.getGold() + "");

                    tvSilverCoin.setVisibility(View.GONE);
                    ivSilverCoin.setVisibility(View.GONE);

                }


                if (item.getGold() == 0 && item.getSilver() > 0 && price > 0) {  // 元+银币
                    tvShopCarTitle.setVisibility(View.VISIBLE);
                    tvShopCarPrice.setVisibility(View.VISIBLE);
                    tvShopCarPrice.setText(DataUtils.formatPrice(price));
                    ivTvShopCarAdd.setVisibility(View.VISIBLE);

                    tvSilverCoin.setVisibility(View.VISIBLE);
                    ivSilverCoin.setVisibility(View.VISIBLE);
                    tvSilverCoin.setText(item.getSilver() + "");

                    tvGoldCoin.setVisibility(View.GONE);
                    ivGoldCoin.setVisibility(View.GONE);

                }


                // When the coin covers the whole price the money text and plus sign are hidden,
                // leaving only the coin.
                if (item.getGold() > 0 && item.getSilver() == 0 && price <= 0) {  // 只显示金币
                    tvGoldCoin.setVisibility(View.VISIBLE);
                    ivGoldCoin.setVisibility(View.VISIBLE);
                    tvGoldCoin.setText(item.getGold() + "");
                    ivTvShopCarAdd.setVisibility(View.GONE);
                    tvShopCarTitle.setVisibility(View.GONE);
                    tvShopCarPrice.setVisibility(View.GONE);

                    tvSilverCoin.setVisibility(View.GONE);
                    ivSilverCoin.setVisibility(View.GONE);
                }

                if (item.getSilver() > 0 && item.getGold() == 0 && price <= 0) {  // 只显示银币
                    tvSilverCoin.setVisibility(View.VISIBLE);
                    ivSilverCoin.setVisibility(View.VISIBLE);

                    tvSilverCoin.setText(item.getSilver() + "");
                    ivTvShopCarAdd.setVisibility(View.GONE);
                    tvShopCarTitle.setVisibility(View.GONE);
                    tvShopCarPrice.setVisibility(View.GONE);

                    tvGoldCoin.setVisibility(View.GONE);
                    ivGoldCoin.setVisibility(View.GONE);
                }

                // Gold and silver both show; the money part and the plus sign appear only while
                // price is above zero.
                if (item.getGold() > 0 && item.getSilver() > 0) {  // 金币+银币（价格为正时加“元”）
                    int moneyVisibility = price > 0 ? View.VISIBLE : View.GONE;
                    tvShopCarTitle.setVisibility(moneyVisibility);
                    tvShopCarPrice.setVisibility(moneyVisibility);
                    tvShopCarPrice.setText(DataUtils.formatPrice(price));
                    ivTvShopCarAdd.setVisibility(moneyVisibility);

                    tvGoldCoin.setVisibility(View.VISIBLE);
                    ivGoldCoin.setVisibility(View.VISIBLE);
                    tvGoldCoin.setText(item.getGold() + "");

                    tvSilverCoin.setVisibility(View.VISIBLE);
                    ivSilverCoin.setVisibility(View.VISIBLE);
                    tvSilverCoin.setText(item.getSilver() + "");
                }
            }
        };

        // 列表项内的点击：查看详情、增减数量
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position comes from the adapter, so it indexes the same list the row was drawn
            // from.
            ShopCartResult.GoodsBean updateGoodBean = mGoodsList.get(position);
            switch (view.getId()) {
                case R.id.ll_shop_cart_item:
                    // Only is_del 1 blocks the detail screen; is_del 2 still opens it.
                    if (updateGoodBean.getIs_del() == 1) {
                        toast("该商品已下架");
                    } else {
                        Bundle bundle = new Bundle();
                        // good_id is a string and is parsed here, so a non-numeric value throws
                        // NumberFormatException.
                        bundle.putInt("goods_id", Integer.parseInt(updateGoodBean.getGood_id()));
                        ActivityTools.startActivity(ShopCartActivity.this, IntergralMallDetailActivity.class, bundle, false);
                    }
                    break;
                // 减少数量
                case R.id.tv_reduce_shaopcart_item:
                    // Reduction is only requested above 1, so the quantity never drops below 1
                    // through this button.
                    if (updateGoodBean.getGood_num() > 1) {
                        mUpdateType = TYPE_REDUCE;
                        mUpdateId = updateGoodBean.getId();
                        UpdateShopCartNumberRequest updateShopCartNumberRequest = new UpdateShopCartNumberRequest();
                        updateShopCartNumberRequest.setIs_activity(updateGoodBean.getIs_activity());
                        updateShopCartNumberRequest.setId(updateGoodBean.getId() + "");
                        updateShopCartNumberRequest.setType(TYPE_REDUCE);
                        mPresenter.updateShopCartNumberRequest(updateShopCartNumberRequest);
                    }
                    break;
                // 增加数量
                case R.id.tv_add_shaopcart_item:
                    // Adding has no upper bound here; any limit has to come from the server's
                    // response.
                    mUpdateType = TYPE_ADD;
                    mUpdateId = updateGoodBean.getId();
                    UpdateShopCartNumberRequest updateShopCartNumberRequest = new UpdateShopCartNumberRequest();
                    updateShopCartNumberRequest.setIs_activity(updateGoodBean.getIs_activity());
                    updateShopCartNumberRequest.setId(updateGoodBean.getId() + "");
                    updateShopCartNumberRequest.setType(TYPE_ADD);
                    mPresenter.updateShopCartNumberRequest(updateShopCartNumberRequest);
                    break;
            }
        });
    }

    /**
     * Sums money, coins and quantity over the selected goods and redraws the bottom bar; the
     * settlement button looks selected only while at least one unit is selected.
     */
    private void updateSettlementData() {
        mSelectNum = 0;
        mTotalMoney = 0;
        mTotalGold = 0;
        mTotalSilver = 0;
        for (ShopCartResult.GoodsBean bean : mGoodsList) {
            if (bean.isSelected()) {
                // Negative money is clamped to 0 per unit. Example: price 20, gold 30, 2 units
                // adds 0 money and 60 gold.
                double price = bean.getPrice() - bean.getGold() - bean.getSilver();
                mTotalMoney += (price <= 0 ? 0 : price) * bean.getGood_num();
                // Counts units, not rows: two selected rows with 3 and 2 units give 5.
                mSelectNum += bean.getGood_num();
                mTotalGold += bean.getGold() * bean.getGood_num();
                mTotalSilver += bean.getSilver() * bean.getGood_num();
            }
        }
        mTvTotalPrice.setText(DataUtils.formatPrice(mTotalMoney) + "元");
        mTvGoldShopCart.setText(mTotalGold + "金币");
        mTvSilverShopCart.setText(mTotalSilver + "银币");
        if (mSelectNum == 0) {
            mTvSettlement.setSelected(false);
        } else {
            mTvSettlement.setSelected(true);
        }
    }

    /**
     * True for any label other than "编辑", including the empty label set after a select-all delete
     * or collect.
     */
    private boolean isModeDelete() {
        return !TextUtils.equals("编辑", mTvEdit.getText().toString().trim());
    }

    /**
     * Turning selection on skips unsellable items in settlement mode but selects every item in
     * delete mode; turning it off clears every item. The view is not redrawn here, so callers
     * follow with updateAdapter.
     */
    private void initGoodsCheckState(boolean checked) {
        if (checked) {
            for (ShopCartResult.GoodsBean bean : mGoodsList) {
                if (isModeDelete()) {
                    bean.setSelected(true);
                } else {
                    if (bean.getIs_del() == 0) {
                        bean.setSelected(true);
                    }
                }
            }
        } else {
            for (ShopCartResult.GoodsBean bean : mGoodsList) {
                bean.setSelected(false);
            }
        }
    }

    /**
     * Posted to the list's queue so the redraw and the totals run after the current click handling
     * finishes.
     */
    private void updateAdapter() {
        mRecyclerView.post(() -> {
            mAdapter.notifyDataSetChanged();
            updateSettlementData();
        });
    }

    @OnClick({R.id.checkbox_delete_shopcart, R.id.checkbox_settlement_shopcart, R.id.tv_collect_shopcart,
            R.id.tv_delete_shopcart, R.id.tv_settlement_shopcart, R.id.tv_go_shopcar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both select-all boxes act the same way, each in its own bar, applying their new
            // checked state to every item.
            case R.id.checkbox_delete_shopcart:
                if (mCbDelete.isChecked()) {
                    initGoodsCheckState(true);
                } else {
                    initGoodsCheckState(false);
                }
                updateAdapter();
                break;
            case R.id.checkbox_settlement_shopcart:
                if (mCbSettlement.isChecked()) {
                    initGoodsCheckState(true);
                } else {
                    initGoodsCheckState(false);
                }
                updateAdapter();
                break;
            case R.id.tv_collect_shopcart:
                addToCollection();
                break;
            case R.id.tv_delete_shopcart:
                deleteShopCart();
                break;
            case R.id.tv_go_shopcar:
                Bundle bundle = new Bundle();
                bundle.putInt("main_pager_jumposition", 3);
                ActivityTools.startActivityBundle(App.getmAppContext(), MainActivity.class, bundle, false);
                break;
            case R.id.tv_settlement_shopcart:
                confirmOrder();
                break;
        }
    }

    /**
     * Toggles between settlement and delete mode by swapping the label and the bottom bars, and
     * hides the recommendations in delete mode. Selections and both checkboxes are always cleared,
     * so switching modes never carries a selection over.
     */
    private void editClickListener() {
        if (isModeDelete()) {
            mTvEdit.setText("编辑");
            mLlDelete.setVisibility(View.GONE);
            mLlSettlement.setVisibility(View.VISIBLE);
            mLlRecommendShopcar.setVisibility(View.VISIBLE);
            mRecyclerviewRecommend.setVisibility(View.VISIBLE);
        } else {
            mTvEdit.setText("完成");
            mLlDelete.setVisibility(View.VISIBLE);
            mLlSettlement.setVisibility(View.GONE);
            mLlRecommendShopcar.setVisibility(View.GONE);
            mRecyclerviewRecommend.setVisibility(View.GONE);
        }
        mCbSettlement.setChecked(false);
        mCbDelete.setChecked(false);
        initGoodsCheckState(false);
        updateAdapter();
    }

    /**
     * Collects the selected ids into mOrderIds, which confirmOrderResult later reuses as the order
     * id.
     */
    private void confirmOrder() {
        mOrderIds.clear();
        for (ShopCartResult.GoodsBean bean : mGoodsList) {
            if (bean.isSelected()) {
                mOrderIds.add(bean.getId() + "");
                // The first selected off-shelf item aborts the whole order; items with is_del 2
                // are not blocked here.
                if (bean.getIs_del() == 1) {
                    toast("已下架商品不能购买");
                    return;
                }
            }
        }
        if (mOrderIds.size() == 0) {
            toast("请选择商品");
            return;
        }

        IdsRequest idsRequest = new IdsRequest();
        // List.toString joins the ids in brackets, so ids 12 and 15 are sent as "[12, 15]".
        idsRequest.setIds(mOrderIds.toString());
        mPresenter.confirmOrderRequest(idsRequest);
    }

    /**
     * The selected ids are captured before the dialog opens, so the request sends the selection as
     * it was when the button was pressed.
     */
    private void addToCollection() {
        List<String> collectionIds = new ArrayList<>();
        for (ShopCartResult.GoodsBean bean : mGoodsList) {
            if (bean.isSelected()) {
                collectionIds.add(bean.getId() + "");
            }
        }
        if (collectionIds.size() == 0) {
            toast("请选择商品");
            return;
        }
        VDialog.getDialogInstance().showOkDialog(this, "是否加入收藏", new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 102: 对话框确认
                if (msg.what == 102) {
                    IdsRequest addToCollectionRequest = new IdsRequest();
                    addToCollectionRequest.setIds(collectionIds.toString());
                    mPresenter.addToCollectionRequest(addToCollectionRequest);
                }
            }
        });
    }

    /**
     * Same flow as addToCollection: gather the selected ids, refuse an empty selection, and send
     * only after the dialog confirms.
     */
    private void deleteShopCart() {
        List<String> deleteIds = new ArrayList<>();
        for (ShopCartResult.GoodsBean bean : mGoodsList) {
            if (bean.isSelected()) {
                deleteIds.add(bean.getId() + "");
            }
        }
        if (deleteIds.size() == 0) {
            toast("请选择商品");
            return;
        }
        VDialog.getDialogInstance().showOkDialog(this, "确认删除", new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 102: 对话框确认
                if (msg.what == 102) {
                    IdsRequest deleteShopCartRequest = new IdsRequest();
                    deleteShopCartRequest.setIds(deleteIds.toString());
                    mPresenter.deleteShopCartRequest(deleteShopCartRequest);
                }
            }
        });
    }

    @Override
    public void submitOrderResult(SubmitOrderResult result) {

    }

    /**
     * Shows the success view and stops the spinner, then either shows the returned goods or
     * switches to the empty state with the edit label and bottom bar hidden.
     */
    @Override
    public void queryShopCartResult(ShopCartResult result) {
        ShowSuccessView();
        mRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();


        if (result != null && result.getData().size() > 0) {
            mLlNoData.setVisibility(View.GONE);
            mTvEdit.setVisibility(View.VISIBLE);
            mRlBottom.setVisibility(View.VISIBLE);

            // The list from the result replaces mGoodsList, so earlier selections are not carried
            // over and the select-all boxes are left as they were.
            mGoodsList = result.getData();
            mAdapter.setNewData(mGoodsList);
            // A select-all delete left the label empty and both bars hidden; goods coming back
            // return the cart to settlement mode.
            if (TextUtils.isEmpty(mTvEdit.getText().toString().trim())) {
                editClickListener();
            }
            mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);

        } else {
            mLlNoData.setVisibility(View.VISIBLE);

            mGoodsList.clear();
            mAdapter.replaceData(mGoodsList);
            mTvEdit.setVisibility(View.INVISIBLE);
            mRlBottom.setVisibility(View.GONE);
        }
        // The totals are reset to zero without recomputing, which matches a fresh list only when
        // nothing in it arrives selected.
        mTvTotalPrice.setText("0元");
        mTvGoldShopCart.setText("0金币");
        mTvSilverShopCart.setText("0银币");
    }

    // 处理选中状态
    private void processCheck(List<ShopCartResult.GoodsBean> list) {
        // Copies selection flags by index from the current list onto the new one, then adopts it;
        // list must have at least as many entries as mGoodsList, and order must match for flags to
        // land on the same goods.
        for (int i = 0; i < mGoodsList.size(); i++) {
            if (mGoodsList != null && mGoodsList.size() > 0) {
                if (mGoodsList.get(i).isSelected()) {
                    ShopCartResult.GoodsBean bean = list.get(i);
                    if (bean != null) {
                        bean.setSelected(true);
                    }
                }
            }
        }

        if (mGoodsList != null) {
            mGoodsList.clear();
            this.mGoodsList = list;

        }

    }

    @Override
    public void deleteShopCartResult() {
        toast("删除成功");
        // Reloads the cart after deleting. If select-all was on, the toolbar text is cleared and
        // both bottom bars are hidden until the reload brings goods back.
        mPage = 1;
        queryShopCart();
        if (mCbDelete.isChecked()) {
            mTvEdit.setText("");
            mLlDelete.setVisibility(View.GONE);
            mLlSettlement.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors deleteShopCartResult: reloads the first page and, after a select-all, clears the
     * label and hides both bars until goods return.
     */
    @Override
    public void addToCollectionResult() {
        toast("收藏成功");
        mPage = 1;
        queryShopCart();
        if (mCbDelete.isChecked()) {
            mTvEdit.setText("");
            mLlDelete.setVisibility(View.GONE);
            mLlSettlement.setVisibility(View.GONE);
        }
    }

    /**
     * Opens order confirmation with the server result, order type 1 and the bracketed id string
     * built in confirmOrder.
     */
    @Override
    public void confirmOrderResult(ConfirmOrderResult result) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_confirm_result", result);
        bundle.putInt("order_type", 1);
        bundle.putString("order_id", mOrderIds.toString());
        ActivityTools.startActivity(this, IntergralMallOrderConfirmActivity.class, bundle, false);
    }

    @Override
    public void getWithDrawCreditResult(int result) {

    }

    @Override
    public void queryFreightResult(FreightResult result) {

    }

    @Override
    public void payBalanceResult() {

    }

    @Override
    public void verifyPasswordResult(VerifyPasswordResult result) {

    }

    /**
     * Applies the confirmed quantity change locally instead of reloading: the matching item gets
     * one more or one less unit, then the list and totals are redrawn.
     */
    @Override
    public void updateShopCartNumberResult() {
        for (ShopCartResult.GoodsBean goodsBean : mGoodsList) {
            // Ids are compared as strings, so mUpdateId has to match the id format held in the
            // list.
            if (TextUtils.equals(goodsBean.getId(), mUpdateId)) {
                ShopCartResult.GoodsBean updateGoodBean = goodsBean;
                if(updateGoodBean == null){
                    PLog.i("ShopCartActivity","updateShopCartNumberResult updateGoodBean is null ");
                }
                int number = goodsBean.getGood_num();
                if (mUpdateType == TYPE_ADD) {
                    number++;
                    updateGoodBean.setGood_num(number);
                } else {
                    number--;
                    updateGoodBean.setGood_num(number);
                }
                PLog.i("ShopCartActivity","mGoodsList : " + mGoodsList);
                mAdapter.notifyDataSetChanged();
                updateSettlementData();
            }
        }
    }

    @Override
    public void queryLifeBeautyRecommendResult(List<LifeBeautyServiceResult> result) {

    }

    /**
     * Recommendations show only in settlement mode and when the result is non-empty; in delete
     * mode the section stays hidden even when data arrives.
     */
    @Override
    public void queryShopCarRecommendResult(List<IntegralGoodsBean> result) {
        if (!isModeDelete()) {
            if (result != null && result.size() > 0) {
                mLlRecommendShopcar.setVisibility(View.VISIBLE);
                mGoodsAdapter.setNewData(result);
                // The footer is added only the first time, so repeated refreshes do not stack
                // footers.
                if (mGoodsAdapter.getFooterLayoutCount() == 0) {
                    View inflate = LayoutInflater.from(this).inflate(R.layout.layout_common_bottom, null);
                    mGoodsAdapter.addFooterView(inflate);
                }
            } else {
                mLlRecommendShopcar.setVisibility(View.GONE);
            }
        } else {
            mLlRecommendShopcar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(String content) {
        showLoad(content);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    @Override
    public void showErrorTip() {

    }

    /**
     * Posts the same event as the toolbar back button after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new MessageEvent(8));
    }

    /**
     * Pull-to-refresh clears both select-all boxes, since the reloaded list replaces every
     * selection, then requests the first cart page and the recommendations again.
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        mCbDelete.setChecked(false);
        mCbSettlement.setChecked(false);
        queryShopCart();
        //获取推荐商品列表
        mPresenter.queryShopCarRecommendRequest();
    }
}
