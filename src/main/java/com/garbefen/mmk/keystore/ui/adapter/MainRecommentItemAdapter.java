/*
 * Drives the home page's layered recommendation list. Each row is one promotion block with a
 * clickable header image and a nested list that shows either hospital projects or points-mall
 * goods, depending on the block's image type. Header clicks are repackaged as a banner record and
 * handed to the shared banner jump handler. Background images arrive separately through
 * updateListBg, are matched to rows by position, and force a full refresh. Nested adapters are
 * created once per nested RecyclerView and then only fed new data, and their item clicks open the
 * project or goods detail screen.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.bean.IntegralGoodsBean;
import com.garbefen.mmk.keystore.bean.MainItemRecommentResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.http.message.result.MainCustomBackgroundResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.ui.activity.HospitalItemDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.IntergralMallDetailActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.BannerJumpUtil;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;

import java.util.List;

/**
 * 首页项目推广表
 */

public class MainRecommentItemAdapter extends BaseQuickAdapter<MainItemRecommentResult, BaseViewHolder> {

    /**
     * Per-row backgrounds indexed by adapter position; null until updateListBg is called.
     */
    private List<MainCustomBackgroundResult.BgBean> mRecommentBgs;
    /**
     * Holds only the most recently created nested adapter of each kind; the instance actually in
     * use is read back from each RecyclerView.
     */
    private HospitalItemRecommentListAdapter mHospitalItemRecomentAdapter;/*医院项目adapter*/
    private MainIntegralMallItemRecommentAdapter mIntergralRecomentAdapter;/*积分商城adapter*/
    public MainRecommentItemAdapter(int layoutResId, List<MainItemRecommentResult> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base bind runs first, so convert fills the row before its background is set.
        super.onBindViewHolder(holder, position);
        /**更新每层背景*/
        if (mRecommentBgs != null) {
            // A null entry at a row's index falls back to white. For example, with backgrounds
            // [image, null], row 0 gets the image and row 1 gets white.
            if (position < mRecommentBgs.size()) {
                if (mRecommentBgs.get(position) != null) {
                    ImageLoaderUtils.displayLlBackground(mContext, holder.itemView, mRecommentBgs.get(position).getBg_image());
                } else {
                    holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
            }
        } else {
            // Without any background list every row is painted white, which also clears
            // backgrounds left on recycled rows.
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }
    /**更新每层背景*/
    public void updateListBg(List<MainCustomBackgroundResult.BgBean> bgBeans) {
        this.mRecommentBgs = bgBeans;
        // Backgrounds are applied in onBindViewHolder, so every visible row must be rebound to
        // pick them up.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, MainItemRecommentResult item) {

        AppCompatImageView iconImg = helper.getView(R.id.img_hospital_recomment_cate);
        // The full URL is built once and reused by the click handler, which forwards it as the
        // banner image.
        final String imgUrl = "https://img.example/"+item.getImage();
        ImageLoaderUtils.display(App.getmAppContext(),iconImg,imgUrl);
        final String linUrl= item.getLinks();
        iconImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {/*点击跳转链接*/
                // Wraps the block's link, image, type and extra JSON in a banner record so header
                // taps reuse the banner jump logic; the numeric type is sent in its string form.
                MainBannerResult bean = new MainBannerResult();
                bean.setLinks(linUrl);/**跳转的链接*/
                bean.setImage(imgUrl);/*图片*/
                bean.setType(String.valueOf(item.getType()));
                bean.setJson_data(item.getJson_data());
                BannerJumpUtil.handlePagerJumpOperation(bean);
            }
        });
        RecyclerView recRev = helper.getView(R.id.recycle_hospital_recommentdation_list);/**推荐项目id*/
        // Image type 1 fills the nested list with projects and 2 with goods; any other type leaves
        // the nested list as it was.
        if (item.getImg_type()==1){/*项目*/
            initProjectRecommentAdapter(recRev,item.getProjects());
        }
        if (item.getImg_type()==2){/*积分商品*/
            initIntergralRecommentAdapter(recRev,item.getGoods());
        }
    }

    /**
     * Each RecyclerView gets its own project adapter. The first call for a view creates it and
     * attaches it to that RecyclerView. Later calls for the same view only replace its data
     * through setNewData.
     */
    private void initProjectRecommentAdapter(RecyclerView recRev, List<HospitalItem> data) {
        if(recRev.getAdapter() instanceof HospitalItemRecommentListAdapter){
            ((HospitalItemRecommentListAdapter) recRev.getAdapter()).setNewData(data);
        }else{
            mHospitalItemRecomentAdapter=new HospitalItemRecommentListAdapter(data);
            // The listener reads the adapter passed to the callback instead of the captured data,
            // so it follows later setNewData calls.
            mHospitalItemRecomentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<HospitalItem> datas = adapter.getData();
                    // Ignores empty data and stale positions; for example, a tap at position 4
                    // after new data with 3 items does nothing.
                    if (null == datas || datas.size() <= 0 || position >= datas.size()) return;
                    HospitalItem dataBean = datas.get(position);
                    if (dataBean != null) {
                        Bundle bundle = new Bundle();
                        // The detail screen receives the whole item as a Serializable keyed by the
                        // class's simple name.
                        bundle.putSerializable(HospitalItem.class.getSimpleName(), dataBean);
                        ActivityTools.startActivityBundle(mContext, HospitalItemDetailActivity.class, bundle, false);
                    }
                }
            });
            recRev.setAdapter(mHospitalItemRecomentAdapter);
        }
    }

    /**
     * Each RecyclerView gets its own goods adapter. The first call for a view creates and attaches
     * it. Later calls for the same view only replace its data.
     */
    private void initIntergralRecommentAdapter(RecyclerView recRev, final List<IntegralGoodsBean> data) {
        if(recRev.getAdapter() instanceof MainIntegralMallItemRecommentAdapter){
            ((MainIntegralMallItemRecommentAdapter) recRev.getAdapter()).setNewData(data);
        }else{
            mIntergralRecomentAdapter=new MainIntegralMallItemRecommentAdapter(mContext,data);
            mIntergralRecomentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Looks up the tapped goods in the adapter's current data, so the click
                    // follows the latest setNewData.
                    List<IntegralGoodsBean> datas = adapter.getData();
                    if (null == datas || datas.size() <= 0 || position >= datas.size()) return;
                    IntegralGoodsBean dataBean = datas.get(position);
                    if (dataBean != null) {
                        Bundle bundle = new Bundle();
                        // Unlike the project path, only the goods id is passed, under the goods_id
                        // key.
                        bundle.putInt("goods_id", dataBean.getId());
                        ActivityTools.startActivityBundle(mContext, IntergralMallDetailActivity.class, bundle, false);
                    } else {
                        PLog.i("MainRecommentItemAdapter"," MainItemRecommentResult.DataBean is null return  ");
                    }
                }
            });
            recRev.setAdapter(mIntergralRecomentAdapter);
        }
    }

}
