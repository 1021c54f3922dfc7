/*
 * Opens a doctor's page directly with doctor_id "4" and answers its three loads: the doctor
 * profile, the doctor's projects and the recommended projects. It then checks the header filled
 * from the profile, the collect request sent when the collect icon is tapped, and the two screens
 * the header opens: documents, and the doctor's hospital. The header view comes from
 * HospitalDetailActivityTest.header, and every check after the wait uses views inside it.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

/** Job: a doctor's page: profile, hospital, projects, documents and collect. */
@RunWith(RobolectricTestRunner.class)
public class DoctorDetailActivityTest {

    @Before
    public void setUp() {
        // No login happens here; the test logs in itself after the main screen exists.
        TestApiServer.reset();
    }

    @Test
    public void theDoctorShowsProfileAndProjectsIsCollectedAndOpensDocumentsAndHospital() throws Exception {
        // The profile gives hospital 13, a licence image, a case count of 6 and collect false, so
        // tapping the icon should add a collect.
        TestApiServer.answer("OpenDoctorProvider/1.0.0/get", "{\"name\":\"王医生\",\"post\":\"主任医师\",\"hospitalId\":\"13\","
                + "\"hospitalName\":\"医院13\",\"licence\":\"l.jpg\",\"qualification\":\"q.jpg\",\"caseNumber\":\"6\",\"collect\":false}");
        TestApiServer.answer("findProjectByDockorId", "[{\"id\":31,\"name\":\"水光针\"}]");
        TestApiServer.answer("findDockerRecommandProjectList", "{\"list\":[{\"id\":32,\"name\":\"玻尿酸\"}]}");
        TestApiServer.answer("addMmkUserCollect", "null");
        AppFlow.main();
        // Logs in after AppFlow.main() and before the detail screen is built, so the collect
        // request goes out as user 7.
        AppFlow.login(7L, "13800000000");
        // Built with the extra the doctor list puts on a tap (DoctorListActivityTest follows that tap).
        DoctorDetailActivity detail = Robolectric.buildActivity(DoctorDetailActivity.class,
                new Intent().putExtra("doctor_id", "4")).setup().get();
        RecyclerView recommended = detail.findViewById(R.id.reyclerview_doctor_detail);
        android.view.View header = HospitalDetailActivityTest.header(detail);
        TextView name = header.findViewById(R.id.tv_doctor_name_doctor_detail);
        // Waits for both the profile name and the single recommended project, so that both loads
        // have finished before the asserts run.
        TestApiServer.waitFor(() -> "王医生".contentEquals(name.getText())
                && ((BaseQuickAdapter<?, ?>) recommended.getAdapter()).getData().size() == 1);
        assertEquals("医院13", ((TextView) header.findViewById(R.id.tv_hospital_name_doctor_detail)).getText().toString());
        // The case count is shown with the prefix "案例量：", so 6 becomes "案例量：6".
        assertEquals("案例量：6", ((TextView) header.findViewById(R.id.tv_case_num_doctor_detail)).getText().toString());
        // A hospital without a tag shows no tag row.
        assertFalse(header.findViewById(R.id.tv_hospital_tag_doctor_detail).isShown());
        // The projects request sends the doctor id as a JSON number, 4, although it arrived as the
        // string extra "4".
        assertTrue(TestApiServer.requests("findProjectByDockorId").get(0).getBody().readUtf8().contains("\"id\":4"));

        header.findViewById(R.id.iv_collect_doctor_detail).performClick();
        AppFlow.idle();
        TestApiServer.waitFor(() -> TestApiServer.requests("addMmkUserCollect").size() == 1);
        String body = TestApiServer.requests("addMmkUserCollect").get(0).getBody().readUtf8();
        // The collect body uses type 5 for a doctor and keeps collectId as the string "4".
        assertTrue(body, body.contains("\"type\":5") && body.contains("\"collectId\":\"4\""));

        header.findViewById(R.id.iv_document_doctor_detail).performClick();
        AppFlow.idle();
        DoctorDocumentActivity documents = AppFlow.follow(detail, DoctorDocumentActivity.class);
        // The documents screen gets the licence image name from the profile as an extra.
        assertEquals("l.jpg", documents.getIntent().getStringExtra("doctor_licence"));

        header.findViewById(R.id.layout_hospital_doctor_detail).performClick();
        AppFlow.idle();
        Intent hospital = shadowOf(detail).getNextStartedActivity();
        assertEquals(HospitalDetailActivity.class.getName(), hospital.getComponent().getClassName());
        // The hospital page is started with hospital_id "13", the profile's hospitalId as a
        // string.
        assertEquals("13", hospital.getStringExtra("hospital_id"));
    }
}
