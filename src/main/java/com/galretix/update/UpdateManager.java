package com.galretix.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import org.json.JSONObject;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 版本更新: asks {@link UpdateAgent#getUpdateUrl()} for the newest version, compares it with the
 * running app's, and on the user's yes downloads the APK and hands it to the installer.
 */
public class UpdateManager {
    /** The check did not reach the server or could not be read. */
    public static final int CODE_FAILED = -1;

    private static final Handler sMain = new Handler(Looper.getMainLooper());

    public static void update(final Activity activity, final UpdateListener listener) {
        final Context context = activity.getApplicationContext();
        new Thread(() -> {
            int code;
            UpdateInfo info = new UpdateInfo();
            try {
                int current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                String url = UpdateAgent.getUpdateUrl() + (UpdateAgent.getUpdateUrl().contains("?") ? "&" : "?")
                        + "channel=" + URLEncoder.encode(UpdateAgent.getChannel(), "UTF-8") + "&version_code=" + current;
                JSONObject json = new JSONObject(IoUtil.readString(open(url).getInputStream()));
                code = json.optInt("code", CODE_FAILED);
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    info.versionCode = data.optInt("version_code");
                    info.versionName = data.optString("version_name");
                    info.content = data.optString("content");
                    info.downloadUrl = data.optString("download_url");
                }
                info.hasUpdate = code == 0 && info.versionCode > current;
            } catch (Exception e) {
                code = CODE_FAILED;
            }
            final int result = code;
            sMain.post(() -> {
                if (!activity.isFinishing() && listener.needUpdate(result, info)) {
                    showDialog(activity, info, () -> listener.onUpdateReturned(result, info));
                } else {
                    listener.onUpdateReturned(result, info);
                }
            });
        }).start();
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        return connection;
    }

    private static void showDialog(final Activity activity, final UpdateInfo info, final Runnable declined) {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + info.versionName)
                .setMessage(info.content)
                .setNegativeButton("以后再说", (dialog, which) -> declined.run())
                .setOnCancelListener(dialog -> declined.run())
                .setPositiveButton("立即更新", (dialog, which) -> {
                    final ProgressDialog progress = new ProgressDialog(activity);
                    progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progress.setMax(100);
                    progress.setCancelable(false);
                    download(activity, info, new DownLoadListener() {
                        @Override
                        public void onDownloadStart() {
                            progress.show();
                        }

                        @Override
                        public void onDownloadUpdate(int percent) {
                            progress.setProgress(percent);
                        }

                        @Override
                        public void onDownloadEnd(int code, String filePath) {
                            progress.dismiss();
                            if (code == 0) {
                                install(activity, new File(filePath));
                            }
                        }
                    });
                })
                .show();
    }

    /**
     * Downloads the APK in the background; the listener hears of it on the main thread. End code 0
     * means the file is complete.
     */
    public static void download(Context context, final UpdateInfo info, final DownLoadListener listener) {
        final File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "update");
        final File apk = new File(dir, "update_" + info.versionCode + ".apk");
        listener.onDownloadStart();
        new Thread(() -> {
            int code = 0;
            try {
                dir.mkdirs();
                HttpURLConnection connection = open(info.downloadUrl);
                final long total = connection.getContentLength();
                InputStream in = new FilterInputStream(connection.getInputStream()) {
                    long read;
                    int percent;

                    @Override
                    public int read(byte[] b, int off, int len) throws IOException {
                        int n = super.read(b, off, len);
                        if (n > 0 && total > 0) {
                            read += n;
                            int p = (int) (read * 100 / total);
                            if (p != percent) {
                                percent = p;
                                sMain.post(() -> listener.onDownloadUpdate(p));
                            }
                        }
                        return n;
                    }
                };
                IoUtil.copy(in, apk);
            } catch (IOException e) {
                code = CODE_FAILED;
            }
            final int result = code;
            sMain.post(() -> listener.onDownloadEnd(result, apk.getAbsolutePath()));
        }).start();
    }

    /** Hands the APK to the system's package installer. */
    public static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
