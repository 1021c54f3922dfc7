/*
 * Binds doctors into list rows. Each row shows a round avatar from the image host, the name, post
 * and hospital, the score, booking and case counts, a star bar, a verified mark, and two nested
 * chip-style lists of tags and skills. The nested lists do not scroll on their own and pass a
 * finished tap on to the row, so tapping among the chips acts as tapping the doctor.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.DoctorBean;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.widget.RatingBar;

import java.util.List;

public class DoctorListAdapter extends BaseQuickAdapter<DoctorBean, BaseViewHolder> {

    public DoctorListAdapter(List<DoctorBean> list) {
        super(R.layout.item_doctor_list2, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DoctorBean bean) {

        AppCompatImageView imageView = helper.getView(R.id.iv_doctor_doctor_item);
        // The bean holds only a relative image path, which is joined to the image host here.
        ImageLoaderUtils.displayHeadRound(mContext, imageView, "https://img.example/" + bean.getImage());

        helper.setText(R.id.tv_doctor_name_doctor_item, bean.getName())
                .setText(R.id.tv_doctor_position_doctor_item, bean.getPost())
                .setText(R.id.tv_hospital_name_doctor_item, bean.getHospitals_name())
                .setText(R.id.tv_doctor_score_doctor_item, bean.getStar() + "分")
                .setText(R.id.tv_book_num_doctor_item, "预约: " + bean.getReservationNumber())
                .setText(R.id.tv_case_num_doctor_item, "案例: " + bean.getCaseNumber());
        RatingBar rb = helper.getView(R.id.rb_doctor_item);
        // The star string goes through StringUtil.parseInt before setting the bar, while the score
        // text shows it unparsed with a points suffix.
        rb.setStar(StringUtil.parseInt(bean.getStar()));
        RecyclerView recyclerViewMark = helper.getView(R.id.recyclerview_mark_docotr_item);
        // A fresh non-scrolling ChipsLayoutManager is built on each bind, and a separate one for
        // the skills list, since one layout manager cannot serve two RecyclerViews. With scrolling
        // off, the chips lay out in full inside the row.
        final ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(mContext)
                .setScrollingEnabled(false)
                .build();
        if (bean.getIs_v() == 1) {
            helper.setVisible(R.id.iv_vip_mark_doctor_item,true);
        } else {
            helper.setVisible(R.id.iv_vip_mark_doctor_item,false);
        }
        recyclerViewMark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // On ACTION_UP the row's own click is triggered, so the item click listener fires.
                // Returning false lets the nested list still handle the touch.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    helper.itemView.performClick();
                }
                return false;
            }
        });
        // With no item animator, swapping in a new adapter on rebind shows the chips without
        // change animations.
        recyclerViewMark.setItemAnimator(null);
        recyclerViewMark.setLayoutManager(chipsLayoutManager);
        recyclerViewMark.setAdapter(new DoctorTagAdapter(bean.getDoctors_tags()));

        RecyclerView recyclerViewSkill = helper.getView(R.id.recyclerview_skill_docotr_item);
        final ChipsLayoutManager chipsLayoutManager2 = ChipsLayoutManager.newBuilder(mContext)
                .setScrollingEnabled(false)
                .build();
        recyclerViewSkill.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    helper.itemView.performClick();
                }
                return false;
            }
        });
        recyclerViewSkill.setItemAnimator(null);
        recyclerViewSkill.setLayoutManager(chipsLayoutManager2);
        // Skills get the same setup as tags: no scrolling, tap forwarding to the row, and a new
        // adapter on every bind.
        recyclerViewSkill.setAdapter(new DoctorSkillAdapter(bean.getDoctors_skill()));

    }

}
