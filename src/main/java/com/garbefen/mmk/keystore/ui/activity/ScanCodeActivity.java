package com.garbefen.mmk.keystore.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.SuperCodeEvent;
import com.garbefen.mmk.keystore.ui.webactivity.CommonH5WithTitleActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Scans one QR code or barcode with the camera (the caller has asked for the camera permission).
 * With a "SCAN_FLAG" extra (1 login, 2 bind phone) the code is an invitation code and goes back as
 * a SuperCodeEvent carrying that flag; otherwise a web address is opened and any other text shown.
 */
public class ScanCodeActivity extends BaseAbstractActivity {

    private DecoratedBarcodeView mBarcodeView;
    private int mScanFlag;

    @Override
    public void initPresenter() {
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("扫一扫");
        return builder;
    }

    @Override
    protected void onCreate() {
        mScanFlag = getIntent().getIntExtra("SCAN_FLAG", 0);
        mBarcodeView = findViewById(R.id.barcode_scan_code);
        mBarcodeView.setStatusText("将二维码放入框内，即可自动扫描");
        mBarcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                handleScanResult(result.getText());
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }
        });
    }

    /**
     * Takes the text of a scanned code and closes the screen.
     */
    public void handleScanResult(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        if (mScanFlag != 0) {
            EventBus.getDefault().post(new SuperCodeEvent(code, mScanFlag));
        } else if (code.startsWith("http://") || code.startsWith("https://")) {
            Bundle bundle = new Bundle();
            bundle.putString("web_url", code);
            ActivityTools.startActivityBundle(this, CommonH5WithTitleActivity.class, bundle, false);
        } else {
            toast(code);
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBarcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBarcodeView.pause();
    }
}
