/*
 * Walks the project-order review screen that is reached from the project order list. Star ratings,
 * text, the anonymity flag and album photos go to the review endpoint, a photo whose upload fails
 * is dropped, and empty or short text is blocked locally. setUp signs in and stubs two orders
 * waiting for review, so open() taps the review action on row 0, which is order 85. The helpers
 * read the private photoUrlOnLineList by reflection and drive the album picker through the intents
 * Robolectric records, answering them with a real JPEG file.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.widget.RatingBar;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reviewing a project order: Mine tab -> project orders -> "review" on an order to review. */
@RunWith(RobolectricTestRunner.class)
public class HospitalFullOrderCommentSubmitActivityTest {

    /**
     * 51 characters long, well past the "too short" text that the length check rejects.
     */
    private static final String TEXT = "The result is natural and the staff were very kind.";

    @Before
    public void setUp() {
        TestApiServer.reset();
        OrderPayActivityTest.signIn();
        // Both orders have order_status 4. Only row 0, order 85, is ever opened.
        TestApiServer.answer("life/order_list", "{\"data\":[{\"id\":\"85\",\"type\":1,\"order_status\":4,"
                + "\"order_status_name\":\"to review\",\"order_price\":\"300\",\"project_detail\":{\"project_name\":\"Lift\","
                + "\"hospital_name\":\"Clinic A\",\"project_price\":\"300\"}},{\"id\":\"86\",\"type\":1,\"order_status\":4,"
                + "\"order_price\":\"1\",\"project_detail\":{\"project_name\":\"Peel\",\"project_price\":\"1\"}}]}");
    }

    private static HospitalFullOrderCommentSubmitActivity open() throws Exception {
        ProjectOrderListActivity list = ProjectOrderListActivityTest.openList();
        RecyclerView rv = list.findViewById(R.id.recyclerview_project_order);
        // The review action on row 0 starts the review screen with order_id "85".
        OrderPayActivityTest.tap(OrderPayActivityTest.row(rv, 0).findViewById(R.id.tv_comment_project_order_item));
        return AppFlow.follow(list, HospitalFullOrderCommentSubmitActivity.class);
    }

    /** How many photos the screen has uploaded (their server URLs go with the review). */
    static int uploaded(Activity a) throws Exception {
        java.lang.reflect.Field f = a.getClass().getDeclaredField("photoUrlOnLineList");
        f.setAccessible(true);
        return ((java.util.List<?>) f.get(a)).size();
    }

    /** Taps the add tile of the photo grid, picks "from album" and returns a small picture file. */
    static void pickFromAlbum(Activity a, RecyclerView photos) throws Exception {
        // Grants storage permission before the tap that opens the photo choice.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Measures and lays out the grid at 1080 pixels wide so it has attached children. Its last
        // child is taken to be the add tile.
        photos.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        photos.layout(0, 0, 1080, photos.getMeasuredHeight());
        OrderPayActivityTest.tap(photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.iv_feedback_list_img));
        OrderPayActivityTest.tap(OrderPayActivityTest.inDialog(R.id.rl_photo_from));
        AppFlow.idle();
        // Takes the picker request from Robolectric's for-result queue.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // Also drains the plain started-activity queue, which records the same launch, so later
        // checks do not pick it up.
        shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers onActivityResult with RESULT_OK and the file URI as the album's answer.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture()));
    }

    /** A small picture file, as the album hands one back. */
    static Uri picture() throws Exception {
        // A real 40×40 JPEG at quality 90, so the screen has an actual image to decode and upload.
        File img = File.createTempFile("pick", ".jpg");
        try (FileOutputStream out = new FileOutputStream(img)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(img);
    }

    @Test
    public void starsTextAPhotoAndAnonymousAreSubmitted() throws Exception {
        // The upload returns comment/p1.jpg, and the review form must carry it URL-encoded as
        // comment%2Fp1.jpg.
        TestApiServer.answer("upload", "{\"url\":\"comment/p1.jpg\"}");
        TestApiServer.answer("project/order/comment", "null");
        HospitalFullOrderCommentSubmitActivity a = open();
        assertEquals("85", a.getIntent().getStringExtra("order_id"));

        ((RatingBar) a.findViewById(R.id.rb_hospital_fullorder_comment_surgical_effect_star)).setStar(5);
        ((RatingBar) a.findViewById(R.id.rb_hospital_fullorder_comment_hospital_environment_star)).setStar(4);
        ((RatingBar) a.findViewById(R.id.rb_hospital_fullorder_comment_butler_service_star)).setStar(3);
        ((EditText) a.findViewById(R.id.et_comment_hospital_fullorder)).setText(TEXT);
        ((CheckBox) a.findViewById(R.id.checkbox_mall_full_order_comment_anonymous)).setChecked(true);

        // a photo from the album: the add tile -> "from album" -> the picked file comes back
        RecyclerView photos = a.findViewById(R.id.rv_mall_full_order_comment_photo);
        pickFromAlbum(a, photos);
        TestApiServer.waitFor(() -> uploaded(a) == 1);
        // The folder is passed on the upload URL as dirPath=comment, not in the body.
        assertTrue(TestApiServer.requests("upload").get(0).getPath().contains("dirPath=comment"));

        OrderPayActivityTest.tap(a.findViewById(R.id.tv_mall_full_order_comment_submit));
        // A successful submit finishes the screen. The form is then checked for stars 5/4/3,
        // is_anonymous=1 and the photo.
        TestApiServer.waitFor(a::isFinishing);
        String form = TestApiServer.requests("project/order/comment").get(0).getBody().readUtf8();
        assertTrue(form, form.contains("id=85") && form.contains("effect_star=5") && form.contains("hospital_star=4")
                && form.contains("serve_star=3") && form.contains("is_anonymous=1") && form.contains("images=comment%2Fp1.jpg"));
        assertEquals("评论成功", AppFlow.toast());
    }

    /** Picks a photo whose upload the server refuses (no answer is set), then one it stores as url. */
    static void failThenUpload(Activity a, RecyclerView photos, String url) throws Exception {
        pickFromAlbum(a, photos);
        // Takes the loading dialog shown for the first upload and waits until it closes, so the
        // refused upload is over before success is stubbed for the second pick.
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TestApiServer.waitFor(() -> !loading.isShowing());
        TestApiServer.answer("upload", "{\"url\":\"" + url + "\"}");
        pickFromAlbum(a, photos);
        TestApiServer.waitFor(() -> uploaded(a) == 1);
    }

    @Test
    public void aPhotoWhoseUploadFailedIsNotShownAndDeletingTheNextOneDeletesItsImage() throws Exception {
        // Stubs the image delete, so removing the uploaded photo can reach the server.
        TestApiServer.answer("oss_image/del", "null");
        TestApiServer.answer("project/order/comment", "null");
        HospitalFullOrderCommentSubmitActivity a = open();
        RecyclerView photos = a.findViewById(R.id.rv_mall_full_order_comment_photo);
        failThenUpload(a, photos, "comment/p2.jpg");
        // Two items after one failed and one successful pick: the uploaded photo and the add tile.
        // The failed photo adds no row.
        assertEquals(2, photos.getAdapter().getItemCount());

        // The close icon on row 0 removes the uploaded photo, and a delete request with its server
        // name comment%2Fp2.jpg must follow.
        OrderPayActivityTest.tap(OrderPayActivityTest.row(photos, 0).findViewById(R.id.iv_feedback_list_close));
        TestApiServer.waitFor(() -> !TestApiServer.requests("oss_image/del").isEmpty());
        assertTrue(TestApiServer.requests("oss_image/del").get(0).getBody().readUtf8().contains("file_name=comment%2Fp2.jpg"));
        ((EditText) a.findViewById(R.id.et_comment_hospital_fullorder)).setText(TEXT);
        OrderPayActivityTest.tap(a.findViewById(R.id.tv_mall_full_order_comment_submit));
        TestApiServer.waitFor(a::isFinishing);
        String form = TestApiServer.requests("project/order/comment").get(0).getBody().readUtf8();
        // The deleted photo must be missing from the submitted review.
        assertTrue(form, !form.contains("p2.jpg"));
    }

    @Test
    public void emptyOrShortTextIsRefusedAndAServerErrorKeepsTheScreen() throws Exception {
        // Error code 3001 makes the server reject the review.
        TestApiServer.answerBody("project/order/comment", "{\"code\":\"3001\",\"msg\":\"closed\"}");
        HospitalFullOrderCommentSubmitActivity a = open();
        // Submitting with no text shows a toast and sends nothing.
        OrderPayActivityTest.tap(a.findViewById(R.id.tv_mall_full_order_comment_submit));
        assertEquals("评论不能为空", AppFlow.toast());
        ((EditText) a.findViewById(R.id.et_comment_hospital_fullorder)).setText("too short");
        OrderPayActivityTest.tap(a.findViewById(R.id.tv_mall_full_order_comment_submit));
        assertEquals("评论少于15字", AppFlow.toast());
        // Neither the empty text nor the short text reached the server.
        assertTrue(TestApiServer.requests("project/order/comment").isEmpty());

        ((EditText) a.findViewById(R.id.et_comment_hospital_fullorder)).setText(TEXT);
        OrderPayActivityTest.tap(a.findViewById(R.id.tv_mall_full_order_comment_submit));
        TestApiServer.waitFor(() -> !TestApiServer.requests("project/order/comment").isEmpty());
        // Idles after the rejected request, so any finish triggered by the reply would already
        // have run before the check.
        AppFlow.idle();
        assertTrue(!a.isFinishing());
    }
}
