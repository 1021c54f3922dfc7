/*
 * Renders goods comments in a recycler list. Each row shows the commenter's round avatar, name,
 * formatted date, text, praise count and star score, plus a nested image strip. The praise icon is
 * checked and disabled when the comment is already praised, and its clicks are passed on as child
 * clicks to whoever listens on this adapter. The nested strip uses a separate QuickAdapter built
 * on each bind. It shows at most three thumbnails, marks the third with the total count when there
 * are more, and opens a photo preview on tap.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.http.message.result.MallGoodsCommentsResult;
import com.garbefen.mmk.keystore.ui.activity.PhotoPreViewActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.DateUtil;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.widget.RatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城评论
 */

public class IntergralMallCommentAdapter extends BaseQuickAdapter<MallGoodsCommentsResult.DataBean, BaseViewHolder> {

    private  List<MallGoodsCommentsResult.DataBean> mDataBeanList;

    public IntergralMallCommentAdapter(List<MallGoodsCommentsResult.DataBean> data) {
        super(R.layout.layout_goods_comments_item, data);
        mDataBeanList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MallGoodsCommentsResult.DataBean item) {
        AppCompatImageView avtarView = helper.getView(R.id.iv_comment_list_avtar);
        // Image paths arrive relative and are prefixed with the image host before loading.
        ImageLoaderUtils.displayHeadRound(mContext, avtarView, "https://img.example/" + item.getHeadimgurl());
        AppCompatImageView paraiseView = helper.getView(R.id.iv_paraise_comment_list);
        helper.setText(R.id.tv_comment_list_name, item.getUser_name());
        helper.setText(R.id.tv_comment_list_date, DateUtil.shortTimeToSimpleDate(item.getTime()));
        helper.setText(R.id.tv_comment_list_content, item.getContents());/**评论内容*/
        helper.setText(R.id.tv_intergral_mall_comment_give_five, String.valueOf(item.getPraise()));/**赞数*/
        helper.setText(R.id.tv_hospital_item_detail_hospital_start,item.getStar()+"分");
        // Visibility and enabled state are reset on every bind because a recycled row keeps
        // whatever the previous comment set.
        paraiseView.setVisibility(View.VISIBLE);
        helper.setVisible(R.id.tv_intergral_mall_comment_give_five, true);
        if (item.isIs_praise()) {/*是否被点赞*/
            paraiseView.setImageResource(R.mipmap.icon_praise_checked);
            paraiseView.setEnabled(false);
        } else {
            paraiseView.setImageResource(R.mipmap.icon_praise_normal);
            paraiseView.setEnabled(true);
        }
        RatingBar ratingBar = helper.getView(R.id.rb_hospitalitem_comment_list_star);
        ratingBar.setStar(item.getStar());
        // Registers the icon for child-click callbacks so the hosting screen handles the praise
        // action, not this adapter.
        helper.addOnClickListener(R.id.iv_paraise_comment_list);
        RecyclerView rv = helper.getView(R.id.rv_comment_list_img);
        // Comments without images get a null adapter so a recycled row does not keep the previous
        // comment's thumbnails.
        if (item.getImages() != null) {
            rv.setAdapter(getCommentAdapter(item.getImages()));
        } else {
            rv.setAdapter(null);
        }
    }

    /**
     * Builds a fresh adapter for one comment's photos on every bind; the anonymous class captures
     * the list, so both binding and the preview click use it.
     */
    private QuickAdapter getCommentAdapter(final List<String> commentPhotoList) {
        QuickAdapter<String> commentImgAdapter = new QuickAdapter<String>(commentPhotoList) {
            @Override
            public void convert(VH holder, String t, int position) {
                AppCompatImageView imj = (AppCompatImageView) holder.getView(R.id.iv_comment_list_img);
                ImageLoaderUtils.display(IntergralMallCommentAdapter.this.mContext, imj, "https://img.example/"+t);
                if (null != commentPhotoList) {/*最多三张图片*/
                    // With more than three photos only the third cell (position 2) shows the count
                    // badge. For example, five photos give three cells and the badge reads 5; with
                    // three or fewer, every badge is hidden.
                    if (commentPhotoList.size() > 3) {/*超过三张时，判断位置是否是最后一张*/
                        if (position==2){
                            // 0 and 8 are the View.VISIBLE and View.GONE values.
                            holder.setVisible(R.id.tv_comment_list_imgnum,0);
                            holder.setText(R.id.tv_comment_list_imgnum,String.valueOf(commentPhotoList.size()));
                        }else{
                            holder.setVisible(R.id.tv_comment_list_imgnum,8);
                        }
                    }else{
                        holder.setVisible(R.id.tv_comment_list_imgnum,8);
                    }
                }

            }

            @Override
            public int getItemCount() {
                // Caps the strip at three cells: seven photos give 3, two photos give 2.
                if (commentPhotoList.size()>=3){
                    return 3;
                }else{
                    return commentPhotoList.size();
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_goods_comments_item_imgs;
            }
        };
        /*pv*/
        commentImgAdapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The preview receives the tapped position and the whole photo list, including
                // photos beyond the three shown.
                Bundle photoPvBundle = new Bundle();
                photoPvBundle.putInt("photo_preview_postion", position);
                photoPvBundle.putStringArrayList("photo_preview_list", (ArrayList<String>)commentPhotoList);
                ActivityTools.startActivity((Activity) mContext, PhotoPreViewActivity.class, photoPvBundle, false);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        return commentImgAdapter;
    }
}
