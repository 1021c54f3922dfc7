/*
 * Shows a header with two optional horizontal carousels, one of doctors and one of hospitals, each
 * with its own title, and opens a detail screen when an item is tapped. The constructor inflates
 * the layout into this view and binds the child view fields, so either setter can be called
 * afterwards as often as needed. The first non-empty list for a section builds its adapter, click
 * listener and horizontal layout manager. Later non-empty lists only swap the adapter's data, and
 * a null or empty list hides the section.
 */
package com.garbefen.mmk.keystore.widget.head;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.Doctor;
import com.garbefen.mmk.keystore.bean.HospitalListBean;
import com.garbefen.mmk.keystore.ui.activity.DoctorDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.HospitalDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.SecondaryCategoryActivity;
import com.garbefen.mmk.keystore.ui.adapter.SecondaryCategoryDoctorAdapter;
import com.garbefen.mmk.keystore.ui.adapter.SecondaryCategoryHospitalAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;

import java.util.List;

public class SecondaryCategoryHeader extends LinearLayoutCompat {
    /**
     * Kept to build the layout managers when an adapter is first created.
     */
    private Context mContext;
    /**
     * The same context, cast, used as the starting point for the detail screens.
     */
    private SecondaryCategoryActivity mActivity;
    @BindView(R.id.recyclerview_doctor_recommend)
    RecyclerView mRecyclerviewDoctor;
    @BindView(R.id.recyclerview_hospital_recommend)
    RecyclerView mRecyclerviewHospital;
    @BindView(R.id.tv_title_doctor_recommend)
    AppCompatTextView mTvTitleDoctor;
    @BindView(R.id.tv_title_hospital_recommend)
    AppCompatTextView mTvTitleHospital;
    @BindView(R.id.tv_title_project_recommend)
    AppCompatTextView mTvTitleProject;
    /**
     * Both adapters stay null until their section first gets a non-empty list, so null means the
     * RecyclerView has not been set up yet.
     */
    private SecondaryCategoryHospitalAdapter mHospitalAdapter;
    private SecondaryCategoryDoctorAdapter mDoctorListAdapter;

    public SecondaryCategoryHeader(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public SecondaryCategoryHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        // Throws ClassCastException if the view is created with any context other than a
        // SecondaryCategoryActivity, for example a wrapped context.
        mActivity = (SecondaryCategoryActivity) context;
        // Passing this as the root attaches the inflated children directly to this
        // LinearLayoutCompat, so the returned view is the header itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_secondary_category_header, this);
        // Must run before either setter, because the setters dereference the bound fields.
        ButterKnife.bind(view, this);
    }

    public void setDoctorList(List<Doctor> doctorList) {
        // A null or zero-size list goes to the else branch and hides the section instead of
        // showing an empty carousel.
        if (doctorList != null && doctorList.size() > 0) {
            mRecyclerviewDoctor.setVisibility(VISIBLE);
            mTvTitleDoctor.setVisibility(VISIBLE);
            // Setup happens only once, so a refresh does not stack a second listener or layout
            // manager.
            if (mDoctorListAdapter == null) {
                // Keeps this RecyclerView from passing its scrolling to a nested-scrolling parent.
                mRecyclerviewDoctor.setNestedScrollingEnabled(false);
                mDoctorListAdapter = new SecondaryCategoryDoctorAdapter(doctorList);
                mDoctorListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The item is looked up at click time, so after setNewData the click maps
                        // to the current data; the null check skips a position with no item.
                        Doctor doctor = (Doctor) adapter.getItem(position);
                        if (doctor != null) {
                            Bundle bundle = new Bundle();
                            // The id is sent as a string, e.g. id 42 becomes "42" under the key
                            // "doctor_id".
                            bundle.putString("doctor_id", String.valueOf(doctor.getId()));
                            ActivityTools.startActivity(mActivity, DoctorDetailActivity.class, bundle, false);
                        }
                    }
                });
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mRecyclerviewDoctor.setLayoutManager(layoutManager);
                mRecyclerviewDoctor.setAdapter(mDoctorListAdapter);
            } else {
                mDoctorListAdapter.setNewData(doctorList);
            }
        } else {
            // GONE removes both views from layout, so a hidden section takes no space.
            mRecyclerviewDoctor.setVisibility(GONE);
            mTvTitleDoctor.setVisibility(GONE);
        }

    }

    public void setHospitalList(List<HospitalListBean> hospitalList) {
        if (hospitalList != null && hospitalList.size() > 0) {
            mRecyclerviewHospital.setVisibility(VISIBLE);
            mTvTitleHospital.setVisibility(VISIBLE);
            // The project title is tied to the hospital list and has no setter of its own.
            mTvTitleProject.setVisibility(VISIBLE);
            if (mHospitalAdapter == null) {
                mRecyclerviewHospital.setNestedScrollingEnabled(false);
                mHospitalAdapter = new SecondaryCategoryHospitalAdapter(hospitalList);
                mHospitalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        HospitalListBean hospitalListBean = (HospitalListBean) adapter.getItem(position);
                        if (hospitalListBean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("hospital_id", String.valueOf(hospitalListBean.getId()));
                            ActivityTools.startActivity(mActivity, HospitalDetailActivity.class, bundle, false);
                        }
                    }
                });
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mRecyclerviewHospital.setLayoutManager(layoutManager);
                mRecyclerviewHospital.setAdapter(mHospitalAdapter);
            } else {
                mHospitalAdapter.setNewData(hospitalList);
            }
        } else {
            // INVISIBLE keeps the space of the project title, while the hospital list and its
            // title collapse with GONE.
            mTvTitleProject.setVisibility(INVISIBLE);
            mRecyclerviewHospital.setVisibility(GONE);
            mTvTitleHospital.setVisibility(GONE);
        }
    }
}
