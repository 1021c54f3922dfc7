/*
 * Shows the user's member cards and coupons as two short lists under a pull-to-refresh layout,
 * each capped at three rows, with a link to the full list when there are more. onCreate binds the
 * views, builds both adapters over this class's own lists, and posts a refresh that asks the
 * presenter for the combined card and coupon list. The answer arrives in
 * queryCardCouponListResult, which resets the two "has more" flags and fills each section through
 * setCardList or setCouponList. Those flags decide whether the header taps in onViewClicked
 * navigate anywhere. An EventBus subscription, registered in onCreate and removed in onDestroy,
 * re-runs the same query for events of type 15.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.CommonJsonData;
import com.garbefen.mmk.keystore.bean.CouponBean;
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.bean.MemberCardBean;
import com.garbefen.mmk.keystore.bean.MessageEvent;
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
import com.garbefen.mmk.keystore.ui.adapter.MemberCardAdapter;
import com.garbefen.mmk.keystore.ui.webactivity.BaseActiveWebActivity;
import com.garbefen.mmk.keystore.ui.webactivity.CardActivationActivity;
import com.garbefen.mmk.keystore.ui.webactivity.CommonH5WithTitleActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.FastJsonTools;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.weex.utils.NativeBridgeConstants;
import com.garbefen.mmk.keystore.weex.view.activity.CommonWeexActivity;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The type arguments tie this screen to CardCouponPresenter and CardCouponModel. mPresenter,
 * mModel and mContext, used below but not declared here, come from BaseAbstractActivity.
 */
public class CardCouponListActivity extends BaseAbstractActivity<CardCouponPresenter, CardCouponModel> implements CardCouponContact.View {

    /**
     * ButterKnife fills these fields during onCreate through CardCouponListActivity_ViewBinding,
     * and its unbind sets them back to null.
     */
    @BindView(R.id.tv_card_num_cardcoupon_list)
    TextView mTvCardNum;
    @BindView(R.id.tv_all_card_num_cardcoupon_list)
    TextView mTvAllCardNum;
    @BindView(R.id.iv_card_go_right_cardcoupon_list)
    ImageView mIvCardGoRight;
    @BindView(R.id.recyclerview_card_cardcoupon_list)
    RecyclerView mRecyclerviewCard;
    @BindView(R.id.tv_coupon_num_cardcoupon_list)
    TextView mTvCouponNum;
    @BindView(R.id.tv_all_coupon_num_cardcoupon_list)
    TextView mTvAllCouponNum;
    @BindView(R.id.iv_coupon_go_right_cardcoupon_list)
    ImageView mIvCouponGoRight;
    @BindView(R.id.recyclerview_coupon_cardcoupon_list)
    RecyclerView mRecyclerviewCoupon;
    @BindView(R.id.srl_card_coupon_list)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Created in initAdapter. addListener attaches the row click handlers to them, so it must run
     * after initAdapter.
     */
    private MemberCardAdapter mCardAdapter;
    private CouponAdapter mCouponAdapter;

    /**
     * The adapters start out on these empty lists. Each result then hands its own list, or a
     * three-item subList of it, to setNewData.
     */
    private List<MemberCardBean> mCardList = new ArrayList<>();
    private List<CouponBean> mCouponList = new ArrayList<>();
    /**
     * Each flag is true only when the latest result had more than three entries of its kind. A
     * false flag turns the matching header taps into no-ops.
     */
    private boolean mHasMoreCard = false;
    private boolean mHasMoreCoupon = false;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder toolbar) {
        // Sets the screen title and adds a right-side text action that opens
        // InvalideCardCouponActivity.
        toolbar.setTitle("卡券").addRightText("失效卡券", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTools.startActivity(CardCouponListActivity.this, InvalideCardCouponActivity.class, false);
            }
        });
        return toolbar;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_card_coupon_list;
    }



    @Override
    protected void onCreate() {
        // Binding has to come first, because initUI and the posted refresh use the bound views.
        ButterKnife.bind(this);
        initUI();
        // Posting defers both the spinner and the first query until the view's message queue runs
        // the task, after onCreate has returned. queryCardCouponListResult turns the spinner off
        // again.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mPresenter.queryCardCouponListRequest();
            }
        });
        EventBus.getDefault().register(this);
        // This must follow initUI, because it sets listeners on the adapters that initUI creates.
        addListener();
    }

    private void initUI() {
        mRecyclerviewCoupon.setFocusable(false);
        mRecyclerviewCard.setFocusable(false);

        // With no item animator, setNewData redraws the rows without change animations.
        mRecyclerviewCard.setItemAnimator(null);
        mRecyclerviewCard.setHasFixedSize(true);
        mRecyclerviewCoupon.setItemAnimator(null);
        mRecyclerviewCoupon.setHasFixedSize(true);

        initAdapter();
        mRecyclerviewCard.setAdapter(mCardAdapter);
        mRecyclerviewCoupon.setAdapter(mCouponAdapter);

        mRecyclerviewCard.setNestedScrollingEnabled(false);
        mRecyclerviewCoupon.setNestedScrollingEnabled(false);
    }

    private void initAdapter() {
        mCardAdapter = new MemberCardAdapter(mCardList);
        mCouponAdapter = new CouponAdapter(mCouponList);
    }

    private void addListener() {
        //刷新
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.queryCardCouponListRequest();
            }
        });

        // Only taps on the rl_card_item child react. The card's type and id go to
        // CardDetailActivity under the keys "type" and "id".
        mCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MemberCardBean memberCardBean = (MemberCardBean) adapter.getData().get(position);
                int viewid = view.getId();
                if (viewid == R.id.rl_card_item) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", memberCardBean.getCard_type());
                    bundle.putString("id", memberCardBean.getId());
                    ActivityTools.startActivity(CardCouponListActivity.this, CardDetailActivity.class, bundle, false);
                }
            }
        });


        // Coupon taps are routed in priority order: a non-empty url wins; otherwise a jump link
        // other than "0" is parsed as JSON; otherwise the coupon's condition picks a fixed
        // destination.
        mCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CouponBean couponBean = (CouponBean) adapter.getItem(position);
                if (couponBean != null && !TextUtils.isEmpty(couponBean.getUrl())) {

                    // A url containing "showtype=weex" is appended to BASE_WEEX_URL and rendered
                    // in CommonWeexActivity. For example, "/a?showtype=weex" becomes BASE_WEEX_URL
                    // + "/a?showtype=weex". Any other url opens unchanged in
                    // BaseActiveWebActivity.
                    if (couponBean.getUrl().contains("showtype=weex")) {
                        Intent intent = new Intent(mContext, CommonWeexActivity.class);
                        intent.putExtra(NativeBridgeConstants.INTENT_EXTRA_RENDER_URL, HttpConstans.BASE_WEEX_URL + couponBean.getUrl());
                        ActivityTools.startActivityByIntent(intent, false);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("web_url", couponBean.getUrl());
                        ActivityTools.startActivityBundle(mContext, BaseActiveWebActivity.class, bundle, true);
                    }
                } else if (!TextUtils.isEmpty(couponBean.getJump_link()) && !TextUtils.equals(couponBean.getJump_link(), "0")) {
                    // If the jump link does not parse into a CommonJsonData, the tap does nothing.
                    CommonJsonData jumpLink = FastJsonTools.json2BeanObject(couponBean.getJump_link(), CommonJsonData.class);
                    if (jumpLink == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // For condition 1, link type 4 opens CouponProjectActivity with the ticket id.
                    // Types 1 and 2 open HospitalItemTypeListActivity with the link id. Type 3
                    // sends a HospitalItem that carries only the parsed id, stored under the
                    // class's simple name. Any other type does nothing.
                    if (couponBean.getCondtion() == 1) { //医美相关
                        switch (jumpLink.getType()){
                            case 4:
                                bundle.putString("id", couponBean.getTicket_id());
                                ActivityTools.startActivityBundle(mContext, CouponProjectActivity.class, bundle, false);
                                break;

                            case 1:
                            case 2:
                                bundle.putString("commodity_id", jumpLink.getId());
                                ActivityTools.startActivityBundle(mContext, HospitalItemTypeListActivity.class, bundle, false);
                                break;

                            case 3:
                                HospitalItem item = new HospitalItem();
                                item.setId(StringUtil.parseInt(jumpLink.getId()));
                                bundle.putSerializable(HospitalItem.class.getSimpleName(), item);
                                ActivityTools.startActivityBundle(mContext, HospitalItemDetailActivity.class, bundle, false);
                                break;

                        }

                    } else if (couponBean.getCondtion() == 2) { //购物相关
                        // Condition 2 follows the same pattern against the mall screens. Types 1
                        // and 2 also pass the link type as "commodity_type", and type 3 passes the
                        // parsed id as the int "goods_id".
                        switch (jumpLink.getType()){
                            case 4:
                                bundle.putString("id", couponBean.getTicket_id());
                                ActivityTools.startActivityBundle(mContext, CouponGoodsActivity.class, bundle, false);
                                break;

                            case 1:
                            case 2:
                                bundle.putString("commodity_id", jumpLink.getId());
                                bundle.putInt("commodity_type", jumpLink.getType());
                                ActivityTools.startActivityBundle(mContext, IntergrallMallTypeListActivity.class, bundle, false);
                                break;

                            case 3:
                                bundle.putInt("goods_id",StringUtil.parseInt(jumpLink.getId()));
                                ActivityTools.startActivityBundle(mContext,IntergralMallDetailActivity.class,bundle,false);
                                break;

                        }

                    } else if (couponBean.getCondtion() == 3) {
                        jumpLink.getType();
                        // The detail page address is built from the link's id and shop id. For
                        // example, id "12" and shop_id "5" give LIFE_BEAUTY_SERVICE_DETAIL +
                        // "?serviceId=12&shopId=5". Conditions other than 1, 2 and 3 do nothing on
                        // this path.
                        bundle.putString("web_url", WebUrlConstants.LIFE_BEAUTY_SERVICE_DETAIL + "?serviceId=" + jumpLink.getId() + "&shopId=" + jumpLink.getShop_id());
                        ActivityTools.startActivityBundle(mContext, CommonH5WithTitleActivity.class, bundle, false);
                    }

                } else {
                    // This is the fallback when there is neither a url nor a usable jump link.
                    // Conditions 1 and 2 open MainActivity with "main_pager_jumposition" set to 1
                    // or 3. Condition 3 opens LifeBeautyActivity, and condition 4 opens the
                    // PLUS_QUEEN_ACTIVITE page. Any other condition does nothing. These calls use
                    // the application context rather than the activity.
                    if (couponBean.getCondtion() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("main_pager_jumposition", 1);
                        ActivityTools.startActivityBundle(App.getmAppContext(), MainActivity.class, bundle, true);

                    } else if (couponBean.getCondtion() == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("main_pager_jumposition", 3);
                        ActivityTools.startActivityBundle(App.getmAppContext(), MainActivity.class, bundle, false);

                    } else if (couponBean.getCondtion() == 3) {
                        ActivityTools.startActivity(App.getmAppContext(), LifeBeautyActivity.class, false);

                    } else if (couponBean.getCondtion() == 4) {
                        Bundle bundle = new Bundle();
                        bundle.putString("web_url", WebUrlConstants.PLUS_QUEEN_ACTIVITE);
                        ActivityTools.startActivityBundle(App.getmAppContext(), BaseActiveWebActivity.class, bundle, true);
                    }
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this activity and to mModel, so that its results come back
        // through the View callbacks below.
        mPresenter.setVM(this, this, mModel);
    }


    /**
     * Each header label shares a case with its arrow. Both navigate only while the matching flag
     * is set, so with three or fewer entries a tap does nothing. The notification text always
     * opens CardActivationActivity.
     */
    @OnClick({R.id.tv_all_card_num_cardcoupon_list, R.id.iv_card_go_right_cardcoupon_list, R.id.tv_all_coupon_num_cardcoupon_list,
            R.id.iv_coupon_go_right_cardcoupon_list, R.id.tv_notification_card_coupon_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_card_num_cardcoupon_list:
            case R.id.iv_card_go_right_cardcoupon_list:
                if (mHasMoreCard) {
                    ActivityTools.startActivity(CardCouponListActivity.this, CardListActivity.class, false);
                }
                break;

            case R.id.tv_all_coupon_num_cardcoupon_list:
            case R.id.iv_coupon_go_right_cardcoupon_list:
                if (mHasMoreCoupon) {
                    ActivityTools.startActivity(CardCouponListActivity.this, CouponListActivity.class, false);
                }
                break;

            case R.id.tv_notification_card_coupon_list:
                ActivityTools.startActivity(this, CardActivationActivity.class, false);
                break;

            default:
                break;
        }
    }

    /**
     * Several CardCouponContact.View callbacks are left empty here. Only queryCardCouponListResult
     * does any work on this screen.
     */
    @Override
    public void showLoading(String validateRealNameTip) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void queryCardDetailResult(CardDetailResult detailResult) {

    }

    @Override
    public void giveCardResult() {

    }

    @Override
    public void queryUserInfoResult(UserInfoResult result) {

    }

    @Override
    public void queryCardCouponListResult(CardCouponResult couponResult) {
        // The spinner stops first. Both flags are then reset, so a true value from an earlier,
        // longer result can't survive a refresh that returns fewer entries.
        mRefreshLayout.setRefreshing(false);
        mHasMoreCard = false;
        mHasMoreCoupon = false;
        // A null result hides both lists and both arrows, clears the counts and shows the
        // placeholder text in both headers.
        if (couponResult == null) {//对应没有数据的页面
            mTvCardNum.setText("");
            mTvCouponNum.setText("");
            mTvAllCardNum.setText("暂无可用");
            mTvAllCouponNum.setText("暂无可用");
            mIvCardGoRight.setVisibility(View.GONE);
            mIvCouponGoRight.setVisibility(View.GONE);
            mRecyclerviewCard.setVisibility(View.GONE);
            mRecyclerviewCoupon.setVisibility(View.GONE);
            return;
        }

        // The two sections are decided independently. A null or empty list hides only its own
        // section.
        if (couponResult.getCard() != null && couponResult.getCard().size() > 0) {
            mRecyclerviewCard.setVisibility(View.VISIBLE);
            // The arrow is shown here, but setCardList hides it again when there are three cards
            // or fewer.
            mIvCardGoRight.setVisibility(View.VISIBLE);
            setCardList(couponResult.getCard());
        } else {
            mRecyclerviewCard.setVisibility(View.GONE);
            mTvCardNum.setText("");
            mTvAllCardNum.setText("暂无可用");
            mIvCardGoRight.setVisibility(View.GONE);
        }


        if (couponResult.getTicket() != null && couponResult.getTicket().size() > 0) {
            mRecyclerviewCoupon.setVisibility(View.VISIBLE);
            mIvCouponGoRight.setVisibility(View.VISIBLE);
            setCouponList(couponResult.getTicket());
        } else {
            mRecyclerviewCoupon.setVisibility(View.GONE);
            mTvCouponNum.setText("");
            mTvAllCouponNum.setText("暂无可用");
            mIvCouponGoRight.setVisibility(View.GONE);
        }


    }


    /**
     * With more than three tickets, the flag is set, only the first three are shown, and the count
     * moves into the "view all" label. For example, five tickets show rows 0 to 2 and the label
     * "查看全部(5)". With three or fewer, all are shown, the small label reads something like "(2)",
     * and the arrow is hidden.
     */
    private void setCouponList(List<CouponBean> ticket) {
        if (ticket.size() > 3) {
            mHasMoreCoupon = true;
            mTvCouponNum.setText("");
            mIvCouponGoRight.setVisibility(View.VISIBLE);
            mTvAllCouponNum.setText("查看全部(" + ticket.size() + ")");

            // subList returns a view backed by the response list, not a copy.
            mCouponAdapter.setNewData(ticket.subList(0, 3));
        } else {
            mIvCouponGoRight.setVisibility(View.GONE);
            mTvCouponNum.setText("(" + ticket.size() + ")");
            mTvAllCouponNum.setText("");
            mCouponAdapter.setNewData(ticket);
        }
    }

    /**
     * Mirrors setCouponList for cards. For example, four cards set mHasMoreCard, show three rows
     * and label the header "查看全部(4)".
     */
    private void setCardList(List<MemberCardBean> card) {
        if (card.size() > 3) {
            mHasMoreCard = true;
            mTvCardNum.setText("");
            mIvCardGoRight.setVisibility(View.VISIBLE);
            mTvAllCardNum.setText("查看全部(" + card.size() + ")");

            mCardAdapter.setNewData(card.subList(0, 3));
        } else {
            mIvCardGoRight.setVisibility(View.GONE);
            mTvCardNum.setText("(" + card.size() + ")");
            mTvAllCardNum.setText("");
            mCardAdapter.setNewData(card);
        }
    }

    @Override
    public void queryInvalidCardCouponListResult(InvalideCardCouponResult result) {

    }

    @Override
    public void deleteInvalidCardCouponResult() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Events whose type is 15 repeat the startup refresh, and all other
     * types are ignored. The null check skips the refresh when the views are no longer bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent messageEvent) {
        if (messageEvent.getType() == 15) {
            if(mRefreshLayout != null){
                mRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.setRefreshing(true);
                        mPresenter.queryCardCouponListRequest();
                    }
                });
            }

        }
    }
}
