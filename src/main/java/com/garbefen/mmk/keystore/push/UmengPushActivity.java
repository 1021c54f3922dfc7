package com.garbefen.mmk.keystore.push;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.constants.Constants;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.ui.activity.MainActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens for notification clicks from the vendor channel. It copies the message extras into a flat
 * string bundle, and as JSON under "extra", and forwards them to MainActivity.
 */
public class UmengPushActivity extends UmengNotifyClickActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

    }


    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        PLog.i("推送点击", "厂商通道[body]=" + body);

        Gson gson = new Gson();
        UMessage msg = gson.fromJson(body, UMessage.class);
        // If the body or its extra map is absent, an empty map is used. Any missing key just yields a null
        // value in the bundle.
        Map<String, String> ext = (msg != null && msg.extra != null) ? msg.extra : new HashMap<String, String>();
        String id = ext.get("id");
        String jump_type = ext.get("jump_type");
        String message_type = ext.get("message_type");
        String url = ext.get("url");
        String keyword = ext.get("keyword");
        String project_title = ext.get("project_title");
        Bundle data = new Bundle();
        data.putString("id",id);
        data.putString("jump_type",jump_type);
        data.putString("message_type",message_type);
        data.putString("url",url);
        // Stored under "keyWord", not the incoming "keyword", so readers of this bundle must use
        // that spelling.
        data.putString("keyWord",keyword);
        data.putString("project_title",project_title);
        // UmengPushClickUtil reads the whole extra map as JSON under "extra".
        data.putString("extra", gson.toJson(ext));

        // Set before MainActivity starts, so the flag is already true when that activity runs.
        Constants.PUSH_CLICK_STATUS = true;
        Intent intent1 = new Intent(this, MainActivity.class);
        intent1.putExtras(data);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent1);
        // Finishing keeps this forwarding activity out of the back stack.
        finish();


    }
}
