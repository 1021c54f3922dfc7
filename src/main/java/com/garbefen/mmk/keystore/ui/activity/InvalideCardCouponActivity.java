/*
 * Shows the used and expired cards and coupons in two lists, each under its own title, with one
 * empty notice when both are empty. Tapping a row's delete icon opens a confirm dialog that
 * carries the item's id in a Bundle. The dialog's handler sends that id to the presenter, and a
 * successful delete loads the whole list again. The list load runs once in onCreate and again
 * after each delete, and the result callback replaces both adapters' data and sets the three
 * visibility flags. The other result callbacks of the shared contract do nothing here.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.CouponBean;
import com.garbefen.mmk.keystore.bean.MemberCardBean;
import com.garbefen.mmk.keystore.http.message.request.IdRequest;
import com.garbefen.mmk.keystore.http.message.result.CardCouponResult;
import com.garbefen.mmk.keystore.http.message.result.CardDetailResult;
import com.garbefen.mmk.keystore.http.message.result.InvalideCardCouponResult;
import com.garbefen.mmk.keystore.http.message.result.UserInfoResult;
import com.garbefen.mmk.keystore.mvp.cotract.CardCouponContact;
import com.garbefen.mmk.keystore.mvp.model.CardCouponModel;
import com.garbefen.mmk.keystore.mvp.presenter.CardCouponPresenter;
import com.garbefen.mmk.keystore.ui.adapter.InvalideCouponAdapter;
import com.garbefen.mmk.keystore.ui.adapter.MemberCardAdapter;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Used and expired cards and coupons ("失效卡券" of the card-coupon screen). Each one can be deleted
 * after a confirm dialog; the list is then loaded again.
 */
public class InvalideCardCouponActivity extends BaseAbstractActivity<CardCouponPresenter, CardCouponModel>
        implements CardCouponContact.View {

    /**
     * Each title is visible only while its list has entries.
     */
    private View mTvCardTitle;
    private View mTvCouponTitle;
    /**
     * Visible only when both lists are empty.
     */
    private View mTvEmpty;
    private RecyclerView mRecyclerviewCard;
    private RecyclerView mRecyclerviewCoupon;
    private MemberCardAdapter mCardAdapter;
    private InvalideCouponAdapter mCouponAdapter;

    @Override
    protected int loadLayout() {
        return R.layout.activity_invalide_card_coupon;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("失效卡券");
        return builder;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected void onCreate() {
        mTvCardTitle = findViewById(R.id.tv_card_title_invalide_card_coupon);
        mTvCouponTitle = findViewById(R.id.tv_coupon_title_invalide_card_coupon);
        mTvEmpty = findViewById(R.id.tv_empty_invalide_card_coupon);
        mRecyclerviewCard = findViewById(R.id.recyclerview_card_invalide_card_coupon);
        mRecyclerviewCoupon = findViewById(R.id.recyclerview_coupon_invalide_card_coupon);

        // Both adapters start empty and get their items from setNewData once the list arrives.
        mCardAdapter = new MemberCardAdapter(new ArrayList<MemberCardBean>());
        mCouponAdapter = new InvalideCouponAdapter(new ArrayList<CouponBean>());
        initList(mRecyclerviewCard, mCardAdapter);
        initList(mRecyclerviewCoupon, mCouponAdapter);

        mCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the card's delete icon act, and only when the position still has an
                // item.
                MemberCardBean card = (MemberCardBean) adapter.getItem(position);
                if (card != null && view.getId() == R.id.iv_delete_invalid_card) {
                    // Cards and coupons share one delete path, keyed only by id.
                    confirmDelete(card.getId());
                }
            }
        });
        mCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CouponBean coupon = (CouponBean) adapter.getItem(position);
                if (coupon != null && view.getId() == R.id.iv_delete_invalid_coupon) {
                    confirmDelete(coupon.getId());
                }
            }
        });

        // First load, as the screen opens.
        queryInvalidCardCouponList();
    }

    /**
     * Both lists get the same setup; with no item animator, replacing the data after a delete
     * redraws without animation.
     */
    private void initList(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    private void queryInvalidCardCouponList() {
        // Like the valid card list, this list is asked for without params.
        mPresenter.queryInvalidCardCouponListRequest(null);
    }

    /**
     * The id travels in a Bundle because the dialog reports back only through a Message to
     * mDeleteHandler, which reads the id from the message data.
     */
    private void confirmDelete(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        VDialog.getDialogInstance().showCommonDialog(this, "提示", "确定删除该卡券吗？", "取消", "删除", mDeleteHandler, bundle);
    }

    @SuppressLint("HandlerLeak")
    private final Handler mDeleteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any other what value is ignored, so only the confirm button deletes.
            if (msg.what == VDialog.OK_COMMON_DIALOG && msg.getData() != null) {
                IdRequest request = new IdRequest();
                request.setId(msg.getData().getString("id"));
                mPresenter.deleteInvalidCardCouponRequest(request);
            }
        }
    };

    @Override
    public void queryInvalidCardCouponListResult(InvalideCardCouponResult result) {
        // A null result or a null list is treated as empty. For example, no cards and two tickets
        // hide the card title, show the coupon title and hide the empty notice.
        List<MemberCardBean> cards = result != null && result.getCards() != null ? result.getCards() : new ArrayList<MemberCardBean>();
        List<CouponBean> tickets = result != null && result.getTickets() != null ? result.getTickets() : new ArrayList<CouponBean>();
        mCardAdapter.setNewData(cards);
        mCouponAdapter.setNewData(tickets);
        mTvCardTitle.setVisibility(cards.isEmpty() ? View.GONE : View.VISIBLE);
        mTvCouponTitle.setVisibility(tickets.isEmpty() ? View.GONE : View.VISIBLE);
        mTvEmpty.setVisibility(cards.isEmpty() && tickets.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void deleteInvalidCardCouponResult() {
        toast("删除成功");
        // Reloads from the server rather than removing the row locally, so both lists and the
        // empty notice reflect the delete.
        queryInvalidCardCouponList();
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

    /**
     * Left empty on this screen, which only lists and deletes.
     */
    @Override
    public void queryUserInfoResult(UserInfoResult result) {
    }

    @Override
    public void queryCardCouponListResult(CardCouponResult result) {
    }

    @Override
    public void queryCardDetailResult(CardDetailResult result) {
    }

    @Override
    public void giveCardResult() {
    }
}
