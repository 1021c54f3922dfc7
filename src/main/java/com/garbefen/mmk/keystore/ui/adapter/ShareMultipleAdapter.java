/*
 * Fills pre-built share pages, supplied by the caller as views, with content from the
 * ShareQrcodeItem at the same position. The view type picks the layout variant: types 2, 4 and 6
 * render HTML text, types 1, 3 and 5 load an image, and any other type attaches the page with
 * nothing bound. Both filled variants also show the price, title and QR code, plus the avatar and
 * nickname of the user stored in the local database. The item count comes from mData, so
 * mListViews needs a view at every data index.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.ShareQrcodeItem;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class ShareMultipleAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Holds the page views indexed by position; instantiateItem attaches them and returns them as
     * the pager keys.
     */
    public List<View> mListViews;
    private List<ShareQrcodeItem> mData;

    public ShareMultipleAdapter(Context context, List<View> listViews, List<ShareQrcodeItem> dataViews) {
        mContext = context;
        mListViews = listViews;
        mData = dataViews;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adding at index 0 makes this page the container's first child. The container-wide
        // findViewById calls below search children in order, so they reach this page's views
        // before those of pages already attached.
        container.addView(mListViews.get(position), 0);

        AppCompatImageView imgShare, imgHead, imgQr;
        AppCompatTextView txtNewPrice, txtTitle,txtName;
        String imgs = null;
        View ct_content;
        // In these cases the view with id tvShareImage is cast to a text view, while in the image
        // cases below the same id is cast to an image view. Each page layout must therefore match
        // its type, or the cast fails.
        switch (mData.get(position).getViewType()) {
           case 2:
           case 4:
           case 6:
               AppCompatTextView imgShareTxt;
                ct_content = container.findViewById(R.id.ctContent);
                imgShareTxt = (AppCompatTextView) container.findViewById(R.id.tvShareImage);
                txtNewPrice = (AppCompatTextView) container.findViewById(R.id.tvNewPrice);
               txtTitle = (AppCompatTextView) container.findViewById(R.id.tvShareTitle);
               imgHead = (AppCompatImageView) container.findViewById(R.id.tvHeadImage);
               txtName = (AppCompatTextView) container.findViewById(R.id.tvShareName);
               imgQr = (AppCompatImageView) container.findViewById(R.id.ivShareScan);

               ShareQrcodeItem qrcodeItem = mData.get(position);
               if (qrcodeItem != null) {
                   if (!TextUtils.isEmpty(qrcodeItem.getHtmlContent())) {
                       // The HTML is rendered only when it is non-empty, so an item without HTML
                       // leaves whatever text the page layout already holds.
                       RichText.from(qrcodeItem.getHtmlContent()).scaleType(3).into(imgShareTxt);
                   }
                   txtNewPrice.setText(qrcodeItem.getProjectPrice());
                   txtTitle.setText(qrcodeItem.getProjectTitle());

                   // The user record is read from the local store on every page creation. When
                   // none exists, the avatar and nickname views are left unset.
                   GetUserInfoResult infoResult = UserInfoDaoImpl.queryUserInfo();
                   if (infoResult != null) {
                       ImageLoaderUtils.displayHeadRound(mContext, imgHead, "https://img.shop.example/" + infoResult.getAvatar());
                       txtName.setText(infoResult.getNickname());
                   }

                   ImageLoaderUtils.display(mContext, imgQr, qrcodeItem.getShareQrcode());
                   // The drawing cache of the filled content view is enabled and built right after
                   // binding.
                   ct_content.setDrawingCacheEnabled(true);
                   ct_content.buildDrawingCache();
               }
               break;
            case 1:
            case 3:
            case 5:
                ct_content = container.findViewById(R.id.ctContent);
                imgShare = (AppCompatImageView) container.findViewById(R.id.tvShareImage);
                txtNewPrice = (AppCompatTextView) container.findViewById(R.id.tvNewPrice);
                txtTitle = (AppCompatTextView) container.findViewById(R.id.tvShareTitle);
                imgHead = (AppCompatImageView) container.findViewById(R.id.tvHeadImage);
                txtName = (AppCompatTextView) container.findViewById(R.id.tvShareName);
                imgQr = (AppCompatImageView) container.findViewById(R.id.ivShareScan);

                ShareQrcodeItem item = mData.get(position);
                if (item != null) {
                    // An empty URL leaves imgs null, and that null is still passed to the image
                    // loader below.
                    if(!TextUtils.isEmpty(item.getShareCordImageUrl())){
                        // A value starting with http, which also covers https, is used as is; any
                        // other value is treated as a relative path, so a value such as a/b.jpg
                        // becomes the image-host prefix followed by a/b.jpg.
                        if(item.getShareCordImageUrl().startsWith("http")||item.getShareCordImageUrl().startsWith("https")){
                            imgs = item.getShareCordImageUrl();
                        }else{
                            imgs = "https://img.shop.example/" + item.getShareCordImageUrl();
                        }
                    }
                    ImageLoaderUtils.displayCorner1(mContext, imgShare, imgs, SystemUtil.dip2px(mContext, 5));
                    txtNewPrice.setText(item.getProjectPrice());
                    txtTitle.setText(item.getProjectTitle());

                    GetUserInfoResult userInfoResult = UserInfoDaoImpl.queryUserInfo();
                    if (userInfoResult != null) {
                        ImageLoaderUtils.displayHeadRound(mContext, imgHead, "https://img.shop.example/" + userInfoResult.getAvatar());
                        txtName.setText(userInfoResult.getNickname());
                    }

                    ImageLoaderUtils.display(mContext, imgQr, item.getShareQrcode());
                    ct_content.setDrawingCacheEnabled(true);
                    ct_content.buildDrawingCache();
                }
                break;
            default:
                break;

        }


        // It returns the same view attached above, which is what isViewFromObject's identity check
        // needs.
        return mListViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

}
