package com.drabevia.sdk.mduisdk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drabevia.sdk.mduisdk.customview.TitleBar;
import com.drabevia.sdk.mduisdk.download.DownloadListener;
import com.drabevia.sdk.mduisdk.download.FileDownloader;
import com.drabevia.sdk.mduisdk.task.AdReporter;

import java.io.File;
import java.net.URLDecoder;

public class CplWebViewActivity
  extends FragmentActivity
  implements DownloadListener, View.OnClickListener
{
  AdReporter reporter;
  RelativeLayout bottomBar;
  private FileDownloader downloadTask;
  private ConfirmDialog uninstallDialog;
  private SharedPreferences prefs;
  String lastPackage;
  String packageName;
  private FrameLayout bottomLayout;
  private TitleBar titleBar;
  private Uri pendingUri;
  private Context appContext;
  private PackageReceiver packageReceiver;
  private WebView webView;
  ProgressBar progressBar;
  TextView progressText;
  private String isUninstall = "0";
  String downloadDir = new StringBuilder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()).append(File.separator).append("external_files").append(File.separator).toString();
  String adId = "";
  String extra = "";
  ValueCallback filePathCallback;
  private String uninstallMsg = "因游戏方要求，需卸载旧版重新安装";

  private void startDownload(Uri paramUri)
  {
    this.pendingUri = paramUri;
    if (ContextCompat.checkSelfPermission(this.appContext, "android.permission.WRITE_EXTERNAL_STORAGE") != 0)
    {
      ActivityCompat.requestPermissions(this, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 1);
      return;
    }
    String str2 = paramUri.getQueryParameter("appUrl");
    String str1 = str2;
    if (!TextUtils.isEmpty(str2))
      str1 = URLDecoder.decode(str2);
    this.uninstallMsg = paramUri.getQueryParameter("uninstallMsg");
    if (!TextUtils.isEmpty(this.uninstallMsg))
      this.uninstallMsg = URLDecoder.decode(this.uninstallMsg);
    this.packageName = paramUri.getQueryParameter("packageName");
    this.isUninstall = paramUri.getQueryParameter("isuninstall");
    this.adId = paramUri.getQueryParameter("adid");
    if (("1".equals(this.isUninstall)) && (!TextUtils.isEmpty(this.packageName)) && (!this.packageName.equals(this.lastPackage)) && (AppUtils.isInstalled(this, this.packageName)))
    {
      if (!TextUtils.isEmpty(this.uninstallMsg))
        this.uninstallDialog.setMessage(this.uninstallMsg);
      this.uninstallDialog.showDialog();
      this.reporter.reportAdEvent("removeClick", this.packageName, this.adId, this.extra);
      return;
    }
    if ((!TextUtils.isEmpty(this.packageName)) && (AppUtils.isInstalled(this, this.packageName)))
    {
      AppUtils.launchApp(this, this.packageName);
      this.reporter.reportAdEvent("cplopen", this.packageName, this.adId, this.extra);
      return;
    }
    this.downloadDir = new StringBuilder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()).append(File.separator).append("external_files").append(File.separator).toString();
    File dir = new File(this.downloadDir);
    if (!dir.exists())
      try
      {
        dir.mkdirs();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    if ("1".equals(paramUri.getQueryParameter("downloadtype")))
    {
      try
      {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(str1));
        startActivity(intent);
      }
      catch (ActivityNotFoundException e)
      {
      }
      return;
    }
    if (!TextUtils.isEmpty(str1))
    {
      String[] parts = str1.split("\\/");
      String apkName = parts[(parts.length - 1)];
      if ((!TextUtils.isEmpty(apkName)) && (apkName.length() > 16))
        apkName = apkName.substring(apkName.length() - 15, apkName.length());
      this.downloadDir += apkName;
      if (!str1.endsWith(".apk"))
        this.downloadDir += ".apk";
    }
    if ((!TextUtils.isEmpty(this.packageName)) && (!AppUtils.isInstalled(this, this.packageName)))
      this.bottomBar.setVisibility(View.VISIBLE);
    else
      this.bottomBar.setVisibility(View.GONE);
    this.reporter.reportAdEvent("cpldown", this.packageName, this.adId, this.extra);
    if (!FileDownloader.downloadedUrls.contains(str1))
    {
      if (this.prefs.getInt(str1, 0) < 10)
      {
        File apkFile = new File(this.downloadDir);
        if (apkFile.exists())
          apkFile.delete();
      }
      this.downloadTask = new FileDownloader(this, str1, this.downloadDir, this.packageName);
      this.downloadTask.setListener(this);
      this.downloadTask.resume();
    }
  }

  static void requestDownload(CplWebViewActivity paramActivity, Uri paramUri)
  {
    paramActivity.startDownload(paramUri);
  }

  // Opens the link in an external app; bare "www" hosts get an http scheme.
  static void openInBrowser(CplWebViewActivity paramActivity, String paramString)
  {
    try
    {
      String url = paramString.startsWith("www") ? "http://" + paramString : paramString;
      Intent intent = new Intent();
      intent.setAction("android.intent.action.VIEW");
      intent.setData(Uri.parse(url));
      paramActivity.startActivity(intent);
    }
    catch (ActivityNotFoundException e)
    {
    }
  }

  static void readPackageName(CplWebViewActivity paramActivity, String paramString)
  {
    try
    {
      paramActivity.packageName = Uri.parse(paramString).getQueryParameter("packagename");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public final void onError()
  {
    Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
    this.bottomBar.setVisibility(View.GONE);
  }

  @Override
  public final void onProgress(int paramInt, String paramString)
  {
    runOnUiThread(new DownloadProgressRunnable(this, paramString, paramInt));
  }

  @Override
  public final void onSuccess(String paramString)
  {
    Toast.makeText(this, "下载完成", Toast.LENGTH_SHORT).show();
    AppUtils.installApk(this, paramString);
    this.bottomBar.setVisibility(View.GONE);
  }

  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    if (paramInt2 == -1)
    {
      if (paramInt1 != 36865)
        return;
      if (this.filePathCallback != null)
      {
        Uri uri = ((paramIntent != null) && (paramInt2 == -1)) ? paramIntent.getData() : null;
        this.filePathCallback.onReceiveValue(new Uri[] { uri });
        this.filePathCallback = null;
      }
    }
    else if (paramInt2 == 0)
    {
      if (this.filePathCallback != null)
      {
        this.filePathCallback.onReceiveValue(null);
        this.filePathCallback = null;
      }
    }
  }

  @Override
  public void onBackPressed()
  {
    if ((this.webView != null) && (this.webView.canGoBack()))
    {
      this.webView.goBack();
      this.bottomBar.setVisibility(View.GONE);
      return;
    }
    super.onBackPressed();
  }

  @Override
  public void onClick(View paramView)
  {
    if (paramView.getId() == R.id.tv_progress)
    {
      if ("下载".equals(this.progressText.getText().toString()))
      {
        this.progressText.setText("暂停");
        if (this.downloadTask != null)
        {
          this.downloadTask.resume();
          return;
        }
      }
      else
      {
        if ("暂停".equals(this.progressText.getText().toString()))
        {
          this.progressText.setText("下载");
          if (this.downloadTask != null)
          {
            this.downloadTask.pause();
            return;
          }
        }
        else
        {
          if (this.downloadTask != null)
            this.downloadTask.pause();
          new Handler().postDelayed(new RestartRunnable(this), 100L);
        }
      }
    }
    else if (paramView.getId() == R.id.bottom_ll)
    {
      AppUtils.launchApp(this.appContext, this.packageName);
      return;
    }
    else
    {
      onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.mdtec_ll_cpl);
    this.webView = ((WebView)findViewById(R.id.webview));
    this.titleBar = ((TitleBar)findViewById(R.id.titlebar));
    this.bottomLayout = ((FrameLayout)findViewById(R.id.bottom_ll));
    this.titleBar.setTitle("游戏任务");
    this.progressBar = ((ProgressBar)findViewById(R.id.progressbar));
    this.progressText = ((TextView)findViewById(R.id.tv_progress));
    this.bottomBar = ((RelativeLayout)findViewById(R.id.rl_bottom));
    this.progressText.setOnClickListener(this);
    this.titleBar.setBackListener(this);
    this.bottomLayout.setOnClickListener(this);
    this.packageReceiver = new PackageReceiver(this, (byte)0);
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.intent.action.PACKAGE_ADDED");
    filter.addAction("android.intent.action.PACKAGE_REMOVED");
    filter.addDataScheme("package");
    registerReceiver(this.packageReceiver, filter);
    this.webView.setWebChromeClient(new CplChromeClient(this));
    this.appContext = getApplicationContext();
    this.reporter = new AdReporter(this);
    this.prefs = this.appContext.getSharedPreferences("download_file", 0);
    if (FileDownloader.downloadedUrls != null)
      FileDownloader.downloadedUrls.clear();
    WebSettings settings = this.webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setUseWideViewPort(true);
    settings.setAllowFileAccess(true);
    settings.setSupportZoom(true);
    settings.setLoadWithOverviewMode(true);
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    this.webView.setWebViewClient(new CplWebClient(this));
    this.webView.loadUrl(this.reporter.buildLaunchUrl(getIntent()));
    this.uninstallDialog = new ConfirmDialog(this, null, this.uninstallMsg, new CplUninstallCallback(this));
    this.uninstallDialog.setConfirmText("卸载");
    this.uninstallDialog.setCancelText("取消");
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    unregisterReceiver(this.packageReceiver);
    if (this.downloadTask != null)
    {
      this.downloadTask.pause();
      this.downloadTask.stopDownload();
    }
  }

  @Override
  public void onRequestPermissionsResult(int paramInt, String[] paramArrayOfString, int[] paramArrayOfInt)
  {
    super.onRequestPermissionsResult(paramInt, paramArrayOfString, paramArrayOfInt);
    if ((paramInt == 1) && (paramArrayOfInt.length > 0) && (paramArrayOfInt[0] == 0))
      startDownload(this.pendingUri);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    if (Build.VERSION.SDK_INT >= 19)
    {
      this.webView.evaluateJavascript(new StringBuilder("javascript:").append("tellWebRefresh").append("()").toString(), new CplJsResultCallback(this));
      return;
    }
    this.webView.loadUrl(new StringBuilder("javascript:").append("tellWebRefresh").append("()").toString());
  }
}
