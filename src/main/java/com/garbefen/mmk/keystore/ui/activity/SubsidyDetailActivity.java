/*
 * Shows one subsidy order's details, loaded through ReservationPresenter using the order id from
 * the launching intent, and lets the user upload post-operative photos for it. onCreate binds
 * views, registers with EventBus, builds the allowance list and the photo popup, and then requests
 * the detail. querySubsidyDetailResult fills the page and shows or hides each section. A chosen
 * photo goes from the camera or album through onActivityResult, where it is compressed into a
 * cache file, then to the presenter upload, and finally into uploadPostoperativeImageResult. That
 * callback keeps local paths and server file names in two index-aligned lists. Submitting,
 * EventBus events and submit callbacks all re-request the detail, so the page is redrawn from
 * fresh data.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.utils.ContextUtil;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.http.message.request.DeleteImageRequest;
import com.garbefen.mmk.keystore.http.message.request.QASubmitRequest;
import com.garbefen.mmk.keystore.http.message.request.ReservationSubsidyDetailRequest;
import com.garbefen.mmk.keystore.http.message.result.CommentResult;
import com.garbefen.mmk.keystore.http.message.result.QuestionnaireSurveyListResult;
import com.garbefen.mmk.keystore.http.message.result.ReservationDetailResult;
import com.garbefen.mmk.keystore.http.message.result.ReservationListResult;
import com.garbefen.mmk.keystore.http.message.result.ReservationProjectResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyCommentDetailResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyConsumeDetailResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyDetailResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyListResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.mvp.cotract.ReservationContact;
import com.garbefen.mmk.keystore.mvp.model.ReservationModel;
import com.garbefen.mmk.keystore.mvp.presenter.ReservationPresenter;
import com.garbefen.mmk.keystore.ui.adapter.FeedBackPhotoAdapter;
import com.garbefen.mmk.keystore.ui.adapter.SubsidyAllowanceAdapter;
import com.garbefen.mmk.keystore.ui.adapter.UploadImageAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.BitmapTools;
import com.garbefen.mmk.keystore.util.DataUtils;
import com.garbefen.mmk.keystore.util.DateUtil;
import com.garbefen.mmk.keystore.util.FileUtil;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.ImageUtil;
import com.garbefen.mmk.keystore.util.PermissionUtil;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.util.WiCacheTools;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.MyPopupWindow;
import com.garbefen.mmk.keystore.widget.SubsidySpeedUpView;
import com.garbefen.mmk.keystore.widget.VDialog;
import com.garbefen.mmk.keystore.wxapi.PayWxUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the View half of the reservation MVP contract; only the subsidy-detail, photo-upload,
 * submit, delete-subsidy and loading callbacks do any work here.
 */
public class SubsidyDetailActivity extends BaseAbstractActivity<ReservationPresenter, ReservationModel>
        implements ReservationContact.View {

    @BindView(R.id.img_subsidy_detail_projecticon)
    AppCompatImageView imgProjectIcon;

    @BindView(R.id.ll_subsidy_detail)
    LinearLayoutCompat mLlSubsidy;
    @BindView(R.id.recyclerview_subsidy_detail)
    RecyclerView xRecycleViewAllAllowance;
    @BindView(R.id.ll_subsidy_speedup)
    LinearLayoutCompat mLlSpeedUp;
    @BindView(R.id.ssup_amount)
    SubsidySpeedUpView mSsuvAmount;
    @BindView(R.id.ssup_people)
    SubsidySpeedUpView mSsuvPeople;
    @BindView(R.id.tv_number_one_subsidy_speed_up)
    AppCompatTextView mTvNumberOne;
    @BindView(R.id.tv_number_two_subsidy_speed_up)
    AppCompatTextView mTvNumberTwo;
    @BindView(R.id.tv_number_three_subsidy_speed_up)
    AppCompatTextView mTvNumberThree;
    @BindView(R.id.tv_number_four_subsidy_speed_up)
    AppCompatTextView mTvNumberFour;
    @BindView(R.id.rl_subsidy_detail_operation_doctor)
    RelativeLayout mRelativeLayoutOperationDoctor;
    @BindView(R.id.tv_subsidy_detail_hospital_name)
    AppCompatTextView tvHospitalname;
    @BindView(R.id.tv_subsidy_detail_operation_doctor)
    AppCompatTextView tvOperationDoctor;
    @BindView(R.id.tv_subsidy_detail_projectname)
    AppCompatTextView tvProjectname;
    @BindView(R.id.tv_subsidy_detail_subsidy_type)
    AppCompatTextView tvSubsidyType;
    @BindView(R.id.tv_subsidy_detail_subsidy_date)
    AppCompatTextView tvEservationDate;
    @BindView(R.id.tv_subsidy_detail_complete_project_date)
    AppCompatTextView tvCommpletDate;
    @BindView(R.id.tv_subsidy_detail_num)
    AppCompatTextView tvNum;
    @BindView(R.id.tv_subsidy_detail_pay_amount)
    AppCompatTextView tvPayMonney;
    @BindView(R.id.tv_subsidy_detail_subsidy_price)
    AppCompatTextView tvMonney;
    @BindView(R.id.tv_subsidy_detail_submit_date)
    AppCompatTextView tvSubmitDate;
    @BindView(R.id.tv_num_subsidy_detail)
    AppCompatTextView mTvNumber;
    @BindView(R.id.tv_gold_coin_subsidy_detail)
    AppCompatTextView mTvGoldCoin;
    @BindView(R.id.tv_silver_coin_subsidy_detail)
    AppCompatTextView mTvSilverCoin;
    @BindView(R.id.tv_add_coin_subsidy_detail)
    AppCompatTextView mTvCoinAdd;
    @BindView(R.id.tv_subsidy_detail_refund)
    AppCompatTextView mTvRefund;
    @BindView(R.id.tv_read_subsidy_agreement)
    AppCompatTextView mTvReadSubsidyAgreement;
    @BindView(R.id.tv_subsidy_detail_subsidy_integral_to_give)
    AppCompatTextView mTvIntegralToGive;
    @BindView(R.id.tv_subsidy_detail_comments)
    AppCompatTextView tvComments;
    @BindView(R.id.tv_subsidy_detail_upload_image)
    AppCompatTextView mTvUploadImg;
    @BindView(R.id.tv_notify_subsidy_detail)
    TextView mTvNotify;
    @BindView(R.id.ll_root_subsidy_detail)
    LinearLayoutCompat mRootView;


    /**
     * Order id read from the "subsidy_orderid" extra; it is sent with the detail request, the
     * comment screen, the consume-detail screen, the questionnaire and the direct image submit.
     */
    private String mSubsidyId;
    /**
     * comment_status from the last detail result, passed on unchanged to SubsidyCommentActivity.
     */
    private int mSubsidyCommentStatu;
    private SubsidyAllowanceAdapter mAdapter;
    /**
     * Starts empty so the adapter has a list before any result arrives; querySubsidyDetailResult
     * later replaces this reference with the result's own list.
     */
    private List<SubsidyDetailResult.AllowanceBean> mListAllowance = new ArrayList<>();
    private SubsidyDetailActivity mContext;

    /**
     * Local file paths shown in the photo grid, always ending with the LASTPHOTO sentinel that the
     * grid shows as its add cell.
     */
    private List<String> photoUrlList = new ArrayList<>();
    /**
     * Server file names returned by uploads, kept at the same indexes as the matching paths in
     * photoUrlList, so index i in both lists means the same photo.
     */
    private List<String> photoUrlOnLineList = new ArrayList<>();
    /**
     * Sentinel entry kept last in photoUrlList; it is appended once in initUploadImgDialog.
     */
    private final String LASTPHOTO = "ADD";
    private UploadImageAdapter commentPhotoAdapter;
    private MyPopupWindow mUploadPopWindow;
    private RecyclerView mRecyclerView;
    private TextView mTvNextStep;
    /**
     * Target file for the next photo, set by setImgTakePath; the camera writes to it directly, and
     * album picks are re-saved into it before upload.
     */
    private String mCameraImgPath;
    private static final int REQUEST_TAKEPHOTO = 1;
    private static final int REQUEST_BYALBUM = 2;
    /**
     * img6_handle from the last detail result; -1 means no result yet. A value of 3 makes the
     * popup's button submit the images directly instead of opening the questionnaire.
     */
    private int imgUploadStatus = -1;
    private String mAgreementUrl;
    /**
     * Kept so that a tap on the notify bar can show the same title and description again.
     */
    private SubsidyDetailResult.NotifyBean mNotifyBean;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder toolbar) {
        toolbar.setTitle("\u8865\u8d34\u5355\u8be6\u60c5");
        return toolbar;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_subsidy_deatil;
    }

    /**
     * The order matters: views are bound before use, mSubsidyId is read before the request, and
     * the popup exists before the result arrives, because querySubsidyDetailResult may relabel its
     * button.
     */
    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        mContext = this;
        // Paired with the unregister in onDestroy; refreshData receives events only while
        // registered.
        EventBus.getDefault().register(this);
        initData();
        initRecycleView();
        initUploadImgDialog();
        requestSubsidyDetail();
    }

    private void initData() {
        mSubsidyId = getIntent().getStringExtra("subsidy_orderid");
    }

    private void initRecycleView() {
        xRecycleViewAllAllowance.setLayoutManager(new LinearLayoutManager(this));
        xRecycleViewAllAllowance.setHasFixedSize(true);
        xRecycleViewAllAllowance.setNestedScrollingEnabled(false);
        // The adapter is built once and bound to mListAllowance; later data reaches it through
        // setNewData.
        if (mAdapter == null) {
            mAdapter = new SubsidyAllowanceAdapter(mListAllowance);
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    SubsidyDetailResult.AllowanceBean entity = (SubsidyDetailResult.AllowanceBean) adapter.getData().get(position);
                    // A consume-detail link works only for an item with alter_status 1 that has a
                    // following item, because the following item's created_at marks the start of
                    // the range. For example, if item 2 was created at 2000 and item 3 at 1500,
                    // the new screen gets start_time 1500 and end_time 2000; the last item never
                    // opens.
                    if (entity.getAlter_status() == 1 && position + 1 < adapter.getData().size()) {
                        SubsidyDetailResult.AllowanceBean entityLast = (SubsidyDetailResult.AllowanceBean) adapter.getData().get(position + 1);
                        Bundle bundle = new Bundle();
                        bundle.putString("subsidy_orderid", mSubsidyId);
                        bundle.putInt("subsidy_apply_number", entity.getNumber());
                        bundle.putLong("start_time", entityLast.getCreated_at());
                        bundle.putLong("end_time", entity.getCreated_at());
                        ActivityTools.startActivity(mContext, SubsidyConsumeDetailActivity.class, bundle, false);
                    }
                }
            });
        }
        xRecycleViewAllAllowance.setAdapter(mAdapter);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    /**
     * The loading view is shown after the request is queued; querySubsidyDetailResult switches to
     * the success view when a non-null result comes back.
     */
    private void requestSubsidyDetail() {
        ReservationSubsidyDetailRequest request = new ReservationSubsidyDetailRequest();
        request.setId(mSubsidyId);
        mPresenter.querySubsidyDetailRequest(request);
        ShowLoadingView();
    }

    @Override
    public void querySubsidyDetailResult(SubsidyDetailResult result) {
        if (null == result) {
            PLog.i(SubsidyDetailActivity.class.getSimpleName() + ":[querySubsidyDetailResult]——>result is null");
            return;
        }
        ShowSuccessView();
        mAgreementUrl = result.getAgreement_url();
        // With no doctor name the whole doctor row is hidden instead of showing an empty value.
        if (TextUtils.isEmpty(result.getDoctors_name())) {
            mRelativeLayoutOperationDoctor.setVisibility(View.GONE);
        } else {
            tvOperationDoctor.setText(result.getDoctors_name());
        }
        tvNum.setText(result.getOrder_sn());
        tvProjectname.setText(result.getProject_name());
        tvPayMonney.setText(DataUtils.formatPrice(result.getActual_money()));
        tvMonney.setText(DataUtils.formatPrice(result.getOperate_money()));
        mTvIntegralToGive.setText(result.getAwait_credit() + "");

        // Coin display: when both amounts are positive, gold, silver and the plus sign between
        // them show. When only one is positive, only that one shows. When neither is positive, the
        // visibility set in the layout is left as it is.
        if (result.getGold_coin() > 0.00 && result.getSilver_coin() > 0) {
            mTvGoldCoin.setVisibility(View.VISIBLE);
            mTvSilverCoin.setVisibility(View.VISIBLE);
            mTvCoinAdd.setVisibility(View.VISIBLE);
            mTvGoldCoin.setText(DataUtils.formatPrice(result.getGold_coin()));
            mTvSilverCoin.setText(DataUtils.formatPrice(result.getSilver_coin()));
        } else if (result.getGold_coin() > 0) {
            mTvGoldCoin.setVisibility(View.VISIBLE);
            mTvSilverCoin.setVisibility(View.GONE);
            mTvCoinAdd.setVisibility(View.GONE);
            mTvGoldCoin.setText(DataUtils.formatPrice(result.getGold_coin()));
        } else if (result.getSilver_coin() > 0) {
            mTvGoldCoin.setVisibility(View.GONE);
            mTvSilverCoin.setVisibility(View.VISIBLE);
            mTvCoinAdd.setVisibility(View.GONE);
            mTvSilverCoin.setText(DataUtils.formatPrice(result.getSilver_coin()));
        }
        if (!TextUtils.isEmpty(result.getNew_status())) {
            mTvNumber.setText(result.getNew_status());
        }
        // The refund line is only ever made visible, never hidden again, so a later refresh with
        // no refund leaves it as it was.
        if (result.getRefund_money() > 0) {
            mTvRefund.setVisibility(View.VISIBLE);
            mTvRefund.setText("已退款 ¥ " + DataUtils.formatPrice(result.getRefund_money()));
        }
        mSubsidyCommentStatu = result.getComment_status();
        // comment_status 0 or 2 shows the comment entry and 1 or 3 hides it; any other value
        // leaves its visibility unchanged.
        if (result.getComment_status() == 0 || result.getComment_status() == 2) {
            tvComments.setVisibility(View.VISIBLE);
        } else if (result.getComment_status() == 1 || result.getComment_status() == 3) {
            tvComments.setVisibility(View.GONE);
        }
        // The allowance section is hidden when nothing was paid or when there are no allowance
        // transactions; either condition alone is enough.
        if (result.getActual_money() == 0) {
            mLlSubsidy.setVisibility(View.GONE);
            xRecycleViewAllAllowance.setVisibility(View.GONE);
        }
        if (result.getAllowance_trans() == null || result.getAllowance_trans().size() == 0) {
            mLlSubsidy.setVisibility(View.GONE);
            xRecycleViewAllAllowance.setVisibility(View.GONE);
        }

        imgUploadStatus = result.getImg6_handle();
        // The upload entry appears only when img6_handle is 0 or 3 and already_num is exactly 1.
        if ((result.getImg6_handle() == 0 || result.getImg6_handle() == 3) && result.getAlready_num() == 1) {
            mTvUploadImg.setVisibility(View.VISIBLE);
        } else {
            mTvUploadImg.setVisibility(View.GONE);
        }
        // mTvNextStep can still be null if the popup has not been built; with status 3 the button
        // becomes a direct submit, which matches the branch in its click listener.
        if (imgUploadStatus == 3) {
            if (mTvNextStep!=null){
                mTvNextStep.setText("提交");
            }
        }
        // The status text 补贴关闭 overrides the earlier choices and hides the allowance list, the
        // comment entry and the upload entry together.
        if (!TextUtils.isEmpty(result.getNew_status()) && TextUtils.equals(result.getNew_status(), "补贴关闭")) {
            mLlSubsidy.setVisibility(View.GONE);
            xRecycleViewAllAllowance.setVisibility(View.GONE);
            tvComments.setVisibility(View.GONE);
            mTvUploadImg.setVisibility(View.GONE);
        }

        ImageLoaderUtils.display(this, imgProjectIcon, "https://img.cdn-host.example/" + result.getImage());
        tvHospitalname.setText(result.getHospital_name());
        if (result.getAll_credit_coins() != null && !TextUtils.isEmpty(result.getAll_credit_coins().getMethod())) {
            tvSubsidyType.setText(result.getAll_credit_coins().getMethod());
        }
        tvEservationDate.setText(result.getApply_num() + "个月");
        // operation_time and created_at must be numeric strings; Long.valueOf throws
        // NumberFormatException on anything else, and an empty string counts as invalid too.
        long operaTime = Long.valueOf(result.getOperation_time());
        tvCommpletDate.setText(DateUtil.shortTimeToSimpleDate(operaTime));
        long createAt = Long.valueOf(result.getCreated_at());
        tvSubmitDate.setText(DateUtil.shortTimeToSimpleDate(createAt));

        mListAllowance = result.getAllowance_trans();
        if (mListAllowance == null) {
            mListAllowance = new ArrayList<>();
        }
        // When already_num is 1, a placeholder item is put at the top of the list, marked with
        // img_upload_status 100, 200 or 300 for img6_handle 0, 1 or 3. Any other img6_handle adds
        // no placeholder.
        if (result.getAlready_num() == 1) {
            if (result.getImg6_handle() == 0) {
                SubsidyDetailResult.AllowanceBean bean = new SubsidyDetailResult.AllowanceBean();
                bean.setImg_upload_status(100);
                mListAllowance.add(0, bean);
            } else if (result.getImg6_handle() == 1) {
                SubsidyDetailResult.AllowanceBean bean = new SubsidyDetailResult.AllowanceBean();
                bean.setImg_upload_status(200);
                mListAllowance.add(0, bean);
            } else if (result.getImg6_handle() == 3) {
                SubsidyDetailResult.AllowanceBean bean = new SubsidyDetailResult.AllowanceBean();
                bean.setImg_upload_status(300);
                mListAllowance.add(0, bean);
            }
        }

        // An empty list does not reach setNewData, so the adapter keeps its previous items; in
        // that case the section has already been hidden above.
        if (null != mAdapter && mListAllowance != null && mListAllowance.size() > 0) {
            mAdapter.setNewData(mListAllowance);
        }

        // The notify bar becomes visible whenever a notify object exists, but its text is set only
        // when the notify string is non-empty. A status of 0 also pops up the tip dialog at once.
        if (result.getNotify() != null) {
            mNotifyBean = result.getNotify();
            mTvNotify.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(result.getNotify().getNotify())) {
                mTvNotify.setText(result.getNotify().getTitle() + "：" + result.getNotify().getNotify());

                if (result.getNotify().getStatus() == 0) {
                    VDialog.getDialogInstance().showTipDialog(mContext, mNotifyBean.getTitle(), mNotifyBean.getDesc(), "我知道了", null);
                }

            }
        } else {
            mTvNotify.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(result.getAgreement_url())) {
            mTvReadSubsidyAgreement.setVisibility(View.VISIBLE);
        } else {
            mTvReadSubsidyAgreement.setVisibility(View.GONE);
        }

        // The speed-up block needs is_accelerate equal to 1 and a non-null accelerate object;
        // otherwise it is hidden.
        if (result.getIs_accelerate() == 1 && result.getAccelerate() != null) {
            mLlSpeedUp.setVisibility(View.VISIBLE);
            // Fewer periods light more step markers: 36 lights one, 20 two, 12 three and 6 all
            // four. Other values light none, and nothing here clears a marker once it is set.
            if (result.getAccelerate().getPeriods() == 36) {
                mTvNumberOne.setSelected(true);
            } else if (result.getAccelerate().getPeriods() == 20) {
                mTvNumberOne.setSelected(true);
                mTvNumberTwo.setSelected(true);
            } else if (result.getAccelerate().getPeriods() == 12) {
                mTvNumberOne.setSelected(true);
                mTvNumberTwo.setSelected(true);
                mTvNumberThree.setSelected(true);
            } else if (result.getAccelerate().getPeriods() == 6) {
                mTvNumberOne.setSelected(true);
                mTvNumberTwo.setSelected(true);
                mTvNumberThree.setSelected(true);
                mTvNumberFour.setSelected(true);
            }
            // At least three thresholds are needed; only the first three are used, as the three
            // labels and the progress boundaries.
            if (result.getAccelerate().getAchieve_standard() != null && result.getAccelerate().getAchieve_standard().size() > 2) {
                String oneAmount = getString(R.string.rmb_no_empty) + (String) result.getAccelerate().getAchieve_standard().get(0);
                String twoAmount = getString(R.string.rmb_no_empty) + (String) result.getAccelerate().getAchieve_standard().get(1);
                String threeAmount = getString(R.string.rmb_no_empty) + (String) result.getAccelerate().getAchieve_standard().get(2);
                mSsuvAmount.initData(oneAmount, twoAmount, threeAmount);
                double oneAmountM = StringUtil.parseDouble(result.getAccelerate().getAchieve_now());
                double oneValue = StringUtil.parseDouble((String) result.getAccelerate().getAchieve_standard().get(0));
                double twoValue = StringUtil.parseDouble((String) result.getAccelerate().getAchieve_standard().get(1));
                double threeValue = StringUtil.parseDouble((String) result.getAccelerate().getAchieve_standard().get(2));
                // Places the current amount on the ladder, checking the highest threshold first.
                // For example, with thresholds 1000, 5000 and 10000 and a current amount of 3000,
                // the checks for >=10000, >5000 and ==5000 fail and >1000 succeeds, so stage 2 is
                // shown with the amount. An amount exactly on a threshold uses the matching
                // complete state. Because zero is tested after equality with the first threshold,
                // a first threshold of 0 with an amount of 0 gives setFirstComplete.
                if (oneAmountM >= threeValue) {
                    mSsuvAmount.setCurrentProgress(4, "");
                } else if (oneAmountM > twoValue) {
                    mSsuvAmount.setCurrentProgress(3, getString(R.string.rmb_no_empty) + result.getAccelerate().getAchieve_now());
                } else if (oneAmountM == twoValue) {
                    mSsuvAmount.setSecondComplete();
                } else if (oneAmountM > oneValue) {
                    mSsuvAmount.setCurrentProgress(2, getString(R.string.rmb_no_empty) + result.getAccelerate().getAchieve_now());
                } else if (oneAmountM == oneValue) {
                    mSsuvAmount.setFirstComplete();
                } else if (oneAmountM == 0) {
                    mSsuvAmount.setZeroComplete();
                } else {
                    mSsuvAmount.setCurrentProgress(1, getString(R.string.rmb_no_empty) + result.getAccelerate().getAchieve_now());
                }
            }
            // The same three-threshold rule applies to customer counts; each label is the
            // threshold followed by the customer suffix.
            if (result.getAccelerate().getLower_level_standard() != null && result.getAccelerate().getLower_level_standard().size() > 2) {
                String onePeople = result.getAccelerate().getLower_level_standard().get(0) + "个客户";
                String twoPeople = result.getAccelerate().getLower_level_standard().get(1) + "个客户";
                String threePeople = result.getAccelerate().getLower_level_standard().get(2) + "个客户";
                mSsuvPeople.initData(onePeople, twoPeople, threePeople);
                int people = result.getAccelerate().getLower_level_now();
                double oneValue = StringUtil.parseDouble((String) result.getAccelerate().getLower_level_standard().get(0));
                double twoValue = StringUtil.parseDouble((String) result.getAccelerate().getLower_level_standard().get(1));
                double threeValue = StringUtil.parseDouble((String) result.getAccelerate().getLower_level_standard().get(2));
                // The integer count is compared with the parsed thresholds in the same order as
                // the amount ladder. For example, with thresholds 3, 10 and 20 and a count of 10,
                // the equality check gives setSecondComplete; with a count of 11 it gives stage 3.
                if (people >= threeValue) {
                    mSsuvPeople.setCurrentProgress(4, "");
                } else if (people > twoValue) {
                    mSsuvPeople.setCurrentProgress(3, result.getAccelerate().getLower_level_now() + "人");
                } else if (people == twoValue) {
                    mSsuvPeople.setSecondComplete();
                } else if (people > oneValue) {
                    mSsuvPeople.setCurrentProgress(2, result.getAccelerate().getLower_level_now() + "人");
                } else if (people == oneValue) {
                    mSsuvPeople.setFirstComplete();
                } else if (people == 0) {
                    mSsuvPeople.setZeroComplete();
                } else {
                    mSsuvPeople.setCurrentProgress(1, result.getAccelerate().getLower_level_now() + "人");
                }
            }

        } else {
            mLlSpeedUp.setVisibility(View.GONE);
        }
    }

    @Override
    public void uploadImageResult(File file, String msg) {

    }

    @Override
    public void deleteReservationResult() {

    }

    @Override
    public void deleteSubsidyResult() {
        finish();
    }

    /**
     * Each upload result adds one path and one server name, which keeps the two lists aligned.
     */
    @Override
    public void uploadPostoperativeImageResult(File file, String msg) {
        // Inserting at size - 1 keeps "ADD" last. For example, ["a.jpg", "ADD"] becomes
        // ["a.jpg", "new.jpg", "ADD"]; the name goes in at the same index.
        photoUrlList.add(photoUrlList.size() - 1, file.getPath());
        photoUrlOnLineList.add(msg);
        initCommentPhoto(photoUrlList);
        // The button is enabled once at least two server names exist, the same minimum its click
        // listener checks.
        if (photoUrlOnLineList != null && photoUrlOnLineList.size() > 1) {
            mTvNextStep.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvNextStep.setEnabled(true);
        } else {
            mTvNextStep.setBackgroundColor(getResources().getColor(R.color.white_gray));
            mTvNextStep.setEnabled(false);
        }
    }

    @Override
    public void submitReservationCommentResult(CommentResult result) {

    }

    @Override
    public void submitSubsidyCommentResult(CommentResult result) {

    }

    /**
     * Both submit callbacks close the popup and reload the detail, so the upload entry and status
     * reflect the server's new state.
     */
    @Override
    public void submitImageResult() {
        mUploadPopWindow.dismiss();
        toast("提交成功，请等待审核～");
        requestSubsidyDetail();
    }

    @Override
    public void submitQuestionnaireResult(String msg) {
        mUploadPopWindow.dismiss();
        toast(msg);
        requestSubsidyDetail();
    }

    @Override
    public void showAuth() {

    }

    @Override
    public void reservationProjectResult(ReservationProjectResult result) {

    }

    @Override
    public void queryReservationDetailResult(ReservationDetailResult result) {

    }

    @Override
    public void updateReservationTimeResult() {

    }

    @Override
    public void updateDeteleSubsidyCommentResult() {

    }

    @Override
    public void updateSubsidyCommentResult(SubsidyCommentDetailResult result) {

    }

    @Override
    public void queryReservaListResult(ReservationListResult result) {

    }

    @Override
    public void querySubsidyListResult(SubsidyListResult result) {

    }

    @Override
    public void querySubsidyConsumeDetailResult(SubsidyConsumeDetailResult result) {

    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void showLoading(String msg) {
        showLoad(msg);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    @Override
    public void queryQuestionnaireSurveyResult(QuestionnaireSurveyListResult result) {
    }


    /**
     * One Bundle is created for every click, though only the comment case fills and sends it.
     */
    @OnClick({R.id.tv_subsidy_detail_comments, R.id.tv_read_subsidy_agreement,R.id.tv_subsidy_detail_upload_image,R.id.tv_notify_subsidy_detail})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_read_subsidy_agreement:
                // Opening the agreement first asks for the album permission. what 1 means granted
                // and opens the reader. what -2 shows a dialog whose confirm button goes through
                // the handler field to the app's settings page. With no agreement URL the tap does
                // nothing.
                if (!TextUtils.isEmpty(mAgreementUrl)) {
                    PermissionUtil.getAlbumPermission(mContext,new Handler(){
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (msg.what==1){
                                readAgreement();
                            }else if (msg.what==-2){
                                VDialog.getDialogInstance().showCommonDialog(mContext,"请求权限", "查看补贴协议需要存储权限，请前往设置页面手动授权", "取消", "去设置", handler, null);
                            }
                        }
                    });
                }
                break;
            case R.id.tv_subsidy_detail_comments:
                bundle.putString("order_id", mSubsidyId);
                bundle.putInt("subsidy_comment_status", mSubsidyCommentStatu);
                ActivityTools.startActivityBundle(this, SubsidyCommentActivity.class, bundle, false);
                break;
            case R.id.tv_subsidy_detail_upload_image:
                showUploadImgDialog();
                break;
            case R.id.tv_notify_subsidy_detail:
                // mNotifyBean is set only when a result carried a notify object; the bar is
                // visible only in that case.
                VDialog.getDialogInstance().showTipDialog(mContext, mNotifyBean.getTitle(), mNotifyBean.getDesc(), "我知道了", null);
                break;
        }
    }


    private void readAgreement() {
        Bundle bundle = new Bundle();
        bundle.putString("agreement_url", mAgreementUrl);
        ActivityTools.startActivityBundle(mContext, ReadPdfAgreementActivity.class, bundle,
                false);
    }

    /**
     * Delivered on the main thread because both branches touch views. Type 13 only reloads; type
     * 17 also closes the upload popup if it is open. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(MessageEvent event) {
        if (event.getType() == 13) {
            requestSubsidyDetail();
        } else if (event.getType() == 17) {
            requestSubsidyDetail();
            if (mUploadPopWindow != null && mUploadPopWindow.isShowing()) {
                mUploadPopWindow.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks do nothing, so no upload starts.
        if (resultCode == RESULT_OK) {
            String imagePath;
            Bitmap bitmap;
            Bitmap localBitmap;
            switch (requestCode) {
                case REQUEST_TAKEPHOTO:
                    // The camera has already written the full image to mCameraImgPath. It is
                    // scaled to the screen width, rotated, and compressed back over the same file.
                    localBitmap = BitmapTools.getThumbnailFromLocalImageWithWidth(mCameraImgPath, SystemUtil.getScreenW(), 0);
                    localBitmap = ImageUtil.rotaingImageView(mCameraImgPath, localBitmap);
                    BitmapTools.saveCompressBitmap(localBitmap, mCameraImgPath);
                    break;
                case REQUEST_BYALBUM:
                    // The picked item's path is resolved from its URI. The scaled copy is then
                    // saved into mCameraImgPath, which getAlbum set just before the picker opened,
                    // so the original file is never overwritten.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        imagePath = handleImageOnKitKat(data);
                    } else {
                        imagePath = handleImageBeforeKitKat(data);
                    }
                    bitmap = BitmapTools.getThumbnailFromLocalImageWithWidth(imagePath, SystemUtil.getScreenW() / 2 - 20, 0);
                    if (bitmap != null) {
                        bitmap = ImageUtil.rotaingImageView(imagePath, bitmap);
                        BitmapTools.saveCompressBitmap(bitmap, mCameraImgPath);
                    } else {
                        // With no decodable bitmap the method returns before uploading.
                        return;
                    }
                    break;
                default:
                    break;
            }
            // The photo is added to the grid in uploadPostoperativeImageResult, with its name.
            if (!TextUtils.isEmpty(mCameraImgPath)) {
                File file = new File(mCameraImgPath);
                mPresenter.uploadPostoperativeImageRequet(file);
            }
        }
    }


    /**
     * Built once in onCreate and reused for every showing; the list contents and the button state
     * persist between openings.
     */
    private void initUploadImgDialog() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.layout_upload_photo_dialog, null, false);
        mUploadPopWindow = new MyPopupWindow(this, view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mUploadPopWindow.setAnimationStyle(R.style.Animation_FADE);
        view.setFocusableInTouchMode(true);
        mUploadPopWindow.setFocusable(true);
        mRecyclerView = view.findViewById(R.id.recyclerview_withdraw);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        mTvNextStep = view.findViewById(R.id.tv_ok);
        // The button starts disabled and is enabled only by an upload result that brings the count
        // of server names to two or more.
        mTvNextStep.setEnabled(false);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUploadPopWindow.dismiss();
            }
        });

        mTvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button requires at least two server file names. Status 3 submits them
                // directly. Any other status passes them to the questionnaire as a string in
                // List.toString form, for example "[a.jpg, b.jpg]", and closes the popup.
                if (photoUrlOnLineList.size() < 2) {
                    toast("请上传至少两张术后照片");
                    return;
                }
                if (imgUploadStatus == 3) {
                    uploadImage();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("subsidy_orderid", mSubsidyId);
                    bundle.putString("photo_url_list", photoUrlOnLineList.toString());
                    PLog.i("上传术后照片", photoUrlOnLineList.toString());
                    ActivityTools.startActivity(SubsidyDetailActivity.this, QuestionnaireSurveyActivity.class, bundle, false);
                    mUploadPopWindow.dismiss();
                }
            }
        });
        // The sentinel is appended once here, so the grid opens with only the add cell.
        photoUrlList.add(LASTPHOTO);
        initCommentPhoto(photoUrlList);
    }

    private void uploadImage() {
        QASubmitRequest request = new QASubmitRequest();
        request.setId(mSubsidyId);
        // Images are sent in List.toString form, which is the same format the questionnaire route
        // receives.
        request.setType(0);
        request.setImages(photoUrlOnLineList.toString());
        mPresenter.submitQuestionnaireRequest(request);
    }

    private void showUploadImgDialog() {
        // Guarding on isShowing avoids showing the same popup twice.
        if (mUploadPopWindow != null && !mUploadPopWindow.isShowing()) {
            mUploadPopWindow.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * The adapter is created on the first call and bound to the list passed then, which is
     * photoUrlList; later calls only push the list again with setNewData.
     */
    private void initCommentPhoto(List<String> photoList) {
        if (commentPhotoAdapter == null) {
            commentPhotoAdapter = new UploadImageAdapter(R.layout.layout_feedback_item_imgs, photoList);
            commentPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // 删除已选择的图片
                    if (position < photoUrlOnLineList.size()) {
                        DeleteImageRequest request = new DeleteImageRequest();
                        request.setFile_name(photoUrlOnLineList.get(position));
                        mPresenter.deleteImageRequest(request);
                    }

                    // The same index is removed from both lists to keep paths and names aligned.
                    if (position < photoList.size()) {
                        photoList.remove(position);
                    }
                    if (position < photoUrlOnLineList.size()) {
                        photoUrlOnLineList.remove(position);
                    }
                    commentPhotoAdapter.setNewData(photoList);
                    // The button is only disabled here; enabling again waits for the next upload
                    // result.
                    if (photoUrlOnLineList.size() < 2) {
                        mTvNextStep.setBackgroundColor(getResources().getColor(R.color.white_gray));
                        mTvNextStep.setEnabled(false);
                    }
                }
            });
            commentPhotoAdapter.setiShowSelectPhotoCallBack(new FeedBackPhotoAdapter.IShowSelectPhotoCallBack() {
                @Override
                public void showSelectPhoto() {
                    showSelectDialog();
                }
            });
            // The grid has three columns. The layout manager is set twice with the same instance,
            // and the second call has no further effect.
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            manager.setAutoMeasureEnabled(true);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setAdapter(commentPhotoAdapter);
        } else {
            commentPhotoAdapter.setNewData(photoList);
        }
    }

    //图片上传，选择相册或者拍照上传
    private void showSelectDialog() {
        // The chooser reports the pick in arg1: 1 for the camera and 2 for the album, each behind
        // its own permission request. In both, what -2 routes the settings dialog through the
        // handler field.
        VDialog.getDialogInstance().showSelectTakePhotoDlg(mContext, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.arg1) {
                    case 1:// 拍照
                        PermissionUtil.getTakePhotoPermission(mContext,new Handler(){
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                if (msg.what==1){
                                    takePhoto();
                                }else if (msg.what==-2){
                                    VDialog.getDialogInstance().showCommonDialog(mContext,"请求权限", "上传图片需要相机权限和存储权限，请前往设置页面手动授权", "取消", "去设置", handler, null);
                                }
                            }
                        });

                        break;
                    case 2:// 相册
                        PermissionUtil.getAlbumPermission(mContext,new Handler(){
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                if (msg.what==1){
                                    getAlbum();
                                }else if (msg.what==-2){
                                    VDialog.getDialogInstance().showCommonDialog(mContext,"请求权限", "上传图片需要相机权限和存储权限，请前往设置页面手动授权", "取消", "去设置", handler, null);
                                }
                            }
                        });
                        break;
                }
            }


        });
    }

    private void takePhoto() {
        // 意图隐式匹配：系统会把当前手机中所有可以响应这个隐式意图的 Activity 都筛选出来，并以列表的形式显示出来供用户选择
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 检查当前手机中是否有能够响应这个隐式意图的Activity
        if (intent.resolveActivity(getPackageManager()) != null) {
            // A fresh random file name is used for each shot, and any existing file at that path
            // is deleted so the camera writes into a new file.
            setImgTakePath();
            if (FileUtil.exited(mCameraImgPath))
                FileUtil.delFile(mCameraImgPath);

            File imgFile = new File(mCameraImgPath);
            Uri imgUri;
            //兼容Android 7.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                PLog.e("MultipartInfoUploadActivity", "--->> Build.VERSION.SDK_INT >= Build.VERSION_CODES.N");
                imgUri = FileProvider.getUriForFile(this, "com.garbefen.mmk.keystore.fileprovider", imgFile);
                // 授予临时 URI 权限
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                imgUri = Uri.fromFile(imgFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            // 提示：启动意图之前必须先判断是否可以被响应；启动的目的是获取一个结果，因此启动Activity必须要求获取结果返回
            startActivityForResult(intent, REQUEST_TAKEPHOTO);
        }
    }

    /**
     * 相册选取图片
     */
    private void getAlbum() {
        // The target path is set before picking, because onActivityResult saves the album copy
        // into mCameraImgPath.
        setImgTakePath();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_BYALBUM);
    }

    /**
     * 设置图片保存路径
     */
    private void setImgTakePath() {
        // The cache root path is joined directly to a name made of a fixed prefix, a nonce from
        // PayWxUtil.genNonceStr and ".jpg".
        String timestamp = "mmk_comment_" + PayWxUtil.genNonceStr() + ".jpg";
        String rootPath = WiCacheTools.getCacheRootPath();
        mCameraImgPath = rootPath + timestamp;
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    private String handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        // Handles three URI forms: document URIs, plain content URIs and file URIs. Any other form
        // returns null.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if (null != uri) {
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // Media document ids have the form "image:1234"; the part after the colon
                    // becomes the selection "_id=1234" on the external images table.
                    String id = docId.split(":")[1]; // 解析出数字格式的id
                    String selection = MediaStore.Images.Media._ID + "=" + id;
                    imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    // Download document ids are expected to be numeric. A non-numeric id raises
                    // NumberFormatException, which is caught so the path ends up null.
                    try {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://download/public_downloads"), Long.valueOf(docId));
                        imagePath = getImagePath(contentUri, null);
                    } catch (NumberFormatException e) {
                        imagePath = null;
                    }
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是file类型的Uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }
        return imagePath;
    }

    @SuppressLint("Range")
    private String handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        String imagePath = getImagePath(uri, null);
        return imagePath;
    }

    @SuppressLint("Range")
    private String getImagePath(Uri uri, String selection) {
        // Returns null when the cursor is null, has no rows, or lacks the DATA column; otherwise
        // it returns the first row's value. The cursor is closed whenever it was opened.
        String path = null;
        // 通过Uri和selection来获取真实的图片路径
        Cursor cursor = ContextUtil.getContext().getContentResolver().query(uri, null, selection, null, null);
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Shared by every permission-denied dialog in this screen: what 102 opens this app's system
     * settings page, and any other what is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 102) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        }
    };
}
