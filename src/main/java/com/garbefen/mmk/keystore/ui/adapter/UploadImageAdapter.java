/*
 * Binds a grid of photo paths for upload. The entry equal to the "ADD" marker is drawn as an
 * add-photo button, and every other entry is loaded as an image with a close button beside it.
 * getItemCount caps the grid at nine cells. onBindViewHolder hides the image for positions from
 * nine on, then lets the base adapter call convert. Taps on the marker cell go to the callback set
 * through setiShowSelectPhotoCallBack.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;

import java.util.List;

/**
 * description :上传图片
 */

public class UploadImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private static final String LASTPHOTO = "ADD";
    /**
     * Same list object that is handed to the base adapter, so getItemCount counts the list the
     * base binds from.
     */
    private List<String> mSelectPhotoList;
    private FeedBackPhotoAdapter.IShowSelectPhotoCallBack iShowSelectPhotoCallBack;

    public FeedBackPhotoAdapter.IShowSelectPhotoCallBack getiShowSelectPhotoCallBack() {
        return iShowSelectPhotoCallBack;
    }

    public void setiShowSelectPhotoCallBack(FeedBackPhotoAdapter.IShowSelectPhotoCallBack iShowSelectPhotoCallBack) {
        this.iShowSelectPhotoCallBack = iShowSelectPhotoCallBack;
    }

    public UploadImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        mSelectPhotoList = data;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Positions of nine and above get the image hidden; every lower position has it shown
        // again, since rows are reused.
        if (position>=9){
            holder.setGone(R.id.iv_feedback_list_img,false);
        }else {
            holder.setGone(R.id.iv_feedback_list_img,true);
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A list of up to nine entries is shown whole. From ten entries on, only nine cells exist:
        // ten entries give nine cells, and the tenth is never bound.
        if (mSelectPhotoList.size() < 10) {
            return mSelectPhotoList.size();
        } else {
            return 9;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        AppCompatImageView mIvSelectPhoto = helper.getView(R.id.iv_feedback_list_img);
        // The marker entry shows the add icon and hides the close button, so the add cell cannot
        // be removed.
        if (item.equals(LASTPHOTO)) {
            mIvSelectPhoto.setImageResource(R.mipmap.icon_upload_image_add);
            helper.setVisible(R.id.iv_feedback_list_close,false);
        } else {
            ImageLoaderUtils.display(mContext, mIvSelectPhoto, item);
            helper.setVisible(R.id.iv_feedback_list_close,true);
        }

        // Only the marker cell reacts to a tap. The callback must be set before the user taps it,
        // because it is called without a null check.
        mIvSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.equals(LASTPHOTO)) {
                    iShowSelectPhotoCallBack.showSelectPhoto();
                }
            }
        });

        // Taps on the close button go to the base adapter's item-child click listener rather than
        // to a listener set here.
        helper.addOnClickListener(R.id.iv_feedback_list_close);
    }

    public interface IShowSelectPhotoCallBack {
        void showSelectPhoto();
    }
}
