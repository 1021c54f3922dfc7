/*
 * Binds each row of a comment list: avatar, name, time, text, praise count and star score. It also
 * gives every row its own nested photo adapter, which shows at most three of that comment's
 * images. One constructor flag shows or hides the praise icon and count for the whole list. Taps
 * on the icon go through the base adapter's child-click mechanism, so the hosting screen performs
 * the praise. Tapping a photo opens the preview activity with the comment's full photo list and
 * the tapped index.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemCommentResult;
import com.garbefen.mmk.keystore.ui.activity.PhotoPreViewActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.widget.RatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 医院项目评论列表
 */

public class HospitalItemCommentAdapter extends BaseQuickAdapter<HospitalItemCommentResult.DataBean, BaseViewHolder> {
    /**
     * Set once at construction. When false, every row hides both the praise icon and the praise
     * count.
     */
    private boolean mIfshowPriase;
    private List<HospitalItemCommentResult.DataBean> mDataBeanList;

    public HospitalItemCommentAdapter(List<HospitalItemCommentResult.DataBean> data, boolean ifshowPriase) {
        super(R.layout.layout_goods_comments_item, data);
        mIfshowPriase = ifshowPriase;
        mDataBeanList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HospitalItemCommentResult.DataBean item) {
        AppCompatImageView avatar = helper.getView(R.id.iv_comment_list_avtar);
        // The avatar field holds a relative path, so it is appended to the image host prefix
        // before loading.
        ImageLoaderUtils.displayHeadRound(mContext, avatar, "https://img.yuepinyuemei.com/"+item.getHeadimgurl());
        AppCompatImageView imgPraise = helper.getView(R.id.iv_paraise_comment_list);
        helper.setText(R.id.tv_comment_list_name, item.getUserName())
                .setText(R.id.tv_comment_list_date, item.getTime())
                .setText(R.id.tv_comment_list_content, item.getContents())
                .setText(R.id.tv_intergral_mall_comment_give_five, String.valueOf(item.getPraise()))
                .setText(R.id.tv_hospital_item_detail_hospital_start, item.getStar() + "分");

        if (mIfshowPriase) {
            imgPraise.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.tv_intergral_mall_comment_give_five, true);
            // A comment the user has already praised gets the checked icon and is disabled, so a
            // second tap is not delivered. Both branches set the enabled state explicitly because
            // recycled holders keep the previous row's state.
            if (item.isPraise()) {
                imgPraise.setImageResource(R.mipmap.icon_praise_checked);
                imgPraise.setEnabled(false);
            } else {
                imgPraise.setImageResource(R.mipmap.icon_praise_normal);
                imgPraise.setEnabled(true);
            }
        } else {
            imgPraise.setVisibility(View.GONE);
            helper.setVisible(R.id.tv_intergral_mall_comment_give_five, false);
        }
        ((RatingBar) helper.getView(R.id.rb_hospitalitem_comment_list_star)).setStar(item.getStar());
        // Registers the praise icon as a child click target. The base adapter then reports taps to
        // its item-child click listener together with the row position.
        helper.addOnClickListener(R.id.iv_paraise_comment_list);
        RecyclerView mRecyclerView = helper.getView(R.id.rv_comment_list_img);
        // A null image list clears the adapter. An empty list sets one with zero items.
        if (item.getImages() != null)
            mRecyclerView.setAdapter(getCommentAdapter(item.getImages()));
        else
            mRecyclerView.setAdapter(null);
    }

    /**
     * 获取商品评论图片适配器
     */
    private QuickAdapter getCommentAdapter(final List<String> commentPhotoList) {
        // A new adapter is built each time a row is bound. It closes over that row's photo list,
        // which the badge logic and the click handler both read.
        QuickAdapter adapter = new QuickAdapter<String>(commentPhotoList) {

            @Override
            public void convert(VH holder, String item, int position) {
                AppCompatImageView iv = holder.getView(R.id.iv_comment_list_img);
                // An empty entry, or one without "http" in it, is treated as a relative path and
                // gets the host prefix. For example, "a.jpg" becomes the prefix plus "a.jpg".
                // Entries that already contain "http" load as they are.
                if (TextUtils.isEmpty(item)||item.indexOf("http")==-1){
                    ImageLoaderUtils.display(HospitalItemCommentAdapter.this.mContext, iv, "https://img.yuepinyuemei.com/" + item);
                }else {
                    ImageLoaderUtils.display(HospitalItemCommentAdapter.this.mContext, iv, item);
                }
                if (commentPhotoList != null) {
                    // The count badge appears only when a comment has more than three photos, and
                    // only on the third visible cell. For example, with 5 photos, cells 0–2 show
                    // and cell 2 carries "5". With exactly 3 photos no badge appears. The other
                    // branches set the badge GONE because cells are recycled.
                    if (commentPhotoList.size() > 3) {
                        if (position == 2) {
                            holder.setVisible(R.id.tv_comment_list_imgnum, View.VISIBLE);
                            holder.setText(R.id.tv_comment_list_imgnum, String.valueOf(commentPhotoList.size()));
                        } else {
                            holder.setVisible(R.id.tv_comment_list_imgnum, View.GONE);
                        }
                    } else {
                        holder.setVisible(R.id.tv_comment_list_imgnum, View.GONE);
                    }
                }
            }

            @Override
            public int getItemCount() {
                // Caps the nested grid at three cells. For example, 2 photos give 2 cells and 7
                // photos give 3.
                return commentPhotoList.size() >= 3 ? 3 : commentPhotoList.size();
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_goods_comments_item_imgs;
            }
        };
        adapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("photo_preview_postion", position);
                // Passes the whole list, not just the three visible cells, so the preview can
                // reach photos past the third. The position is the index within that list.
                bundle.putStringArrayList("photo_preview_list", (ArrayList<String>) commentPhotoList);
                // The adapter's context is cast to Activity, so this adapter must be created with
                // an Activity context.
                ActivityTools.startActivity(((Activity) mContext), PhotoPreViewActivity.class, bundle, false);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        return adapter;
    }

}
