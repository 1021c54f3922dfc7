/*
 * Shows selected comment photos in a grid, capped at nine items. The literal string ADD stands for
 * the add-photo tile: it gets the add icon and no close badge, and tapping it calls the
 * select-photo callback. Real photos load through ImageLoaderUtils and show a close badge unless
 * the adapter is display-only. Taps on a close badge go out as item child clicks.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;

import java.util.List;

public class CommentPhotoSubmitAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Holds the same list reference that is handed to the superclass, so getItemCount reads the
     * list's current size.
     */
    private List<String> mSelectPhotoList;
    private static final String LASTPHOTO = "ADD";
    private boolean mIfOnlyShow;

    public FeedBackPhotoAdapter.IShowSelectPhotoCallBack getiShowSelectPhotoCallBack() {
        return iShowSelectPhotoCallBack;
    }

    public void setiShowSelectPhotoCallBack(FeedBackPhotoAdapter.IShowSelectPhotoCallBack iShowSelectPhotoCallBack) {
        this.iShowSelectPhotoCallBack = iShowSelectPhotoCallBack;
    }

    /**
     * Typed with FeedBackPhotoAdapter's callback interface. It must be set before the add tile is
     * tapped, because the click handler calls it without a null check.
     */
    private FeedBackPhotoAdapter.IShowSelectPhotoCallBack iShowSelectPhotoCallBack;

    public CommentPhotoSubmitAdapter(int layoutResId, List<String> selectPhotoList, boolean ifOnlyShow) {
        super(layoutResId, selectPhotoList);
        mIfOnlyShow = ifOnlyShow;
        mSelectPhotoList = selectPhotoList;
    }

    /**
     * 第9个位置及以后不显示图片
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {


        if (position >= 9) {
            holder.setGone(R.id.iv_feedback_list_img, false);
        } else {
            holder.setGone(R.id.iv_feedback_list_img, true);
        }
        super.onBindViewHolder(holder, position);
    }

    /**
     * 获取Item数量 最多9个
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // Sizes up to nine are returned as they are, and ten or more are cut to nine; for example,
        // ten entries show only the first nine.
        if (mSelectPhotoList.size() < 10) {
            return mSelectPhotoList.size();
        } else {
            return 9;
        }
    }

    /**
     * 判断是否是添加按钮 是按钮的话  不显示删除按钮
     *
     * @param helper
     * @param photoUrl
     */
    @Override
    protected void convert(BaseViewHolder helper, final String photoUrl) {
        AppCompatImageView photoIv = helper.getView(R.id.iv_feedback_list_img);
        // ADD is matched by string equality, so a real photo path equal to the literal ADD would
        // be drawn as the add tile.
        if (photoUrl.equals(LASTPHOTO)) {
            photoIv.setImageResource(R.mipmap.icon_comment_photo_add);
            helper.setVisible(R.id.iv_feedback_list_close, false);
        } else {
            //选完照片以后图片角标的显示不显示
            if (mIfOnlyShow) {
                helper.setGone(R.id.iv_feedback_list_close, false);
            } else {
                helper.setGone(R.id.iv_feedback_list_close, true);
            }

            ImageLoaderUtils.display(mContext, photoIv, photoUrl);
        }
        photoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoUrl.equals(LASTPHOTO)) {
                    iShowSelectPhotoCallBack.showSelectPhoto();
                }
            }
        });
        helper.addOnClickListener(R.id.iv_feedback_list_close);
    }


    public interface IShowSelectPhotoCallBack {
        void showSelectPhoto();
    }

}
