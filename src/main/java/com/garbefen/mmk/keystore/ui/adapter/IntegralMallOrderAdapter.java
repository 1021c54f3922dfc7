/*
 * Shows an order list with two row layouts: one for an order with a single goods item and one for
 * an order with several. convert first fills the fields both layouts share and registers
 * child-click ids, so the hosting screen's item-child-click listener receives those button taps.
 * It then maps order_status to a status label and a set of visible action buttons. Last, it fills
 * the layout-specific part. For a single item that means one goods entry with its price and gold
 * or silver credit. For several items it attaches a horizontal nested list that shows at most
 * three images and opens the order detail screen on tap.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.bean.OrderItemInfo;
import com.garbefen.mmk.keystore.bean.ShopOrderGoodsBean;
import com.garbefen.mmk.keystore.ui.activity.IntergralMallOrderDetailActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.DataUtils;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.util.SystemUtil;

import java.util.List;

/**
 * Describe:积分商城-订单adapter
 */

public class IntegralMallOrderAdapter extends BaseMultiItemQuickAdapter<OrderItemInfo, BaseViewHolder> {

    /**
     * Each OrderItemInfo reports its own item type, which the base multi-item adapter uses to pick
     * a layout registered below.
     */
    public IntegralMallOrderAdapter(List<OrderItemInfo> data) {
        super(data);
        // Type 100 maps to the single-goods layout and 200 to the multi-goods layout. The second
        // switch in convert uses the same two numbers and must stay in step with them.
        addItemType(100, R.layout.item_order_single_goods);
        addItemType(200, R.layout.item_order_multi_goods);
    }

    /**
     * Shared header fields and click registrations are applied before the status and type
     * switches, so both layouts need every id used here.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderItemInfo item) {
        // order_status 订单状态：1-待付款，2-待发货，3-待评价，4-交易关闭，5-待收货，6-已完成
        helper.setText(R.id.tv_price_order_list, DataUtils.formatPrice(item.getOrder_price()))
                .setText(R.id.tv_order_no_order_item, "订单编号：" + item.getOrder_sn())
                .setText(R.id.tv_goods_number_order_item, "商品共" + item.getShop_num() + "件")
                .setText(R.id.tv_price_order_list, DataUtils.formatPrice(item.getOrder_price()))
                .addOnClickListener(R.id.tv_delete_order_item)
                .addOnClickListener(R.id.tv_pay_order_item)
                .addOnClickListener(R.id.tv_comment_order_item)
                .addOnClickListener(R.id.tv_receive_order_item)
                .addOnClickListener(R.id.tv_after_sale_order_item)
                .addOnClickListener(R.id.tv_logistics_order_item);

        // Each status case sets every action button explicitly so a recycled row keeps none of the
        // previous order's buttons. The after-sale button is registered for clicks but is never
        // toggled here. A status outside 1 to 8 leaves the status text and buttons unchanged.
        switch (item.getOrder_status()) {
            case 1:
                helper.setText(R.id.tv_order_status_order_item, "待付款")
                        .setGone(R.id.ll_menu_order_item, true)
                        .setGone(R.id.tv_pay_order_item, true)
                        .setGone(R.id.tv_delete_order_item, false)
                        .setGone(R.id.tv_comment_order_item, false)
                        .setGone(R.id.tv_receive_order_item, false)
                        .setGone(R.id.tv_logistics_order_item, false);

                break;
            case 2:
                helper.setText(R.id.tv_order_status_order_item, "待发货")
                        .setGone(R.id.ll_menu_order_item, true)
                        .setGone(R.id.tv_pay_order_item, false)
                        .setGone(R.id.tv_delete_order_item, false)
                        .setGone(R.id.tv_comment_order_item, false)
                        .setGone(R.id.tv_receive_order_item, false)
                        .setGone(R.id.tv_logistics_order_item, false);

                // An order awaiting shipment with service 0 hides the whole menu row, because none
                // of its buttons are shown for this status.
                if (item.getService() == 0) {
                    helper.setGone(R.id.ll_menu_order_item, false);
                }
                break;
            case 3:
                helper.setText(R.id.tv_order_status_order_item, "待评价")
                        .setGone(R.id.ll_menu_order_item, true)
                        .setGone(R.id.tv_pay_order_item, false)
                        .setGone(R.id.tv_delete_order_item, false)
                        .setGone(R.id.tv_comment_order_item, true)
                        .setGone(R.id.tv_receive_order_item, false)
                        .setGone(R.id.tv_logistics_order_item, false);
                break;
            case 4:
                helper.setText(R.id.tv_order_status_order_item, "交易关闭")
                        .setGone(R.id.ll_menu_order_item, true)
                        .setGone(R.id.tv_pay_order_item, false)
                        .setGone(R.id.tv_delete_order_item, true)
                        .setGone(R.id.tv_comment_order_item, false)
                        .setGone(R.id.tv_receive_order_item, false)
                        .setGone(R.id.tv_logistics_order_item, false);
                break;
            case 5:
                helper.setText(R.id.tv_order_status_order_item, "待收货")
                        .setGone(R.id.ll_menu_order_item, true)
                        .setGone(R.id.tv_pay_order_item, false)
                        .setGone(R.id.tv_delete_order_item, false)
                        .setGone(R.id.tv_comment_order_item, false)
                        .setGone(R.id.tv_receive_order_item, true)
                        .setGone(R.id.tv_logistics_order_item, true);
                break;
            case 6:
                helper.setText(R.id.tv_order_status_order_item, "已完成")
                        .setGone(R.id.ll_menu_order_item, true)
                        .setGone(R.id.tv_pay_order_item, false)
                        .setGone(R.id.tv_delete_order_item, true)
                        .setGone(R.id.tv_comment_order_item, false)
                        .setGone(R.id.tv_receive_order_item, false)
                        .setGone(R.id.tv_logistics_order_item, false);
                break;
            // Status 7 continues into case 8, which sets the same closed-order label and
            // delete-only menu, so 4, 7 and 8 all end in the same state.
            case 7:
                helper.setText(R.id.tv_order_status_order_item, "交易关闭")
                        .setGone(R.id.ll_menu_order_item, true)
                        .setGone(R.id.tv_pay_order_item, false)
                        .setGone(R.id.tv_delete_order_item, true)
                        .setGone(R.id.tv_comment_order_item, false)
                        .setGone(R.id.tv_receive_order_item, false)
                        .setGone(R.id.tv_logistics_order_item, false);
            case 8:
                helper.setText(R.id.tv_order_status_order_item, "交易关闭")
                        .setGone(R.id.ll_menu_order_item, true)
                        .setGone(R.id.tv_pay_order_item, false)
                        .setGone(R.id.tv_delete_order_item, true)
                        .setGone(R.id.tv_comment_order_item, false)
                        .setGone(R.id.tv_receive_order_item, false)
                        .setGone(R.id.tv_logistics_order_item, false);
                break;

        }

        // The view type comes from the holder, so it matches the layout chosen at creation time,
        // 100 or 200.
        switch (helper.getItemViewType()) {
            case 100://单个商品
                // A null goods list skips the goods block. get(0) requires a non-empty list, and
                // only the first entry is shown.
                if (item.getShop_order_goods() != null) {
                    ShopOrderGoodsBean good = item.getShop_order_goods().get(0);
                    if (good != null) {
                        helper.setText(R.id.tv_goods_number, "x" + good.getGoods_num())
                                .setText(R.id.tv_goods_name, good.getGoods_name())
                                .setText(R.id.tv_goods_spec, good.getSpec_name());
                        AppCompatImageView img = helper.getView(R.id.iv_goods_img);
                        // The image corner radius is 6 dp converted to pixels for the current
                        // screen density.
                        ImageLoaderUtils.displayCorner(App.getmAppContext(), img, "https://img.mall-cdn.example/" + good.getGoods_image(), SystemUtil.dip2px(mContext, 6));


                        //商品金额和抵扣额
                        double deduction_credit = StringUtil.parseDouble(good.getDeduction_credit());
                        double price = good.getGoods_price();
                        // Price flag 4 is shown as gold credit and flag 5 as silver credit. Any
                        // other flag is cash only. The credit string is parsed to a double only to
                        // test it against zero.
                        if (good.getGoods_price_flag() == 4) {
                            helper.setGone(R.id.tv_gold_coin_mall_list_item, true)
                                    .setGone(R.id.iv_gold_coin_mall_list_item, true)
                                    .setGone(R.id.tv_silver_coin_mall_list_item, false)
                                    .setGone(R.id.iv_silver_coin_mall_list_item, false)
                                    .setText(R.id.tv_gold_coin_mall_list_item, good.getDeduction_credit());

                            // A credit of zero hides both credit pairs and the plus sign and shows
                            // the goods price instead. Example: flag 4 with credit "0" and price
                            // 12.5 shows only the formatted 12.5 with its currency mark.
                            if (deduction_credit == 0) {
                                helper.setGone(R.id.tv_add_mall_list_item, false)
                                        .setGone(R.id.tv_gold_coin_mall_list_item, false)
                                        .setGone(R.id.iv_gold_coin_mall_list_item, false)
                                        .setGone(R.id.tv_silver_coin_mall_list_item, false)
                                        .setGone(R.id.iv_silver_coin_mall_list_item, false);

                                helper.setGone(R.id.tv_mall_item_price, true)
                                        .setGone(R.id.tv_rmb_goods_item, true)
                                        .setText(R.id.tv_mall_item_price, DataUtils.formatPrice(good.getGoods_price()));
                            } else {
                                // A nonzero credit with a price of zero or less shows the credit
                                // alone. A positive price adds the plus sign, the currency mark
                                // and the formatted price.
                                if (price <= 0) {
                                    helper.setGone(R.id.tv_add_mall_list_item, false)
                                            .setGone(R.id.tv_mall_item_price, false)
                                            .setGone(R.id.tv_rmb_goods_item, false);
                                } else {
                                    helper.setGone(R.id.tv_mall_item_price, true)
                                            .setGone(R.id.tv_rmb_goods_item, true)
                                            .setGone(R.id.tv_add_mall_list_item, true)
                                            .setText(R.id.tv_mall_item_price, DataUtils.formatPrice(good.getGoods_price()));
                                }
                            }

                        } else if (good.getGoods_price_flag() == 5) {
                            helper.setGone(R.id.tv_gold_coin_mall_list_item, false)
                                    .setGone(R.id.iv_gold_coin_mall_list_item, false)
                                    .setGone(R.id.tv_silver_coin_mall_list_item, true)
                                    .setGone(R.id.iv_silver_coin_mall_list_item, true)
                                    .setText(R.id.tv_silver_coin_mall_list_item, good.getDeduction_credit());

                            // Same zero-credit fallback as the gold branch, using the silver
                            // views.
                            if (deduction_credit == 0) {
                                helper.setGone(R.id.tv_add_mall_list_item, false)
                                        .setGone(R.id.tv_gold_coin_mall_list_item, false)
                                        .setGone(R.id.iv_gold_coin_mall_list_item, false)
                                        .setGone(R.id.tv_silver_coin_mall_list_item, false)
                                        .setGone(R.id.iv_silver_coin_mall_list_item, false);

                                helper.setGone(R.id.tv_mall_item_price, true)
                                        .setGone(R.id.tv_rmb_goods_item, true)
                                        .setText(R.id.tv_mall_item_price, DataUtils.formatPrice(good.getGoods_price()));
                            } else {

                                if (price <= 0) {
                                    helper.setGone(R.id.tv_add_mall_list_item, false)
                                            .setGone(R.id.tv_mall_item_price, false)
                                            .setGone(R.id.tv_rmb_goods_item, false);
                                } else {
                                    helper.setGone(R.id.tv_mall_item_price, true)
                                            .setGone(R.id.tv_rmb_goods_item, true)
                                            .setGone(R.id.tv_add_mall_list_item, true)
                                            .setText(R.id.tv_mall_item_price, DataUtils.formatPrice(good.getGoods_price()));
                                }

                            }
                        } else {
                            // Cash only: every credit view and the plus sign are hidden, and the
                            // price is shown even when it is zero.
                            helper.setGone(R.id.tv_add_mall_list_item, false)
                                    .setGone(R.id.tv_gold_coin_mall_list_item, false)
                                    .setGone(R.id.iv_gold_coin_mall_list_item, false)
                                    .setGone(R.id.tv_silver_coin_mall_list_item, false)
                                    .setGone(R.id.iv_silver_coin_mall_list_item, false);

                            helper.setGone(R.id.tv_mall_item_price, true)
                                    .setText(R.id.tv_mall_item_price, DataUtils.formatPrice(good.getGoods_price()))
                                    .setGone(R.id.tv_rmb_goods_item, true);
                        }
                    }

                }
                break;
            case 200://多个商品
                // The "more" indicator appears only when the order has over three goods, which
                // matches the three-image cap of the nested list.
                if (item.getShop_order_goods_count() > 3) {
                    helper.setGone(R.id.tv_more_order_item, true);
                } else {
                    helper.setGone(R.id.tv_more_order_item, false);
                }
                // Registering the nested list and the overlay view as child-click targets forwards
                // taps on them to the outer adapter's child-click listener.
                helper.addOnClickListener(R.id.recyclerview_goods_order_item)
                        .addOnClickListener(R.id.view);
                RecyclerView recyclerView = helper.getView(R.id.recyclerview_goods_order_item);
                recyclerView.setFocusable(false);
                // A new horizontal layout manager and goods adapter are created on every bind, so
                // the nested list always reflects the current order.
                LinearLayoutManager layoutManager = new LinearLayoutManager(App.getmAppContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                // The order id is captured here and used by the nested adapter's click handler.
                recyclerView.setAdapter(getGoodsAdapter(item.getShop_order_goods(), item.getId()));
                break;
        }

    }

    /**
     * Builds the nested image adapter for one order. It inflates the single image layout for each
     * goods entry and shares the order's goods list as its data.
     */
    private BaseQuickAdapter getGoodsAdapter(List<ShopOrderGoodsBean> goodsBeans, String orderId) {
        BaseQuickAdapter adapter = new BaseQuickAdapter<ShopOrderGoodsBean, BaseViewHolder>(R.layout.item_goods_image, goodsBeans) {
            @Override
            protected void convert(BaseViewHolder helper, ShopOrderGoodsBean item) {
                AppCompatImageView imageView = helper.getView(R.id.iv_img);
                // Each goods image path is appended to the fixed image host prefix.
                ImageLoaderUtils.display(App.getmAppContext(), imageView, "https://img.mall-cdn.example/" + item.getGoods_image());
            }

            @Override
            public int getItemCount() {
                // Caps the nested list at three items. Example: five goods yields 3 rows. Two
                // goods defers to the base count.
                if (goodsBeans.size() > 3) {
                    return 3;
                }
                return super.getItemCount();
            }
        };
        // Tapping any image opens the detail screen for the whole order. The tapped position is
        // not used.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen receives the order id under the key "order_id", and the final
                // false is passed through to the start helper.
                bundle.putString("order_id", orderId);
                ActivityTools.startActivityBundle(mContext, IntergralMallOrderDetailActivity.class, bundle, false);
            }
        });
        return adapter;
    }
}
