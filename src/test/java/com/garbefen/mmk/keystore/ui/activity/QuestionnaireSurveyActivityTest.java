/*
 * Tests the post-op questionnaire screen, started with a subsidy order id and a photo list: it
 * loads the survey from issue/index and posts the answers to issue/submit. The test class
 * subscribes to the default EventBus around each test and records the last MessageEvent type.
 * start() builds the screen, waits for the single-choice question, then lays out the whole window
 * so button() can find answer buttons by their text. One test answers everything and submits; the
 * other submits with a question unanswered, then uses ignore.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The post-op questionnaire as SubsidyDetailActivity starts it after the photos are uploaded. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireSurveyActivityTest {

    /**
     * One single-choice question with replies r1 and r2 and one multiple-choice question with m1
     * and m2; the submit form names replies by these ids.
     */
    private static final String SURVEY = "{\"title\":\"术后回访\",\"des\":\"请如实填写\",\"img\":\"qa.png\","
            + "\"alone_issue\":[{\"issue\":\"满意吗\",\"reply\":[{\"id\":\"r1\",\"value\":\"满意\"},{\"id\":\"r2\",\"value\":\"一般\"}]}],"
            + "\"more_issue\":[{\"issue\":\"哪些好\",\"reply\":[{\"id\":\"m1\",\"value\":\"服务\"},{\"id\":\"m2\",\"value\":\"环境\"}]}]}";

    /**
     * Type of the most recent MessageEvent seen by onEvent; 0 until one arrives.
     */
    private int lastEvent;

    @Subscribe
    public void onEvent(MessageEvent event) {
        lastEvent = event.getType();
    }

    @Before
    public void setUp() {
        TestApiServer.reset();
        AppFlow.login(7L, "13800000000");
        // Registering here and unregistering in tearDown keeps each test instance subscribed only
        // during its own test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private static QuestionnaireSurveyActivity start() throws Exception {
        // S8 is sent as the form's id and the photo list string as images.
        Intent intent = new Intent().putExtra("subsidy_orderid", "S8").putExtra("photo_url_list", "[a.jpg]");
        QuestionnaireSurveyActivity survey = Robolectric.buildActivity(QuestionnaireSurveyActivity.class, intent).setup().get();
        RecyclerView single = survey.findViewById(R.id.recyclerview_single_qa);
        TestApiServer.waitFor(() -> ((BaseQuickAdapter) single.getAdapter()).getData().size() == 1);
        View root = survey.getWindow().getDecorView();
        // Laying out the decor view at 1080 by 4000 makes the lists create their answer rows,
        // which button() then searches.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return survey;
    }

    private static CompoundButton button(View view, String text) {
        // Depth-first search: returns the first CompoundButton in child order whose text equals
        // text, or null when none does.
        if (view instanceof CompoundButton && text.equals(((TextView) view).getText().toString())) {
            return (CompoundButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CompoundButton found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void answeringSingleAndMultipleChoiceSubmitsTheSurvey() throws Exception {
        TestApiServer.answer("issue/index", SURVEY);
        // answerBody supplies the whole response, so its msg 感谢反馈 is what the toast shows.
        TestApiServer.answerBody("issue/submit", "{\"code\":\"0\",\"msg\":\"感谢反馈\",\"data\":{}}");
        QuestionnaireSurveyActivity survey = start();
        assertEquals("请如实填写", ((TextView) survey.findViewById(R.id.tv_tips_qa)).getText().toString());

        View root = survey.getWindow().getDecorView();
        // 一般 is reply r2 of the single-choice question and 环境 reply m2 of the multiple-choice one.
        button(root, "一般").setChecked(true);
        button(root, "环境").setChecked(true);
        ((EditText) survey.findViewById(R.id.et_comment_qa)).setText("很好");
        survey.findViewById(R.id.tv_submit_qa).performClick();

        TestApiServer.waitFor(() -> survey.isFinishing());
        // Decoded as UTF-8 because the remark and the bracketed lists are URL-encoded.
        String form = java.net.URLDecoder.decode(TestApiServer.requests("issue/submit").get(0).getBody().readUtf8(), "UTF-8");
        // alone holds one id per single-choice question and more one list per multiple-choice
        // question, hence [r2] and [[m2]].
        assertTrue(form, form.contains("type=1") && form.contains("id=S8") && form.contains("alone=[r2]")
                && form.contains("more=[[m2]]") && form.contains("images=[a.jpg]") && form.contains("remark=很好"));
        assertEquals("感谢反馈", AppFlow.toast());
        // A successful submit posts a MessageEvent of type 17.
        assertEquals(17, lastEvent);
    }

    @Test
    public void anUnansweredQuestionStopsTheSubmitButIgnoreSendsTypeZero() throws Exception {
        TestApiServer.answer("issue/index", SURVEY);
        QuestionnaireSurveyActivity survey = start();
        // Only the single-choice question is answered; the multiple-choice one stays empty, so
        // submit stops at a toast.
        button(survey.getWindow().getDecorView(), "满意").setChecked(true);
        survey.findViewById(R.id.tv_submit_qa).performClick();
        assertEquals("请将信息填写完毕后再提交哦~", AppFlow.toast());

        // Ignore posts type=0 with the order id and no answers.
        survey.findViewById(R.id.tv_ignore_qa).performClick();
        TestApiServer.waitFor(() -> !TestApiServer.requests("issue/submit").isEmpty());
        String form = TestApiServer.requests("issue/submit").get(0).getBody().readUtf8();
        assertTrue(form, form.contains("type=0") && form.contains("id=S8") && !form.contains("alone="));
    }
}
