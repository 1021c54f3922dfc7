/*
 * Lists the user's member cards in a pull-to-refresh list and opens CardDetailActivity for a
 * tapped card. The first load is posted to the refresh layout, and both it and swipe refreshes
 * call queryCardCouponListRequest. queryCardCouponListResult stops the spinner and replaces the
 * adapter data. That result callback is the only contract method that does work here; the others
 * are empty.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.MemberCardBean;
import com.garbefen.mmk.keystore.http.message.result.CardCouponResult;
import com.garbefen.mmk.keystore.http.message.result.CardDetailResult;
import com.garbefen.mmk.keystore.http.message.result.InvalideCardCouponResult;
import com.garbefen.mmk.keystore.http.message.result.UserInfoResult;
import com.garbefen.mmk.keystore.mvp.cotract.CardCouponContact;
import com.garbefen.mmk.keystore.mvp.model.CardCouponModel;
import com.garbefen.mmk.keystore.mvp.presenter.CardCouponPresenter;
import com.garbefen.mmk.keystore.ui.adapter.MemberCardAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * class name：com.garbefen.mmk.keystore.ui.activity.CardListActivity
 * class describe：会员卡卡券列表页
 *
 */
public class CardListActivity extends BaseAbstractActivity<CardCouponPresenter, CardCouponModel> implements CardCouponContact.View{
    /** 会员卡卡券列表 **/
    @BindView(R.id.recyclerview_card_list)
    RecyclerView mRecyclerview;
    /** 会员卡卡券列表刷新布局 **/
    @BindView(R.id.refreshlayout_card_list)
    SwipeRefreshLayout mRefreshLayout;
    /** Adapter对象 **/
    private MemberCardAdapter mCardAdapter;
    /** 会员卡券列表的数据 **/
    private List<MemberCardBean> mCardList = new ArrayList<>();
    @Override
    protected int loadLayout() {
        return R.layout.activity_card_list;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        /** 设置标题 **/
        builder.setTitle("卡");
        return builder;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        initUI();
        // Posting defers setRefreshing and the first request until the layout has been attached,
        // because showing the spinner directly in onCreate may not display it.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mPresenter.queryCardCouponListRequest();
            }
        });
        // addListener needs mCardAdapter, which initUI creates first.
        addListener();
    }

    private void initUI(){
        // Without an item animator, setNewData replaces rows without change animations. Fixed size
        // tells the list that adapter changes do not alter its own size.
        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setHasFixedSize(true);
        // The adapter starts with mCardList. Each result then replaces its data through
        // setNewData.
        mCardAdapter = new MemberCardAdapter(mCardList);
        mRecyclerview.setAdapter(mCardAdapter);
    }

    private void addListener(){
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.queryCardCouponListRequest();
            }
        });
        mCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MemberCardBean bean = (MemberCardBean) adapter.getData().get(position);
                // Only taps on the child view rl_card_item open the details. The type and id
                // extras match what CardDetailActivity.init reads.
                if(view.getId()==R.id.rl_card_item){
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",bean.getCard_type());
                    bundle.putString("id",bean.getId());
                    ActivityTools.startActivity(CardListActivity.this,CardDetailActivity.class,bundle,false);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as the view and the model, so list results come back
        // to queryCardCouponListResult.
        mPresenter.setVM((CardCouponContact.View)this,this,mModel);
    }

    @Override
    public void showErrorTip() {

    }

    /**
     * Empty because the refresh spinner, not a loading dialog, shows progress on this page.
     */
    @Override
    public void showLoading(String content) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void queryCardCouponListResult(CardCouponResult result) {
        // Stops the spinner first, so it also ends for a null result.
        mRefreshLayout.setRefreshing(false);
        // A null result returns early, so the cards already shown stay in place. An empty list clears them.
        if(result==null){
            return;
        }
        // A null card list is turned into an empty list, so the adapter is never handed null.
        mCardAdapter.setNewData(result.getCard()==null ? new ArrayList<MemberCardBean>() : result.getCard());
    }

    @Override
    public void deleteInvalidCardCouponResult() {

    }

    @Override
    public void queryInvalidCardCouponListResult(InvalideCardCouponResult result) {

    }

    @Override
    public void queryCardDetailResult(CardDetailResult result) {

    }

    @Override
    public void queryUserInfoResult(UserInfoResult result) {

    }

    @Override
    public void giveCardResult() {

    }
}
