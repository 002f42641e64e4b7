/*
 * Wraps the WeChat open SDK for login, sharing and payment, plus two static helpers that share an
 * image or text by launching WeChat's own share screens through an explicit intent. The
 * constructor creates and registers the SDK handle. Most instance methods check that WeChat is
 * installed, build a request and pass it to that handle. Several of them first download an image
 * on a new thread and attach a thumbnail before sending. Login results come back through
 * onActivityResult, the SDK's onResp and then onAuthResult, which calls the listener that
 * authorize stored.
 */
package com.galtevio.migu.wxapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.LogUtils;
import com.galtevio.migu.module.home.mvp.ui.activity.MainActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class WechatSdk implements IWXAPIEventHandler {
    /**
     * Every instance request goes through this handle, which the constructor builds and registers
     * with mAppId before any method can use it.
     */
    IWXAPI api;
    /**
     * Set only by authorize, and only after the install check passes; onActivityResult and
     * onAuthResult read it, so a login result can only reach a caller that authorize accepted.
     */
    OnResult mListener;
    Activity mContext;
    String mAppId;

    public WechatSdk(Activity context, String appId) {
        mAppId = appId;
        this.mContext = context;
        // The third argument is true, which the SDK factory takes as its signature-check flag.
        api = WXAPIFactory.createWXAPI(context, mAppId, true);
        api.registerApp(mAppId);
    }

    public interface OnResult<T> {
        void onResult(T data);
    }

    /**
     * Sends an auth request with the user-info scope; the reply reaches the listener later through
     * onActivityResult, onResp and onAuthResult, never as a return value.
     */
    public void authorize(OnResult<SendAuth.Resp> listener) {
        if (!api.isWXAppInstalled()) {
            ArmsUtils.makeText(mContext, "您未安装微信!");
            return;
        }
        // Stored before sendReq so the listener is already set when the response arrives.
        mListener = listener;

        LogUtils.e("send start");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_ssdk_supertao";
        boolean ret = api.sendReq(req);
        LogUtils.e("send end = " + ret);
    }

    /**
     * Returns true only if the package manager finds the package; a lookup failure is swallowed
     * and reported as false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return true;
        } catch (PackageManager.NameNotFoundException ex) {
        }
        return false;
    }

    /**
     * Shares a bitmap by writing it to a temp file and firing an explicit ACTION_SEND at WeChat,
     * bypassing the SDK. Scene 0 targets the chat share screen; any other value targets the
     * timeline screen.
     */
    public static void shareImage(Context context, String comment, Bitmap bitmap, int scene) {
        synchronized (MainActivity.class) {
            if (!WechatSdk.isPackageInstalled(context, "com.tencent.mm")) {
                ArmsUtils.makeText(context, "您未安装微信!");
                return;
            }
        }
        LogUtils.e("share w = " + bitmap.getWidth() + ", h = " + bitmap.getHeight());

        // A null path means the temp file could not be written, so the share is dropped silently.
        String path = QQSdk.saveAsTemp(context, bitmap);
        if (path == null) {
            return;
        }
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        ComponentName comp = new ComponentName("com.tencent.mm", scene == 0 ? "com.tencent.mm.ui.tools.ShareImgUI" :
                "com.tencent.mm.ui.tools.ShareToTimeLineUI");//分享到朋友圈activity

        intent.setComponent(comp);
        intent.setType("image/*");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Text extras are added only when scene is exactly 1, so other non-zero scenes open the
        // timeline screen with the image alone.
        if (scene == 1) {//分享到朋友圈，这样设置可以同时分享文字和图片
            intent.putExtra("Kdescription", comment);
            intent.putExtra(Intent.EXTRA_TEXT, comment);
        }

        // Below Android N a plain file Uri works; from N on the file goes through FileProvider,
        // whose authority is the package name plus that suffix, and the read-permission flag set
        // above lets WeChat open it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".taoFileProvider", new File(path)));
        }
        // Checking that some activity can handle the intent avoids an ActivityNotFoundException
        // when WeChat lacks the target screen.
        if (DeviceUtils.isIntentAvailable(context, intent)) {
            context.startActivity(intent);
            LogUtils.e("intent已发送");
        } else {
            LogUtils.e("intent不可用");
        }
    }

    /**
     * Like shareImage but sends plain text and has no install check; if WeChat is absent,
     * isIntentAvailable fails and only a log line results.
     */
    public static void shareText(Context context, String comment, int scene) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        ComponentName comp = new ComponentName("com.tencent.mm", scene == 0 ? "com.tencent.mm.ui.tools.ShareImgUI" :
                "com.tencent.mm.ui.tools.ShareToTimeLineUI");//分享到朋友圈activity

        intent.setComponent(comp);
        intent.setType("text/plain");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("Kdescription", comment);
        intent.putExtra(Intent.EXTRA_TEXT, comment);

        if (DeviceUtils.isIntentAvailable(context, intent)) {
            context.startActivity(intent);
        } else {
            LogUtils.e("intent不可用");
        }
    }

    /**
     * Shares a mini program card in chat, or falls back to a webpage share when scene is 1. The
     * thumbnail is fetched from img on a new thread and scaled to 600 by 480 before sending.
     */
    public void share(String title, String description, String img, final String url, int scene,String sourceId,String path) {
        if (!api.isWXAppInstalled()) {
            ArmsUtils.makeText(mContext, "您未安装微信!");
            return;
        }
        // Scene 1 is handed to the five-argument webpage share with the same title, description,
        // image and url; sourceId and path are then unused.
        if (scene == 1){
            share(title,description,img,url,scene);
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.path = path;
        miniProgramObj.userName = sourceId;     // 小程序原始id
        miniProgramObj.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = description;        // 小程序消息desc

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = 0; // 目前支持会话

        // The download has to run off the calling thread, so each call starts a new thread. msg is
        // captured and given its thumbnail there, so the request is only sent after the image
        // loads.
        Observable.just(req)
                .subscribeOn(Schedulers.newThread())
                .subscribe((req2) -> {
                    try {
                        Bitmap bmp = loadBitmap(img);
                        Bitmap thum = thumb(bmp, 600, 480);
                        // The full-size bitmap is recycled once thumb has drawn it into its own
                        // new bitmap, which alone is kept.
                        bmp.recycle();
                        msg.setThumbImage(thum);
                        api.sendReq(req2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Shares a webpage link to the given scene with a 150 by 150 thumbnail downloaded from img. A
     * failed download or decode ends in the catch, so nothing is sent.
     */
    public void share(String title, String description, String img, final String url, int scene) {
        if (!api.isWXAppInstalled()) {
            ArmsUtils.makeText(mContext, "您未安装微信!");
            return;
        }
        WXWebpageObject wxWeb = new WXWebpageObject();
        wxWeb.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(wxWeb);
        msg.mediaObject = wxWeb;
        msg.title = title;
        msg.description = description;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;

        Observable.just(req)
                .subscribeOn(Schedulers.newThread())
                .subscribe((req2) -> {
                    try {
                        Bitmap bmp = loadBitmap(img);
                        Bitmap thum = thumb(bmp, 150, 150);
                        bmp.recycle();
                        msg.setThumbImage(thum);
                        api.sendReq(req2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Synchronous variant: the caller supplies the thumbnail bitmap, so no thread or download is
     * needed and the request is sent at once.
     */
    public void share(String title, String description, Bitmap bmp, final String url, int scene) {
        if (!api.isWXAppInstalled()) {
            ArmsUtils.makeText(mContext, "您未安装微信!");
            return;
        }
        WXWebpageObject wxWeb = new WXWebpageObject();
        wxWeb.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(wxWeb);
        msg.mediaObject = wxWeb;
        msg.title = title;
        msg.description = description;
        msg.setThumbImage(bmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;

        api.sendReq(req);
    }

    /**
     * Sends plain text, putting the same string in both the text object and the description.
     */
    public void shareText(String text, int scene) {
        if (!api.isWXAppInstalled()) {
            ArmsUtils.makeText(mContext, "您未安装微信!");
            return;
        }
        WXTextObject obj = new WXTextObject();
        obj.text = text;
        WXMediaMessage msg = new WXMediaMessage(obj);
        msg.mediaObject = obj;
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;

        api.sendReq(req);
    }

    //分享小程序
    public void shareSmallApp() {
        // Everything except the install check is fixed here: the mini program id, page path,
        // fallback link, title and logo address. The card always goes to scene 0.
        if (!api.isWXAppInstalled()) {
            ArmsUtils.makeText(mContext, "您未安装微信!");
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://share.example/?act=wx_invite&_code=INVITE_CODE&_v=1"; // 兼容低版本的网页链接
        miniProgramObj.userName = "MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = "pages/spend_money/index";            //小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);

        msg.title = "小超级淘";                    // 小程序消息title
        msg.description = "小超级淘--小程序";               // 小程序消息desc

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());

        req.message = msg;
        req.scene = 0;

        Observable.just(req)
                .subscribeOn(Schedulers.newThread())
                .subscribe((req2) -> {
                    try {
                        Bitmap bmp = loadBitmap("http://resource.example/templates/default/static/img/logo.png");
                        Bitmap thum = thumb(bmp, 150, 150);
                        bmp.recycle();
                        msg.setThumbImage(thum);
                        api.sendReq(req2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Encodes the bitmap as JPEG at quality 100, then re-encodes with quality lowered by steep
     * until the size in whole KB is within maxKb. For example, with maxKb 32, a 40,000-byte first
     * pass gives 39 KB, so it retries at quality 100 minus steep.
     */
    static byte[] compressImage(Bitmap image, int maxKb, int steep) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();  //开辟一个字节数组输出流
        try {
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//将位图比特放入baos
            int options = 100;
            int size = baos.toByteArray().length;
            Log.e("compress", "size = " + size);
            // Integer division means sizes up to 1,023 bytes over the limit still pass; for
            // example, 33,700 bytes counts as 32 KB against a maxKb of 32.
            while (size / 1024 > maxKb) {   //循环判断如果压缩后图片是否大于maxkb,大于继续压缩
                baos.reset();  //重置baos即清空baos
                options -= steep;  //每次都减少steep
                image.compress(Bitmap.CompressFormat.JPEG, options, baos); //这里压缩options%，把压缩后的数据存放到baos中
                size = baos.toByteArray().length;
                Log.e("compress", "size = " + size);
            }
            byte[] result = baos.toByteArray();
            return result;
        } catch (Throwable ex) {
            return null;
        } finally {
            try {
                baos.close();
            } catch (IOException ex) {

            }
        }
    }

    /**
     * Shares an in-memory bitmap as an image message on the calling thread, without an install
     * check, using a 150 by 150 thumbnail.
     */
    public void share(Bitmap bmp, int scene) {
        try {
            WXImageObject imgObj = new WXImageObject(bmp);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            msg.setThumbImage(thumb(bmp, 150, 150));
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            req.scene = scene;
            // The caller's bitmap is recycled here, so the caller must not draw or reuse it after
            // this call.
            bmp.recycle();
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads the image at url on a new thread and sends it as an image message; the emitted 1
     * only triggers the work.
     */
    public void share(String url, int scene) {
        if (!api.isWXAppInstalled()) {
            ArmsUtils.makeText(mContext, "您未安装微信!");
            return;
        }
        Observable.just(1)
                .subscribeOn(Schedulers.newThread())
                .subscribe((num) -> {
                    try {
                        Bitmap bmp = loadBitmap(url);
                        WXImageObject imgObj = new WXImageObject(bmp);
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imgObj;
                        Bitmap thum = thumb(bmp, 150, 150);
                        bmp.recycle();
                        msg.setThumbImage(thum);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("img");
                        req.message = msg;
                        req.scene = scene;

                        api.sendReq(req);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Makes a transaction id from the type prefix and the current millis, for example "img" plus
     * the time; a null type gives just the millis.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /** Reads the image at the address, closing its stream. */
    private static Bitmap loadBitmap(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Stretches bmp to exactly width by height, scaling each axis on its own, so the aspect ratio
     * is not kept. For example, a 300 by 200 source to 150 by 150 uses scales 0.5 and 0.75.
     */
    public static Bitmap thumb(Bitmap bmp, int width, int height) {
        int wid = bmp.getWidth();
        int hig = bmp.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) width / wid);
        float scaleHeight = ((float) height / hig);
        matrix.setScale(scaleWidth, scaleHeight);

        // RGB_565 has no alpha, and the white fill means any transparent pixels in the source show
        // up white.
        Bitmap newbmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        android.graphics.Canvas cans = new android.graphics.Canvas(newbmp);
        cans.drawColor(Color.WHITE);
        cans.drawBitmap(bmp, matrix, null);

        return newbmp;
    }

    /**
     * Copies the server-issued payment fields by their lowercase map keys (packageValue keeps its
     * camel case); a missing key leaves that field null. appId always comes from the constructor.
     */
    public void pay(Map<String, String> payReqInfo) {
        PayReq payReq = new PayReq();
        payReq.appId = mAppId;
        payReq.partnerId = payReqInfo.get("partnerid");
        payReq.prepayId = payReqInfo.get("prepayid");
        payReq.packageValue = payReqInfo.get("packageValue");
        payReq.nonceStr = payReqInfo.get("noncestr");
        payReq.timeStamp = payReqInfo.get("timestamp");
        payReq.sign = payReqInfo.get("sign");

        boolean ret = api.sendReq(payReq);
        LogUtils.e("send end = " + ret);
    }

    /**
     * Passes the result intent to the SDK only when the request code is 1999 and a login listener
     * is set; the SDK then calls back onReq or onResp on this object.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.e("");
        if (requestCode == 1999 && mListener != null) {
            api.handleIntent(data, this);
        }
    }

    /**
     * Only logs and toasts the transaction id for request types 3 and 4; other types are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
        LogUtils.e("req ==> " + req.getType());
        switch (req.getType()) {
            // message requests coming from WeChat
            case 3:
            case 4:
                LogUtils.e("req.transaction = " + req.transaction);
                ArmsUtils.makeText(mContext, "req.transaction => " + req.transaction);
                break;
            default:
                break;
        }
    }

    /**
     * Only type 1 is handled, going to onAuthResult; every other response type is just logged.
     */
    @Override
    public void onResp(BaseResp resp) {
        LogUtils.e("t = " + resp.transaction + ", type = " + resp.getType() + ", errCode = " + resp.errCode + ", err = " + resp.errStr);
        switch (resp.getType()) {
            // auth response
            case 1:
                onAuthResult(resp);
                break;
            default:
                break;
        }
    }

    /**
     * Only ERR_OK has an effect: it logs and toasts the transaction id. Cancel, denial and other
     * codes do nothing.
     */
    void onShareResult(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                break;
            case BaseResp.ErrCode.ERR_OK:
                LogUtils.e("transaction = " + resp.transaction);
                ArmsUtils.makeText(mContext, "transaction => " + resp.transaction);
                break;
            default:
                break;
        }
    }

    /**
     * Cancel is ignored, denial shows a toast, and success passes the response to the stored
     * listener.
     */
    void onAuthResult(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ArmsUtils.makeText(mContext, "验证失败!");
                break;
            case BaseResp.ErrCode.ERR_OK:
                // The cast holds because onResp only routes type 1 here, which is the auth
                // response.
                SendAuth.Resp res = (SendAuth.Resp) resp;
                String code = res.code;
                LogUtils.e("code = " + code);
                mListener.onResult(res);
                break;
            default:
                break;
        }
    }
}
