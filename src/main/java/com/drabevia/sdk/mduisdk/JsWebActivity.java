package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabevia.sdk.mduisdk.customview.TitleBar;
import com.drabevia.sdk.mduisdk.task.JsListener;
import com.drabevia.sdk.mduisdk.task.JsParams;
import com.drabevia.sdk.mduisdk.task.TaskReporter;

public class JsWebActivity
  extends Activity
{
  int duration;
  boolean finishOnBack;
  Handler handler = new JsWebHandler(this);
  boolean hasError;
  boolean hasFinished;
  boolean hasLoaded;
  boolean hasRedirect;
  boolean hasTimedOut;
  TaskReporter jsBridge;
  JsListener jsListener;
  public static JsParams jsParams;
  private String originalDomain;
  int progress;
  private TitleBar titleBar;
  TextView promptText;
  private WebView webView;
  ProgressBar progressBar;
  JsTimer timer;

  static boolean enableFinishOnBack(JsWebActivity paramActivity, boolean paramBoolean)
  {
    paramActivity.finishOnBack = true;
    return true;
  }

  public static boolean isSearchEngineHost(String paramString)
  {
    String host = extractHost(paramString);
    return ("m.baidu.com".equals(host)) || ("service.epro.sogou.com".equals(host));
  }

  static int clearProgress(JsWebActivity paramActivity, int paramInt)
  {
    paramActivity.progress = 0;
    return 0;
  }

  private static String extractHost(String paramString)
  {
    if ((TextUtils.isEmpty(paramString)) || (!paramString.startsWith("http")))
      return "";
    try
    {
      return Uri.parse(paramString).getHost();
    }
    catch (Exception e)
    {
    }
    return "";
  }

  static boolean markFinished(JsWebActivity paramActivity, boolean paramBoolean)
  {
    paramActivity.hasFinished = true;
    return true;
  }

  static boolean markRedirect(JsWebActivity paramActivity, boolean paramBoolean)
  {
    paramActivity.hasRedirect = true;
    return true;
  }

  static boolean markTimedOut(JsWebActivity paramActivity, boolean paramBoolean)
  {
    paramActivity.hasTimedOut = true;
    return true;
  }

  static boolean markLoaded(JsWebActivity paramActivity, boolean paramBoolean)
  {
    paramActivity.hasLoaded = true;
    return true;
  }

  static boolean markError(JsWebActivity paramActivity, boolean paramBoolean)
  {
    paramActivity.hasError = true;
    return true;
  }

  @Override
  public void onBackPressed()
  {
    super.onBackPressed();
    if (this.finishOnBack)
      finish();
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_js_web);
    this.titleBar = ((TitleBar)findViewById(R.id.titlebar));
    this.titleBar.setTitle("");
    this.titleBar.setMode(0);
    this.titleBar.setActivityName("com.drabevia.sdk.mduisdk.CpaWebActivity");
    this.promptText = ((TextView)findViewById(R.id.tv_prompt));
    this.progressBar = ((ProgressBar)findViewById(R.id.progressBar));
    this.webView = ((WebView)findViewById(R.id.web_js));
    WebSettings settings = this.webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setBlockNetworkImage(false);
    settings.setDomStorageEnabled(true);
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    settings.setAllowFileAccess(true);
    settings.setLoadsImagesAutomatically(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    if (Build.VERSION.SDK_INT >= 21)
      CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
    String pageUrl = getIntent().getStringExtra("pageUrl");
    this.duration = getIntent().getIntExtra("duration", 5);
    this.webView.loadUrl(pageUrl);
    this.originalDomain = extractHost(pageUrl);
    this.webView.setOnTouchListener(new JsTouchListener(this));
    this.jsBridge = new TaskReporter(this);
    jsParams = (JsParams)getIntent().getSerializableExtra("JS_PARAMS");
    this.webView.setWebViewClient(new JsWebClient(this));
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    this.handler.removeCallbacksAndMessages(null);
    if (this.timer != null)
    {
      this.timer.cancel();
      this.timer = null;
    }
  }
}
