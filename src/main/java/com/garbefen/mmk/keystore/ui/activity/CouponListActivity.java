/*
 * Shows the user's coupons in a pull-to-refresh list and routes a tap on an item's child view to
 * the screen that coupon points to. The list is requested from the presenter once after layout and
 * again on each swipe, and queryCardCouponListResult swaps in the returned tickets. Routing checks
 * the coupon's url first, then its jump_link JSON together with getCondtion, and only when both
 * are absent falls back to a screen picked by getCondtion alone. The first check that applies
 * returns, so a coupon with a url never uses its jump link.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.CommonJsonData;
import com.garbefen.mmk.keystore.bean.CouponBean;
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.constants.HttpConstans;
import com.garbefen.mmk.keystore.constants.WebUrlConstants;
import com.garbefen.mmk.keystore.http.message.result.CardCouponResult;
import com.garbefen.mmk.keystore.http.message.result.CardDetailResult;
import com.garbefen.mmk.keystore.http.message.result.InvalideCardCouponResult;
import com.garbefen.mmk.keystore.http.message.result.UserInfoResult;
import com.garbefen.mmk.keystore.mvp.cotract.CardCouponContact;
import com.garbefen.mmk.keystore.mvp.model.CardCouponModel;
import com.garbefen.mmk.keystore.mvp.presenter.CardCouponPresenter;
import com.garbefen.mmk.keystore.ui.adapter.CouponAdapter;
import com.garbefen.mmk.keystore.ui.webactivity.BaseActiveWebActivity;
import com.garbefen.mmk.keystore.ui.webactivity.CommonH5WithTitleActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.FastJsonTools;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.weex.utils.NativeBridgeConstants;
import com.garbefen.mmk.keystore.weex.view.activity.CommonWeexActivity;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

import java.util.ArrayList;
import java.util.List;

public class CouponListActivity extends BaseAbstractActivity<CardCouponPresenter,CardCouponModel> implements CardCouponContact.View{
    @BindView(R.id.recyclerview_coupon_list)RecyclerView mRecyclerview;
    @BindView(R.id.refreshlayout_coupon_list)SwipeRefreshLayout mRefreshLayout;
    private CouponAdapter mCouponAdapter;
    /**
     * Starts empty as the adapter's initial data; setNewData later replaces it with the server's
     * ticket list.
     */
    private List<CouponBean> mCouponList = new ArrayList<>();
    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("券");
        return builder;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        initUI();
        // Posted so the spinner and the first request run after the view is attached; the result
        // handler turns the spinner off.
        mRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    mRefreshLayout.setRefreshing(true);
                                    mPresenter.queryCardCouponListRequest();
                                }
                            }
        );
        addListener();
    }

    private void initUI() {
        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setHasFixedSize(true);
        mCouponAdapter = new CouponAdapter(mCouponList);
        mRecyclerview.setAdapter(mCouponAdapter);
    }

    private void addListener() {
        // A swipe refresh reloads the whole list, since this screen does not page.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.queryCardCouponListRequest();
            }
        });

        mCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CouponBean couponBean = (CouponBean) adapter.getItem(position);
                // getItem gives null for a position outside the data, and such a click is ignored.
                if(couponBean == null )return;
                if(!TextUtils.isEmpty(couponBean.getUrl())){
                    // A url containing showtype=weex opens in the Weex container with
                    // BASE_WEEX_URL prefixed, so "/page?showtype=weex" is rendered from
                    // BASE_WEEX_URL + "/page?showtype=weex". Any other url goes unchanged to the
                    // web activity as web_url.
                    if (couponBean.getUrl().contains("showtype=weex")) {
                        //weex
                        Intent intent = new Intent(mContext, CommonWeexActivity.class);
                        intent.putExtra(NativeBridgeConstants.INTENT_EXTRA_RENDER_URL, HttpConstans.BASE_WEEX_URL + couponBean.getUrl());
                        ActivityTools.startActivityByIntent(intent,false);
                    } else {
                        //h5
                        Bundle mBundle = new Bundle();
                        mBundle.putString("web_url", couponBean.getUrl());
                        ActivityTools.startActivityBundle(mContext, BaseActiveWebActivity.class, mBundle, true);
                    }
                    return;
                }
                // A jump link of "0" counts as absent. The link is parsed as JSON into
                // CommonJsonData, and if that yields null the tap does nothing.
                if(!TextUtils.isEmpty(couponBean.getJump_link()) && !TextUtils.equals(couponBean.getJump_link(),"0")){
                    CommonJsonData  commonJsonData = (CommonJsonData) FastJsonTools.json2BeanObject(couponBean.getJump_link(),CommonJsonData.class);
                    if(commonJsonData == null)return;
                    Bundle mBundle = new Bundle();
                    // Condition 1: JSON type 1 or 2 opens the hospital item type list, type 3
                    // opens the hospital item detail with the id parsed to int, and type 4 opens
                    // the project list for this ticket. Other types start nothing.
                    if (couponBean.getCondtion() == 1){
                        switch (commonJsonData.getType()){
                            case 1:
                            case 2:
                                mBundle.putString("commodity_id",commonJsonData.getId());
                                ActivityTools.startActivityBundle(mContext,HospitalItemTypeListActivity.class,mBundle,false);
                                break;
                            case 3:
                                HospitalItem hospitalItem = new HospitalItem();
                                hospitalItem.setId(StringUtil.parseInt(commonJsonData.getId()));
                                mBundle.putSerializable(HospitalItem.class.getSimpleName(), hospitalItem);
                                ActivityTools.startActivityBundle(mContext,HospitalItemDetailActivity.class,mBundle,false);
                                break;
                            case 4:
                                mBundle.putString("id",couponBean.getTicket_id());
                                ActivityTools.startActivityBundle(mContext,CouponProjectActivity.class,mBundle,false);
                                break;
                        }
                    }else if (couponBean.getCondtion() == 2){
                        // Condition 2 follows the same pattern for mall goods. Types 1 and 2 open
                        // the mall type list with both id and type, type 3 opens the goods detail
                        // with goods_id parsed to int, and type 4 opens the goods list for this
                        // ticket.
                        switch (commonJsonData.getType()){
                            case 1:
                                mBundle.putString("commodity_id", commonJsonData.getId());
                                mBundle.putInt("commodity_type",commonJsonData.getType());
                                ActivityTools.startActivityBundle(mContext, IntergrallMallTypeListActivity.class, mBundle,false);
                                break;
                            case 2:
                                mBundle.putString("commodity_id", commonJsonData.getId());
                                mBundle.putInt("commodity_type",commonJsonData.getType());
                                ActivityTools.startActivityBundle(mContext, IntergrallMallTypeListActivity.class, mBundle,false);
                                break;
                            case 3:
                                mBundle.putInt("goods_id", StringUtil.parseInt(commonJsonData.getId()));
                                ActivityTools.startActivityBundle(mContext, IntergralMallDetailActivity.class, mBundle,false);
                                break;
                            case 4:
                                mBundle.putString("id",couponBean.getTicket_id());
                                ActivityTools.startActivityBundle(mContext,CouponGoodsActivity.class,mBundle,false);
                                break;
                        }
                    }else if(couponBean.getCondtion() == 3){
                        // Builds the service page address from the JSON; for example id "12" and
                        // shop_id "5" give LIFE_BEAUTY_SERVICE_DETAIL + "?serviceId=12&shopId=5".
                        mBundle.putString("web_url", WebUrlConstants.LIFE_BEAUTY_SERVICE_DETAIL + "?serviceId=" + commonJsonData.getId() + "&shopId=" + commonJsonData.getShop_id());
                        ActivityTools.startActivityBundle(mContext, CommonH5WithTitleActivity.class, mBundle, false);
                    }
                    // Returns even when no condition or type branch matched, so a coupon with a
                    // jump link never reaches the fallback below.
                    return;
                }
                // No url and no jump link: navigate by coupon condition
                if(couponBean.getCondtion() == 1){
                    // Conditions 1 and 2 open MainActivity at pager positions 1 and 3, condition 3
                    // opens LifeBeautyActivity and condition 4 a web page. Any other condition
                    // does nothing. These starts pass the application context rather than the
                    // activity.
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("main_pager_jumposition",1);
                    ActivityTools.startActivityBundle(App.getmAppContext(),MainActivity.class,mBundle,true);
                }else if(couponBean.getCondtion() == 2){
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("main_pager_jumposition",3);
                    ActivityTools.startActivityBundle(App.getmAppContext(),MainActivity.class,mBundle,false);

                }else if(couponBean.getCondtion() == 3){
                    ActivityTools.startActivity(App.getmAppContext(), LifeBeautyActivity.class, false);
                }else if(couponBean.getCondtion() == 4){
                    Bundle mBundle = new Bundle();
                    mBundle.putString("web_url", WebUrlConstants.PLUS_QUEEN_ACTIVITE);
                    ActivityTools.startActivityBundle(App.getmAppContext(), BaseActiveWebActivity.class, mBundle, true);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this,mModel);
    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void queryCardDetailResult(CardDetailResult result) {

    }

    @Override
    public void queryCardCouponListResult(CardCouponResult result) {
        // The spinner stops on every answer, but the data is replaced only for a non-empty ticket
        // list. A null or empty answer leaves the coupons already shown in place.
        mRefreshLayout.setRefreshing(false);
        if(result != null && result.getTicket() != null && result.getTicket().size() > 0){
            mCouponAdapter.setNewData(result.getTicket());
        }
    }

    @Override
    public void queryInvalidCardCouponListResult(InvalideCardCouponResult result) {

    }

    @Override
    public void deleteInvalidCardCouponResult() {

    }

    @Override
    public void giveCardResult() {

    }

    @Override
    public void queryUserInfoResult(UserInfoResult result) {

    }
}
