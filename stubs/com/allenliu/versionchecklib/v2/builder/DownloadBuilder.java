// Stand-in for AllenVersionChecker v2 (com.allenliu.versionchecklib.v2), not served by any registry:
// executeMission shows the update dialog. Accepting downloads the URL on a background thread into
// the app's external files dir (the cache dir when there is none). Declining a forced update (one
// with a ForceUpdateListener) tells the listener; a forced dialog can't be dismissed otherwise.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadBuilder {
    private static final String TAG = "DownloadBuilder";
    private final UIData uiData;
    private ForceUpdateListener forceUpdateListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    /** null makes the update optional. */
    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        forceUpdateListener = listener;
        return this;
    }

    public void executeMission(Context context) {
        Context appContext = context.getApplicationContext();
        new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setCancelable(forceUpdateListener == null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> download(appContext))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (forceUpdateListener != null) {
                        forceUpdateListener.onShouldForceUpdate();
                    }
                })
                .show();
    }

    private void download(Context context) {
        String url = uiData.getDownloadUrl();
        if (url == null || url.isEmpty()) {
            Log.e(TAG, "no download url");
            return;
        }
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        String name = Uri.parse(url).getLastPathSegment();
        File target = new File(dir, name == null || name.isEmpty() ? "update.apk" : name);
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                // The stub only logs the saved file, while the library goes on to start installing
                // the downloaded APK.
                Log.i(TAG, "downloaded " + url + " to " + target);
            } catch (Exception e) {
                Log.e(TAG, "download of " + url + " failed", e);
                target.delete();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "version-download").start();
    }
}
