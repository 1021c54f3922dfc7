/*
 * Shows one card coupon's details and lets the user give the card to another registered phone
 * number. onCreate binds the views, registers with EventBus, reads the card id and type from the
 * Intent, styles the page by type, and then asks the presenter for the details. Results come back
 * through the CardCouponContact.View callbacks. The give dialog, its views and isPhoneValid are
 * shared by the text watcher, the user lookup callback and the submit button, so a gift is sent
 * only after a lookup has reported status 2 for the typed number. A type-16 event reloads the
 * details, and a successful gift posts a type-15 event and closes the page.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xw.repo.XEditText;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.http.message.request.GiveCardRequest;
import com.garbefen.mmk.keystore.http.message.request.IdRequest;
import com.garbefen.mmk.keystore.http.message.request.QueryUserInfoRequest;
import com.garbefen.mmk.keystore.http.message.result.CardCouponResult;
import com.garbefen.mmk.keystore.http.message.result.CardDetailResult;
import com.garbefen.mmk.keystore.http.message.result.InvalideCardCouponResult;
import com.garbefen.mmk.keystore.http.message.result.UserInfoResult;
import com.garbefen.mmk.keystore.mvp.cotract.CardCouponContact;
import com.garbefen.mmk.keystore.mvp.model.CardCouponModel;
import com.garbefen.mmk.keystore.mvp.presenter.CardCouponPresenter;
import com.garbefen.mmk.keystore.ui.adapter.CardProjectListAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.MyActivityManager;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * class name：com.garbefen.mmk.keystore.ui.activity.CardDetailActivity
 * class describe：卡券详情页
 *
 */
public class CardDetailActivity extends BaseAbstractActivity<CardCouponPresenter, CardCouponModel> implements CardCouponContact.View{
    /** 标题栏 **/
    @BindView(R.id.tv_title_card_detail)
    AppCompatTextView mTvTitle;
    /** 卡券名称 **/
    @BindView(R.id.tv_name_card_detail)
    TextView mTvName;
    /** 卡券面值 **/
    @BindView(R.id.tv_amount_card_detail)
    TextView mTvAmount;
    /** 卡券消费码 **/
    @BindView(R.id.tv_card_code_card_detail)
    TextView mTvCardCode;
    /** 项目卡权益项目列表 **/
    @BindView(R.id.recyclerview_card_detail)
    RecyclerView mRecyclerview;
    /** 卡券描述 **/
    @BindView(R.id.tv_card_describe_card_detail)
    TextView mTvCardDescribe;
    /** 卡券种类背景顶色 **/
    @BindView(R.id.rl_top_card_detail)
    RelativeLayout mRlTop;
    /** 卡券种类背景色 **/
    @BindView(R.id.constrainlayout_card_detail)
    ConstraintLayout mConstrainlayoutCard;
    /** 转赠按钮 **/
    @BindView(R.id.tv_give_card_detail)
    TextView mTvGive;
    /** 分割线 **/
    @BindView(R.id.view_divider_card_detail)
    View mViewDivider;

    /** 卡券类型 **/
    private int mCardType;
    /** 卡券ID **/
    private String mCardId;
    /** 返回的卡券详情数据 **/
    private CardDetailResult mCardDetailResult;
    /** 会员卡券权益项目列表Adapter **/
    private CardProjectListAdapter mProjectListAdapter;
    /** 赠送卡券dialog **/
    private Dialog dialog;
    /** 手机号 **/
    private XEditText etPhone;
    /** 错误提示 **/
    private TextView tvError;
    /** 提交 **/
    private TextView tvOk;
    /** 头像 **/
    private ImageView ivAvatar;
    /** 名字 **/
    private TextView tvName;
    /** 标记手机号是否正确 **/
    private boolean isPhoneValid = false;

    /**
     * The layout must hold every id that ButterKnife binds, because the generated binding requires
     * each one.
     */
    @Override
    protected int loadLayout() {
        return R.layout.activity_card_detail;
    }

    /**
     * Returns null instead of a configured builder, because this page has its own title view
     * (mTvTitle) and back button (iv_back_card_detail) in its layout.
     */
    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // This registration is paired with unregister in onDestroy, and lets handleEvent receive
        // refresh events while the page is alive.
        EventBus.getDefault().register(this);
        //沉浸式设置顶部状态栏
        setImmersiveWhiteTitle();
        // init must run before queryCardDetail because it fills mCardId, which the detail request
        // carries.
        init();
        queryCardDetail();
    }

    /**
     * @method name：init
     * @method describe：根据卡券类型设置标题和背景
     */
    private void init(){
        // CardListActivity puts both extras when a card is tapped. A missing id leaves mCardId
        // null, and a missing type falls back to 0 and so gets the super member style.
        mCardId = getIntent().getStringExtra("id");
        mCardType = getIntent().getIntExtra("type",0);
        // Types 0 and 5 share one look. Any other unlisted value leaves the titles unset and keeps
        // the layout's default backgrounds.
        switch (mCardType){
            case 0:
            case 5:
                //超级会员卡
                mTvTitle.setText("超级会员卡");
                mTvName.setText("超级会员卡");
                mRlTop.setBackgroundResource(R.mipmap.icon_card_detail_svip_top_bg);
                mConstrainlayoutCard.setBackgroundResource(R.mipmap.icon_card_detail_svip_bg);
                break;
            case 1:
                //项目会员卡
                mTvTitle.setText("项目卡");
                mTvName.setText("项目卡");
                mRlTop.setBackgroundResource(R.mipmap.icon_card_detail_project_top_bg);
                mConstrainlayoutCard.setBackgroundResource(R.mipmap.icon_card_detail_project_bg);
                break;
            case 2:
                //亲友卡
                mTvTitle.setText("亲友卡");
                mTvName.setText("亲友卡");
                mRlTop.setBackgroundResource(R.mipmap.icon_card_detail_friend_top_bg);
                mConstrainlayoutCard.setBackgroundResource(R.mipmap.icon_card_detail_friend_bg);
                break;
            case 3:
                //加盟卡
                mTvTitle.setText("加盟卡");
                mTvName.setText("加盟卡");
                mRlTop.setBackgroundResource(R.mipmap.icon_card_detail_jion_in_top_bg);
                mConstrainlayoutCard.setBackgroundResource(R.mipmap.icon_card_detail_jion_in_bg);
                break;
            case 4:
                //黑金卡
                mTvTitle.setText("黑金卡");
                mTvName.setText("黑金卡");
                // Only the black gold type recolors the name. The other cases keep the layout's
                // text color, but this matters only because init runs once per page.
                mTvName.setTextColor(getResources().getColor(R.color.gold_card_color));
                mRlTop.setBackgroundResource(R.mipmap.icon_card_detail_black_gold_top_bg);
                mConstrainlayoutCard.setBackgroundResource(R.mipmap.icon_card_detail_black_gold_bg);
                break;
            default:
                break;
        }
    }
    /**
     * @method name：queryCardDetail
     * @method describe：获取卡券信息
     */
    private void queryCardDetail(){
        // handleEvent reuses this method for refreshes. The answer arrives asynchronously in
        // queryCardDetailResult.
        IdRequest request = new IdRequest();
        request.setId(mCardId);
        mPresenter.queryCardDetailRequest(request);
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity, once cast to the view contract, together with the
        // model, so that its requests can call back into the result methods below.
        mPresenter.setVM((CardCouponContact.View)this,this,mModel);
    }
    /**
     * 沉浸式设置顶部状态栏
     */
    public void setImmersiveWhiteTitle() {
        Activity activity = MyActivityManager.getActivityManager().currentActivity();
        // On Lollipop and later the content is laid out behind a transparent status bar. On KitKat
        // the translucent-status flag is added to the window attributes instead. The M branch
        // below sets the same two layout flags again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //布局延伸到状态栏下方，状态栏透明
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE ;
            activity.getWindow().getDecorView().setSystemUiVisibility(option);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |localLayoutParams.flags);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE ;
            activity.getWindow().getDecorView().setSystemUiVisibility(option);
        }
    }

    /**
     * @method name：showDialog
     * @method describe：显示赠送卡券dialog
     */
    public void showDialog() {
        // Builds the dialog only on the first tap of the give button. Later taps reset and reshow
        // this same instance through initDialog instead of inflating it again.
        dialog = new Dialog(this, R.style.CustomDialog);
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_give_card, null);
        dialog.setContentView(layout);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 286 dp in pixels, so a screen with density 3.0 gives 858 px. Height follows the
        // content.
        lp.width = SystemUtil.dip2px(this, 286);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);

        // These fields stay tied to this dialog's views. queryUserInfoResult and initDialog read
        // them, so showDialog must have run before either one is used.
        etPhone = layout.findViewById(R.id.et_phone_give_card_dialog);
        tvError = layout.findViewById(R.id.tv_error_give_card_dialog);
        tvOk = layout.findViewById(R.id.tv_ok_give_card_dialog);
        ivAvatar = layout.findViewById(R.id.iv_avatar_give_card_dialog);
        tvName = layout.findViewById(R.id.tv_name_give_card_dialog);

        // A user lookup starts only when the text is exactly 11 characters long. Any other length
        // hides the error, name and avatar. Every change clears isPhoneValid until
        // queryUserInfoResult() marks the number valid again.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isPhoneValid = false;
                if(s.length()==11){
                    queryUserInfo(s.toString());
                }else {
                    tvError.setVisibility(View.INVISIBLE);
                    tvName.setVisibility(View.GONE);
                    ivAvatar.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text must be non-empty, at least 11 characters long and confirmed by
                // a status-2 lookup. Otherwise the tap does nothing and the dialog stays open.
                String phone = etPhone.getText().toString().trim();
                if(!TextUtils.isEmpty(phone)){
                    if(phone.length()<11){
                        return;
                    }

                    if(!isPhoneValid){
                        return;
                    }
                    GiveCardRequest request = new GiveCardRequest();
                    request.setCode_id(mCardId);
                    request.setPhone(phone);
                    mPresenter.giveCardRequest(request);

                    // hide keeps the dialog object so the next tap on the give button can reset
                    // it. On success, giveCardResult later closes the page.
                    dialog.hide();
                }

            }
        });

        dialog.show();

    }

    /**
     * @method name：queryUserInfo
     * @method describe：查询用户信息
     * @param phone
     */
    private void queryUserInfo(String phone){
        // The answer arrives in queryUserInfoResult, which sets isPhoneValid. Each edit that
        // brings the text to 11 characters sends a new request.
        QueryUserInfoRequest request = new QueryUserInfoRequest();
        request.setPhone(phone);
        mPresenter.queryUserInfoRequest(request);
    }
    /**
     * @method name：setProjectData
     * @method describe：设置项目卡权益项目列表的数据
     * @param data
     */
    private void setProjectData(List<CardDetailResult.ButlerProjectBean> data){
        // The adapter and its click listener are created only for the first non-empty list. Later
        // refreshes just swap the data, and the listener reads mCardDetailResult at click time, so
        // it uses the newest card id.
        if(mProjectListAdapter==null){
            mRecyclerview.setNestedScrollingEnabled(false);
            mProjectListAdapter = new CardProjectListAdapter(data);
            mRecyclerview.setAdapter(mProjectListAdapter);
            mProjectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is read from the adapter's current data, so it matches the position
                    // even after setNewData has replaced the list.
                    CardDetailResult.ButlerProjectBean bean = (CardDetailResult.ButlerProjectBean) adapter.getData().get(position);
                    // Only project statuses 0, 1, 4 and 5 open a follow-up page; a tap on any
                    // other status is ignored. Project type 0 opens
                    // VipCardItemOrderConfirmActivity and any other type opens
                    // MaskGetInfoConfirmActivity, both with the same bundle.
                    if(bean.getProject_status() == 0||bean.getProject_status() == 1||bean.getProject_status() == 4||bean.getProject_status() == 5){
                        Bundle bundle = new Bundle();
                        bundle.putString("vipcard_code_id",mCardDetailResult.getId());
                        bundle.putString("vipcard_t_id",bean.getTid());
                        bundle.putString("hospitalitem_id",bean.getId());
                        bundle.putInt("vipcard_status",bean.getProject_status());
                        bundle.putLong("vipcard_last_appoint_time",bean.getLast_time());
                        if(bean.getType()==0){
                            ActivityTools.startActivity(CardDetailActivity.this,VipCardItemOrderConfirmActivity.class,bundle,false);
                        }else {
                            ActivityTools.startActivity(CardDetailActivity.this,MaskGetInfoConfirmActivity.class,bundle,false);
                        }
                    }
                }
            });
        }else {
            mProjectListAdapter.setNewData(data);
        }
    }
    @Override
    public void showErrorTip() {

    }

    @Override
    public void showLoading(String content) {
        // Delegates to the base activity's loading indicator while presenter requests run.
        showLoad(content);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    /**
     * This page does not use these callbacks of the shared contract, so they do nothing here.
     */
    @Override
    public void queryCardCouponListResult(CardCouponResult result) {

    }

    @Override
    public void deleteInvalidCardCouponResult() {

    }

    @Override
    public void queryInvalidCardCouponListResult(InvalideCardCouponResult result) {

    }

    @Override
    public void queryCardDetailResult(CardDetailResult result) {
        // A null result leaves the page as init styled it, and mCardDetailResult keeps its earlier
        // value.
        if(result==null){
            return;
        }
        mCardDetailResult = result;

        mTvAmount.setText(result.getPrice());
        mTvCardCode.setText("消费码："+result.getCode());
        // An empty detail keeps whatever text the describe view already holds.
        if(!TextUtils.isEmpty(result.getDetail())){
            mTvCardDescribe.setText(result.getDetail());
        }
        // Only is_give_card equal to 1 shows the give button and its divider. Any other value
        // hides both.
        if(result.getIs_give_card()==1){
            //卡券可以转赠
            mViewDivider.setVisibility(View.VISIBLE);
            mTvGive.setVisibility(View.VISIBLE);
        }else {
            //卡券不可以转增
            mTvGive.setVisibility(View.GONE);
            mViewDivider.setVisibility(View.GONE);
        }
        // A null or empty project list leaves the adapter untouched, so a refresh that returns no
        // projects keeps the earlier rows.
        if(result.getButler_project()!=null&&result.getButler_project().size()>0){
            //设置项目卡的项目列表项
            setProjectData(result.getButler_project());
        }
    }

    @Override
    public void queryUserInfoResult(UserInfoResult result) {
        if(result==null){
            return;
        }

        // Status 2 with user info marks the number valid and shows the name and avatar that are
        // non-empty. Status 1 and status 0 show an error and keep submission blocked. Any other
        // status changes nothing, so isPhoneValid stays false from the text watcher.
        if(result.getStatus()==2&&result.getUser_info()!=null){
            tvError.setVisibility(View.INVISIBLE);
            String firstName = result.getUser_info().getRealname();
            String avatar = result.getUser_info().getHeadimgurl();
            if(!TextUtils.isEmpty(firstName)){
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(firstName);
            }
            if(!TextUtils.isEmpty(avatar)){
                ivAvatar.setVisibility(View.VISIBLE);
                // The avatar value is used as a path and appended to a fixed image base address
                // before it is loaded as a round image.
                ImageLoaderUtils.displayHeadRound(this, ivAvatar, "https://img.cdn.example/"+avatar);
            }
            isPhoneValid = true;
        }else if(result.getStatus()==1){
            tvError.setVisibility(View.VISIBLE);
            tvError.setText("*手机号格式错误");
            isPhoneValid = false;
        }else if(result.getStatus()==0){
            tvError.setVisibility(View.VISIBLE);
            tvError.setText("*手机号未注册");
            isPhoneValid = false;
        }
    }

    @Override
    public void giveCardResult() {
        // Type 15 is posted for other subscribers before the page closes. This page itself reacts
        // only to type 16.
        toast("转赠成功");
        EventBus.getDefault().post(new MessageEvent(15));
        finish();
    }

    @OnClick({R.id.tv_give_card_detail,R.id.iv_back_card_detail})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_give_card_detail:
                // The first tap builds the dialog. Later taps reset it so that an earlier number,
                // error or recipient is not shown again.
                if(dialog!=null){
                    //每次初始化dialog,状态不保存
                    initDialog();
                    dialog.show();
                }else {
                    showDialog();
                }
                break;
            case R.id.iv_back_card_detail:
                finish();
                break;
            default:
                break;
        }
    }

    private void initDialog(){
        // Clearing the text also fires onTextChanged with length 0, which hides the same views and
        // clears the flag again.
        isPhoneValid = false;
        etPhone.setText("");
        tvError.setVisibility(View.INVISIBLE);
        tvName.setVisibility(View.GONE);
        ivAvatar.setVisibility(View.GONE);
    }

    /**
     * MAIN delivery runs the handler on the UI thread, whatever thread posted the event, so it can
     * touch views and call the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent event) {
        // Only type 16 is handled. It reloads the details, and setProjectData then swaps the list
        // data instead of building a new adapter.
        switch (event.getType()) {
            case 16:
                //刷新卡券详情
                queryCardDetail();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away, so its window does not outlive
        // the page. The null reset keeps onViewClicked from reusing it.
        if(dialog!=null){
            dialog.dismiss();
            dialog = null;
        }
        // Unregistering matches the register call in onCreate, so no further events reach a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
