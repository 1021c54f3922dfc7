/*
 * Builds one radio-button group per single-choice question, with a button for each ReplyBean. The
 * chosen reply id is written back into the question bean, so the selection is restored whenever a
 * recycled row is bound again. Each bind clears the group and recreates its buttons from the
 * bean's state.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.http.message.result.QuestionnaireSurveyListResult;
import com.garbefen.mmk.keystore.http.message.result.ReplyBean;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.widget.RadioGroupEx;

import java.util.List;

public class SingelQuestionAdapter extends BaseQuickAdapter<QuestionnaireSurveyListResult.AloneIssueBean, BaseViewHolder> {
    public SingelQuestionAdapter(List<QuestionnaireSurveyListResult.AloneIssueBean> data) {
        super(R.layout.item_single_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionnaireSurveyListResult.AloneIssueBean item) {

        helper.setText(R.id.tv_question_single_qa, item.getIssue());

        RadioGroupEx radioGroup = (RadioGroupEx)helper.getView(R.id.rg_answer_single_qa);
        // The group listener of the previous bind is cleared before the stored answer is checked
        // again below; the subclass sets it after super.convert.
        radioGroup.setOnCheckedChangeListener(null);
        // The recycled row may still hold another question's buttons, so the group is emptied
        // before the current question's replies are added.
        radioGroup.removeAllViews();

        for (ReplyBean replyBean : item.getReply()) {
            AppCompatRadioButton btnAnswer = new AppCompatRadioButton(mContext);
            btnAnswer.setText(replyBean.getValue());
            btnAnswer.setTextColor(mContext.getResources().getColor(R.color.gray_nomal));
            btnAnswer.setTextSize(14);
            btnAnswer.setButtonDrawable(R.drawable.checkbox_qa);
            btnAnswer.setPadding(SystemUtil.dip2px(mContext, 2), SystemUtil.dip2px(mContext, 14),
                    SystemUtil.dip2px(mContext, 4), SystemUtil.dip2px(mContext, 14));
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            // The listener stores the chosen reply id in the bean rather than in the view, and
            // that stored id is what later binds read to restore the selection.
            btnAnswer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(b){
                        item.setAnswerId(replyBean.getId());
                    }
                }
            });
            radioGroup.addView(btnAnswer, layoutParams);
            // The group is checked only after its button is added and the button's listener is
            // attached, so checking it fires that listener and rewrites the same id into the bean.
            // A question with no stored answer, or a reply with a null id, leaves every button
            // unchecked.
            if (replyBean.getId() != null && replyBean.getId().equals(item.getAnswerId())) {
                btnAnswer.setChecked(true);
            }

        }


    }
}
