/*
 * Renders each multiple-choice questionnaire question as its text plus a nested, non-scrolling
 * chip layout of answer checkboxes. Each question's selected reply ids live in its own answer id
 * list. The nested adapter reads that list to restore check state and updates it on every toggle,
 * so selections survive view recycling.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.http.message.result.QuestionnaireSurveyListResult;
import com.garbefen.mmk.keystore.http.message.result.ReplyBean;

import java.util.List;

/**
 * 问卷调查-多选-问题
 */

public class MultyQuestionAdapter extends BaseQuickAdapter<QuestionnaireSurveyListResult.MoreIssueBean, BaseViewHolder> {
    public MultyQuestionAdapter(List<QuestionnaireSurveyListResult.MoreIssueBean> data) {
        super(R.layout.item_multy_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionnaireSurveyListResult.MoreIssueBean item) {
        helper.setText(R.id.tv_question_multy_qa, item.getIssue());

        RecyclerView recyclerViewAnswer = helper.getView(R.id.recyclerview_answer_multy_qa);
        // A new chips layout manager and answer adapter are created on every bind. Scrolling is
        // off so the parent list lays out the full chip group.
        recyclerViewAnswer.setLayoutManager(ChipsLayoutManager.newBuilder(mContext)
                .setScrollingEnabled(false)
                .build());
        recyclerViewAnswer.setNestedScrollingEnabled(false);
        MulityChooseAnswerAdapter adapter = new MulityChooseAnswerAdapter(item.getReply()) {
            @Override
            protected void convert(BaseViewHolder helper, ReplyBean data) {
                super.convert(helper, data);
                CheckBox cbAnswer = helper.getView(R.id.cb_qa);
                // The old listener must be cleared first. Otherwise setChecked on a recycled
                // checkbox would fire the previous option's listener and add or remove the wrong
                // id.
                cbAnswer.setOnCheckedChangeListener(null);
                cbAnswer.setChecked(item.getAnswerIdList().contains(data.getId()));
                cbAnswer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // The contains checks keep the id list free of duplicates and avoid
                            // removing an id that is not there.
                            if (!item.getAnswerIdList().contains(data.getId())) {
                                item.getAnswerIdList().add(data.getId());
                            }
                        } else {
                            if (item.getAnswerIdList().contains(data.getId())) {
                                item.getAnswerIdList().remove(data.getId());
                            }
                        }
                    }
                });
            }
        };
        recyclerViewAnswer.setAdapter(adapter);
    }
}
