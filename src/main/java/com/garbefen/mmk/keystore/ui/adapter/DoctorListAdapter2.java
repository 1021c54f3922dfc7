/*
 * Binds one doctor row per DoctorListResultBean: avatar, name, position, hospital, star score,
 * reservation and case counts, a VIP mark, a status icon, and two nested chip lists, one for tags
 * and one for labels. One adapter-wide edit flag decides whether every row shows its selection
 * box, and each item's own chosen flag picks the box's checked or unchecked icon. Taps on the box
 * go to the adapter's child-click listener. Touches released inside either chip list become clicks
 * on the whole row.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.http.message.result.DoctorListResultBean;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.widget.RatingBar;

import java.util.List;

public class DoctorListAdapter2 extends BaseQuickAdapter<DoctorListResultBean,BaseViewHolder> {

    /**
     * Edit mode for all rows at once; false hides the selection box on every row.
     */
    private boolean mEditChecked = false;

    public DoctorListAdapter2(List<DoctorListResultBean> data) {
        super(R.layout.item_doctor_list2,data);
    }

    /**
     * Rebinds every row so that rows already on screen pick up the new box visibility.
     */
    public void setEditChecked(boolean isChecked){
        this.mEditChecked = isChecked;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, DoctorListResultBean item) {
        AppCompatImageView imgheader = helper.getView(R.id.iv_doctor_doctor_item);
        ImageLoaderUtils.displayHeadRound(mContext, imgheader, "https://img.app.example/" + item.getImage());
        helper.setText(R.id.tv_doctor_name_doctor_item,item.getName())
                .setText(R.id.tv_doctor_position_doctor_item,item.getPosition())
                .setText(R.id.tv_hospital_name_doctor_item,item.getHospitalName())
                .setText(R.id.tv_doctor_score_doctor_item,item.getStar()+"分")
                .setText(R.id.tv_book_num_doctor_item,"预约: "+item.getReservationNumber())
                .setText(R.id.tv_case_num_doctor_item,"案例: "+item.getCaseNumber());
        RatingBar ratingBar = helper.getView(R.id.rb_doctor_item);
        // The bar and the score text above both read getStar, so they show the same value.
        ratingBar.setStar(item.getStar());
        RecyclerView mRecyclerView = helper.getView(R.id.recyclerview_mark_docotr_item);
        ChipsLayoutManager layoutManager = ChipsLayoutManager.newBuilder(mContext)
                .setScrollingEnabled(false)  //canScrollHorizontally() and canScrollVertically() methods will return false that means it won't scroll
                .build();
        // setVisible hides with INVISIBLE, so a non-VIP row keeps the mark's space; any vip value
        // other than 1 counts as not VIP.
        if(item.getVip() == 1){
            helper.setVisible(R.id.iv_vip_mark_doctor_item,true);
        }else{
            helper.setVisible(R.id.iv_vip_mark_doctor_item,false);
        }
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the release of a touch becomes a row click, so one tap gives one click;
                // returning false still passes the event on to the inner list.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    helper.itemView.performClick();
                }
                return false;
            }
        });//解决滑动冲突
        // No item animator, so the fresh adapter set on every bind shows its chips without change
        // animations.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(layoutManager);
        // A new adapter over this item's tags is set on each bind; otherwise a recycled row's
        // inner list would still show the previous doctor's tags.
        DoctorListTagAdapter mTagAdapter = new DoctorListTagAdapter(item.getTagList());
        mRecyclerView.setAdapter(mTagAdapter);

        RecyclerView mLableRecyclerView = helper.getView(R.id.recyclerview_skill_docotr_item);
        ChipsLayoutManager lableLayoutManager = ChipsLayoutManager.newBuilder(mContext)
                .setScrollingEnabled(false)  //canScrollHorizontally() and canScrollVertically() methods will return false that means it won't scroll
                .build();
        mLableRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    helper.itemView.performClick();
                }
                return false;
            }
        });
        mLableRecyclerView.setItemAnimator(null);
        mLableRecyclerView.setLayoutManager(lableLayoutManager);
        DoctorSkillAdapter2 mLableAdapter = new DoctorSkillAdapter2(item.getLabelList());
        mLableRecyclerView.setAdapter(mLableAdapter);

        LinearLayoutCompat ll = helper.getView(R.id.llChecked);
        AppCompatImageView check = helper.getView(R.id.ivChecked);
        AppCompatImageView status = helper.getView(R.id.tvStatus);
        // Both branches set an icon because the row view is recycled; skipping one would leave the
        // previous item's checked state showing.
        if (item.isChoosed()) {
            check.setImageResource(R.mipmap.ic_coll_checked_selected);
        } else {
            check.setImageResource(R.mipmap.ic_coll_checked_normal);
        }
        if (mEditChecked) {
            ll.setVisibility(View.VISIBLE);
        } else {
            ll.setVisibility(View.GONE);
        }

        // Status 0 hides the icon with GONE; any other value shows it.
        if(item.getStatus()==0){
            status.setVisibility(View.GONE);
        }else{
            status.setVisibility(View.VISIBLE);
        }
        // Registers the box as a child view, so its taps reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.llChecked);

    }
}
