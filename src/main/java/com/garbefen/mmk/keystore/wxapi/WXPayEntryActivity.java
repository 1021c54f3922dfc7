/*
 * Receives the WeChat payment result sent to this activity, passes it on inside the app as a local
 * broadcast, and then closes. onCreate builds the SDK handle that onNewIntent reuses, so
 * onNewIntent relies on onCreate having run first. onResp turns the response code into an extra on
 * the action "com.action.wxpay.recharge".
 */
package com.garbefen.mmk.keystore.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.log.PLog;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private IWXAPI api;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_loading_paywx);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Storing the new intent means later getIntent calls return this delivery instead of the
		// first one.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		PLog.i("[WXPayEntryActivity]————>WechatPayResponse:errorCode[" + resp.errCode + "]errorStr[" + resp.errStr + "]");

		int errorCode = resp.errCode;
		Intent intent = new Intent();
		intent.setAction("com.action.wxpay.recharge");

		if(errorCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
			intent.putExtra("result_wxpay", BaseResp.ErrCode.ERR_USER_CANCEL);
		}else if(errorCode == BaseResp.ErrCode.ERR_COMM) {
			intent.putExtra("result_wxpay", BaseResp.ErrCode.ERR_COMM);
		}else if(errorCode == BaseResp.ErrCode.ERR_OK) {
			// Success is sent as 100, not ERR_OK. Any other code adds no extra, so receivers get
			// the broadcast without "result_wxpay".
			intent.putExtra("result_wxpay", 100);
		}
		sendLocalBroadcast(intent);
		// The loading screen closes only after the result has been broadcast.
		finish();
	}

    private void sendLocalBroadcast(Intent intent) {
        if (null != intent) {
        	// A local broadcast reaches only receivers registered in this app's process.
        	LocalBroadcastManager.getInstance(App.getmAppContext()).sendBroadcast(intent);
        }
    }
}
