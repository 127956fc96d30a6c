/*
 * Runs one permission request round trip for the activity that launches it through
 * startActivityForResult. onCreate rejects a launch that has no permission extra. onResume,
 * guarded by isRequireCheck, then either finishes at once with PERMISSIONS_GRANTED or asks the
 * system for the whole list. onRequestPermissionsResult either finishes with the granted result or
 * shows a dialog. The dialog's cancel button finishes with PERMISSIONS_DENIED, and its settings
 * button sets isRequireCheck again so that the next onResume repeats the check.
 */
package com.meldaren.wanxiangyy.publish.utils.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.meldaren.wanxiangyy.R;

/**
 * 权限申请页：申请 extras 里传来的权限，结束时用结果码告诉调用方
 * PERMISSIONS_GRANTED（全部已授权）或 PERMISSIONS_DENIED（有权限被拒绝）
 */
public class PermissionsActivity extends AppCompatActivity {

    public static final int PERMISSIONS_GRANTED = 0; // 权限全部授权
    public static final int PERMISSIONS_DENIED = 1; // 有权限被拒绝

    private static final int PERMISSION_REQUEST_CODE = 0; // 系统权限申请的请求码
    private static final String EXTRA_PERMISSIONS = "com.meldaren.wanxiangyy.permission.extra_permission";

    /**
     * True when onResume should check the permissions again: on the first start and after the
     * user comes back from the app's settings page.
     */
    private boolean isRequireCheck;

    /**
     * The result arrives in the calling activity's onActivityResult with this requestCode.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        // The varargs array is stored as a String[] extra, and getPermissions reads it back.
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_PERMISSIONS)) {
            // Started without a permission list: nothing can be granted.
            setResult(PERMISSIONS_DENIED);
            finish();
            return;
        }
        setContentView(R.layout.activity_permissions);
        isRequireCheck = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRequireCheck && !isFinishing()) {
            // Cleared before requesting because the activity can be resumed again after the system
            // prompt closes; without this, each resume would start a new request.
            isRequireCheck = false;
            String[] permissions = getPermissions();
            if (lacksPermissions(permissions)) {
                // Asks for the whole list, including permissions already granted; the answer comes
                // back in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
            } else {
                allPermissionsGranted();
            }
        }
    }

    private String[] getPermissions() {
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // A missing array becomes empty, and lacksPermissions returns false for an empty array, so
        // an empty list finishes as granted.
        return permissions == null ? new String[0] : permissions;
    }

    /**
     * 是否缺少其中任一权限
     */
    private boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores results of requests made with any other code.
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        if (hasAllPermissionsGranted(grantResults)) {
            allPermissionsGranted();
        } else {
            showMissingPermissionDialog();
        }
    }

    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        // A single denial fails the whole set; an empty grantResults array returns true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void allPermissionsGranted() {
        setResult(PERMISSIONS_GRANTED);
        finish();
    }

    /**
     * 缺少权限：去设置里开启，或者取消（结果为拒绝）
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notify);
        builder.setMessage("缺少必要权限，请在设置中开启");
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            setResult(PERMISSIONS_DENIED);
            finish();
        });
        builder.setPositiveButton(R.string.setting, (dialog, which) -> {
            // Checked again in onResume once the user returns from the settings page.
            isRequireCheck = true;
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        });
        // Back presses and outside taps cannot dismiss the dialog, so the user has to choose one
        // of the two buttons.
        builder.setCancelable(false);
        builder.show();
    }
}
