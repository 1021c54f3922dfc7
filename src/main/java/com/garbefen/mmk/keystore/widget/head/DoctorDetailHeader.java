/*
 * Builds the header block of a doctor detail screen and fills it from a DoctorInfoResult. The
 * layout is inflated into the header itself, and its child views are bound to the annotated
 * fields. setData fills the doctor and hospital sections and keeps the result and hospital id for
 * later clicks. setSpecialProject shows a project list limited to three rows until it is expanded.
 * onViewClicked handles the clickable views and calls back into the hosting DoctorDetailActivity.
 * Call setData before a hospital or document click, and call setSpecialProject with a non-empty
 * list before an expand click, because those clicks read state that these calls set.
 */
package com.garbefen.mmk.keystore.widget.head;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.bean.ProjectBean;
import com.garbefen.mmk.keystore.http.message.result.DoctorInfoResult;
import com.garbefen.mmk.keystore.ui.activity.DoctorDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.DoctorDocumentActivity;
import com.garbefen.mmk.keystore.ui.activity.HospitalDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.HospitalItemDetailActivity;
import com.garbefen.mmk.keystore.ui.adapter.ProjectListAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.widget.RatingBar;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class DoctorDetailHeader extends LinearLayoutCompat {

    @BindView(R.id.iv_doctor_doctor_detail)
    AppCompatImageView mIvDoctor;
    @BindView(R.id.iv_vip_mark_doctor_detail)
    AppCompatImageView mIvVipMark;
    @BindView(R.id.tv_doctor_name_doctor_detail)
    AppCompatTextView mTvDoctorName;
    @BindView(R.id.tv_doctor_position_doctor_detail)
    AppCompatTextView mTvDoctorPosition;
    @BindView(R.id.tv_doctor_score_doctor_detail)
    AppCompatTextView mTvDoctorScore;
    @BindView(R.id.rb_doctor_detail)
    RatingBar mRbDoctor;
    @BindView(R.id.tv_introduction_doctor_detail)
    AppCompatTextView mTvDoctorIntroduction;

    @BindView(R.id.iv_hospital_doctor_detail)
    AppCompatImageView mIvHospital;
    @BindView(R.id.tv_hospital_name_doctor_detail)
    AppCompatTextView mTvHospitalName;
    @BindView(R.id.tv_qualification_number_doctor_detail)
    AppCompatTextView mTvQualificationNumber;
    @BindView(R.id.rl_hospital_tag_doctor_detail)
    RelativeLayout mRlTag;
    @BindView(R.id.iv_collect_doctor_detail)
    AppCompatImageView mIvCollection;
    @BindView(R.id.tv_hospital_tag_doctor_detail)
    AppCompatTextView mTvHospitalTag;
    @BindView(R.id.iv_hospital_tag_doctor_detail)
    AppCompatImageView mIvHospitalTag;
    @BindView(R.id.tv_hospital_address_doctor_detail)
    AppCompatTextView mTvHospitalAddress;
    @BindView(R.id.tv_specail_project_title_doctor_detail)
    AppCompatTextView mTvSpecailProjectTitle;
    @BindView(R.id.view_specail_project_title_doctor_detail)
    View mViewDoctorDetail;
    @BindView(R.id.recyclerview_special_project_doctor_detail)
    RecyclerView mRecyclerviewSpecialProject;
    @BindView(R.id.tv_expand_doctor_detail)
    AppCompatTextView mTvExpand;
    @BindView(R.id.iv_expand_doctor_detail)
    AppCompatImageView mIvExpand;
    @BindView(R.id.ll_expand_doctor_detail)
    LinearLayoutCompat mLlExpand;
    @BindView(R.id.ll_project_recommand_doctor_detail)
    LinearLayoutCompat mLlRecommand;
    @BindView(R.id.iv_expand_introduction_doctor_detail)
    AppCompatImageView mIvContentExpand;
    @BindView(R.id.iv_document_doctor_detail)
    AppCompatImageView mIvDocument;
    @BindView(R.id.view_divider_doctor_detail)
    View mViewDivider;
    @BindView(R.id.tv_book_num_doctor_detail)
    AppCompatTextView mTvBookNum;
    @BindView(R.id.tv_case_num_doctor_detail)
    AppCompatTextView mTvCaseNum;


    /**
     * The constructor context cast to the activity type; it is used to start activities and to
     * send the collect and cancel requests.
     */
    private DoctorDetailActivity mActivity;

    /**
     * Tracks whether the introduction is at its large height cap (true) or its 60 dip cap (false);
     * the two branches in onViewClicked flip it.
     */
    private boolean isContentExpand = false;
    /**
     * Tracks whether the project list shows every row; the adapter's getItemCount reads it on each
     * refresh, so changing it takes effect only after notifyDataSetChanged.
     */
    private boolean isExpand = false;
    private Context mContext;
    /**
     * Created on the first non-empty setSpecialProject call and reused after that; it stays null
     * until then.
     */
    private BaseQuickAdapter mProjectAdapter;
    /**
     * Copied from the last setData result and sent to the hospital detail screen on click.
     */
    private String mHospitalId;
    /**
     * Kept so that setDoctorInfo and the document click can read the licence and qualification
     * fields after setData returns.
     */
    private DoctorInfoResult mDoctorInfoResult;


    /**
     * Both constructors store the context and run initView, so the context must be a
     * DoctorDetailActivity or the cast there throws ClassCastException.
     */
    public DoctorDetailHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public DoctorDetailHeader(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }


    /**
     * Inflating with this header as root attaches the layout's children to it and returns the
     * header, so both bind arguments are the header. The binding then fills every annotated field
     * and wires the click handler.
     */
    private void initView(Context context) {
        mActivity =(DoctorDetailActivity) context;
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_doctor_detail_header, this);
        ButterKnife.bind(mView, this);
    }

    public void setData(final DoctorInfoResult result) {
        // The result must be stored before setDoctorInfo runs, because that method reads the
        // document fields through mDoctorInfoResult and not through its parameter.
        this.mDoctorInfoResult = result;
        setDoctorInfo(result);
        setHospitalInfo(result);
    }

    private void setDoctorInfo(DoctorInfoResult result) {
        mTvDoctorName.setText(result.getName());
        mTvDoctorPosition.setText(result.getPost());
        // The star value is shown as text with a suffix, and the same value drives the rating bar
        // below.
        mTvDoctorScore.setText(result.getStar()+"分");
        mTvQualificationNumber.setText("资质编号：" + result.getQualificationsNumber());
        mRbDoctor.setStar(result.getStar());
        mIvCollection.setSelected(result.isCollect());

        if(!TextUtils.isEmpty(result.getContent()) && null != mTvDoctorIntroduction){
            RichText.from(result.getContent()).into(this.mTvDoctorIntroduction);
        }
        // Each setData resets the introduction to its 60 dip cap and the expand icon, but
        // isContentExpand is left as it was.
        mTvDoctorIntroduction.setMaxHeight(SystemUtil.dip2px(mContext, 60));
        mIvContentExpand.setImageResource(R.mipmap.icon_expand);

        // The image path from the result is appended to a fixed base URL prefix before it is
        // loaded into a rounded view.
        ImageLoaderUtils.displayHeadRound(mContext, mIvDoctor, "https://img.example/" + result.getImage());
        if (result.getIsV() == 1) {
            mIvVipMark.setVisibility(VISIBLE);
        } else {
            mIvVipMark.setVisibility(GONE);
        }

        // The document button and its divider are hidden only when licence, qualification and main
        // qualification are all empty. INVISIBLE keeps their space in the layout. If any one of
        // the three is set, both are shown.
        if(TextUtils.isEmpty(mDoctorInfoResult.getLicence()) && TextUtils.isEmpty(mDoctorInfoResult.getQualification()) && TextUtils.isEmpty(mDoctorInfoResult.getMainQualification())){
            mIvDocument.setVisibility(INVISIBLE);
            mViewDivider.setVisibility(INVISIBLE);
        }else{
            mIvDocument.setVisibility(VISIBLE);
            mViewDivider.setVisibility(VISIBLE);
        }
    }

    private void setHospitalInfo(DoctorInfoResult result){

        mHospitalId = result.getHospitalId();

        mTvCaseNum.setText("案例量："+result.getCaseNumber());
        mTvBookNum.setText("预约量："+result.getReservationNumber());
        mTvHospitalName.setText(result.getHospitalName());
        mTvHospitalAddress.setText(result.getHospitalAddress());
        ImageLoaderUtils.displayHeadRound(mContext, mIvHospital, "https://img.example/" + result.getHospitalLogo());

        // The tag row is made visible when a tag name is present; this method never hides it.
        if (!TextUtils.isEmpty(result.getHospitalTagName())) {
            mRlTag.setVisibility(VISIBLE);
            mTvHospitalTag.setText(result.getHospitalTagName());
        }
    }

    public void setSpecialProject(final List<ProjectBean> hospitalItemList) {
        // Taking focus away from the list keeps it from grabbing focus when it is filled.
        mRecyclerviewSpecialProject.setFocusable(false);
        // A null list or a list with zero items hides the title, its divider and the list.
        if (hospitalItemList == null || hospitalItemList.size() <= 0) {
            mTvSpecailProjectTitle.setVisibility(GONE);
            mViewDoctorDetail.setVisibility(GONE);
            mRecyclerviewSpecialProject.setVisibility(GONE);
        } else {
            // The expand toggle appears only when there are more items than the three-row cap. For
            // example, 3 items hide it, and 5 items show it while the adapter reports 3 rows.
            if (hospitalItemList.size() <= 3) {
                mLlExpand.setVisibility(GONE);
            } else {
                mLlExpand.setVisibility(VISIBLE);
            }

            if (mProjectAdapter == null) {

                // The size test reads the adapter's current data, including a list later passed
                // to setNewData.
                mProjectAdapter = new ProjectListAdapter(hospitalItemList) {
                    // With 5 items and isExpand false this returns 3; once isExpand is true it
                    // returns the adapter's own count.
                    @Override
                    public int getItemCount() {
                        if (getData().size() > 3 && !isExpand) {
                            return 3;
                        }
                        return super.getItemCount();
                    }
                };

                mProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the project id is copied into a new HospitalItem. That item is
                        // passed serialized under the HospitalItem simple class name as the bundle
                        // key.
                        ProjectBean project = (ProjectBean) adapter.getItem(position);
                        if (project != null) {
                            HospitalItem item = new HospitalItem();
                            item.setId(project.getId());
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable(HospitalItem.class.getSimpleName(), item);
                            ActivityTools.startActivityBundle(mContext, HospitalItemDetailActivity.class, mBundle, false);
                        }
                    }
                });
                mRecyclerviewSpecialProject.setAdapter(mProjectAdapter);
            } else {
                // Later calls replace the data in the existing adapter, and the listener and
                // RecyclerView wiring stay in place.
                mProjectAdapter.setNewData(hospitalItemList);
            }
        }
    }


    /**
     * Shows or removes the recommendation section; GONE also frees its space in the layout.
     */
    public void setRecommandProjectTitleVisible(boolean isVisible){
        if(isVisible){
            mLlRecommand.setVisibility(VISIBLE);
        }else{
            mLlRecommand.setVisibility(GONE);
        }
    }

    /**
     * One handler serves all five bound ids. The view's id picks the branch, and a fresh bundle is
     * built for the branches that start an activity.
     */
    @OnClick({R.id.layout_hospital_doctor_detail,R.id.ll_expand_doctor_detail, R.id.iv_expand_introduction_doctor_detail,R.id.iv_document_doctor_detail,R.id.iv_collect_doctor_detail})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.layout_hospital_doctor_detail://跳转医院详情
                bundle.putString("hospital_id",mHospitalId);
                ActivityTools.startActivity(mActivity, HospitalDetailActivity.class, bundle, false);
                break;
            case R.id.iv_collect_doctor_detail:  //收藏
                // The icon's selected state is flipped before the request is sent, so the icon
                // shows the new state right away whatever the request returns.
                if(mIvCollection.isSelected()){
                    mIvCollection.setSelected(false);
                    mActivity.cancleCollnectRequest();
                }else{
                    mIvCollection.setSelected(true);
                    mActivity.collnectRequest();
                }
                break;
            case R.id.iv_expand_introduction_doctor_detail:
                // Collapsing restores the 60 dip cap. Expanding raises it to 5000 dip, high enough
                // that the text is not cut off in practice.
                if(isContentExpand){
                    isContentExpand = false;
                    mTvDoctorIntroduction.setMaxHeight(SystemUtil.dip2px(mContext,60));
                    mIvContentExpand.setImageResource(R.mipmap.icon_expand);
                }else{
                    isContentExpand = true;
                    mTvDoctorIntroduction.setMaxHeight(SystemUtil.dip2px(mContext,5000));
                    mIvContentExpand.setImageResource(R.mipmap.icon_collapse);
                }
                break;

            case R.id.ll_expand_doctor_detail:
                if (isExpand) {
                    isExpand = false;
                    mTvExpand.setText("展开全部");
                    mIvExpand.setRotation(0f);

                } else {
                    isExpand = true;
                    mTvExpand.setText("收起");

                    // Setting the pivot to the icon's centre makes the 180 degree rotation flip
                    // the arrow in place; collapsing sets the rotation back to 0.
                    mIvExpand.setPivotX(mIvExpand.getWidth() / 2);
                    mIvExpand.setPivotY(mIvExpand.getHeight() / 2);
                    mIvExpand.setRotation(180);
                }
                // This refresh makes the adapter call getItemCount again, which reads the new
                // isExpand; the adapter is non-null only after a non-empty setSpecialProject call.
                mProjectAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_document_doctor_detail:
                //跳转证件详情
                bundle.putString("doctor_qualification_certificate",mDoctorInfoResult.getQualification());
                // The three document strings are passed as they are, empty or not, under separate
                // keys for the document screen.
                bundle.putString("doctor_main_qualification",mDoctorInfoResult.getMainQualification());
                bundle.putString("doctor_licence",mDoctorInfoResult.getLicence());
                ActivityTools.startActivity(mActivity, DoctorDocumentActivity.class, bundle, false);
                break;

        }
    }
}
