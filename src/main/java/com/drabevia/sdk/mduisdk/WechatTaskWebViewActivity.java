/*
 * Shows a themed WebView page for WeChat tasks and provides static helpers that act on
 * '&'-separated key=value strings. onCreate colours the status bar and title bar from saved
 * preferences and builds a URL signed with device and account fields. It loads either that URL or
 * one passed in the "url" extra, then requests share app IDs. The helpers launch a WeChat mini
 * program, open a share popup, start another instance of this activity, show a toast, open an
 * app-market search or check whether an app is installed. The share popup and the window
 * attributes it dims are created on the first share and reused afterwards. refreshFlag makes
 * onResume reload the page.
 */
package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.drabevia.sdk.mduisdk.bean.ShareInfo;
import com.drabevia.sdk.mduisdk.customview.TitleBar;
import com.drabevia.sdk.mduisdk.network.AdHttpClient;
import com.drabevia.sdk.mduisdk.network.DeviceInfo;
import com.drabevia.sdk.mduisdk.network.Md5Util;
import com.drabevia.sdk.mduisdk.network.ToastUtil;
import com.drabevia.sdk.mduisdk.network.install.InstallHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLDecoder;

public class WechatTaskWebViewActivity extends Activity {

    /**
     * Its pending callbacks are cleared and the reference is set to null in onDestroy.
     */
    private Handler handler = new Handler();
    private TitleBar titleBar;
    WebView webView;
    private RelativeLayout bottomLayout;
    /**
     * Starts as the signed URL built in onCreate and is replaced by the "url" intent extra when
     * that extra is present.
     */
    private String targetUrl;
    private ConfirmDialog uninstallDialog;

    /**
     * Static, so every instance shares it; when non-empty it is URL-decoded and used as the base
     * address in place of the default task page.
     */
    public static String mainUrl = "";
    public static String[] tempParams = new String[2];
    /**
     * When this is 1, onResume reloads the page. It is read from the "refresh" extra only when a
     * "url" extra is also given; openNewPage passes 1.
     */
    private int refreshFlag = 0;
    /**
     * The popup, its background image, the window and its attributes are created together on the
     * first showSharePopup call and reused by later calls.
     */
    PopupWindow sharePopup;
    ImageView backgroundView;
    WindowManager.LayoutParams windowParams;
    Window window;

    // 解析参数并拉起微信小程序
    static void launchMiniProgram(WechatTaskWebViewActivity activity, String params) {
        // Each item is matched with contains and its key text is removed with replace. For example
        // "appId=a&miniProgramId=g&jumptype=2" gives appId "a", miniProgramId "g", an empty
        // jumpUrl and type 2.
        String[] items = params.split("&");
        String appId = "";
        String miniProgramId = "";
        String jumpUrl = "";
        int jumpType = 0;
        if (items != null && items.length > 0) {
            for (String item : items) {
                if (item.contains("appId=")) {
                    appId = item.replace("appId=", "");
                } else if (item.contains("miniProgramId=")) {
                    miniProgramId = item.replace("miniProgramId=", "");
                } else if (item.contains("jumpurl=")) {
                    jumpUrl = item.replace("jumpurl=", "");
                } else if (item.contains("jumptype=")) {
                    // A non-numeric jumptype makes parseInt throw NumberFormatException, so no
                    // request is sent.
                    jumpType = Integer.parseInt(item.replace("jumptype=", ""));
                }
            }
        }
        // The API object is built with the parsed appId, which is empty if absent. These values
        // are used without URL-decoding, unlike in showSharePopup.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramId;
        req.path = jumpUrl;
        req.miniprogramType = jumpType;
        api.sendReq(req);
    }

    // 解析分享参数并弹出底部分享框
    static void showSharePopup(WechatTaskWebViewActivity activity, String params) {
        ShareInfo shareInfo = new ShareInfo();
        String[] items = params.split("&");
        if (items != null && items.length > 0) {
            String shareTitle = "";
            String appId = "";
            String sharePath = "";
            String shareImg = "";
            String jumpUrl = "";
            String qrCode = "";
            String miniProgramId = "";
            int jumpType = 0;
            // Every item passes through two separate if-chains, so keys in the second chain are
            // checked even when the first chain matched.
            for (String item : items) {
                if (item.contains("appId=")) {
                    appId = item.replace("appId=", "");
                } else if (item.contains("miniProgramId=")) {
                    miniProgramId = item.replace("miniProgramId=", "");
                } else if (item.contains("jumpurl=")) {
                    jumpUrl = item.replace("jumpurl=", "");
                } else if (item.contains("shareTitle=")) {
                    shareTitle = item.replace("shareTitle=", "");
                } else if (item.contains("shareEnterPath=")) {
                    sharePath = item.replace("shareEnterPath=", "");
                }
                if (item.contains("shareEnterPath=")) {
                    sharePath = item.replace("shareEnterPath=", "");
                } else if (item.contains("shareImg=")) {
                    shareImg = item.replace("shareImg=", "");
                } else if (item.contains("qrCode=")) {
                    qrCode = item.replace("qrCode=", "");
                } else if (item.contains("jumptype=")) {
                    jumpType = Integer.parseInt(item.replace("jumptype=", ""));
                } else if (item.contains("wechat_share_id=")) {
                    // This value is stored undecoded in a static CommonUtil field, where other
                    // code can read it.
                    CommonUtil.wechatShareId = item.replace("wechat_share_id=", "");
                }
            }
            // Decoding happens after the loop. It turns '+' into spaces and %xx escapes into
            // characters, and the title is also used as the description.
            String title = URLDecoder.decode(shareTitle);
            shareInfo.setAppId(URLDecoder.decode(appId));
            shareInfo.setTitle(title);
            shareInfo.setDescription(title);
            shareInfo.setSharePath(URLDecoder.decode(sharePath));
            // The image value is decoded twice, so "%253A" becomes "%3A" and then ":".
            shareInfo.setShareImg(URLDecoder.decode(URLDecoder.decode(shareImg)));
            shareInfo.setJumpType(jumpType);
            shareInfo.setJumpUrl(URLDecoder.decode(jumpUrl));
            shareInfo.setQrCode(URLDecoder.decode(qrCode));
            shareInfo.setMiniProgramId(URLDecoder.decode(miniProgramId));
            // Only the first call inflates the view and sets up the popup. Later calls reuse it
            // and only rebind the share listeners and the image.
            if (activity.sharePopup == null) {
                View contentView = LayoutInflater.from(activity).inflate(CommonUtil.getResId("layout", "mdtec_share_view"), null);
                activity.backgroundView = (ImageView) contentView.findViewById(CommonUtil.getResId("id", "iv_background"));
                View momentView = contentView.findViewById(CommonUtil.getResId("id", "ll_moment"));
                // The moment row is shown only when CommonUtil.momentShareEnabled is 1, and this
                // is decided only when the popup is first built.
                momentView.setVisibility(CommonUtil.momentShareEnabled == 1 ? View.VISIBLE : View.GONE);
                contentView.findViewById(CommonUtil.getResId("id", "tv_cancel")).setOnClickListener(new CancelShareListener(activity));
                activity.sharePopup = new PopupWindow(activity);
                activity.sharePopup.setContentView(contentView);
                activity.sharePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                activity.sharePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                activity.sharePopup.setFocusable(true);
                activity.sharePopup.setOutsideTouchable(true);
                activity.sharePopup.setBackgroundDrawable(null);
                activity.window = activity.getWindow();
                activity.windowParams = activity.window.getAttributes();
                activity.sharePopup.setOnDismissListener(new ShareDismissListener(activity));
            }
            View contentView = activity.sharePopup.getContentView();
            View shareLayout = contentView.findViewById(CommonUtil.getResId("id", "ll_share"));
            // New listeners are attached on each call so they carry this call's ShareInfo rather
            // than the one from the first call.
            contentView.findViewById(CommonUtil.getResId("id", "ll_wechat")).setOnClickListener(new WechatShareListener(activity, shareInfo, shareLayout));
            contentView.findViewById(CommonUtil.getResId("id", "ll_moment")).setOnClickListener(new MomentShareListener(activity, shareLayout, shareInfo));
            Glide.with(activity).asBitmap().load(shareInfo.getImageUrl()).into(activity.backgroundView);
            // 弹框时背景变暗
            WindowManager.LayoutParams layoutParams = activity.windowParams;
            // Setting alpha to 0.5 on the cached window attributes dims the whole activity behind
            // the popup.
            layoutParams.alpha = 0.5F;
            activity.window.setAttributes(layoutParams);
            activity.sharePopup.showAtLocation((View) activity.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        }
    }

    // 在新页面中打开指定地址，返回时刷新
    static void openNewPage(WechatTaskWebViewActivity activity, String params) {
        Intent intent = new Intent(activity, WechatTaskWebViewActivity.class);
        // The literal prefix is removed and the rest is used as the URL without decoding. For
        // example "type=jumpNewPage&pageUrl=a?b=1&c=2" gives "a?b=1&c=2", keeping the page's own
        // '&' parameters.
        intent.putExtra("url", params.replace("type=jumpNewPage&pageUrl=", ""));
        // With refresh set to 1, the new instance reloads its page each time it resumes.
        intent.putExtra("refresh", 1);
        activity.startActivity(intent);
    }

    static void showContentToast(WechatTaskWebViewActivity activity, String params) {
        String[] items = params.split("&");
        String content = "";
        // The last item containing "content=" wins; if the value is empty or missing, no toast is
        // shown.
        for (int i = 0; i < items.length; i++) {
            if (items[i].contains("content=")) {
                content = URLDecoder.decode(items[i].replace("content=", ""));
            }
        }
        if (!TextUtils.isEmpty(content)) {
            ToastUtil.showToast(activity, content);
        }
    }

    // 在指定的应用市场中按关键词搜索
    static void openMarketSearch(WechatTaskWebViewActivity activity, String params) {
        String[] items = params.split("&");
        String marketPackage = "";
        String keyword = "";
        for (String item : items) {
            if (item.contains("marketPackage=")) {
                marketPackage = URLDecoder.decode(item.replace("marketPackage=", ""));
            } else if (item.contains("keyword=")) {
                keyword = URLDecoder.decode(item.replace("keyword=", ""));
            }
        }
        if (!TextUtils.isEmpty(marketPackage)) {
            try {
                // The keyword was decoded above, so Uri.encode escapes it only once.
                Uri uri = Uri.parse("market://search?q=" + Uri.encode(keyword));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (!TextUtils.isEmpty(marketPackage)) {
                    intent.setPackage(marketPackage);
                }
                // NEW_TASK is added to the intent. Exceptions from the launch, such as a market
                // package that is not installed, are caught and printed.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 检查应用安装状态：已安装时提示卸载，未安装且强制时请求安装
    static void checkInstallState(WechatTaskWebViewActivity activity, String params) {
        String[] items = params.split("&");
        String packageName = "";
        int force = 0;
        int installed = 0;
        for (String item : items) {
            if (item.contains("installed=")) {
                installed = Integer.parseInt(item.replace("installed=", ""));
            } else if (item.contains("force=")) {
                force = Integer.parseInt(item.replace("force=", ""));
            } else if (item.contains("packageName=")) {
                packageName = item.replace("packageName=", "");
            } else if (item.contains("marketPackage=") && TextUtils.isEmpty(packageName)) {
                packageName = item.replace("marketPackage=", "");
            }
        }
        // If the app is installed, a toast is shown unless installed=1. If it is missing and
        // force=1, install permission is requested when not already granted. Otherwise nothing
        // happens.
        if (CommonUtil.isAppInstalled(activity, packageName)) {
            if (installed != 1) {
                ToastUtil.showToast(activity, "系统检测到已经安装了该应用，建议卸载后到应用市场重新安装");
            }
        } else if (force == 1 && !InstallHelper.getInstance().isGranted(activity)) {
            InstallHelper.getInstance().requestGrant(activity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = getSharedPreferences(AdKeys.PREFS_NAME, Context.MODE_PRIVATE);
        // An invalid stored colour string makes Color.parseColor throw IllegalArgumentException.
        String titleBarColor = preferences.getString(CipherConfig.THEME_COLOR, "");
        if (TextUtils.isEmpty(titleBarColor)) {
            titleBarColor = "#fc5d0e";
        }
        // 5.0以上直接设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(titleBarColor));
        } else {
            // Below API 21 there is no status bar colour setter, so a view the height of the
            // system status bar is added to the decor view and painted instead.
            ViewGroup decorViewGroup = (ViewGroup) this.getWindow().getDecorView();
            //获取状态栏高度
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // The height falls back to 0 when the system dimension is not found.
            int statusBarHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
            View statusBarView = new View(this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, statusBarHeight);
            statusBarView.setBackgroundColor(Color.parseColor(titleBarColor));
            //添加 statusBarView 到布局中
            decorViewGroup.addView(statusBarView, layoutParams);
        }
        setContentView(R.layout.mdtec_activity_webview_common);
        titleBar = (TitleBar) findViewById(R.id.titlebar);
        webView = (WebView) findViewById(R.id.webview);
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);
        findViewById(R.id.tv_install);
        findViewById(R.id.progressbar);
        findViewById(R.id.tv_progress);
        bottomLayout.setVisibility(View.GONE);

        String Title = preferences.getString("metec_wechat_title", "");
        if (!TextUtils.isEmpty(Title)) {
            titleBar.setTitle(Title);
        } else {
            titleBar.setTitle("微信聚合任务");
        }

        // 检测到已安装应用时提示卸载的弹框
        uninstallDialog = new ConfirmDialog(this, null, "检测到手机存在该应用，需要卸载后重新安装才可以得到金币", new UninstallDialogListener(this));
        uninstallDialog.setConfirmText("卸载");
        uninstallDialog.setCancelText("取消");
        // The client is attached before loadUrl so that it applies from the first page.
        webView.setWebViewClient(new WebViewClientImpl(this));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // LOAD_NO_CACHE makes every load, including onResume reloads, fetch fresh content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient());

        String url = "";
        if (!TextUtils.isEmpty(mainUrl)) {
            url = URLDecoder.decode(mainUrl);
        } else {
            // The default base address puts the API address in the api_host query value.
            url = AdKeys.url("h5/wechat/#/?api_host=") + AdKeys.url("api/&");
        }
        StringBuilder paramBuilder = new StringBuilder();
        String buyerCid = AdManager.getInstance(this).getValue(AdKeys.CID);
        String advertiserId = AdManager.getInstance(this).getValue(AdKeys.CUID);
        String requestKey = AdManager.getInstance(this).getValue(AdKeys.APP_KEY);
        // Fields are appended in a fixed order: cid, cuid, deviceid, osversion, phone model with
        // spaces removed, and the current time in milliseconds.
        paramBuilder.append("cid=").append(buyerCid).append("&cuid=").append(advertiserId)
                .append("&deviceid=").append(DeviceInfo.getDeviceId(this)).append("&osversion=")
                .append(android.os.Build.VERSION.RELEASE).append("&phonemodel=").append(android.os.Build.MODEL.replaceAll(" ", ""))
                .append("&time=").append(System.currentTimeMillis());
        // The signature is the MD5 of the parameter string followed by the app key. It is computed
        // before sign and sdkversion are appended, so those two fields are not covered, and any
        // change to the order or content of the fields changes it.
        String md5Str = Md5Util.md5(paramBuilder.toString() + requestKey);
        url = url + "&" + paramBuilder.append("&sign=").append(md5Str).append("&sdkversion=").append(AdManager.SDK_VERSION)
                .toString();
        targetUrl = url;
        // A "url" extra replaces the signed URL entirely, and only in that case is the refresh
        // extra read.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            targetUrl = getIntent().getStringExtra("url");
            refreshFlag = getIntent().getIntExtra("refresh", 0);
        }
        webView.loadUrl(targetUrl);

        // The share app ID request starts after the page load begins, and ShareAppIdsCallback
        // receives the result.
        AdHttpClient.sendGet(AdKeys.url("api/ads/getThirdShareAppids"), new ShareAppIdsCallback(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // The popup is dismissed so its window is not left attached after the activity is gone.
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
        }
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so an instance with refresh 1 reloads once
        // directly after its first load, and again on every later return.
        if (refreshFlag == 1) {
            webView.reload();
        }
    }
}
