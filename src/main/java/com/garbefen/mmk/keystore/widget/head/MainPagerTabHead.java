/*
 * Builds the main page header by inflating its layout into itself and filling it from results the
 * host pushes in. Those results are a banner carousel, an exercise row, a paged category menu with
 * a page indicator, a second recommendation row, hospital recommendations, a bottom ad strip and
 * custom backgrounds. Each list-backed RecyclerView gets its adapter on the first non-empty update
 * and has it refreshed with setNewData afterwards. updateCustomBackgroundResult stores the
 * marketing background under banner id 3, and initView reads that id back so the next header
 * starts with the last background received. The host must call onResume and onDestory to start and
 * stop the carousel.
 */
package com.garbefen.mmk.keystore.widget.head;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.stx.xhb.pagemenulibrary.PageMenuLayout;
import com.stx.xhb.pagemenulibrary.holder.AbstractHolder;
import com.stx.xhb.pagemenulibrary.holder.PageMenuViewHolderCreator;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.CategoryBean;
import com.garbefen.mmk.keystore.bean.HospitalItemCommodity;
import com.garbefen.mmk.keystore.bean.MainItemRecommentResult;
import com.garbefen.mmk.keystore.greendao.BannerDaoImpl;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.http.message.result.MainCustomBackgroundResult;
import com.garbefen.mmk.keystore.http.message.result.MainExerciseResult;
import com.garbefen.mmk.keystore.ui.activity.AllProjectCategoryActivity;
import com.garbefen.mmk.keystore.ui.activity.SecondaryCategoryActivity;
import com.garbefen.mmk.keystore.ui.activity.ThreeLevelCategoryActivity;
import com.garbefen.mmk.keystore.ui.adapter.MainRecommentItemAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.BannerJumpUtil;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.widget.MainBottomAdsLinearLayout;
import com.garbefen.mmk.keystore.widget.PageMenuIndicatorView;
import com.garbefen.mmk.keystore.widget.indicator.BannerIndicator;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class MainPagerTabHead extends LinearLayoutCompat {

    @BindView(R.id.banner_main_mainpager)
    Banner mBanner;


    /**
     * Built on the first updateMainExercise call that has columns. Later calls only swap data, so
     * the click listener and RecyclerView setup run once.
     */
    private BaseQuickAdapter mAdapterExercise;
    @BindView(R.id.recycle_main_mainpager_exercise)
    RecyclerView mRecycleViewExercise;

    @BindView(R.id.pagemenulayout_main_mainpager_category)
    PageMenuLayout mPageMenuLayout;
    @BindView(R.id.mainpager_entrance_indicator)
    PageMenuIndicatorView mIndicatorView;

    /**
     * Built lazily by updateProjectCategory with the same create-once, then setNewData pattern as
     * the exercise adapter.
     */
    private BaseQuickAdapter mAdapterProjectCategory ;
    @BindView(R.id.recyclerview_main_mainpager_exercise_two)
    RecyclerView mRecyclerViewExerciseTwo;


    private List<CategoryBean> mHospitalItemCommodityList=new ArrayList<>();


    /**
     * Kept for image loading and navigation. The category clicks cast it to Activity for types 1
     * to 3, so the view must be created with an Activity context.
     */
    private Context mContext;

    @BindView(R.id.ll_main_top_exercise_bg)
    LinearLayoutCompat mLinearLayoutExerciseCompat;

    @BindView(R.id.ll_main_bottom_mktj)
    LinearLayoutCompat mLinearLayoutMkTjCompat;

    @BindView(R.id.ll_main_bottom_ads)
    MainBottomAdsLinearLayout llMainBottomAds;

    @BindView(R.id.rv_hospital_recommendation)
    RecyclerView mRecyclerViewRecommentDation;


    /**
     * Stays null until updateHospitalItemRecommentDation first runs. updateCustomBackgroundResult
     * skips the project and goods backgrounds while it is null, so that call order matters.
     */
    private MainRecommentItemAdapter mMainHospitalRecommentAdapter;

    @BindView(R.id.main_indicator)
    BannerIndicator mIndicator;

    public MainPagerTabHead(Context context) {
        super(context);
        this.mContext=context;
        initView(context);
    }

    /**
     * This is the XML inflation path. Both constructors store mContext before initView because
     * initView already uses it to load the cached background.
     */
    public MainPagerTabHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout to this view and returns this view.
        // ButterKnife therefore gets this widget as both target and source, and
        // MainPagerTabHead_ViewBinding fills every @BindView field that the methods below rely on.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_mainpager_tab_head, this);
        ButterKnife.bind(inflate, this);
        //商城推荐这边 用数据库中广告 bannerID3 的广告数据作为初始背景图显示

        List<MainBannerResult> banner3 = BannerDaoImpl.getBannerList(3);
        // Starts from a fresh object so bannerResult is non-null even when the id 3 cache is
        // empty. In that case the fresh object's image value is passed to the loader.
        MainBannerResult bannerResult=new MainBannerResult();
        if(banner3.size()>0){
            bannerResult =  banner3.get(0);
        }
        if(bannerResult!=null){
            ImageLoaderUtils.displayLlBackground(mContext,llMainBottomAds,bannerResult.getAd_image());
        }



    }

    /**
     * Starts carousel playback and is paired with onDestory. Both assume the bindings are still in
     * place.
     */
    public void onResume() {
        //轮播启动
        mBanner.start();
    }

    public void onDestory(){
        //轮播图结束
        mBanner.stop();
    }

    /**
     * Returns the bound field as it is, which is null before binding or after unbind.
     */
    public Banner getBanner() {
        if (mBanner != null) {
            return mBanner;
        }
        return null;
    }

    public void queryProjectCategoryResult(List<MainBannerResult> scrollMessageResultList) {
            // A null or empty list hides the second recommendation row. Any other list shows the
            // row and creates or refreshes its adapter.
            if (scrollMessageResultList != null && scrollMessageResultList.size() > 0) {
                mRecyclerViewExerciseTwo.setVisibility(VISIBLE);
                updateProjectCategory(scrollMessageResultList);
            } else {
                //不显示
                mRecyclerViewExerciseTwo.setVisibility(GONE);
            }
    }

    public void updateBanner(List<MainBannerResult> scrollMessageResultList) {
        // Hands the banner data, the carousel and its indicator to BannerJumpUtil, which does the
        // setup and the click handling.
        BannerJumpUtil.initPlusBanner(mContext,mBanner,scrollMessageResultList,mIndicator);
    }

    public void updateHospitalItemRecommentDation(List<MainItemRecommentResult> itemList) {
        // The first call creates the adapter with this list. Fixed size and disabled nested
        // scrolling let the list scroll with the outer page instead of on its own.
        if(mMainHospitalRecommentAdapter==null){
            mMainHospitalRecommentAdapter = new MainRecommentItemAdapter(R.layout.layout_main_hospital_recommendation_item,itemList);
            mRecyclerViewRecommentDation.setHasFixedSize(true);
            mRecyclerViewRecommentDation.setNestedScrollingEnabled(false);
            mRecyclerViewRecommentDation.setAdapter(mMainHospitalRecommentAdapter);
        }else{
            mMainHospitalRecommentAdapter.setNewData(itemList);
        }
    }

    public void updateMainBannerBottom(List<MainBannerResult> resultList){
        llMainBottomAds.updateBottomBanner(resultList);
    }



    /**
     * Only reached through queryProjectCategoryResult, so recommendLists here is never null or
     * empty.
     */
    private void updateProjectCategory(List<MainBannerResult> recommendLists) {

        if (mAdapterProjectCategory==null) {
            mAdapterProjectCategory = new BaseQuickAdapter<MainBannerResult, BaseViewHolder>(R.layout.layout_main_commend_item_type_item,recommendLists) {
                @Override
                protected void convert(BaseViewHolder helper, MainBannerResult item) {
                     String mImgUrl="https://img.shop.example/"+item.getImage();
                    ImageView mImgView = helper.getView(R.id.img_main_commend_item_type);
                    ImageLoaderUtils.displayNoPlaceholderNoCenterCrop(mContext,
                            mImgView, mImgUrl);
                }
            };
            mAdapterProjectCategory.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Reads the adapter's current data so a click follows the latest setNewData
                    // list. A position at or beyond its size is ignored.
                    List<MainBannerResult> mList=adapter.getData();
                    if(mList!=null&&mList.size()>position){
                        MainBannerResult mResult=mList.get(position);
                        if(mResult!=null){
                            BannerJumpUtil.handlePagerJumpOperation(mResult);

                        }

                    }
                }
            });
            mRecyclerViewExerciseTwo.setNestedScrollingEnabled(false);
            mRecyclerViewExerciseTwo.setAdapter(mAdapterProjectCategory);
        } else {
            mAdapterProjectCategory.setNewData(recommendLists);
        }

    }

    public void  updateCustomBackgroundResult(MainCustomBackgroundResult customBackgroundResult){
        // A null result leaves every background as it was.
        if(customBackgroundResult!=null){
            List<MainCustomBackgroundResult.BgBean> sort_bg = customBackgroundResult.getSort_bg();
            //运动背景设置
            if(sort_bg!=null&&sort_bg.size()>0){
                // Only the first entry is used. A null entry, an empty list or a null list resets
                // the exercise area to plain white.
                MainCustomBackgroundResult.BgBean bgBean =sort_bg.get(0);
                if(bgBean!=null){
                    ImageLoaderUtils.displayLlBackground(mContext,mLinearLayoutExerciseCompat,bgBean.getBg_image());
                }else{
                    mLinearLayoutExerciseCompat.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }else{
                mLinearLayoutExerciseCompat.setBackgroundColor(getResources().getColor(R.color.white));
            }

            //  商城推荐 定制广告背景图
            List<MainCustomBackgroundResult.BgBean> marketing_bg = customBackgroundResult.getMarketing_bg();
            if(marketing_bg!=null&&marketing_bg.size()>0){
                MainCustomBackgroundResult.BgBean bgBean =marketing_bg.get(0);
                if(bgBean!=null){
                    ImageLoaderUtils.displayLlBackground(mContext,llMainBottomAds,bgBean.getBg_image());
                    // 存入数据库  将这个背景图设置为广告背景图
                    List<MainBannerResult> updateBannerList=new ArrayList<>();
                    MainBannerResult mResult=new MainBannerResult();
                    mResult.setAd_image(bgBean.getBg_image());
                    updateBannerList.add(mResult);
                    BannerDaoImpl.insertBannerList(updateBannerList,3);
                }else{
                    llMainBottomAds.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }else{
                llMainBottomAds.setBackgroundColor(getResources().getColor(R.color.white));
            }
            //背景颜色 通用
            List<MainCustomBackgroundResult.BgBean> project_bg = customBackgroundResult.getProject_bg();
            List<MainCustomBackgroundResult.BgBean> goods_bg = customBackgroundResult.getGoods_bg();
            // With both lists present, the goods entries are appended onto the list object
            // returned by getProject_bg. With only goods, the goods list is used alone. With only
            // project, it is used unchanged. With neither, null is passed on.
            if(project_bg!=null&&goods_bg!=null){
                project_bg.addAll(goods_bg);
            }else if(project_bg==null&&goods_bg!=null){
                project_bg=goods_bg;
            }
            if(mMainHospitalRecommentAdapter!=null){
                mMainHospitalRecommentAdapter.updateListBg(project_bg);
            }
            // 标题的背景颜色
            List<MainCustomBackgroundResult.BgBean> title_bg = customBackgroundResult.getTitle_bg();
            // Unlike the other sections, the title area falls back to the white gradient drawable
            // instead of a flat white color.
            if(title_bg!=null&&title_bg.size()>0){
                MainCustomBackgroundResult.BgBean bgBean =title_bg.get(0);
                if(bgBean!=null){
                    ImageLoaderUtils.displayLlBackground(mContext,mLinearLayoutMkTjCompat,bgBean.getBg_image());
                }else{
                    mLinearLayoutMkTjCompat.setBackgroundResource(R.drawable.white_gradient_bg);
                }
            }else{
                mLinearLayoutMkTjCompat.setBackgroundResource(R.drawable.white_gradient_bg);
            }

        }
    }


    /**
     * A null result does nothing. The column list controls the exercise row, and the categories
     * and hospital doctors are only handled when at least one column exists.
     */
    public void updateMainExercise(MainExerciseResult mainExerciseResult) {
        if(mainExerciseResult!=null){
            List<MainBannerResult> msgList = mainExerciseResult.getColumns();
            List<HospitalItemCommodity> commodityLists=mainExerciseResult.getCates();

            // Empty columns hide the exercise row and return without touching the page menu or the
            // second recommendation row, even when categories exist.
            if(msgList.size()==0){
                mRecycleViewExercise.setVisibility(GONE);
            }else{
                mRecycleViewExercise.setVisibility(VISIBLE);
                // With no categories, the page menu is hidden. The page menu data and second
                // recommendation row are then left untouched.
                if(commodityLists.size()==0){
                    mPageMenuLayout.setVisibility(GONE);
                }else{
                    mPageMenuLayout.setVisibility(VISIBLE);
                }
                    // The first non-empty call builds the adapter, its click listener and its
                    // RecyclerView settings. Later calls only replace the data.
                    if (mAdapterExercise==null) {
                        mAdapterExercise = new BaseQuickAdapter<MainBannerResult, BaseViewHolder>(R.layout.layout_main_exercise_item,msgList) {
                            @Override
                            protected void convert(BaseViewHolder helper, MainBannerResult item) {
                                String mImgUrl="https://img.shop.example/"+item.getImage();
                                ImageView mImgView = helper.getView(R.id.img_main_exercise_item);
                                ImageLoaderUtils.display(mContext, mImgView, mImgUrl);
                                helper.setText(R.id.tv_main_exercise_item,item.getName());
                            }
                        };
                        mAdapterExercise.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                List<MainBannerResult> mList=adapter.getData();
                                // Clicks resolve against the adapter's current data, and positions
                                // past its end are ignored.
                                if(mList.size()>position){
                                    MainBannerResult mResult=mList.get(position);
                                    if(mResult!=null){
                                        BannerJumpUtil.handlePagerJumpOperation(mResult);

                                    }

                                }
                            }
                        });
                        mRecycleViewExercise.setHasFixedSize(true);
                        mRecycleViewExercise.setNestedScrollingEnabled(false);
                        mRecycleViewExercise.setAdapter(mAdapterExercise);
                    }else{
                        mAdapterExercise.setNewData(msgList);
                    }
                // Only with categories are the page menu rebuilt and the doctors list sent to
                // queryProjectCategoryResult, which hides that row when the list is null or empty.
                if(commodityLists.size()>0){
                    initPagerLayout(commodityLists);
                    //添加推荐
                    List<MainBannerResult>  recommendBannerList=mainExerciseResult.getHospitalDoctors();
                    queryProjectCategoryResult(recommendBannerList);

                }
            }
        }

    }

    /**
     * Loads at most 20 categories into the paged menu, binds each cell's name, icon and click
     * routing, and shows a page indicator only when there is more than one page.
     */
    private void initPagerLayout(List<HospitalItemCommodity> commodityLists) {
        //设置标签布局，最多取前 20 个
        List<HospitalItemCommodity> paramsList=new ArrayList<>();
        // Only lists longer than 20 are copied, keeping indexes 0 to 19 and dropping null entries.
        // For example, 25 items with one null among the first 20 give 19 cells.
        if(commodityLists.size()> 20){
            for (int i=0;i<commodityLists.size();i++){
                if(i< 20){
                    HospitalItemCommodity commodity=commodityLists.get(i);
                    if(commodity!=null){
                        paramsList.add(commodity);
                    }
                }
            }
        }else{
            // Lists of 20 or fewer are used as they are, null entries included.
            paramsList=commodityLists;
        }

        mPageMenuLayout.setPageDatas(paramsList, new PageMenuViewHolderCreator() {

            @Override
            public int getLayoutId() {
                return R.layout.layout_mainpager_item_tab_type_item;
            }

            @Override
            public AbstractHolder createHolder(View itemView) {
                AbstractHolder<HospitalItemCommodity> holder = new AbstractHolder<HospitalItemCommodity>(itemView) {

                    private TextView entranceNameTextView;
                    private ImageView entranceIconImageView;

                    @Override
                    protected void initView(View itemView) {
                        entranceIconImageView = (ImageView) itemView.findViewById(R.id.img_main_exercise_item);
                        entranceNameTextView = (TextView) itemView.findViewById(R.id.tv_main_exercise_item);
                    }

                    @Override
                    public void bindView(RecyclerView.ViewHolder holder, HospitalItemCommodity data, int position) {
                        entranceNameTextView.setText(data.getName());
                        ImageLoaderUtils.display(mContext,entranceIconImageView,"https://img.shop.example/"+data.getImage());
                        // The listener is set on every bind, so a recycled cell always routes with
                        // its current data.
                        holder.itemView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int cate_type=data.getProject_cate_type();
                                // Type 0 opens the full category list with the plain context.
                                // Types 1 and 2 open the secondary category page, and type 3 opens
                                // the three-level page. Any other type builds a bundle but starts
                                // nothing.
                                if (cate_type==0) {//到全部分类页面
                                    ActivityTools.startActivity(mContext,AllProjectCategoryActivity.class,false);
                                }else {
                                    Bundle bundle=new Bundle();
                                    if (cate_type==1 ) {//到二级分类页面
                                        // The string id is parsed to an int. Type 1 sends this
                                        // cell's id as the parent, while type 2 sends its
                                        // parent_id plus its own id as cate_id.
                                        bundle.putInt("parent_id",StringUtil.parseInt(data.getId()));
                                        ActivityTools.startActivity((Activity)mContext,SecondaryCategoryActivity.class,bundle,false);
                                    }
                                    if (cate_type==2){//到二级分类页面并指定分类
                                        bundle.putInt("parent_id",data.getParent_id());
                                        bundle.putInt("cate_id",StringUtil.parseInt(data.getId()));
                                        ActivityTools.startActivity((Activity)mContext,SecondaryCategoryActivity.class,bundle,false);
                                    }
                                    if (cate_type==3) {//项目分类
                                        bundle.putString("cate_name",data.getName());
                                        bundle.putInt("cate_id",StringUtil.parseInt(data.getId()));
                                        ActivityTools.startActivity((Activity)mContext,ThreeLevelCategoryActivity.class,bundle,false);
                                    }
                                }
                            }
                        });
                    }
                };
                return holder;
            }
        });
        // Zero or one page hides the indicator. With three pages it shows three marks, selects the
        // first, and then follows page changes through the listener.
        if (mPageMenuLayout.getPageCount() < 2) {
            mIndicatorView.setVisibility(GONE);
        } else {
            mIndicatorView.setVisibility(VISIBLE);
            mIndicatorView.setIndicatorCount(mPageMenuLayout.getPageCount());
            mIndicatorView.setCurrentIndicator(0);
            mPageMenuLayout.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    mIndicatorView.setCurrentIndicator(position);
                }
            });
        }
    }
}
