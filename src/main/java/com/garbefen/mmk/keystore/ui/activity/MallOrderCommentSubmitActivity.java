/*
 * Collects one comment for a mall goods item and sends it to the presenter, which calls back
 * submitCommentResult when the post succeeds. onCreate reads the two ids from the intent and wires
 * the submit button. submitComment turns the rating, the trimmed text and the check box into a
 * SubmitCommentRequest. On success the screen shows a toast, posts the completion event and
 * closes. The remaining contract callbacks are empty because this screen makes none of those
 * requests.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.bean.ToCommentGoodsInfo;
import com.garbefen.mmk.keystore.http.message.request.SubmitCommentRequest;
import com.garbefen.mmk.keystore.http.message.result.CommentResult;
import com.garbefen.mmk.keystore.mvp.cotract.SubmitOrderCommentContact;
import com.garbefen.mmk.keystore.mvp.model.SubmitOrderCommentModel;
import com.garbefen.mmk.keystore.mvp.presenter.SubmitOrderCommentPresenter;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Comment on one received mall goods ("goods_id") of an order ("order_id"): a star score, the
 * text and an anonymous flag. A posted comment sends event 7, which reloads the mall order lists
 * and the order detail.
 */
public class MallOrderCommentSubmitActivity extends BaseAbstractActivity<SubmitOrderCommentPresenter, SubmitOrderCommentModel>
        implements SubmitOrderCommentContact.View {

    /**
     * Views are looked up in onCreate; the ids are copied from the intent once and are used
     * unchanged in every submit.
     */
    private RatingBar mRbStar;
    private EditText mEtContent;
    private CheckBox mCheckBoxAnonymous;
    private String mGoodsId;
    private String mOrderId;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("发表评价");
        return builder;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_mall_order_comment_submit;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected void onCreate() {
        // getStringExtra yields null when the extra is absent, and the null is put into the
        // request as it is.
        mGoodsId = getIntent().getStringExtra("goods_id");
        mOrderId = getIntent().getStringExtra("order_id");
        mRbStar = findViewById(R.id.rb_star_mall_order_comment);
        mEtContent = findViewById(R.id.et_content_mall_order_comment);
        mCheckBoxAnonymous = findViewById(R.id.checkbox_anonymous_mall_order_comment);
        findViewById(R.id.tv_submit_mall_order_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComment();
            }
        });
    }

    private void submitComment() {
        String content = mEtContent.getText().toString().trim();
        // The text is trimmed first, so input of only spaces counts as empty: it shows the toast
        // and sends no request.
        if (TextUtils.isEmpty(content)) {
            toast("评论不能为空");
            return;
        }
        SubmitCommentRequest request = new SubmitCommentRequest();
        request.setOrder_id(mOrderId);
        request.setGoods_id(mGoodsId);
        // The cast drops any fraction of the rating, so 3.5 stars is sent as "3" and 0 stars as
        // "0".
        request.setStar(String.valueOf((int) mRbStar.getRating()));
        request.setContents(content);
        // "1" is anonymous and "0" not, as in the project order comment.
        request.setIs_anonymous(mCheckBoxAnonymous.isChecked() ? "1" : "0");
        mPresenter.submitCommentRequet(request);
    }

    @Override
    public void submitCommentResult(CommentResult commentResult) {
        toast("评论成功");
        // The event is posted before finish() so the list and detail screens can reload while this
        // one closes.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.MALL_ORDER_COMMENT_COMPLETE));
        finish();
    }

    @Override
    public void showLoading(String msg) {
        showLoad(msg);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    /**
     * These callbacks belong to the shared comment contract; this screen never triggers them, so
     * they do nothing.
     */
    @Override
    public void showErrorTip() {
    }

    @Override
    public void uploadImageResult(File file, String imgUrl) {
    }

    @Override
    public void queryToCommentListResult(List<ToCommentGoodsInfo> toCommentGoodsInfos) {
    }

    @Override
    public void submitFullOrderCommentResult() {
    }
}
