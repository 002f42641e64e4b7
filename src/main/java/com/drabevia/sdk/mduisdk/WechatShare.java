package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import com.drabevia.sdk.mduisdk.bean.ShareInfo;
import com.drabevia.sdk.mduisdk.network.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享到微信：好友发小程序卡片，朋友圈发分享图（分享区域截图）
 */
final class WechatShare {
    static void share(Activity activity, ShareInfo info, View shareLayout, boolean moment) {
        String appId = TextUtils.isEmpty(CommonUtil.shareAppId) ? info.getAppId() : CommonUtil.shareAppId;
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(activity, "请先安装微信");
            return;
        }
        Bitmap image = snapshot(shareLayout);
        WXMediaMessage message;
        if (moment) {
            message = new WXMediaMessage(new WXImageObject(image));
        } else {
            WXMiniProgramObject program = new WXMiniProgramObject();
            program.webpageUrl = info.getJumpUrl();
            program.miniprogramType = info.getJumpType();
            program.userName = info.getMiniProgramId();
            program.path = info.getSharePath();
            message = new WXMediaMessage(program);
        }
        message.title = info.getTitle();
        message.description = info.getDescription();
        message.setThumbImage(Bitmap.createScaledBitmap(image, 150, Math.max(1, 150 * image.getHeight() / Math.max(1, image.getWidth())), true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share" + CommonUtil.wechatShareId + System.currentTimeMillis();
        req.message = message;
        req.scene = moment ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private static Bitmap snapshot(View view) {
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
