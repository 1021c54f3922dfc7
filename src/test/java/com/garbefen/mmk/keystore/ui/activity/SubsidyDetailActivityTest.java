/*
 * Follows one subsidy from the Mine tab's subsidy list into its detail page, with shared answers
 * that the comment test reuses through SUBSIDIES, DETAIL and open(). One test checks the period
 * list, speed-up section and period spending screen, then downloads and shows the PDF agreement
 * from the test server. Another uploads post-op photos in a popup, needs two before continuing,
 * and goes on to the questionnaire, which refuses an empty submit but sends on ignore. The last
 * checks a failed upload beside a successful one. Answers are registered before the taps that
 * trigger their requests.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.constants.HttpConstans;
import com.garbefen.mmk.keystore.widget.SuperFileView;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tracking a subsidy: Mine tab -> subsidies -> one subsidy: periods, speed-up, agreement, post-op photos. */
@RunWith(RobolectricTestRunner.class)
public class SubsidyDetailActivityTest {

    /**
     * Two subsidies; the first row, id 61, is the one open() taps.
     */
    static final String SUBSIDIES = "{\"data\":[{\"id\":\"61\",\"order_sn\":\"S61\",\"project_name\":\"Lift\"},"
            + "{\"id\":\"62\",\"order_sn\":\"S62\",\"project_name\":\"Peel\"}]}";
    /**
     * Subsidy 61 with speed-up on and two allowance entries listed with number 2 first, then
     * number 1; comment_status 0 is the text the comment test replaces.
     */
    static final String DETAIL = "{\"id\":61,\"order_sn\":\"S61\",\"project_name\":\"Lift\",\"hospital_name\":\"Clinic A\","
            + "\"actual_money\":3000,\"operate_money\":3000,\"already_num\":1,\"img6_handle\":0,\"apply_num\":\"12\","
            + "\"operation_time\":1700000000,\"created_at\":1700000000,\"comment_status\":0,\"new_status\":\"2/12\","
            + "\"agreement_url\":\"http://files.example/a.pdf\",\"is_accelerate\":1,\"accelerate\":{\"periods\":20,"
            + "\"achieve_now\":\"50\",\"lower_level_now\":1,\"achieve_standard\":[\"100\",\"200\",\"300\"],"
            + "\"lower_level_standard\":[\"1\",\"2\",\"3\"]},\"allowance_trans\":[{\"id\":\"a2\",\"number\":2,\"alter_status\":1,"
            + "\"created_at\":1702000000,\"gold_coin\":10},{\"id\":\"a1\",\"number\":1,\"alter_status\":0,\"created_at\":1701000000,"
            + "\"gold_coin\":10}]}";

    @Before
    public void setUp() {
        // Clears earlier answers and requests so each request list is read from zero.
        TestApiServer.reset();
        OrderPayActivityTest.signIn();
        TestApiServer.answer("order_project/subsidy_index", SUBSIDIES);
        TestApiServer.answer("order_project/subsidy_show", DETAIL);
    }

    /**
     * Opens the subsidy list tab, taps the first row and waits until order number S61 is shown,
     * which means the detail answer has been applied.
     */
    static SubsidyDetailActivity open() throws Exception {
        ReservationTabActivity tabs = ReservationTabActivityTest.open(R.id.ll_subsidy_personal, R.id.recyclerview_subsidy);
        ReservationTabActivityTest.clickItem(tabs.findViewById(R.id.recyclerview_subsidy), 0);
        SubsidyDetailActivity d = AppFlow.follow(tabs, SubsidyDetailActivity.class);
        TestApiServer.waitFor(() -> "S61".contentEquals(((TextView) d.findViewById(R.id.tv_subsidy_detail_num)).getText()));
        return d;
    }

    @Test
    public void periodsSpeedUpAndTheAgreementAreShownAndAChangedPeriodOpensItsSpending() throws Exception {
        TestApiServer.answer("order_project/trans_list", "{\"total\":\"120.00\",\"trans\":[{\"msg\":\"Facial\",\"money\":\"120\","
                + "\"method\":1,\"order_sn\":\"O1\",\"created_at\":1701500000}]}");
        // The agreement link is moved under BASE_WEB_URL so the test server can serve the file.
        String pdf = HttpConstans.BASE_WEB_URL + "agreement/a.pdf";
        TestApiServer.answer("order_project/subsidy_show", DETAIL.replace("http://files.example/a.pdf", pdf));
        // A tiny body is enough to compare with the opened file's bytes at the end.
        TestApiServer.answerBody("agreement/a.pdf", "%PDF-1.4");
        SubsidyDetailActivity d = open();
        // The detail request sends the id of the tapped list row.
        assertTrue(TestApiServer.requests("order_project/subsidy_show").get(0).getBody().readUtf8().contains("id=61"));
        // new_status is shown as given, "2/12".
        assertEquals("2/12", ((TextView) d.findViewById(R.id.tv_num_subsidy_detail)).getText().toString());
        // DETAIL sets is_accelerate to 1, and the speed-up block is expected to be visible.
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_subsidy_speedup).getVisibility());
        RecyclerView periods = d.findViewById(R.id.recyclerview_subsidy_detail);
        // the two periods and, first, the post-op photo row of the first period
        assertEquals(3, ((BaseQuickAdapter) periods.getAdapter()).getData().size());
        // at phone size the page scrolls to the periods list, whose first row is shown
        ListRows.shownRow(periods);

        BaseQuickAdapter adapter = (BaseQuickAdapter) periods.getAdapter();
        // Calls the child click listener directly at position 1, the first period row after the
        // photo row; it holds period number 2, which has alter_status 1.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, periods, 1);
        SubsidyConsumeDetailActivity spent = AppFlow.follow(d, SubsidyConsumeDetailActivity.class);
        TestApiServer.waitFor(() -> !TestApiServer.requests("order_project/trans_list").isEmpty()
                && ((TextView) spent.findViewById(R.id.tv_amount_subsidy_consume_detail)).getText().toString().contains("120"));
        String form = TestApiServer.requests("order_project/trans_list").get(0).getBody().readUtf8();
        // The time range runs from created_at of period 1 (1701000000) to created_at of period 2
        // (1702000000).
        assertTrue(form, form.contains("id=61") && form.contains("start_time=1701000000") && form.contains("end_time=1702000000"));
        // The label names period 2, the row that was clicked.
        assertEquals("补贴期数：第2期", ((TextView) spent.findViewById(R.id.tv_number_subsidy_consume_detail)).getText().toString());

        // Write permission is granted first so the agreement tap is not stopped by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OrderPayActivityTest.tap(d.findViewById(R.id.tv_read_subsidy_agreement));
        AppFlow.idle();
        ReadPdfAgreementActivity reader = AppFlow.follow(d, ReadPdfAgreementActivity.class);
        // The reader gets the agreement link from DETAIL unchanged.
        assertEquals(pdf, reader.getIntent().getStringExtra("agreement_url"));
        SuperFileView shown = reader.findViewById(R.id.super_fileview);
        // The opened path stays null until the downloaded file has been handed to the reader view,
        // so the test waits on it.
        TestApiServer.waitFor(() -> ((TbsReaderView) shown.getChildAt(0)).getOpenedPath() != null);
        File file = new File(((TbsReaderView) shown.getChildAt(0)).getOpenedPath());
        // The file on disk holds exactly the body served above.
        assertEquals("%PDF-1.4", new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    @Test
    public void twoPostOpPhotosLeadToTheQuestionnaire() throws Exception {
        // Every upload returns the same path, so both photos below carry subsidy/p.jpg.
        TestApiServer.answer("upload", "{\"url\":\"subsidy/p.jpg\"}");
        TestApiServer.answer("issue/index", "{\"title\":\"Survey\",\"alone_issue\":[{\"id\":\"1\",\"issue\":\"Happy?\","
                + "\"reply\":[{\"id\":\"11\",\"reply\":\"yes\"}]}],\"more_issue\":[]}");
        TestApiServer.answer("issue/submit", "null");
        SubsidyDetailActivity d = open();
        OrderPayActivityTest.tap(d.findViewById(R.id.tv_subsidy_detail_upload_image));
        // The upload form is a popup, so its views are found from the latest popup window's
        // content view.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView photos = popup.findViewById(R.id.recyclerview_withdraw);

        HospitalFullOrderCommentSubmitActivityTest.pickFromAlbum(d, photos);
        TestApiServer.waitFor(() -> TestApiServer.requests("upload").size() == 1);
        AppFlow.idle();
        OrderPayActivityTest.tap(popup.findViewById(R.id.tv_ok));
        // One uploaded photo is not enough; the confirm tap is refused with a toast.
        assertEquals("请上传至少两张术后照片", AppFlow.toast());

        HospitalFullOrderCommentSubmitActivityTest.pickFromAlbum(d, photos);
        // After the second upload the confirm button is enabled again, and the test waits for that
        // before tapping.
        TestApiServer.waitFor(() -> TestApiServer.requests("upload").size() == 2 && popup.findViewById(R.id.tv_ok).isEnabled());
        assertTrue(TestApiServer.requests("upload").get(0).getPath().contains("dirPath=subsidy"));
        OrderPayActivityTest.tap(popup.findViewById(R.id.tv_ok));
        QuestionnaireSurveyActivity qa = AppFlow.follow(d, QuestionnaireSurveyActivity.class);
        // The questionnaire receives both stored paths as the list's string form.
        assertEquals("[subsidy/p.jpg, subsidy/p.jpg]", qa.getIntent().getStringExtra("photo_url_list"));
        // The questions must load before submitting, or the empty-answer check would have nothing
        // to test.
        TestApiServer.waitFor(() -> !TestApiServer.requests("issue/index").isEmpty());

        OrderPayActivityTest.tap(qa.findViewById(R.id.tv_submit_qa));
        AppFlow.idle();
        assertEquals("请将信息填写完毕后再提交哦~", AppFlow.toast());
        // An unanswered questionnaire sends nothing.
        assertTrue(TestApiServer.requests("issue/submit").isEmpty());
        // Ignoring still submits, with type=0 and an empty images field, for subsidy 61.
        OrderPayActivityTest.tap(qa.findViewById(R.id.tv_ignore_qa));
        TestApiServer.waitFor(() -> !TestApiServer.requests("issue/submit").isEmpty());
        String form = TestApiServer.requests("issue/submit").get(0).getBody().readUtf8();
        assertTrue(form, form.contains("id=61") && form.contains("type=0") && form.contains("images="));
    }

    @Test
    public void aPostOpPhotoWhoseUploadFailedIsNotShownBesideTheUploadedOne() throws Exception {
        SubsidyDetailActivity d = open();
        OrderPayActivityTest.tap(d.findViewById(R.id.tv_subsidy_detail_upload_image));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView photos = popup.findViewById(R.id.recyclerview_withdraw);
        // One pick fails and the next uploads subsidy/p2.jpg, inside the popup's list.
        HospitalFullOrderCommentSubmitActivityTest.failThenUpload(d, photos, "subsidy/p2.jpg");
        assertEquals(2, photos.getAdapter().getItemCount());
    }
}
