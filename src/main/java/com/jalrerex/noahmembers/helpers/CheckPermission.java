/*
 * Checks and requests Android runtime permissions, and records in the USER_PREFERENCES shared
 * preferences which permissions have been asked for. The three constructors that take a permission
 * call process() at once, so hasPermission() and isDNDOn() can be read right after construction.
 * The constructor that takes only a request code leaves mPermission null and expects
 * multiProcess() to be called. A permission counts as asked once its preference key holds 1.
 * Request calls cast mContext to Activity, so the context must be an Activity whenever a request
 * can happen.
 */
package com.jalrerex.noahmembers.helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class CheckPermission {
    private static final String TAG = CheckPermission.class.getSimpleName();

    private Context mContext;
    private String mMessage = "Please give required permissions";
    private String mPermission;
    /**
     * Stays false until process() finds the permission granted or runs below API 23, and nothing
     * here sets it back to false.
     */
    private boolean mResult = false;
    private boolean dndOn = false;
    private String PREF_NAME = "USER_PREFERENCES";
    private String PERM_PREF_NAME = "USER_PREFERENCES";
    /**
     * Constructors that take no request code keep this default, and it comes back with the
     * permission result.
     */
    private int requestCode = 49;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    public CheckPermission(Context mContext, int mREQUEST_CODE_ASK_PERMISSIONS) {
        this.mContext = mContext;
        this.requestCode = mREQUEST_CODE_ASK_PERMISSIONS;
        sharedPreferences = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public CheckPermission(Context context, String permission) {
        this.mContext = context;
        this.mPermission = permission;
        sharedPreferences = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        process();
    }

    public CheckPermission(Context context, String permission, int mREQUEST_CODE_ASK_PERMISSIONS) {
        this.mContext = context;
        this.mPermission = permission;
        this.requestCode = mREQUEST_CODE_ASK_PERMISSIONS;
        sharedPreferences = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        process();
    }

    public CheckPermission(Context context, String permission, String message) {
        this.mContext = context;
        this.mPermission = permission;
        this.mMessage = message;
        sharedPreferences = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        process();
    }


    /**
     * Cancel has a null listener, so it only closes the dialog; only OK reaches okListener.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }


    public Context getContext() {
        return mContext;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getPermission() {
        return mPermission;
    }

    public int getREQUEST_CODE_ASK_PERMISSIONS() {
        return requestCode;
    }

    /**
     * Returns the outcome stored by the last process() call, not a new check.
     */
    public boolean hasPermission() {
        return mResult;
    }

    @SuppressLint("NewApi")
    public boolean hasPermissions(Context context, String... permissions) {
        // Below API 23, or when context or permissions is null, the check is skipped and true is
        // returned; an empty array also gives true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isDNDOn() {
        return dndOn;
    }

    public void multiProcess(String[] pPermissions) {
        // Counts the permissions that are denied, need no rationale and were already marked as
        // asked by an earlier call.
        int permissionCount = 0;
        for (String pPermission : pPermissions) {
            if (ContextCompat.checkSelfPermission(mContext, pPermission) != PackageManager.PERMISSION_GRANTED) {
                boolean isPermissionRationaleNeeded  = ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, pPermission);
                if (!isPermissionRationaleNeeded) {
                    if (sharedPreferences.getInt(pPermission, 0) == 1) {
                        permissionCount++;
                    }
                }
            }
        }

        // Every permission in the array is marked as asked before the request, so a later call
        // treats all of them as asked before.
        for (String pPermission : pPermissions) {
            editor.putInt(pPermission, 1);
        }
        editor.commit();
        editor.apply();

        // dndOn is set only when every permission met the count condition. For example, with two
        // permissions that are both denied without rationale and both stored as 1, the count 2
        // equals the length. An empty array gives 0 == 0 and also sets it.
        if (pPermissions.length == permissionCount) {
            dndOn = true;
        }
        // One request covers all permissions with one request code, and it is sent only if at
        // least one permission is not granted.
        if (!hasPermissions(mContext, pPermissions)) {
            ActivityCompat.requestPermissions((Activity) mContext, pPermissions, requestCode);
        }
    }

    public void process() {
        Log.d(TAG, "IN PROCESS");
        // Below API 23 the runtime check is skipped, and the permission counts as held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext, mPermission) != PackageManager.PERMISSION_GRANTED) {

                // The stored value is read before it is written, so dndOn reflects an earlier ask.
                // The flag is only updated when no rationale is due.
                if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, mPermission)) {
                    if (sharedPreferences.getInt(mPermission, 0) == 1) {
                        dndOn = true;
                    }
                    editor.putInt(mPermission, 1);
                    editor.apply();
                    editor.commit();

                }
                // The request is sent whether or not a rationale is due, and the early return
                // leaves mResult false; the outcome arrives in the Activity's permission-result
                // callback with requestCode.
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{mPermission}, requestCode);

                Log.d(TAG, "Checking the permission");
                return;
            }
        }

        mResult = true;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setPermission(String mPermission) {
        this.mPermission = mPermission;
    }

    public void setREQUEST_CODE_ASK_PERMISSIONS(int mREQUEST_CODE_ASK_PERMISSIONS) {
        this.requestCode = mREQUEST_CODE_ASK_PERMISSIONS;
    }
}
