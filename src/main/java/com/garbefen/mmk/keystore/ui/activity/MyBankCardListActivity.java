/*
 * Shows the user's bank cards in a swipe-to-refresh list and reloads them from the presenter each
 * time the screen resumes. onResume posts a task that turns on the spinner and calls onRefresh,
 * which builds a page request and hands it to the presenter. The presenter answers through
 * queryBankCardResult, which stops the spinner and swaps the adapter's data. Tapping a card either
 * returns it to the caller or opens its detail screen, depending on the "from" extra. The
 * toolbar's add icon opens the add-card screen.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.BankCardBean;
import com.garbefen.mmk.keystore.http.message.request.PageSizeRequest;
import com.garbefen.mmk.keystore.http.message.result.VerifyPasswordResult;
import com.garbefen.mmk.keystore.mvp.cotract.MyBankCardContact;
import com.garbefen.mmk.keystore.mvp.model.MyBankCardModel;
import com.garbefen.mmk.keystore.mvp.presenter.MyBankCardPresenter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

import java.util.ArrayList;
import java.util.List;

public class MyBankCardListActivity extends BaseAbstractActivity<MyBankCardPresenter, MyBankCardModel> implements MyBankCardContact.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycle_mybank_card_list)
    RecyclerView recycleBankCard;
    @BindView(R.id.refreshlayout_bankcard)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Backs both the adapter and the click handler's position lookup. queryBankCardResult replaces
     * this reference with each non-empty result, so clicks always index into the last loaded list.
     */
    private List<BankCardBean> mBankCardList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    /**
     * Taken from the "from" intent extra. Only "choose_bankcard" turns item clicks into
     * pick-and-return mode; null or any other value opens the detail screen.
     */
    private String mFrom;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle(getResources().getText(R.string.bank_card))
                .setBackgroundColor(ContextCompat.getColor(this, R.color.black_nomal))
                .setTitleTextColor(Color.WHITE)
                .addRightImage(R.mipmap.icon_white_add, v -> {
                    // Coming back from the add screen triggers onResume, which reloads the list,
                    // so a newly added card shows up without extra wiring.
                    ActivityTools.startActivity(this, MyBankCardAddActivity.class, false);

                });
        return builder;
    }


    @Override
    public void initPresenter() {

        // Hands this activity and the model to the presenter; this must happen before onRefresh
        // calls queryBankCardRequest on it.
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_my_bank_card_list;
    }

    @Override
    protected void onCreate() {
        // Binding must come before initView, which uses the bound refresh layout and recycler
        // view.
        ButterKnife.bind(this);
        mFrom = getIntent().getStringExtra("from");
        hideToolbarBottomDivider();
        ImmersionBar.with(mContext).statusBarDarkFont(false).statusBarColor(R.color.black_nomal).init();
        initView();
    }

    private void initView() {
        mRefreshLayout.setOnRefreshListener(this);
        initAdapter();
        recycleBankCard.setAdapter(mAdapter);
    }

    private void initAdapter() {
        // Each row shows bank name, card type and a card number shortened by
        // StringUtil.subDescString. The logo and background images are loaded by appending the
        // bean's image name to a fixed base address, with the default bank image used as both
        // placeholder and error image.
        mAdapter = new BaseQuickAdapter<BankCardBean, BaseViewHolder>(R.layout.layout_mybandcard_item, mBankCardList) {
            @Override
            protected void convert(BaseViewHolder helper, BankCardBean item) {
                //设置item各个控件的数据
                helper.setText(R.id.tv_mybandcard_item_bankname, item.getCbin_bank());
                helper.setText(R.id.tv_mybandcard_item_cardtype, item.getCbin_card_type());
                helper.setText(R.id.tv_mybandcard_item_cardnum, StringUtil.subDescString(item.getCard_num(),4));
                AppCompatImageView ivLogoBankCard = (AppCompatImageView) helper.getView(R.id.iv_logo_bank_card);
                ImageLoaderUtils.display(MyBankCardListActivity.this, ivLogoBankCard, "https://img.picture-host.example/"+item.getBank_images_logo(), R.mipmap.icon_default_bank_logo,
                        R.mipmap.icon_default_bank_logo);
                AppCompatImageView iv_bank_card_bg = (AppCompatImageView) helper.getView(R.id.iv_bank_card_bg);
                ImageLoaderUtils.display(MyBankCardListActivity.this, iv_bank_card_bg, "https://img.picture-host.example/"+item.getBank_images_background(), R.mipmap.icon_default_bank_card_bg,
                        R.mipmap.icon_default_bank_card_bg);

            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle mBundle = new Bundle();
                if (TextUtils.equals(mFrom, "choose_bankcard")) {
                    Intent mIntent = new Intent();
                    // The whole card bean travels as a Serializable under "bankcard", for both the
                    // returned result and the detail screen.
                    mBundle.putSerializable("bankcard", mBankCardList.get(position));
                    mIntent.putExtras(mBundle);
                    //will result to upstream
                    setResult(100, mIntent);
                    finish();
                } else {
                    mBundle.putSerializable("bankcard", mBankCardList.get(position));
                    ActivityTools.startActivity(MyBankCardListActivity.this, MyBankCardDetailActivity.class, mBundle, false);
                }


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting defers the work until the layout is attached, so the spinner can show. onRefresh
        // is called directly because setRefreshing(true) does not notify the refresh listener.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    private void queryBankCardList() {
        PageSizeRequest request = new PageSizeRequest();
        // Asks for a single page: page 1 with up to 100 cards.
        request.setPage("1");
        request.setPageSize("100");
        mPresenter.queryBankCardRequest(request);
    }

    /**
     * The loading and error callbacks of the contract are left empty here; the refresh spinner
     * serves as the loading indicator.
     */
    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorTip() {
    }


    @Override
    public void getCodeResult() {
    }

    @Override
    public void verifyPasswordResult(VerifyPasswordResult data) {
    }

    @Override
    public void queryBankCardResult(List<BankCardBean> data) {
        mRefreshLayout.setRefreshing(false);
        // A null or empty result clears the list and swaps in the "no bank card" layout as the
        // adapter's empty view.
        if (data != null && data.size() > 0) {
            mBankCardList = data;

        } else {
            mBankCardList.clear();
            mAdapter.setEmptyView(R.layout.layout_no_bankcard,recycleBankCard);
        }
        // Runs in both branches, so the adapter always reflects the latest query, including the
        // empty case.
        mAdapter.replaceData(mBankCardList);

    }

    @Override
    public void addBankCardResult() {

    }

    @Override
    public void updateMyBankCaerList() {
        // Re-queries without turning on the spinner, unlike onResume and swipe refresh.
        queryBankCardList();
    }

    @Override
    public void onRefresh() {
        queryBankCardList();
    }
}
