/*
 * Shows one encyclopedia article as HTML rendered into a text view, or a no-data panel when there
 * is nothing to show. onCreate reads the intent extras and chooses the source. A non-empty "id"
 * sends a detail request to the presenter, and the content arrives in
 * queryEncyclopediaDetailResult. Otherwise the "baike_content" extra is rendered directly. The
 * toolbar title comes from the "share_title" extra.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.http.message.request.EncyclopediaDetailRequest;
import com.garbefen.mmk.keystore.http.message.result.EncyclopediaCategory;
import com.garbefen.mmk.keystore.http.message.result.EncyclopediaDetailResult;
import com.garbefen.mmk.keystore.http.message.result.EncyclopediaInfo;
import com.garbefen.mmk.keystore.mvp.cotract.EncyclopediaContact;
import com.garbefen.mmk.keystore.mvp.model.EncyclopediaModel;
import com.garbefen.mmk.keystore.mvp.presenter.EncyclopediaPresenter;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class EncyclopediaDetailActivity extends BaseAbstractActivity<EncyclopediaPresenter, EncyclopediaModel> implements EncyclopediaContact.View {
    @BindView(R.id.tv_encyclopedia_detail)
    AppCompatTextView mTextView;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        // A missing or empty "share_title" falls back to the fixed default title.
        String share_title = getIntent().getStringExtra("share_title");
        if (!TextUtils.isEmpty(share_title)) {
            builder.setTitle(share_title)
                    .build();
        } else {
            builder.setTitle("医美百科")
                    .build();
        }
        return builder;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        String id = getIntent().getStringExtra("id");
        String baike_content = getIntent().getStringExtra("baike_content");
        // "id" takes priority: when both extras are present, the request is sent and
        // "baike_content" is ignored.
        if (!TextUtils.isEmpty(id)) {
            EncyclopediaDetailRequest request = new EncyclopediaDetailRequest();
            // The id extra is sent as the request's mall_id.
            request.setMall_id(id);
            mPresenter.queryEncyclopediaDetailRequest(request);
        } else {
            // Both an empty "baike_content" and an unbound text view lead to the no-data panel, so
            // the screen is never left blank.
            if (!TextUtils.isEmpty(baike_content) && mTextView != null) {
                RichText.fromHtml(baike_content).into(mTextView);
            } else {
                mLlNoData.setVisibility(View.VISIBLE);
            }
        }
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

    @Override
    protected int loadLayout() {
        return R.layout.activity_encyclopedia_detail;
    }

    @Override
    public void queryEncyclopediaDetailResult(EncyclopediaDetailResult encyclopediaDetailResult) {
        // A null result, empty content or missing text view all show the no-data panel; otherwise
        // the HTML content is rendered into the text view.
        if(encyclopediaDetailResult==null||TextUtils.isEmpty(encyclopediaDetailResult.getContent())||mTextView==null) {
            mLlNoData.setVisibility(View.VISIBLE);
        } else {
            RichText.fromHtml(encyclopediaDetailResult.getContent()).into(mTextView);
        }
    }

    @Override
    public void queryEncyclopediaCategoryResult(List<EncyclopediaCategory> list) {

    }

    @Override
    public void queryEncyclopediaInfoResult(List<EncyclopediaInfo> list) {

    }
}
