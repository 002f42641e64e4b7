package com.galtevio.migu.wxapi;

import android.app.Activity;
import android.os.Bundle;

/**
 * WeChat returns the results of the requests the app sent it (shares) to {package}.wxapi.WXEntryActivity;
 * this screen hands them to WechatSdk's handler and closes.
 */
public class WXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WechatSdk sdk = new WechatSdk(this, "WECHAT_APP_ID");
        sdk.api.handleIntent(getIntent(), sdk);
        finish();
    }
}
