package com.drabevia.sdk.mduisdk;

import org.json.JSONArray;
import org.json.JSONObject;

// 服务器下发分享用的微信AppId与朋友圈开关：{"code":1,"data":{"appids":["wx..."],"moment_share":1}}
final class ShareAppIdsCallback implements ResultListener {
    ShareAppIdsCallback(WechatTaskWebViewActivity activity) {
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject object = new JSONObject(result);
            JSONObject data = object.optJSONObject("data");
            if (object.optInt("code") != 1 || data == null) return;
            JSONArray ids = data.optJSONArray("appids");
            if (ids != null && ids.length() > 0) {
                CommonUtil.shareAppId = ids.optString((int) (Math.random() * ids.length()));
            }
            CommonUtil.momentShareEnabled = data.optInt("moment_share");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String error) {
    }
}
