/*
 * Binds recommended points-mall goods into rows on the home page: a thumbnail loaded from the
 * image host, the title, the price and a rush-sale label driven by the activity status. Status 1
 * and 2 show the label with their own text, and status 3 hides it.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.bean.IntegralGoodsBean;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;

import java.util.List;

/**
 * 首页积分商城推荐adapter
 */

public class MainIntegralMallItemRecommentAdapter extends BaseQuickAdapter<IntegralGoodsBean, BaseViewHolder> {

    /**
     * Kept from the constructor; it hides the mContext field that BaseQuickAdapter already has.
     */
    private Context mContext;
    public MainIntegralMallItemRecommentAdapter(Context context, List<IntegralGoodsBean> data) {
        super(R.layout.layout_main_intergral_recommendation_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralGoodsBean item) {
        AppCompatImageView img =helper.getView(R.id.img_intergralmall_recomment_list);
        String url = "https://img.example/" + item.getThumb_image();
        ImageLoaderUtils.display(App.getmAppContext(),img,url);
        helper.setText(R.id.tv_intergralmall_recomment_list_title,item.getTitle());
        AppCompatTextView priceTv= helper.getView(R.id.tv_intergralmall_recomment_list_price);
        int activityStatus = item.getActivity_status();
        AppCompatTextView mRushStatuTv =helper.getView(R.id.tv_intergralmall_recomment_list_rushbug_statu);
        if(activityStatus == 1){/*即将开始*/
            mRushStatuTv.setVisibility(View.VISIBLE);
            mRushStatuTv.setText("即将开始");
        }
        if(activityStatus == 2){/*抢购中*/
            mRushStatuTv.setVisibility(View.VISIBLE);
            mRushStatuTv.setText("抢购中");

        }
        if(activityStatus == 3){/*结束*/
            mRushStatuTv.setVisibility(View.GONE);

        }
        // Concatenating with an empty string turns the price into text, since an int passed
        // straight to setText would be read as a string resource id.
        priceTv.setText(""+item.getPrice());
    }
}
