/*
 * Shows a hospital item's rich-text description in a text view. initView shows the loading state
 * and keeps the host activity. When the fragment first becomes visible, it reads the activity's
 * detail result, renders its HTML content if there is any, and then always switches to the success
 * view, even when the content is empty. An error reload repeats the same steps.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.ViewPagerFragment;
import com.garbefen.mmk.keystore.html5.htmlparse.MImageGetter;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemDetailResult;
import com.garbefen.mmk.keystore.ui.activity.HospitalItemDetailActivity;

public class HospitalItemDetailFragment extends ViewPagerFragment {
    @BindView(R.id.tv_hospital_item_detail)
    AppCompatTextView mTvHospitalItemDetail;


    private HospitalItemDetailActivity mContext;
    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_hospital_item_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        ShowLoadingView();
        // The host must be HospitalItemDetailActivity; the detail data is read from it later
        // instead of from arguments.
        mContext = (HospitalItemDetailActivity) getActivity();
    }

    @Override protected void onFragmentFirstVisible() {
        HospitalItemDetailResult hospitalDetail = mContext.getHospitalItemDetail();
        if (hospitalDetail != null && !TextUtils.isEmpty(hospitalDetail.getContent())) {
            processHtmlDetail(hospitalDetail.getContent());
        }
        ShowSuccessView();
    }

    @Override
    protected void ErrorReLoad() {
        onFragmentFirstVisible();
    }

    /**
     * Does nothing if the text view is not bound. On API 24 and later, compact mode is used with
     * line breaks after headings; older versions use the legacy overload. In both cases
     * MImageGetter supplies the images.
     */
    public void processHtmlDetail(final String html) {
        if (mTvHospitalItemDetail != null) {
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                mTvHospitalItemDetail.setText(Html.fromHtml(html,
                        Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING,
                        new MImageGetter(mTvHospitalItemDetail,mContext),null));
            }else {
                mTvHospitalItemDetail.setText(Html.fromHtml(html,
                        new MImageGetter(mTvHospitalItemDetail,mContext),null));
            }
        }
    }
}
