package com.melnodex.child.story.ui.activity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;

import com.melnodex.child.story.ui.controller.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity of the phone screens: runtime permissions with a callback, and the light or dark
 * status bar of the current page.
 */
public class DdFragmentActivity extends FragmentActivity {
    private static final int PERMISSION_REQUEST_CODE = 0x51;

    /**
     * Answer of requestPermissions. onDenied: some permission was refused but may be asked again;
     * onFailed: some permission was refused for good ("don't ask again").
     */
    public interface PermissionCallback {
        void onConfirm();

        void onDenied(List<String> permissions);

        void onFailed(List<String> permissions);
    }

    private PermissionCallback permissionCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentNavigator.prepareNavigation(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page calls without an activity act on the activity in front.
        FragmentNavigator.prepareNavigation(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Asks for the permissions not yet granted. When all are granted already, onConfirm runs at
     * once.
     */
    public void requestPermissions(String[] permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<String>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onConfirm();
            }
            return;
        }
        permissionCallback = callback;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]), PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE || permissionCallback == null) {
            return;
        }
        PermissionCallback callback = permissionCallback;
        permissionCallback = null;
        List<String> denied = new ArrayList<String>();
        boolean never = false;
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    never = true;
                }
            }
        }
        if (denied.isEmpty()) {
            callback.onConfirm();
        } else if (never) {
            callback.onFailed(denied);
        } else {
            callback.onDenied(denied);
        }
    }

    /**
     * A light page gets dark status bar icons, a dark page light ones.
     */
    public void setLightTheme(boolean light) {
        if (Build.VERSION.SDK_INT >= 23 && getWindow() != null) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
