/*
 * Shows a guide of four full-width images in a ViewPager, and tapping the last image opens the
 * main screen. onCreate sets immersive mode, requests permissions, sets the first-open flag to
 * false, and then builds the pages. The toolbar builder returns null and initPresenter does
 * nothing.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.ui.adapter.GuidePageAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.PermissionUtil;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 *
 */
public class GuideActivity extends BaseAbstractActivity {
    private ViewPager vp;
    private int[] imageIdArray;//图片资源的数组
    private List<View> viewList;//图片资源的集合

    @Override
    protected int loadLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onCreate() {
        setImmersive();
        PermissionUtil.getPermission(this);
        // The flag is set to false as soon as the guide opens, not when the last page is tapped.
        SPUtils.setIsFirstOpen(false);
        initViewPager();
    }

    /**
     * 初始化数据
     */
    private void initViewPager() {
        vp = (ViewPager) findViewById(R.id.guide_vp);
        //实例化图片资源
        imageIdArray = new int[]{R.drawable.icon_guide_one, R.drawable.icon_guide_two, R.drawable.icon_guide_three, R.drawable.icon_guide_four};
        viewList = new ArrayList<>();
        // One params object is shared by every page: width matches the parent, height wraps the
        // image.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //循环创建View并加入到集合中
        int len = imageIdArray.length;
        for (int i = 0; i < len; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(mParams);
            imageView.setImageResource(imageIdArray[i]);
            // CENTER_CROP fills the view and crops the image edges instead of leaving empty bars.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewList.add(imageView);
            //点击最后一张图片进入主页
            if (i == len - 1) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityTools.startActivity(mContext, MainActivity.class, true);
                    }
                });
            }
        }
        // Pages keep array order, so the adapter shows the four images in the order listed above.
        vp.setAdapter(new GuidePageAdapter(viewList));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
