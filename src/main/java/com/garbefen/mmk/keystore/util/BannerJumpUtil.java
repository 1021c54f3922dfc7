/*
 * Builds image URLs for carousel banners from server banner records, binds them to a Banner view,
 * and sends a tapped banner to a screen chosen by its numeric type. initBanner and initPlusBanner
 * set a click listener that hands the MainBannerResult at the tapped position to
 * handlePagerJumpOperation, so the URL list and the record list must stay in the same order. Both
 * jump handlers decode a record the same way: the type string becomes an int, json_data becomes a
 * BannerJupmBean, and links is read as a web URL; a switch then picks the target and fills a
 * Bundle. The welcome-ad handler follows the banner handler but launches most targets through the
 * Ad launcher and falls back to MainActivity in more cases. Both launch from whatever activity
 * MyActivityManager reports as current.
 */
package com.garbefen.mmk.keystore.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.bean.BannerJupmBean;
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.constants.HttpConstans;
import com.garbefen.mmk.keystore.constants.WebUrlConstants;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.ui.activity.DoctorListActivity;
import com.garbefen.mmk.keystore.ui.activity.EncyclopediaActivity;
import com.garbefen.mmk.keystore.ui.activity.HospitalItemDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.HospitalListActivity;
import com.garbefen.mmk.keystore.ui.activity.IntergralMallDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.IntergralMallItemSearchActivity;
import com.garbefen.mmk.keystore.ui.activity.IntergrallMallTypeListActivity;
import com.garbefen.mmk.keystore.ui.activity.LifeBeautyActivity;
import com.garbefen.mmk.keystore.ui.activity.MainActivity;
import com.garbefen.mmk.keystore.ui.activity.MainSearchActivity;
import com.garbefen.mmk.keystore.ui.activity.SecondaryCategoryActivity;
import com.garbefen.mmk.keystore.ui.activity.ThreeLevelCategoryActivity;
import com.garbefen.mmk.keystore.ui.activity.VipCardListActivity;
import com.garbefen.mmk.keystore.ui.adapter.BannerImageAdapter;
import com.garbefen.mmk.keystore.ui.webactivity.BaseActiveWebActivity;
import com.garbefen.mmk.keystore.ui.webactivity.CommonH5WithTitleActivity;
import com.garbefen.mmk.keystore.ui.webactivity.SignWebActivity;
import com.garbefen.mmk.keystore.weex.utils.NativeBridgeConstants;
import com.garbefen.mmk.keystore.weex.view.activity.CommonWeexActivity;
import com.garbefen.mmk.keystore.widget.indicator.BannerIndicator;
import com.youth.banner.Banner;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static helpers and has no fields, so calls share no state; each call works from its
 * arguments and the current activity alone.
 */
public class BannerJumpUtil {

    /**
     * 初始化banner
     */
    public static void initBanner(Context context, Banner banner, List<MainBannerResult> urlList, BannerIndicator bannerIndicator) {
        // A null view or list returns before the view is touched; an empty list still builds and
        // attaches an empty adapter.
        if (banner == null || urlList == null) {
            return;
        }
        // Index i of bannerUrlList matches index i of urlList, because each record's image path is
        // appended to the fixed host prefix in list order; for example, image "a/b.png" becomes
        // the prefix followed by "a/b.png".
        List<String> bannerUrlList = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            bannerUrlList.add("https://img.banner-cdn.example/" + urlList.get(i).getImage());
        }
        BannerImageAdapter bannerImage = new BannerImageAdapter(context, bannerUrlList);
        banner.setAdapter(bannerImage);
        // The banner library takes the loop interval in milliseconds, so pages turn every 3
        // seconds.
        banner.setLoopTime(3000);
        // The corner radius is given in dp and converted to pixels, so corners look the same size
        // on any screen density.
        banner.setBannerRound(BannerUtils.dp2px(5));
        // The indicator gets the same URL list as the adapter, so its dot count matches the page
        // count.
        bannerIndicator.setUpWidthViewPager(banner, bannerUrlList);
        // The listener's position indexes urlList directly, which is correct only because
        // bannerUrlList was filled in the same order; the record found there is routed by
        // handlePagerJumpOperation.
        banner.setOnBannerListener((data, position) -> {
            MainBannerResult mainBannerResult = urlList.get(position);
            handlePagerJumpOperation(mainBannerResult);
        });

    }

    /**
     * 初始化Banner  数组
     */
    public static void initBannerArray(Context context, Banner banner, List<String> urlList) {
        // Takes plain image paths rather than banner records, so no click listener is set and
        // tapping a page opens nothing.
        if (banner == null || urlList == null) {
            return;
        }

        // Each path is appended to the same host prefix used by the record-based banners.
        List<String> bannerUrlList = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            bannerUrlList.add("https://img.banner-cdn.example/" + urlList.get(i));
        }
        BannerImageAdapter bannerImage = new BannerImageAdapter(context, bannerUrlList);
        banner.setAdapter(bannerImage);
        banner.setLoopTime(3000);
        banner.setIndicatorGravity(1);
        // Autoplay starts only after the adapter, loop time and indicator gravity are set, so the
        // first cycle uses those settings.
        banner.start();
    }


    /**
     * 初始化会员中心Banner
     */
    public static void initPlusBanner(Context context, Banner banner, List<MainBannerResult> urlList, BannerIndicator bannerIndicator) {
        // Matches initBanner step for step, except that it also starts autoplay at the end.
        if (banner == null || urlList == null) {
            return;
        }
        List<String> bannerUrlList = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            bannerUrlList.add("https://img.banner-cdn.example/" + urlList.get(i).getImage());
        }
        BannerImageAdapter bannerImage = new BannerImageAdapter(context, bannerUrlList);
        banner.setAdapter(bannerImage);
        banner.setLoopTime(3000);
        banner.setBannerRound(BannerUtils.dp2px(5));
        bannerIndicator.setUpWidthViewPager(banner, bannerUrlList);
        banner.setOnBannerListener((data, position) -> {
            MainBannerResult mainBannerResult = urlList.get(position);
            handlePagerJumpOperation(mainBannerResult);
        });
        // start runs last, after the adapter, indicator and click listener are attached, so the
        // first page shown can already be tapped and tracked.
        banner.start();
    }


    /**
     * 根据type   会对应调转
     * 0 为没有链接地址  无跳转
     *
     * @param mainBannerResult
     */

    public static void handlePagerJumpOperation(MainBannerResult mainBannerResult) {
        // The current activity is read before the null check and is the launch context for most
        // targets; cases 9, 21 and 23 use the application context instead.
        Activity context = MyActivityManager.getActivityManager().currentActivity();

        if (mainBannerResult == null) {
            PLog.d("BannerJumpUtil", "[handlePagerJumpOperation] MainBannerResult is null return");
            return;
        }

        // Any type that matches no case, including one the parser cannot read as a listed number,
        // reaches the default branch and opens nothing.
        int type = StringUtil.parseInt(mainBannerResult.getType());

        // json_data is parsed once up front; cases that need its id, field or category data check
        // the result for null, log, and return without navigating.
        BannerJupmBean bannerJupmBean = (BannerJupmBean) FastJsonTools.json2BeanObject(mainBannerResult.getJson_data(), BannerJupmBean.class);
        String webUrl = mainBannerResult.getLinks();

        switch (type) {
            // Type 0 marks a banner with no target, so a tap is ignored.
            case 0:   //没有链接地址  无跳转
                break;

            case 1: //广告链接  跳转 详情页面
                // An empty link shows a short toast and opens nothing.
                if (TextUtils.isEmpty(webUrl)) {
                    ToastUitl.showShort("敬请期待");
                    return;
                }
                Bundle bundle = new Bundle();

                // Here the parsed bean is optional: the web page always gets web_url, and gets the
                // bean only when json_data parsed, keyed by the class simple name
                // "BannerJupmBean".
                if (bannerJupmBean != null) {
                    bundle.putSerializable(BannerJupmBean.class.getSimpleName(), bannerJupmBean);
                }

                bundle.putString("web_url", webUrl);
                ActivityTools.startActivityBundle(context, BaseActiveWebActivity.class, bundle, false);
                break;
            case 2: //跳转 积分商城 商品详情页
                if (bannerJupmBean == null) {
                    PLog.d("BannerJumpUtil", "[handlePagerJumpOperation] bannerJupmBean is null return");
                    return;
                }

                // The id is turned into a string and parsed back to an int for the goods_id extra;
                // for example, id 12 becomes "12" and then 12.
                String goods_id = String.valueOf(bannerJupmBean.getId());
                if (!TextUtils.isEmpty(goods_id)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("goods_id", Integer.parseInt(goods_id));
                    ActivityTools.startActivityBundle(context, IntergralMallDetailActivity.class, bundle2, false);
                }
                break;
            case 3://积分商城商品搜索页面
                if (bannerJupmBean == null) {
                    PLog.d("BannerJumpUtil", "[handlePagerJumpOperation] bannerJupmBean is null return");
                    return;
                }

                // An empty search field opens nothing; otherwise the field is passed as key_word
                // to the points-mall search.
                String search_key = bannerJupmBean.getField();
                if (!TextUtils.isEmpty(search_key)) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("key_word", search_key);
                    ActivityTools.startActivityBundle(context, IntergralMallItemSearchActivity.class, bundle3, false);
                }

                break;
            case 4:
                // The sign page needs no payload, so neither the link nor json_data is read.
                ActivityTools.startActivity(context, SignWebActivity.class, false);
                break;
            case 5: //积分商城列表跳转
                //{"id":1,"name":"美颜仪器","cate_type":2}
                if (bannerJupmBean == null) {
                    PLog.d("BannerJumpUtil", "[handlePagerJumpOperation] bannerJupmBean is null return");
                    return;
                }

                // The category id is sent as a string under commodity_id and the category type as
                // an int; with the sample json above, the extras are "1" and 2.
                String category_id = String.valueOf(bannerJupmBean.getId());
                int category_type = bannerJupmBean.getCate_type();

                if (!TextUtils.isEmpty(category_id)) {
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("commodity_id", category_id);
                    bundle4.putInt("commodity_type", category_type);
                    ActivityTools.startActivityBundle(context, IntergrallMallTypeListActivity.class, bundle4, false);
                }
                break;
            case 6://跳转到医院详情
                /// {"web_url":"","id":"3"}
                if (bannerJupmBean == null) {
                    PLog.d("BannerJumpUtil", "[handlePagerJumpOperation] bannerJupmBean is null return");
                    return;
                }

                // The detail screen receives a new HospitalItem that holds only id and
                // hospital_id, serialized under the key "HospitalItem"; with the sample json
                // above, its id is 3.
                HospitalItem hospitalItem = new HospitalItem();
                hospitalItem.setId(bannerJupmBean.getId());
                hospitalItem.setHospital_id(bannerJupmBean.getHospital_id());
                Bundle bundle5 = new Bundle();
                bundle5.putSerializable(HospitalItem.class.getSimpleName(), hospitalItem);
                ActivityTools.startActivityBundle(context, HospitalItemDetailActivity.class, bundle5, false);

                break;

            case 7:///医院项目分类跳转

                // { "id": 1, "parent_id": 1, "name": "两性健康", "cate_id": 1, "project_cate_type": 1}
                if (bannerJupmBean == null) {
                    PLog.d("BannerJumpUtil", "[handlePagerJumpOperation] bannerJupmBean is null return");
                    return;
                }

                String hospitalitemId = String.valueOf(bannerJupmBean.getId());
                int hospital_cate_type = bannerJupmBean.getProject_cate_type();

                // project_cate_type selects the target: 1 sends the id as parent_id to the
                // secondary category screen; 2 sends the bean's parent_id plus the id as cate_id
                // to the same screen; 3 sends the name plus cate_id to the three-level screen.
                // With the sample json above (id 1, level 1), the extras are just parent_id 1. Any
                // other level leaves the bundle unused and opens nothing.
                if (!TextUtils.isEmpty(hospitalitemId)) {
                    Bundle bundle6 = new Bundle();
                    //1:一级分类，2：二级分类，3:三级分类
                    if (hospital_cate_type == 1) {
                        bundle6.putInt("parent_id", StringUtil.parseInt(hospitalitemId));
                        ActivityTools.startActivity(context, SecondaryCategoryActivity.class, bundle6, false);
                    }

                    if (hospital_cate_type == 2) {
                        bundle6.putInt("parent_id", bannerJupmBean.getParent_id());
                        bundle6.putInt("cate_id", StringUtil.parseInt(hospitalitemId));
                        ActivityTools.startActivity(context, SecondaryCategoryActivity.class, bundle6, false);
                    }

                    if (hospital_cate_type == 3) {
                        bundle6.putString("cate_name", bannerJupmBean.getName());
                        bundle6.putInt("cate_id", StringUtil.parseInt(hospitalitemId));
                        ActivityTools.startActivity(context, ThreeLevelCategoryActivity.class, bundle6, false);
                    }
                }
                break;

            case 8://请求直接跳转到搜索页面

                if (bannerJupmBean == null) {
                    PLog.d("BannerJumpUtil", "[handlePagerJumpOperation] bannerJupmBean is null return");
                    return;
                }

                // Unlike case 3, which goes to the points-mall search, this opens the main search
                // and also sets is_from_hospittal_tab to true.
                String search_keyword = bannerJupmBean.getField();

                if (!TextUtils.isEmpty(search_keyword)) {
                    Bundle bundle7 = new Bundle();
                    bundle7.putString("key_word", search_keyword);
                    bundle7.putBoolean("is_from_hospittal_tab", true);
                    ActivityTools.startActivityBundle(context, MainSearchActivity.class, bundle7, false);
                }
                break;

            case 9:
                // Opens MainActivity with main_pager_jumposition 3, using the application context
                // rather than the current activity.
                Bundle bundle9 = new Bundle();
                bundle9.putInt("main_pager_jumposition", 3);
                ActivityTools.startActivityBundle(App.getmAppContext(), MainActivity.class, bundle9, false);
                break;

            case 10:

                // Same target as case 9, but with main_pager_jumposition 1 and launched from the
                // current activity.
                Bundle bundle8 = new Bundle();
                bundle8.putInt("main_pager_jumposition", 1);
                ActivityTools.startActivityBundle(context, MainActivity.class, bundle8, false);
                break;

            case 22:
                ActivityTools.startActivity(context, VipCardListActivity.class, false);
                break;

            // Type 21 has no body and falls through to 23, so both open LifeBeautyActivity from
            // the application context.
            case 21:

            case 23:
                ActivityTools.startActivity(App.getmAppContext(), LifeBeautyActivity.class, false);
                break;
            case 13:
                ActivityTools.startActivity(context, EncyclopediaActivity.class, false);
                break;
            case 14:
                ActivityTools.startActivity(context, DoctorListActivity.class, false);
                break;
            case 15:
                ActivityTools.startActivity(context, HospitalListActivity.class, false);
                break;
            case 16:
                // Types 16, 33, 34 and 35 pass the raw links value unchanged, each to a different
                // mini-program helper, together with the current activity.
                WxShareProgramUtli.openMMkMiniProgram(mainBannerResult.getLinks(), context);
                break;
            case 34:
                WxShareProgramUtli.openHyKqShareMiniProgram(mainBannerResult.getLinks(), context);
                break;

            case 33:
                WxShareProgramUtli.openHsYxShareMiniProgram(mainBannerResult.getLinks(), context);
                break;
            case 35:
                WxShareProgramUtli.openBeautiFulPlusShareMiniProgram(mainBannerResult.getLinks(), context);
                break;

            case 30:
                if (bannerJupmBean == null) {
                    PLog.d("BannerJumpUtil", "[handlePagerJumpOperation] bannerJupmBean is null return");
                    return;
                }
                Bundle serviceInfo = new Bundle();
                // The service id from json_data is added as a query parameter; for example, id 5
                // gives the service-detail constant followed by "?serviceId=5".
                serviceInfo.putString("web_url", WebUrlConstants.LIFE_BEAUTY_SERVICE_DETAIL + "?serviceId=" + bannerJupmBean.getId());
                ActivityTools.startActivityBundle(context, CommonH5WithTitleActivity.class, serviceInfo, false);
                break;

            case 31:
                if (bannerJupmBean == null) {
                    PLog.d("BannerJumpUtil", "[handlePagerJumpOperation] bannerJupmBean is null return");
                    return;
                }
                Bundle vipinfo = new Bundle();
                // Built the same way as case 30, but with the query key "id"; for example, id 9
                // gives the VIP-detail constant followed by "?id=9".
                vipinfo.putString("web_url", WebUrlConstants.PLUS_VIP_DETAIL + "?id=" + bannerJupmBean.getId());
                ActivityTools.startActivityBundle(context, CommonH5WithTitleActivity.class, vipinfo, false);
                break;

            case 32:
                // Builds the Intent directly with a fixed card-coupon-market render URL, so
                // neither links nor json_data affects where it goes.
                Intent i = new Intent(context, CommonWeexActivity.class);
                String renderurl = WebUrlConstants.WEEX_URL_CARD_COUPON_MARKET;  //卡券市场
                i.putExtra(NativeBridgeConstants.INTENT_EXTRA_RENDER_URL, renderurl);
                ActivityTools.startActivityByIntent(i, false);
                break;

            case 26:
            case 100:

                //weex页面，26 额外拼接 json_data 中的 id
                if (!TextUtils.isEmpty(mainBannerResult.getLinks())) {
                    String activeBaseweb = HttpConstans.BASE_WEEX_URL + mainBannerResult.getLinks();  //此处url必传

                    String weex_active_url = activeBaseweb;


                    // For type 26, a missing bean returns here, before anything is launched, even
                    // though the base URL has already been built.
                    if (type == 26) {
                        if (bannerJupmBean == null) {
                            PLog.d("BannerJumpUtil", "[handlePagerJumpOperation] bannerJupmBean is null return");
                            return;
                        }
                        weex_active_url = HttpConstans.BASE_WEEX_URL + mainBannerResult.getLinks() + "&id=" + bannerJupmBean.getId()  ;
                    }

                    Bundle bundle2 = new Bundle();
                    bundle2.putString(NativeBridgeConstants.INTENT_EXTRA_RENDER_URL, weex_active_url);
                    ActivityTools.startActivityBundleAd(context, CommonWeexActivity.class, bundle2, false);
                } else {
                    ActivityTools.startActivity(context, MainActivity.class, true);
                }

                break;
            // Unknown types do nothing, like type 0.
            default:
                break;
        }
    }

    /**
     * Uses the same decoding and type codes as handlePagerJumpOperation, with these differences:
     * an empty link for type 1 opens MainActivity instead of showing a toast; most targets launch
     * through startActivityBundleAd; type 16 opens MainActivity before the mini program; and type
     * 32 has no case, so it falls to default and opens nothing.
     */
    public static void handleWelComeAdJumpOperation(MainBannerResult mainBannerResult) {
        Activity context = MyActivityManager.getActivityManager().currentActivity();

        if (mainBannerResult == null) {
            PLog.d("BannerJumpUtil", "[handlePagerJumpOperation] MainBannerResult is null return");
            return;
        }

        // The type is parsed the same way as in the banner handler, so the two methods read the
        // same codes as the same targets.
        int type = StringUtil.parseInt(mainBannerResult.getType());

        BannerJupmBean bannerJupmBean = (BannerJupmBean) FastJsonTools.json2BeanObject(mainBannerResult.getJson_data(), BannerJupmBean.class);
        String webUrl = mainBannerResult.getLinks();

        switch (type) {
            case 0:   //没有链接地址  无跳转
                break;

            case 1: //广告链接  跳转 详情页面
                // When the ad has no link, the app goes on to MainActivity with the true flag and
                // the method returns.
                if (TextUtils.isEmpty(webUrl)) {
                    ActivityTools.startActivity(context, MainActivity.class, true);
                    return;
                }
                Bundle bundle = new Bundle();

                // As in the banner handler, the bean is attached only when json_data parsed;
                // web_url is always set.
                if (bannerJupmBean != null) {
                    bundle.putSerializable(BannerJupmBean.class.getSimpleName(), bannerJupmBean);
                }

                bundle.putString("web_url", webUrl);
                ActivityTools.startActivityBundleAd(context, BaseActiveWebActivity.class, bundle, false);
                break;
            case 2: //跳转 积分商城 商品详情页
                if (bannerJupmBean == null) {
                    PLog.d("BannerJumpUtil", "[handlePagerJumpOperation] bannerJupmBean is null return");
                    return;
                }

                String goods_id = String.valueOf(bannerJupmBean.getId());
                if (!TextUtils.isEmpty(goods_id)) {
                    Bundle bundle2 = new Bundle();
                    // The id makes the same string round trip as in the banner handler before it
                    // is put under goods_id.
                    bundle2.putInt("goods_id", Integer.parseInt(goods_id));
                    ActivityTools.startActivityBundleAd(context, IntergralMallDetailActivity.class, bundle2, false);
                }
                break;
            case 3://积分商城商品搜索页面
                if (bannerJupmBean == null) {
                    PLog.d("BannerJumpUtil", "[handlePagerJumpOperation] bannerJupmBean is null return");
                    return;
                }

                String search_key = bannerJupmBean.getField();
                if (!TextUtils.isEmpty(search_key)) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("key_word", search_key);
                    ActivityTools.startActivityBundleAd(context, IntergralMallItemSearchActivity.class, bundle3, false);
                }

                break;
            case 4:
                ActivityTools.startActivity(context, SignWebActivity.class, false);
                break;
            case 5: //积分商城列表跳转
                //{"id":1,"name":"美颜仪器","cate_type":2}
                if (bannerJupmBean == null) {
                    PLog.d("BannerJumpUtil", "[handlePagerJumpOperation] bannerJupmBean is null return");
                    return;
                }

                String category_id = String.valueOf(bannerJupmBean.getId());
                int category_type = bannerJupmBean.getCate_type();

                if (!TextUtils.isEmpty(category_id)) {
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("commodity_id", category_id);
                    bundle4.putInt("commodity_type", category_type);
                    // The extras match the banner handler's case 5; only the launcher differs.
                    ActivityTools.startActivityBundleAd(context, IntergrallMallTypeListActivity.class, bundle4, false);
                }
                break;
            case 6://跳转到医院详情
                /// {"web_url":"","id":"3"}
                if (bannerJupmBean == null) {
                    PLog.d("BannerJumpUtil", "[handlePagerJumpOperation] bannerJupmBean is null return");
                    return;
                }

                HospitalItem hospitalItem = new HospitalItem();
                hospitalItem.setId(bannerJupmBean.getId());
                hospitalItem.setHospital_id(bannerJupmBean.getHospital_id());
                Bundle bundle5 = new Bundle();
                bundle5.putSerializable(HospitalItem.class.getSimpleName(), hospitalItem);
                // The HospitalItem is built exactly as in the banner handler and carries only the
                // two ids.
                ActivityTools.startActivityBundleAd(context, HospitalItemDetailActivity.class, bundle5, false);

                break;

            case 7:///医院项目分类跳转

                // { "id": 1, "parent_id": 1, "name": "两性健康", "cate_id": 1, "project_cate_type": 1}
                if (bannerJupmBean == null) {
                    PLog.d("BannerJumpUtil", "[handlePagerJumpOperation] bannerJupmBean is null return");
                    return;
                }

                String hospitalitemId = String.valueOf(bannerJupmBean.getId());
                int hospital_cate_type = bannerJupmBean.getProject_cate_type();

                // The category levels map to targets exactly as in the banner handler, but each
                // launch goes through startActivityBundleAd; a level outside 1 to 3 opens nothing.
                if (!TextUtils.isEmpty(hospitalitemId)) {
                    Bundle bundle6 = new Bundle();
                    //1:一级分类，2：二级分类，3:三级分类
                    if (hospital_cate_type == 1) {
                        bundle6.putInt("parent_id", StringUtil.parseInt(hospitalitemId));
                        ActivityTools.startActivityBundleAd(context, SecondaryCategoryActivity.class, bundle6, false);
                    }

                    if (hospital_cate_type == 2) {
                        bundle6.putInt("parent_id", bannerJupmBean.getParent_id());
                        bundle6.putInt("cate_id", StringUtil.parseInt(hospitalitemId));
                        ActivityTools.startActivityBundleAd(context, SecondaryCategoryActivity.class, bundle6, false);
                    }

                    if (hospital_cate_type == 3) {
                        bundle6.putString("cate_name", bannerJupmBean.getName());
                        bundle6.putInt("cate_id", StringUtil.parseInt(hospitalitemId));
                        ActivityTools.startActivityBundleAd(context, ThreeLevelCategoryActivity.class, bundle6, false);
                    }
                }
                break;

            case 8://请求直接跳转到搜索页面

                if (bannerJupmBean == null) {
                    PLog.d("BannerJumpUtil", "[handlePagerJumpOperation] bannerJupmBean is null return");
                    return;
                }

                String search_keyword = bannerJupmBean.getField();

                if (!TextUtils.isEmpty(search_keyword)) {
                    Bundle bundle7 = new Bundle();
                    bundle7.putString("key_word", search_keyword);
                    bundle7.putBoolean("is_from_hospittal_tab", true);
                    // Sets the same search extras as the banner handler's case 8.
                    ActivityTools.startActivityBundleAd(context, MainSearchActivity.class, bundle7, false);
                }
                break;

            case 9:
                // Unlike its neighbours, case 9 keeps the plain launcher and the application
                // context, the same as in the banner handler.
                Bundle bundle9 = new Bundle();
                bundle9.putInt("main_pager_jumposition", 3);
                ActivityTools.startActivityBundle(App.getmAppContext(), MainActivity.class, bundle9, false);
                break;

            case 10:
                Bundle bundle8 = new Bundle();
                bundle8.putInt("main_pager_jumposition", 1);
                // Case 10 here goes through the Ad launcher from the current activity, with
                // main_pager_jumposition 1.
                ActivityTools.startActivityBundleAd(context, MainActivity.class, bundle8, false);
                break;

            case 22:
                // Targets without extras pass a null bundle to the Ad launcher, as cases 14 and 15
                // also do.
                ActivityTools.startActivityBundleAd(context, VipCardListActivity.class, null, false);
                break;
            case 21:
            case 23:
                // As in the banner handler, 21 falls through to 23 and launches from the
                // application context.
                ActivityTools.startActivity(App.getmAppContext(), LifeBeautyActivity.class, false);
                break;
            case 13:
                ActivityTools.startActivity(context, EncyclopediaActivity.class, false);
                break;
            case 14:
                ActivityTools.startActivityBundleAd(context, DoctorListActivity.class, null, false);
                break;
            case 15:
                ActivityTools.startActivityBundleAd(context, HospitalListActivity.class, null, false);
                break;
            case 16:
                // MainActivity is started first and the mini program is opened second, in that
                // order.
                ActivityTools.startActivity(context, MainActivity.class, false);
                WxShareProgramUtli.openMMkMiniProgram(mainBannerResult.getLinks(), context);
                break;
            case 34:
                // Types 34, 33 and 35 open their mini programs without starting MainActivity
                // first.
                WxShareProgramUtli.openHyKqShareMiniProgram(mainBannerResult.getLinks(), context);
                break;

            case 33:
                WxShareProgramUtli.openHsYxShareMiniProgram(mainBannerResult.getLinks(), context);
                break;

            case 35:
                WxShareProgramUtli.openBeautiFulPlusShareMiniProgram(mainBannerResult.getLinks(), context);
                break;

            case 30:
                if (bannerJupmBean == null) {
                    PLog.d("BannerJumpUtil", "[handlePagerJumpOperation] bannerJupmBean is null return");
                    return;
                }
                Bundle serviceInfo = new Bundle();
                serviceInfo.putString("web_url", WebUrlConstants.LIFE_BEAUTY_SERVICE_DETAIL + "?serviceId=" + bannerJupmBean.getId());
                // The URL is built the same way as in the banner handler; only the launcher
                // differs.
                ActivityTools.startActivityBundleAd(context, CommonH5WithTitleActivity.class, serviceInfo, false);
                break;

            case 31:
                if (bannerJupmBean == null) {
                    PLog.d("BannerJumpUtil", "[handlePagerJumpOperation] bannerJupmBean is null return");
                    return;
                }
                Bundle vipinfo = new Bundle();
                vipinfo.putString("web_url", WebUrlConstants.PLUS_VIP_DETAIL + "?id=" + bannerJupmBean.getId());
                // Uses the same "?id=" query as the banner handler's case 31.
                ActivityTools.startActivityBundleAd(context, CommonH5WithTitleActivity.class, vipinfo, false);
                break;

            case 26:
            case 100:
                //weex页面，26 额外拼接 json_data 中的 id
                if (!TextUtils.isEmpty(mainBannerResult.getLinks())) {
                    String activeBaseweb = HttpConstans.BASE_WEEX_URL + mainBannerResult.getLinks();  //此处url必传

                    String weex_active_url = activeBaseweb;

                    if (type == 26) {
                        if (bannerJupmBean == null) {
                            PLog.d("BannerJumpUtil", "[handlePagerJumpOperation] bannerJupmBean is null return");
                            return;
                        }
                        weex_active_url = HttpConstans.BASE_WEEX_URL + mainBannerResult.getLinks() + "&id=" + bannerJupmBean.getId();
                    }

                    Bundle bundle2 = new Bundle();
                    bundle2.putString(NativeBridgeConstants.INTENT_EXTRA_RENDER_URL, weex_active_url);
                    ActivityTools.startActivityBundleAd(context, CommonWeexActivity.class, bundle2, false);
                } else {

                    ActivityTools.startActivity(context, MainActivity.class, true);
                }

                break;
            // Type 32 and any other unknown type land here and open nothing.
            default:
                break;
        }
    }

}
