package com.bytedance.sdk.openadsdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's manager: it hands out loaders and asks for the permissions that the
 * SDK wants.
 */
public class TTAdManager {

    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** Asks the Activity for the permissions not yet granted, and does nothing more. */
    public void requestPermissionIfNecessary(Context context) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || !(context instanceof Activity)) {
            Log.d("TTAdSdk", "no permission request, missing: " + missing);
            return;
        }
        ((Activity) context).requestPermissions(missing.toArray(new String[0]), 0);
    }
}
