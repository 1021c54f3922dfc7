/*
 * Shows picked feedback photos as at most three tiles; a list entry equal to the marker ADD
 * becomes an add-photo tile instead of an image. Tapping that tile calls the registered
 * IShowSelectPhotoCallBack. The close button on real photos is reported through the adapter's
 * child-click listener.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;

import java.util.List;

public class FeedBackPhotoAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    private static final String LASTPHOTO = "ADD";
    /**
     * The list passed to the constructor; its size drives the tile count, so entries added to it
     * or removed from it show on the next refresh.
     */
    private List<String> mSelectPhotoList;

    private IShowSelectPhotoCallBack iShowSelectPhotoCallBack;

    public IShowSelectPhotoCallBack getiShowSelectPhotoCallBack() {
        return iShowSelectPhotoCallBack;
    }

    public void setiShowSelectPhotoCallBack(IShowSelectPhotoCallBack iShowSelectPhotoCallBack) {
        this.iShowSelectPhotoCallBack = iShowSelectPhotoCallBack;
    }

    public FeedBackPhotoAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.mSelectPhotoList =data;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if(position>=3){
            holder.setGone(R.id.iv_feedback_list_img,false);
        }else{
            holder.setGone(R.id.iv_feedback_list_img,true);
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // Caps the count at three: with five entries, only the first three are shown.
        if(mSelectPhotoList.size()<3){
            return mSelectPhotoList.size();
        }else{
            return 3;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, String imgurl) {

        AppCompatImageView iv = holder.getView(R.id.iv_feedback_list_img);
        // The add tile hides its close button, since it holds no photo to remove.
        if(imgurl.equals(LASTPHOTO)){
            iv.setImageResource(R.mipmap.icon_comment_photo_add);
            holder.setVisible(R.id.iv_feedback_list_close,false);
        }else{
            ImageLoaderUtils.display(mContext,iv,imgurl);
            holder.setVisible(R.id.iv_feedback_list_close,true);
        }
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the add tile reacts, and a tap on a real photo does nothing here; the
                // callback must be set before the add tile is tapped.
                if(imgurl.equals(LASTPHOTO)){
                    iShowSelectPhotoCallBack.showSelectPhoto();
                }
            }
        });
        holder.addOnClickListener(R.id.iv_feedback_list_close);

    }

    public interface IShowSelectPhotoCallBack{
        void showSelectPhoto();
    }
}
