/*
 * Exercises the subsidy comment screen reached from a subsidy's detail page, using the subsidy
 * detail test's answers with comment_status patched in. With status 0 the tests fill star ratings,
 * text and an uploaded photo and submit, check that too-short text is refused, and check that
 * removing a photo deletes its uploaded image. With status 2 the screen loads an already sent
 * comment, shows its stars and text, and deletes it through a confirm dialog. Each test registers
 * its answers before the action that sends the request and then inspects the sent form.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.widget.RatingBar;

import java.net.URLDecoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reviewing a subsidy: Mine tab -> subsidies -> a subsidy -> "review"; submit, or see and delete. */
@RunWith(RobolectricTestRunner.class)
public class SubsidyCommentActivityTest {

    /**
     * Longer than the 15 characters the screen requires, so submitting with it passes the length
     * check that "fine" fails.
     */
    private static final String TEXT = "The doctor explained every step very clearly.";

    @Before
    public void setUp() {
        // Clears answers and recorded requests so request lists counted below start empty.
        TestApiServer.reset();
        OrderPayActivityTest.signIn();
        TestApiServer.answer("order_project/subsidy_index", SubsidyDetailActivityTest.SUBSIDIES);
    }

    /**
     * Opens the comment screen for subsidy 61; 0 gives the blank form and 2 the already sent
     * comment, per the tests below.
     */
    private static SubsidyCommentActivity open(int commentStatus) throws Exception {
        // DETAIL carries "comment_status":0, so replacing that exact text swaps in the requested
        // status.
        TestApiServer.answer("order_project/subsidy_show",
                SubsidyDetailActivityTest.DETAIL.replace("\"comment_status\":0", "\"comment_status\":" + commentStatus));
        SubsidyDetailActivity d = SubsidyDetailActivityTest.open();
        OrderPayActivityTest.tap(d.findViewById(R.id.tv_subsidy_detail_comments));
        return AppFlow.follow(d, SubsidyCommentActivity.class);
    }

    @Test
    public void aReviewWithStarsTextAndAPhotoIsSubmitted() throws Exception {
        // The upload answer supplies the stored path that the submit form is expected to carry.
        TestApiServer.answer("upload", "{\"url\":\"project_comment/p.jpg\"}");
        TestApiServer.answer("order_project/subsidy_comment", "{}");
        SubsidyCommentActivity c = open(0);
        ((RatingBar) c.findViewById(R.id.rb_doctor_subsidycoment_effect)).setStar(5);
        ((RatingBar) c.findViewById(R.id.rb_hospital_subsidycoment_care)).setStar(3);
        ((EditText) c.findViewById(R.id.et_doctor_comment_subsidycoment_content)).setText(TEXT);
        RecyclerView photos = c.findViewById(R.id.recyclerview_subsidy_comment);
        HospitalFullOrderCommentSubmitActivityTest.pickFromAlbum(c, photos);
        // Submitting before the upload returns would leave the image out, so the test waits for
        // one recorded upload.
        TestApiServer.waitFor(() -> HospitalFullOrderCommentSubmitActivityTest.uploaded(c) == 1);
        assertTrue(TestApiServer.requests("upload").get(0).getPath().contains("dirPath=project_comment"));

        OrderPayActivityTest.tap(c.findViewById(R.id.tv_submit_subsidy_comment));
        // The screen finishes after a successful submit, which is what ends the wait.
        TestApiServer.waitFor(c::isFinishing);
        // Decoded so the path, the text and the JSON star values can be matched as written.
        String form = URLDecoder.decode(TestApiServer.requests("order_project/subsidy_comment").get(0).getBody().readUtf8(), "UTF-8");
        // id=61 comes from DETAIL; the five-star rating set above is sent as the quoted string
        // "5.0".
        assertTrue(form, form.contains("id=61") && form.contains("images=project_comment/p.jpg") && form.contains(TEXT)
                && form.contains("\"5.0\""));
        assertEquals("评论成功", AppFlow.toast());
    }

    @Test
    public void aPhotoWhoseUploadFailedIsNotShownAndDeletingTheNextOneDeletesItsImage() throws Exception {
        // Answered with null so the delete call still gets a response.
        TestApiServer.answer("oss_image/del", "null");
        SubsidyCommentActivity c = open(0);
        RecyclerView photos = c.findViewById(R.id.recyclerview_subsidy_comment);
        HospitalFullOrderCommentSubmitActivityTest.failThenUpload(c, photos, "project_comment/p2.jpg");
        // Two rows remain after one failed and one uploaded pick.
        assertEquals(2, photos.getAdapter().getItemCount());

        // Closing the first row removes the photo whose upload succeeded.
        OrderPayActivityTest.tap(OrderPayActivityTest.row(photos, 0).findViewById(R.id.iv_feedback_list_close));
        TestApiServer.waitFor(() -> !TestApiServer.requests("oss_image/del").isEmpty());
        // The stored path's slash is URL-encoded as %2F in the file_name field.
        assertTrue(TestApiServer.requests("oss_image/del").get(0).getBody().readUtf8().contains("file_name=project_comment%2Fp2.jpg"));
        // The screen's uploaded count falls back to zero after the delete.
        assertEquals(0, HospitalFullOrderCommentSubmitActivityTest.uploaded(c));
    }

    @Test
    public void emptyOrShortReviewsAreRefused() throws Exception {
        SubsidyCommentActivity c = open(0);
        OrderPayActivityTest.tap(c.findViewById(R.id.tv_submit_subsidy_comment));
        // With no text in any field the no-content tip is shown.
        assertEquals(c.getString(R.string.tip_comment_no_content), AppFlow.toast());
        ((EditText) c.findViewById(R.id.et_manager_subsidycoment_content)).setText("fine");
        OrderPayActivityTest.tap(c.findViewById(R.id.tv_submit_subsidy_comment));
        assertEquals("请输入至少一条评论大于15字", AppFlow.toast());
        // Neither refusal sends a comment request.
        assertTrue(TestApiServer.requests("order_project/subsidy_comment").isEmpty());
    }

    @Test
    public void aSentReviewIsShownAndDeleted() throws Exception {
        // A sent comment with id 9, no images and effect_star 4, whose text is TEXT.
        TestApiServer.answer("order_project/comment_detail", "{\"id\":9,\"images\":\"\",\"doctor_comment\":{\"effect_star\":4,"
                + "\"serve_star\":5,\"profession_star\":5,\"contents\":\"" + TEXT + "\"}}");
        TestApiServer.answer("order_project/comment_del", "null");
        SubsidyCommentActivity c = open(2);
        // The sent comment is fetched after the screen opens, so its text field fills in later.
        TestApiServer.waitFor(() -> TEXT.contentEquals(((EditText) c.findViewById(R.id.et_doctor_comment_subsidycoment_content)).getText()));
        // The detail request names the subsidy as apply_id, not id.
        assertTrue(TestApiServer.requests("order_project/comment_detail").get(0).getBody().readUtf8().contains("apply_id=61"));
        assertEquals(4f, ((RatingBar) c.findViewById(R.id.rb_doctor_subsidycoment_effect)).getStar(), 0f);

        // Delete asks for confirmation; the dialog's sure button sends comment_del and the screen
        // then finishes.
        OrderPayActivityTest.tap(c.findViewById(R.id.tv_subsidy_detail_comments_detele));
        OrderPayActivityTest.tap(OrderPayActivityTest.inDialog(R.id.rl_ok_dialog_sure));
        TestApiServer.waitFor(c::isFinishing);
        // comment_id=9 is the id from the comment_detail answer.
        assertTrue(TestApiServer.requests("order_project/comment_del").get(0).getBody().readUtf8().contains("comment_id=9"));
        assertEquals("删除成功", AppFlow.toast());
    }
}
