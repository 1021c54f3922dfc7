/*
 * Shows the goods detail HTML from the hosting IntergralMallDetailActivity inside a text view.
 * initView shows the loading state and caches the activity. When the fragment is first visible, it
 * reads the detail result from that activity, renders its content and switches to the success
 * state. A reload after an error repeats that step.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.os.Build;
import android.text.Html;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.ViewPagerFragment;
import com.garbefen.mmk.keystore.html5.htmlparse.MImageGetter;
import com.garbefen.mmk.keystore.http.message.result.IntergralMallGoodsDetailResult;
import com.garbefen.mmk.keystore.ui.activity.IntergralMallDetailActivity;

public class IntergralgralDetailFragment extends ViewPagerFragment {
    @BindView(R.id.tv_mall_goods_detail)
    AppCompatTextView mTvMallGoodsDetail;

    /**
     * Filled by the cast in initView; the cast throws if the fragment is hosted by any other
     * activity.
     */
    private IntergralMallDetailActivity mContext;

    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_intergral_mall_detail;
    }

    @Override
    protected void initView() {
        ShowLoadingView();
        mContext = (IntergralMallDetailActivity)getActivity();
    }

    @Override
    public void initPresenter() {

    }


    @Override
    protected void onFragmentFirstVisible() {
        IntergralMallGoodsDetailResult intergralDetailResult = mContext.getIntergralDetailResult();
        if(intergralDetailResult!=null){
            processHtmlDetail(intergralDetailResult.getContent());
        }
        ShowSuccessView();
    }

    @Override
    protected void ErrorReLoad() {
        ShowLoadingView();
        onFragmentFirstVisible();
    }

    /**
     * Both branches convert the HTML into styled text with the same image getter for img tags and
     * no tag handler. API 24 and up must pass a mode flag, and compact mode separates block
     * elements with single line breaks. Older versions use the two-handler overload that has no
     * flag.
     */
    public void processHtmlDetail(String html){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            mTvMallGoodsDetail.setText(Html.fromHtml(html,
                    Html.FROM_HTML_MODE_COMPACT,
                    new MImageGetter(mTvMallGoodsDetail,mContext),
                    null));
        } else {
            mTvMallGoodsDetail.setText(Html.fromHtml(html,
                    new MImageGetter(mTvMallGoodsDetail,mContext),
                    null));
        }
    }


}
