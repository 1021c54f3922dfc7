/*
 * Exercises a hospital's detail screen against the stub API: its details, the doctor and project
 * lists, the placement of the two counters, the expandable photo section, collecting, and the
 * hand-off to the photo gallery. open() starts the screen with a hospital_id extra and waits until
 * the header shows the stubbed name, so each test must answer OpenHospitalProvider/1.0.0/get
 * before calling it. header() reads the private mHeader view by reflection, because the hospital's
 * own views sit in that list header rather than in the activity layout.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: a hospital's page: its details, doctors, projects, collect and photos. */
@RunWith(RobolectricTestRunner.class)
public class HospitalDetailActivityTest {

    /**
     * Hospital 13 with 8 bookings, 5 cases and three images. Tests splice extra fields in front of
     * the single "collect" key with String.replace.
     */
    static final String HOSPITAL = "{\"id\":13,\"name\":\"医院13\",\"address\":\"长江路1号\",\"lat\":\"31.2\",\"lng\":\"121.4\","
            + "\"reservationNumber\":8,\"caseNumber\":5,\"collect\":false,\"images\":[\"a.jpg\",\"b.jpg\",\"c.jpg\"]}";

    @Before
    public void setUp() {
        TestApiServer.reset();
    }

    /** The header row of the page's list (mHeader), where the hospital's own views are. */
    static android.view.View header(android.app.Activity page) throws Exception {
        // getDeclaredField looks only at fields declared on the runtime class itself, so renaming
        // or moving mHeader breaks every test here.
        java.lang.reflect.Field f = page.getClass().getDeclaredField("mHeader");
        f.setAccessible(true);
        return (android.view.View) f.get(page);
    }

    static HospitalDetailActivity open() throws Exception {
        // Built with the extra the hospital list puts on a tap (HospitalListActivityTest follows that tap).
        Intent start = new Intent().putExtra("hospital_id", "13");
        HospitalDetailActivity detail = Robolectric.buildActivity(HospitalDetailActivity.class, start).setup().get();
        android.view.View header = header(detail);
        // Blocks until the stubbed name 医院13 is shown, which means the detail response has been
        // bound.
        TestApiServer.waitFor(() -> "医院13".contentEquals(((TextView) header.findViewById(R.id.tv_hospital_detail_name)).getText()));
        return detail;
    }

    @Test
    public void theHospitalShowsItsDetailsAndProjectsAndIsCollected() throws Exception {
        // Adds one environment image, so the photo list has a row to show once it is expanded.
        TestApiServer.answer("OpenHospitalProvider/1.0.0/get", HOSPITAL.replace("\"collect\"", "\"environments\":[\"e.jpg\"],\"collect\""));
        TestApiServer.answer("findDoctorsByHospitalId", "[{\"id\":4,\"name\":\"王医生\",\"post\":\"主任\"}]");
        TestApiServer.answer("projectList", "{\"projectData\":[{\"id\":31,\"name\":\"水光针\"}]}");
        // A "null" answer counts as a successful collect.
        TestApiServer.answer("addMmkUserCollect", "null");
        AppFlow.main();
        AppFlow.login(7L, "13800000000");
        HospitalDetailActivity detail = open();

        assertEquals("长江路1号", ((TextView) header(detail).findViewById(R.id.tv_hospital_detail_address)).getText().toString());
        assertEquals("8", ((TextView) header(detail).findViewById(R.id.tv_reservation_number_hospital_detail)).getText().toString());
        // The doctor lookup posts the hospital id 13 as JSON.
        assertTrue(TestApiServer.requests("findDoctorsByHospitalId").get(0).getBody().readUtf8().contains("\"id\":13"));
        RecyclerView doctors = header(detail).findViewById(R.id.recycle_hospital_detail_doctor_list);
        TestApiServer.waitFor(() -> ListRows.count(doctors) == 1);
        ListRows.shownRow(doctors);
        // The bookings (8) and the cases (5) read as two figures, a label apart, not as "85".
        android.view.View bookings = header(detail).findViewById(R.id.tv_reservation_number_hospital_detail);
        // getLocationOnScreen fills [x, y]. The cases counter must start to the right of the
        // bookings counter's right edge, so 8 and 5 cannot run together.
        int[] at = new int[2];
        int[] cases = new int[2];
        bookings.getLocationOnScreen(at);
        header(detail).findViewById(R.id.tv_case_number_hospital_detail).getLocationOnScreen(cases);
        assertTrue(cases[0] > at[0] + bookings.getWidth());
        // The hospital's photos show once the arrow opens the licences, refunds and photos.
        RecyclerView environment = header(detail).findViewById(R.id.recycle_hospital_detail_photo);
        // The photo list stays hidden until the pull-down arrow is tapped.
        assertFalse(environment.isShown());
        header(detail).findViewById(R.id.img_hospital_detail_pull_down).performClick();
        ListRows.shownRow(environment);
        RecyclerView projects = detail.findViewById(R.id.recycle_hospital_detail_project_list);
        TestApiServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) projects.getAdapter()).getData().size() == 1);

        header(detail).findViewById(R.id.img_hospital_detail_collect).performClick();
        AppFlow.idle();
        TestApiServer.waitFor(() -> TestApiServer.requests("addMmkUserCollect").size() == 1);
        String body = TestApiServer.requests("addMmkUserCollect").get(0).getBody().readUtf8();
        // The collect request uses type 4, and collectId is the string "13" taken from the start
        // extra.
        assertTrue(body, body.contains("\"type\":4") && body.contains("\"collectId\":\"13\""));
        ImageView collect = header(detail).findViewById(R.id.img_hospital_detail_collect);
        // Robolectric's drawable shadow records which resource the icon came from; waiting for the
        // collected icon shows that the success reply updated it.
        TestApiServer.waitFor(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.mipmap.icon_hospital_detail_collect);
        assertEquals(R.mipmap.icon_hospital_detail_collect, shadowOf(collect.getDrawable()).getCreatedFromResId());

        header(detail).findViewById(R.id.llHospitalPhoto).performClick();
        AppFlow.idle();
        Intent photos = shadowOf(detail).getNextStartedActivity();
        assertEquals(HospitalPhotoActivity.class.getName(), photos.getComponent().getClassName());
        // All three images from the detail response go to the photo screen as a string list.
        assertEquals(3, photos.getStringArrayListExtra("hospital_banner").size());
    }

    @Test
    public void aRefusedCollectLeavesTheHospitalUncollected() throws Exception {
        TestApiServer.answer("OpenHospitalProvider/1.0.0/get", HOSPITAL);
        // An error body with code 1027 makes the server refuse the collect.
        TestApiServer.answerBody("addMmkUserCollect", "{\"code\":\"1027\",\"msg\":\"失败\"}");
        AppFlow.main();
        AppFlow.login(7L, "13800000000");
        HospitalDetailActivity detail = open();

        header(detail).findViewById(R.id.img_hospital_detail_collect).performClick();
        AppFlow.idle();
        TestApiServer.waitFor(() -> TestApiServer.requests("addMmkUserCollect").size() == 1);
        ImageView collect = header(detail).findViewById(R.id.img_hospital_detail_collect);
        // After the refusal, the icon must still be the not-collected one.
        assertEquals(R.mipmap.icon_hospital_detail_nocollect, shadowOf(collect.getDrawable()).getCreatedFromResId());
    }
}
