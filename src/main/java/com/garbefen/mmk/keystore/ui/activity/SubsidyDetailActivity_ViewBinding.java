/*
 * Binds the subsidy detail screen's views into the fields of a SubsidyDetailActivity and wires
 * four of those views to the activity's single click handler. The constructor looks up every view
 * by id under a root view, assigns it to the matching field and, for the clickable ones, attaches
 * a listener and keeps the raw view. unbind undoes this: it nulls every field, removes the four
 * listeners and marks the binding as cleared. It must run after the constructor and only once,
 * since a second call throws.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.widget.SubsidySpeedUpView;

public class SubsidyDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; the constructor sets it and unbind sets it back to null, so null
     * means the binding has been cleared.
     */
    private SubsidyDetailActivity target;

    @Override
    public void unbind() {
        // Copying to a local and nulling the field before the rest of unbind means a second call
        // hits the null check and throws instead of clearing twice.
        SubsidyDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is nulled so the activity keeps no reference to its views once unbound.
        target.mRootView = null;
        target.tvNum = null;
        target.tvProjectname = null;
        target.tvHospitalname = null;
        target.tvCommpletDate = null;
        target.tvEservationDate = null;
        target.tvOperationDoctor = null;
        target.mRelativeLayoutOperationDoctor = null;
        target.tvMonney = null;
        target.tvPayMonney = null;
        target.tvSubsidyType = null;
        target.imgProjectIcon = null;
        target.tvSubmitDate = null;
        target.tvComments = null;
        target.mTvUploadImg = null;
        target.xRecycleViewAllAllowance = null;
        target.mTvNumber = null;
        target.mTvGoldCoin = null;
        target.mTvCoinAdd = null;
        target.mTvIntegralToGive = null;
        target.mTvSilverCoin = null;
        target.mLlSubsidy = null;
        target.mTvRefund = null;
        target.mTvNotify = null;
        target.mTvReadSubsidyAgreement = null;

        target.mLlSpeedUp = null;
        target.mTvNumberOne = null;
        target.mTvNumberTwo = null;
        target.mTvNumberThree = null;
        target.mTvNumberFour = null;
        target.mSsuvAmount = null;
        target.mSsuvPeople = null;


        // Each listener captures the activity, so it is detached here to stop a view that outlives
        // the binding from calling onViewClicked on an unbound activity.
        tvCommentsView.setOnClickListener(null);
        tvCommentsView = null;
        tvUploadImgView.setOnClickListener(null);
        tvUploadImgView = null;
        tvNotifyView.setOnClickListener(null);
        tvNotifyView = null;
        tvReadSubsidyAgreementView.setOnClickListener(null);
        tvReadSubsidyAgreementView = null;
    }
    /**
     * Raw references to the four views that got click listeners, kept only so unbind can remove
     * those listeners.
     */
    private View tvCommentsView;
    private View tvUploadImgView;
    private View tvNotifyView;
    private View tvReadSubsidyAgreementView;

    @UiThread
    public SubsidyDetailActivity_ViewBinding(SubsidyDetailActivity target) {
        // Binding a whole activity uses its window's decor view as the search root, so any id in
        // the window's view tree can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubsidyDetailActivity_ViewBinding(final SubsidyDetailActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws if the id is not found under source or the view is not of
        // the given class; the quoted text names the field in that error message.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_subsidy_detail, "field 'mRootView'", LinearLayoutCompat.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_detail_num, "field 'tvNum'", AppCompatTextView.class);
        target.tvProjectname = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_detail_projectname, "field 'tvProjectname'", AppCompatTextView.class);
        target.tvHospitalname = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_detail_hospital_name, "field 'tvHospitalname'", AppCompatTextView.class);
        target.tvCommpletDate = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_detail_complete_project_date, "field 'tvCommpletDate'", AppCompatTextView.class);
        target.tvEservationDate = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_detail_subsidy_date, "field 'tvEservationDate'", AppCompatTextView.class);
        target.tvOperationDoctor = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_detail_operation_doctor, "field 'tvOperationDoctor'", AppCompatTextView.class);
        target.mRelativeLayoutOperationDoctor = Utils.findRequiredViewAsType(source, R.id.rl_subsidy_detail_operation_doctor, "field 'mRelativeLayoutOperationDoctor'", RelativeLayout.class);
        target.tvMonney = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_detail_subsidy_price, "field 'tvMonney'", AppCompatTextView.class);
        target.tvPayMonney = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_detail_pay_amount, "field 'tvPayMonney'", AppCompatTextView.class);
        target.tvSubsidyType = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_detail_subsidy_type, "field 'tvSubsidyType'", AppCompatTextView.class);
        target.imgProjectIcon = Utils.findRequiredViewAsType(source, R.id.img_subsidy_detail_projecticon, "field 'imgProjectIcon'", AppCompatImageView.class);
        target.tvSubmitDate = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_detail_submit_date, "field 'tvSubmitDate'", AppCompatTextView.class);
        // Clickable views take three steps: find the view, cast it to the field's type, then keep
        // the raw view for unbind before attaching the listener.
        view = Utils.findRequiredView(source, R.id.tv_subsidy_detail_comments, "field 'tvComments' and method 'onViewClicked'");
        target.tvComments = Utils.castView(view, R.id.tv_subsidy_detail_comments, "field 'tvComments'", AppCompatTextView.class);
        tvCommentsView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, which
        // passes the clicked view on so the activity can tell the four sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_subsidy_detail_upload_image, "field 'mTvUploadImg' and method 'onViewClicked'");
        target.mTvUploadImg = Utils.castView(view, R.id.tv_subsidy_detail_upload_image, "field 'mTvUploadImg'", AppCompatTextView.class);
        tvUploadImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.xRecycleViewAllAllowance = Utils.findRequiredViewAsType(source, R.id.recyclerview_subsidy_detail, "field 'xRecycleViewAllAllowance'", RecyclerView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_num_subsidy_detail, "field 'mTvNumber'", AppCompatTextView.class);
        target.mTvGoldCoin = Utils.findRequiredViewAsType(source, R.id.tv_gold_coin_subsidy_detail, "field 'mTvGoldCoin'", AppCompatTextView.class);
        target.mTvCoinAdd = Utils.findRequiredViewAsType(source, R.id.tv_add_coin_subsidy_detail, "field 'mTvCoinAdd'", AppCompatTextView.class);
        target.mTvIntegralToGive = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_detail_subsidy_integral_to_give, "field 'mTvIntegralToGive'", AppCompatTextView.class);
        target.mTvSilverCoin = Utils.findRequiredViewAsType(source, R.id.tv_silver_coin_subsidy_detail, "field 'mTvSilverCoin'", AppCompatTextView.class);
        target.mLlSubsidy = Utils.findRequiredViewAsType(source, R.id.ll_subsidy_detail, "field 'mLlSubsidy'", LinearLayoutCompat.class);
        target.mTvRefund = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_detail_refund, "field 'mTvRefund'", AppCompatTextView.class);
        // Unlike the other clickable views, this one is cast to a plain TextView, so the field
        // must accept that type.
        view = Utils.findRequiredView(source, R.id.tv_notify_subsidy_detail, "field 'mTvNotify' and method 'onViewClicked'");
        target.mTvNotify = Utils.castView(view, R.id.tv_notify_subsidy_detail, "field 'mTvNotify'", TextView.class);
        tvNotifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The fourth and last clickable view; all four share the same onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.tv_read_subsidy_agreement, "field 'mTvReadSubsidyAgreement' and method 'onViewClicked'");
        target.mTvReadSubsidyAgreement = Utils.castView(view, R.id.tv_read_subsidy_agreement, "field 'mTvReadSubsidyAgreement'", AppCompatTextView.class);
        tvReadSubsidyAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlSpeedUp = Utils.findRequiredViewAsType(source, R.id.ll_subsidy_speedup, "field 'mLlSpeedUp'", LinearLayoutCompat.class);
        target.mTvNumberOne = Utils.findRequiredViewAsType(source, R.id.tv_number_one_subsidy_speed_up, "field 'mTvNumberOne'", AppCompatTextView.class);
        target.mTvNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_number_two_subsidy_speed_up, "field 'mTvNumberTwo'", AppCompatTextView.class);
        target.mTvNumberThree = Utils.findRequiredViewAsType(source, R.id.tv_number_three_subsidy_speed_up, "field 'mTvNumberThree'", AppCompatTextView.class);
        target.mTvNumberFour = Utils.findRequiredViewAsType(source, R.id.tv_number_four_subsidy_speed_up, "field 'mTvNumberFour'", AppCompatTextView.class);
        // Both speed-up views use the same custom class and differ only by id, so swapping the two
        // ids would swap what each field controls.
        target.mSsuvAmount = Utils.findRequiredViewAsType(source, R.id.ssup_amount, "field 'mSsuvAmount'", SubsidySpeedUpView.class);
        target.mSsuvPeople = Utils.findRequiredViewAsType(source, R.id.ssup_people, "field 'mSsuvPeople'", SubsidySpeedUpView.class);
    }
}
