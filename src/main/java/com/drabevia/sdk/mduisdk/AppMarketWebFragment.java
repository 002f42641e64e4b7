/*
 * Hosts a WebView app-market page and carries out the native actions the page triggers: searching
 * in an installed market app, downloading and installing APKs, choosing an image file, and calling
 * JavaScript functions back. onCreateView builds the WebView, dialogs, Handler and a
 * "START_ACTIVITY" broadcast receiver, and onDestroy unregisters that receiver. The static helpers
 * take the fragment as an argument so callback classes can reach its fields. A download is tracked
 * by polling DownloadManager through the shared handler until the file is complete, at which point
 * all pending handler work is cleared. search branches on whether the app named by the packageName
 * field is installed: it opens a market search, or shows an ad or an install prompt.
 */
package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabevia.sdk.mduisdk.cpa.CpaUrlBuilder;
import com.drabevia.sdk.mduisdk.network.DeviceInfo;
import com.drabevia.sdk.mduisdk.network.ReportManager;
import com.drabevia.sdk.mduisdk.network.config.ConfigLoader;

public class AppMarketWebFragment extends Fragment {
    private View rootView;
    WebView webView;
    RelativeLayout bottomLayout;
    TextView installView;
    ProgressBar progressBar;
    TextView progressText;
    DownloadManager downloadManager;
    String apkUrl;
    String channelId;
    String appId;
    String pageUrl;
    String marketUrl;
    String packageName;
    String title;
    Context context;
    boolean inited;
    private ConfigLoader configLoader;

    ConfirmDialog installDialog;
    ConfirmDialog uninstallDialog;
    PopupHelper popupHelper;
    String tag = "";
    private StartActivityReceiver startReceiver;

    // Reads the download progress from the DownloadManager and updates the bottom bar
    static void queryDownloadProgress(AppMarketWebFragment fragment, long downloadId) {
        if (fragment.downloadManager == null) {
            fragment.downloadManager = (DownloadManager) fragment.context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        DownloadManager.Query query = new DownloadManager.Query();
        // An id of 0 is treated as no download, so nothing is queried or updated.
        if (downloadId != 0L) {
            query.setFilterById(downloadId);
            Cursor cursor = fragment.downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                int totalIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int downloadedIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                long totalSize = cursor.getLong(totalIndex);
                long downloaded = cursor.getLong(downloadedIndex);
                // Example: 2,500,000 of 10,000,000 bytes gives 0.25 × 100 = 25. The float division
                // keeps the fraction that integer division would drop.
                int percent = (int) ((float) downloaded / totalSize * 100.0F);
                // While DownloadManager does not yet know the size it reports -1, so neither
                // branch runs and the bar keeps its last value.
                if (downloaded < totalSize) {
                    fragment.progressBar.setProgress(percent);
                    fragment.progressText.setText("下载应用中，进度 " + percent + " %");
                } else if (totalSize > 100) {
                    fragment.progressBar.setProgress(100);
                    fragment.progressText.setText("打开");
                    fragment.installView.setVisibility(View.GONE);
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.progressText.setVisibility(View.GONE);
                    Handler handler = fragment.handler;
                    if (handler != null) {
                        // Removes every pending callback on the shared handler, which stops the
                        // repeating progress poll posted by startDownload.
                        handler.removeCallbacksAndMessages(null);
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * API 19 and later use evaluateJavascript so the return value reaches JsResultCallback; older
     * versions can only run the script through loadUrl and get no result.
     */
    static void callJsFunction(AppMarketWebFragment fragment, String functionName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fragment.webView.evaluateJavascript("javascript:" + functionName + "()", new JsResultCallback(fragment));
            return;
        }
        fragment.webView.loadUrl("javascript:" + functionName + "()");
    }

    static void startActivityTask(AppMarketWebFragment fragment) {
        new ActivityTask().run((Activity) fragment.context, new ActivityTaskCallback(fragment));
    }

    static void startDownload(AppMarketWebFragment fragment) {
        // Swaps the install button for the progress bar and text before the download starts.
        fragment.bottomLayout.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.progressText.setVisibility(View.VISIBLE);
        fragment.installView.setVisibility(View.GONE);
        if (fragment.downloadManager == null) {
            fragment.downloadManager = (DownloadManager) fragment.context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        // The current time is appended to the title so each download gets a distinct name.
        TaskExecutor.execute(new DownloadTask((Activity) fragment.context, fragment.apkUrl, "应用市场" + System.currentTimeMillis(),
                fragment.downloadManager, 10, "market", fragment.packageName));
        // The first progress poll runs 800 ms after the download task is queued.
        fragment.handler.postDelayed(new ProgressRunnable(fragment), 800L);
    }

    static void openFileChooser(AppMarketWebFragment fragment) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // This request code is the one onActivityResult matches to deliver the chosen image.
        fragment.startActivityForResult(Intent.createChooser(intent, "Choose"), 36865);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with the chooser's request code delivers a file; a cancel answers the
        // pending callback with null whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 36865) {
                if (filePathCallback != null) {
                    Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                    // The WebView file callback expects an array, so a single picked Uri is
                    // wrapped; missing data yields null.
                    filePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
                    // Clearing the callback ensures each chooser request is answered only once.
                    filePathCallback = null;
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }

    /**
     * Pending WebView file-chooser callback, consumed and cleared in onActivityResult.
     */
    ValueCallback filePathCallback;
    String from;
    String taskId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.mdtec_fragment_webview_common, null);
        context = getActivity();
        webView = rootView.findViewById(R.id.webview);
        bottomLayout = rootView.findViewById(R.id.rl_bottom);
        installView = rootView.findViewById(R.id.tv_install);
        progressBar = rootView.findViewById(R.id.progressbar);
        progressText = rootView.findViewById(R.id.tv_progress);

        bottomLayout.setVisibility(View.GONE);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        // The page is always fetched from the network, never from the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl(CpaUrlBuilder.buildCpaUrl(context));

        configLoader = new ConfigLoader(context);

        // Unregisters a receiver left over from an earlier onCreateView so the same fragment never
        // holds two registrations.
        if (startReceiver != null) {
            context.unregisterReceiver(startReceiver);
        }
        startReceiver = new StartActivityReceiver(this, (byte) 0);
        IntentFilter filter = new IntentFilter();
        filter.addAction("START_ACTIVITY");
        // Registered on the activity; context holds the same activity, so the unregister calls on
        // context match this registration.
        getActivity().registerReceiver(startReceiver, filter);

        // Replaces the handler created by the field initializer; progress polling and posted
        // runnables use this instance from here on.
        handler = new Handler();

        uninstallDialog = new ConfirmDialog((Activity) context, null, "检测到手机存在该应用，需要卸载后重新安装才可以得到金币", new UninstallCallback(this));
        uninstallDialog.setPositiveButton("卸载");
        uninstallDialog.setNegativeButton("取消");

        popupHelper = new PopupHelper((Activity) context, new PopupCallback(this));

        installDialog = new ConfirmDialog((Activity) context, null, "当前设备需要安装“应用市场”后才能继续下载应用\n是否下载应用市场", new ConfirmCallback(this));
        installDialog.setNegativeButton("取消");
        installDialog.setPositiveButton("确定");

        webView.setWebChromeClient(new MarketWebChromeClient(this));
        webView.setWebViewClient(new MarketWebViewClient(this));

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The WebView reference is dropped here, so static helpers that use webView must not run
        // after destruction.
        webView = null;
        if (startReceiver != null) {
            context.unregisterReceiver(startReceiver);
            startReceiver = null;
        }
        // Called on both resume and destroy, so the config is refreshed whenever the fragment
        // returns to the foreground or goes away.
        configLoader.update();
    }

    String marketTitle = "应用市场";

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets the page reflect installs or downloads that happened
        // while the user was away.
        webView.reload();
        configLoader.update();
    }

    int retryCount = 0;
    int maxRetries = 0;
    Handler handler = new Handler();
    String source;
    /**
     * The packageName parameter shadows the field: the installed check uses this.packageName,
     * while the parameter only chooses which app handles the search intent.
     */
    public final void search(String keyword, String packageName) {
        if (AppUtils.isInstalled(context, this.packageName)) {
            DeviceInfo.saveParam(context, "keyword", keyword);
            // The service class is looked up by name at run time and started only if it is not
            // already running; a missing class is logged and the search continues.
            if (!AppUtils.isServiceRunning(context, AdKeys.getServiceClassName(), 30)) {
                try {
                    Class<?> cls = getClass().getClassLoader().loadClass(AdKeys.getServiceClassName());
                    Intent intent1 = new Intent(context, cls);
                    context.startService(intent1);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }

            handler.post(new PostRunnable(this));

            // The search is recorded with the loader only when the device is online.
            if (AppUtils.isOnline(context)) {
                configLoader.recordSearch(keyword, channelId, appId);
            }

            try {
                TaskExecutor.execute(new StatTask(context, taskId, "5", from));
                Uri searchUri = Uri.parse("market://search?q=" + Uri.encode(keyword));
                Intent intent = new Intent(Intent.ACTION_VIEW, searchUri);
                if (!TextUtils.isEmpty(packageName)) {
                    intent.setPackage(packageName);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                ReportManager.report(context, keyword);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Without the target app, a device on mobile data is shown an ad; with no network or
            // on Wi-Fi, the install dialog is shown if the app is still missing.
            if (AppUtils.isNetworkAvailable(context) && !AppUtils.isWifi(context)) {
                AdManager.getInstance(context).showAd((Activity) context, new AdCallback(this), DeviceInfo.getUserId(context));
            } else if (!AppUtils.isInstalled(context, this.packageName)) {
                installDialog.show();
            }
        }
    }
}
