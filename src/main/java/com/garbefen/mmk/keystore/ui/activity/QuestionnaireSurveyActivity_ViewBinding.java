/*
 * Connects QuestionnaireSurveyActivity's annotated fields and click handler to the views of its
 * layout. The constructor looks up each required view under source and assigns it, then puts
 * debouncing listeners on the ignore and submit views; both forward to onViewClicked, which
 * switches on the view id. unbind clears the fields and detaches the listeners, and may run only
 * once.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class QuestionnaireSurveyActivity_ViewBinding implements Unbinder {
    private QuestionnaireSurveyActivity target;

    /**
     * The clicked views are kept so that unbind can remove their listeners.
     */
    private View view7f0a06bf;
    private View view7f0a083a;

    public QuestionnaireSurveyActivity_ViewBinding(QuestionnaireSurveyActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public QuestionnaireSurveyActivity_ViewBinding(final QuestionnaireSurveyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has another type, and the string
        // names the field in that error.
        target.mIvImgTop = Utils.findRequiredViewAsType(source, R.id.iv_img_top_qa, "field 'mIvImgTop'", ImageView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips_qa, "field 'mTvTips'", TextView.class);
        target.mRecyclerviewSingle = Utils.findRequiredViewAsType(source, R.id.recyclerview_single_qa, "field 'mRecyclerviewSingle'", RecyclerView.class);
        target.mRecyclerviewMulty = Utils.findRequiredViewAsType(source, R.id.recyclerview_multy_qa, "field 'mRecyclerviewMulty'", RecyclerView.class);
        target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment_qa, "field 'mEtComment'", EditText.class);
        target.mTvLetterNum = Utils.findRequiredViewAsType(source, R.id.tv_letter_number_qa, "field 'mTvLetterNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ignore_qa, "method 'onViewClicked'");
        view7f0a06bf = view;
        // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so one
        // tap cannot send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit_qa, "method 'onViewClicked'");
        view7f0a083a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QuestionnaireSurveyActivity target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImgTop = null;
        target.mTvTips = null;
        target.mRecyclerviewSingle = null;
        target.mRecyclerviewMulty = null;
        target.mEtComment = null;
        target.mTvLetterNum = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // listeners.
        view7f0a06bf.setOnClickListener(null);
        view7f0a06bf = null;
        view7f0a083a.setOnClickListener(null);
        view7f0a083a = null;


    }
}
