/*
 * Wraps a Tencent QQ SDK instance bound to one Activity, for login and sharing, plus static
 * helpers that write bitmaps to the external cache as JPEG and copy files. authorize either hands
 * back the current session's token at once or starts a login. In the second case, a QQListener
 * stores the returned openid and token and then calls back. The hosting Activity has to forward
 * its onActivityResult so that this listener receives the login result. The share methods first
 * check that the QQ package is installed and show a toast if it is not. They then pass a Bundle of
 * share keys to the SDK with a listener whose callbacks do nothing.
 */
package com.galtevio.migu.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.LogUtils;
import com.galtevio.migu.R;
import com.galtevio.migu.app.utils.IoUtil;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

public class QQSdk {

    Activity mContext;
    Tencent mTencent;
    /**
     * Listener from the latest login started by authorize; onActivityResult passes this same
     * object to the SDK.
     */
    QQListener mListener;


    /**
     * Callback that receives the login result; authorize supplies a QQToken.
     */
    public interface OnLoginOk<T>{
        void onLogin(T t);
    }

    public QQSdk(Activity context,String appId){
        this.mContext = context;
       mTencent = Tencent.createInstance(appId, mContext);
    }


    /*QQ授权*/
    public void authorize(final OnLoginOk<QQToken> listener){
        // With a valid session the callback runs immediately and no login UI is shown.
        if (mTencent.isSessionValid()) {
            LogUtils.e("QQToken = " + mTencent.getQQToken());
            listener.onLogin(mTencent.getQQToken());
        } else {
            // Overriding doComplete means the base class has already filtered out null and empty
            // responses before this runs.
            mListener = new QQListener() {
                @Override
                protected void doComplete(JSONObject jsonObject) {
                    // The token must be stored in mTencent first, so that getQQToken on the next
                    // line returns the new session.
                    initOpenidAndToken(jsonObject);
                    listener.onLogin(mTencent.getQQToken());
                }
            };
            mTencent.login(mContext, "get_simple_userinfo", mListener);
        }
    }

    /**
     * Writes to the fixed name share1.jpg in the external cache dir, overwriting it on each call,
     * as JPEG at quality 90. The bitmap is recycled afterwards, so the caller must not use it
     * again. Returns the file path, or null on IOException or IllegalStateException; an
     * already-recycled bitmap still yields the path of an empty file.
     */
    public static String saveAsTemp(final Context context, Bitmap mImageMap) {
        File tempFile;
        tempFile = new File(context.getExternalCacheDir(), "share1.jpg");
        FileOutputStream out = null;
        try {
            if (!tempFile.exists()) {
                tempFile.createNewFile();
            }
            out = new FileOutputStream(tempFile);
            if (!mImageMap.isRecycled()) {
                mImageMap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                mImageMap.recycle();
            }
            out.flush();
            return tempFile.toString();
        } catch (IOException | IllegalStateException mE) {
            return null;
        } finally {
            // Runs on both success and failure, so the stream is closed either way.
            IoUtil.close(out);
            LogUtils.e("share " + tempFile.toString());
        }
    }

    /**
     * Same as saveAsTemp, except that the file name comes from imgPath (e.g. "banner" gives
     * banner_image_cache.jpg) and the bitmap stays usable by the caller.
     */
    public static String saveAdTemp(final Context context, Bitmap mImageMap,String imgPath) {
        File tempFile;
        tempFile = new File(context.getExternalCacheDir(), imgPath+"_image_cache.jpg");
        FileOutputStream out = null;
        try {
            if (!tempFile.exists()) {
                tempFile.createNewFile();
            }
            out = new FileOutputStream(tempFile);
            //此处不回收位图
            if (!mImageMap.isRecycled()) {
                mImageMap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            out.flush();
            return tempFile.toString();
        } catch (IOException | IllegalStateException mE) {
            return null;
        } finally {
            IoUtil.close(out);
            LogUtils.e("ad_image_cache " + tempFile.toString());
        }
    }


    /**
     * Copies in 1 KB chunks until read returns -1. Exceptions are printed and swallowed, so the
     * caller gets no signal of failure.
     */
    public static  void copy(File sourceFile,File targetFile){
        FileInputStream inputStream=null;
        FileOutputStream outputStream=null;
        try {
            // 新建文件输入流
            inputStream=new FileInputStream(sourceFile);

            // 新建文件输出流
            outputStream=new FileOutputStream(targetFile);

            // 缓冲数组
            int b;
            byte[] buff=new byte[1024];
            while ((b = inputStream.read(buff))>0){
                outputStream.write(buff, 0, b);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            try {
                if(inputStream!=null){
                    inputStream.close();
                }
                if(outputStream!=null){
                    outputStream.close();
                }
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 分享图片
     * @param bmp 图bitmap
     * @param friends true 分享到好友；false:分享到qq空间
     */
    public void shareImage(Bitmap bmp, boolean friends) {
        // Without the QQ app installed, a toast is shown and nothing is shared.
        if (!DeviceUtils.isPackageExist(mContext, "com.tencent.mobileqq")) {
            ArmsUtils.makeText(mContext, "您未安装QQ!");
            return;
        }

        // saveAsTemp recycles bmp, so the caller's bitmap is unusable after this call.
        String path = saveAsTemp(mContext, bmp);
        if (path == null) {
            ArmsUtils.makeText(mContext, "图片保存失败!");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("imageLocalUrl",path);
        bundle.putInt("req_type", 5);
        if (!friends) {//分享到QQ 空间
            bundle.putInt("cflag",1);
        }

        IUiListener listener = new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        };
        // Both the friend and Qzone variants go through shareToQQ; the cflag entry is the only
        // difference between them, and the result callbacks are ignored.
        mTencent.shareToQQ(mContext, bundle, listener);
    }

    /**
     * 检查qq是否安装
     * @return 已安装返回true
     */
    public boolean checkInstalled() {
        if (!DeviceUtils.isPackageExist(mContext, "com.tencent.mobileqq")) {
            ArmsUtils.makeText(mContext, "您未安装QQ!");
            return false;
        }
        return true;
    }
    /**
     * Shares an image already on disk, so no temp file is written; without cflag it goes to a
     * friend.
     */
    public void shareImg(String imgPath) {
        if (!DeviceUtils.isPackageExist(mContext, "com.tencent.mobileqq")) {
            ArmsUtils.makeText(mContext, "您未安装QQ!");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("imageLocalUrl",imgPath);
        bundle.putInt("req_type", 5);

        IUiListener listener = new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        };

        mTencent.shareToQQ(mContext, bundle, listener);
    }

    /**
     * Identical to shareImg except for the cflag entry, which sends the image to Qzone.
     */
    public void shareQzoneImg(String imgPath) {
        if (!DeviceUtils.isPackageExist(mContext, "com.tencent.mobileqq")) {
            ArmsUtils.makeText(mContext, "您未安装QQ!");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("imageLocalUrl",imgPath);
        bundle.putInt("req_type", 5);

        bundle.putInt("cflag",1);

        IUiListener listener = new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        };

        mTencent.shareToQQ(mContext, bundle, listener);
    }


    /**
     * 分享链接
     * @param title 标题
     * @param content 内容摘要
     * @param imgUrl 图片地址
     * @param url 跳转地址
     * @param friends true 分享到好友；false:分享到qq空间
     */
    public void shareToQQ(String title, String content, String imgUrl, String url,boolean friends) {
        if (!DeviceUtils.isPackageExist(mContext, "com.tencent.mobileqq")) {
            ArmsUtils.makeText(mContext, "您未安装QQ!");
            return;
        }

        Bundle bundle = new Bundle();

        bundle.putString("title",title);
        bundle.putString("summary", content);// 内容摘要
        if (friends) {

            bundle.putString("imageUrl", imgUrl);

        } else {
            ArrayList<String> picUrls = new ArrayList<>();
            picUrls.add(imgUrl);
            bundle.putStringArrayList("imageUrl",picUrls);
        }

        bundle.putString("targetUrl", url);
        bundle.putString("appName", mContext.getResources().getString(R.string.app_name));
        IUiListener listener = new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        };


        // The target differs by branch: friend shares go to shareToQQ and Qzone shares to
        // shareToQzone.
        if (friends) {
            mTencent.shareToQQ(mContext, bundle, listener);//分享到好友
        } else {
            mTencent.shareToQzone(mContext, bundle, listener);//分享到QQ空间
        }

    }


    /**
     * Forwards the activity result to the SDK along with the login listener, which is how a login
     * started by authorize reaches doComplete.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, mListener);
    }


    /**
     * Reads three keys from the login response; a missing key throws inside the try and is only
     * printed, which leaves the session unchanged. Token and openid are set only when all three
     * values are non-empty.
     */
    private void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Base login listener that logs every outcome. onComplete rejects a null or empty JSON
     * response and passes anything else to doComplete.
     */
    static class QQListener implements IUiListener{

        @Override
        public void onComplete(Object o) {
            if (o == null) {
                LogUtils.e("登录失败: 返回为空");
                return;
            }
            JSONObject response = (JSONObject) o;
            if (null != response && response.length() == 0) {
                LogUtils.e("登录失败: 返回为空");
                return;
            }
            LogUtils.e("登录成功: " + o.toString());
            doComplete((JSONObject)o);
        }

        @Override
        public void onError(UiError e) {
            LogUtils.e("错误信息:" + e.errorDetail);
        }

        @Override
        public void onCancel() {
            LogUtils.e("取消了当前的登录操作");
        }
        /**
         * Does nothing by default; authorize overrides it to store the session and notify its
         * caller.
         */
        protected void doComplete(JSONObject values) {

        }
    }
}
