/*
 * Lets the user pick a province from the locally stored list and hands it back to the caller.
 * onCreate reads the current choice from the "city" extra, shows the saved location province in
 * the header when there is one, then calls processOpenProvince. That method loads the provinces,
 * builds the adapter and sets up clicks. A click puts the province id, parsed to an int, and its
 * name into an Intent and finishes with result code 2.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.ProvinceBean;
import com.garbefen.mmk.keystore.greendao.ProvinceBeanDaoImpl;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.SpaceItemDecoration;

import java.util.List;

public class OpenCityChoiseActivity extends BaseAbstractActivity {
    @BindView(R.id.tv_open_city_choise_location)
    AppCompatTextView tvOpenCityChoiseLocation;
    @BindView(R.id.rv_opencity_choise)
    RecyclerView rvOpencityChoise;
    private BaseQuickAdapter mQuickAdapter;
    /**
     * Name from the "city" extra. It is compared against each province name to highlight the
     * current choice; when it is empty, rows keep their layout's default styling.
     */
    private String mChoiceCity;

    @Override
    protected int loadLayout() {
        return R.layout.activity_choice_city;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        mChoiceCity = getIntent().getStringExtra("city");
        String province = SPUtils.getLocationProvinceName();
        if (!TextUtils.isEmpty(province)) {
            tvOpenCityChoiseLocation.setText(province);
        }
        processOpenProvince();
    }

    /**
     * 处理打开的省份数据
     *
     */
    private void processOpenProvince() {
        List<ProvinceBean> openProvinces = ProvinceBeanDaoImpl.getProvinceList();
        // With no stored provinces the method returns before any decoration, adapter or click
        // listener is set, so the list stays blank.
        if (openProvinces == null || openProvinces.size() == 0) {
            return;
        }
        if (mQuickAdapter==null){
            mQuickAdapter=new BaseQuickAdapter<ProvinceBean, BaseViewHolder>(R.layout.layout_open_city_list_item, openProvinces) {
                @Override
                protected void convert(BaseViewHolder helper, ProvinceBean item) {
                    String province_name=item.getName();
                    helper.setText(R.id.tv_open_city_choise_item, province_name);
                    // Both branches set text color and background together. Without that, a
                    // recycled row could keep the highlight from the row it showed before.
                    if (!TextUtils.isEmpty(mChoiceCity)){
                        if (mChoiceCity.equals(province_name)){
                            helper.setTextColor(R.id.tv_open_city_choise_item,getResources().getColor(R.color.colorPrimary));
                            helper.setBackgroundRes(R.id.tv_open_city_choise_item,R.drawable.primary_stroke_bg);
                        }else{
                            helper.setBackgroundRes(R.id.tv_open_city_choise_item,R.drawable.gray_stroke_bg);
                            helper.setTextColor(R.id.tv_open_city_choise_item,getResources().getColor(R.color.black_nomal));
                        }
                    }
                }
            };
        }
        // Spacing of 15dp is converted to pixels. Each call adds one more decoration, so this code
        // should run only once per view.
        SpaceItemDecoration itemDecoration=new SpaceItemDecoration(SystemUtil.dip2px(this,15),true,1);
        rvOpencityChoise.addItemDecoration(itemDecoration);
        rvOpencityChoise.setAdapter(mQuickAdapter);
        mQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent president=new Intent();
                // Guards keep an out-of-range position or a null bean from producing a result; the
                // screen then just stays open.
                if (position>=openProvinces.size()){
                    return;
                }
                ProvinceBean provinceBean=openProvinces.get(position);
                if (provinceBean == null) {
                    return;
                }
                // The id is stored as a string in the bean and parsed here, so callers read
                // "province_id" as an int.
                president.putExtra("province_id",StringUtil.parseInt(provinceBean.getId()));
                president.putExtra("province_name",provinceBean.getName());
                setResult(2,president);
                finish();
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("选择省份");
        return builder;
    }
}
