/*
 * Static helpers for an Android app: network status checks, heap size, package lookups, soft
 * keyboard control and handing an APK file to the installer. Network checks read
 * ConnectivityManager either from the application object in MyApplication or from a Context the
 * caller passes in. The three network checks return different kinds of answer: a boolean for the
 * active network, or an int code found by scanning every network entry. Keyboard helpers work on
 * EditText and View objects and need a Context that can supply InputMethodManager.
 */
package com.example.fullenergy.http;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.StrictMode;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.example.fullenergy.app.MyApplication;

import java.io.File;
import java.lang.reflect.Method;

/**
 * @description: [充电]
 **/
public class AppUtils {

    public static boolean isConnected() {
        NetworkInfo ni = getActiveNetworkInfo();
        // True only when there is an active network and it is actually connected, which is
        // stricter than isConnectInternet.
        return ni != null && ni.isConnected();
    }

    /**
     * 直接判断有网无网
     *
     * @return
     */
    public static boolean isConnectInternet() {
        // Uses MyApplication.getContext(), while getActiveNetworkInfo uses
        // MyApplication.getInstance(), so neither method takes a Context parameter.
        ConnectivityManager conManager = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
        if (networkInfo != null) { // 注意，这个判断一定要的哦，要不然会出错
            // isAvailable can be true for a network that is possible but not yet connected.
            return networkInfo.isAvailable();
        }
        return false;
    }

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager service = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        return service.getActiveNetworkInfo();
    }

    public static int getMemorySize(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClass = am.getMemoryClass();
        // If the manifest requests a large heap, the large memory class replaces the normal one;
        // both values are in megabytes.
        if (isLargeHeap(context)) {
            return getLargeMemoryClass(am);
        }
        return memoryClass;
    }

    public static String getApplicationName(Context context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    private static boolean isLargeHeap(Context context) {
        // FLAG_LARGE_HEAP is a single bit, so a nonzero AND means the bit is set in the
        // application flags.
        return (ApplicationInfo.FLAG_LARGE_HEAP & context.getApplicationInfo().flags) != 0;
    }

    private static int getLargeMemoryClass(ActivityManager activityManager) {
        return activityManager.getLargeMemoryClass();
    }

    /**
     * 得到版本名
     *
     * @param context
     * @return
     */
    public static String getVersion(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = context.getApplicationInfo();
        try {
            // Looks up this app's own package by the name in its ApplicationInfo; a failed lookup
            // falls through to return null.
            PackageInfo packageInfo = pm.getPackageInfo(info.packageName, 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * @return 0 无网络 1 WIFI 2 移动网络
     */
    public static int getNetType(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null ConnectivityManager skips the scan and returns 0.
        if (connManager != null) {
            NetworkInfo[] netWorkInfos = connManager.getAllNetworkInfo();
            // Returns on the first connected Wi-Fi or mobile entry in the list; with none it is 0.
            for (NetworkInfo info : netWorkInfos) {
                if (!info.isConnected()) {
                    continue;
                }
                // Connected entries of other types, such as Ethernet, are skipped and the loop
                // goes on to the next entry.
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {

                    return 1;
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return 2;
                }
            }
        }
        return 0;
    }


    /**
     * 判断当前手机是否有网络
     *
     * @param context
     * @return 0 不可用 1 WIFI 2 wap网络 3 net网络
     */
    public static int isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns the code of the first connected entry, scanned in the order getAllNetworkInfo
        // gives.
        if (connectivityManager == null) {
            return 0;
        } else {
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo != null) {
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        //判断当前网络是否已连接
                        if (networkInfo[i].getType() == ConnectivityManager.TYPE_WIFI) {
                            //当前使用 WIFI 上网
                            return 1;
                        } else if (networkInfo[i].getType() == ConnectivityManager.TYPE_MOBILE) {
                            //判断当前是否使用的是 wap 网络
                            String netMode = networkInfo[i].getExtraInfo();
                            // The literal is the receiver of equalsIgnoreCase, so a null extra
                            // info does not throw and falls through to 3.
                            if ("cmwap".equalsIgnoreCase(netMode) || "cmwap:gsm".equalsIgnoreCase(netMode)) {
                                return 2;
                            } else {
                                //使用 net 网络
                                return 3;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 检测是否有网
     *
     * @param context
     * @return
     */
    public static boolean hasNet(Context context) {
        // Any of the codes 1, 2 or 3 counts as having a network.
        if (AppUtils.isNetworkAvailable(context) != 0) {
            return true;
        }
        return false;
    }


    public static void premitNetWorkOnMain() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy
                .Builder()
                .permitAll()
                .build();
        // permitAll drops every StrictMode check for the calling thread only, so a call on the
        // main thread lets network and disk I/O run there without a violation.
        StrictMode.setThreadPolicy(policy);
    }


    /**
     * 禁止Edittext弹出软件盘,光标依然正常显示。
     */
    public static void disableSingleShowSoftInput(EditText editText) {
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        // On SDK level 10 and lower, input type TYPE_NULL is used to keep the keyboard from
        // opening.
        if (currentApiVersion <= 10) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                // Each method name is tried by reflection in its own try block, so if one name is
                // missing the other is still tried; failures are only printed.
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus",
                        new Class[]{Boolean.TYPE});
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Method method2 = EditText.class.getMethod("setSoftInputShownOnFocus",
                        new Class[]{Boolean.TYPE});
                method2.setAccessible(true);
                method2.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * 禁止editTextlis 弹出软件盘,光标依然正常显示。
     *
     * @param editTextlis
     */
    public static void disableShowSoftInput(EditText... editTextlis) {
        // Applies the single-field version to each argument in turn; with no arguments nothing
        // happens.
        for (int i = 0; i < editTextlis.length; i++) {
            disableSingleShowSoftInput(editTextlis[i]);
        }
    }

    /**
     * 将焦点定位在输入框右边
     *
     * @param editText
     */
    public static void setCursorRight(EditText editText) {
        // Moves the cursor to the end of the text; with empty text the selection is left as it is.
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * 某些界面 总是获取焦点 导致 失去焦点，调用此 方法
     *
     * @param context
     */
    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the keyboard: it opens if hidden and closes if shown, and HIDE_NOT_ALWAYS keeps
        // one that was forced open from being closed.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 打开输入法
     *
     * @param context
     * @param view
     */
    public static void openInputMethod(Context context, View view) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, 0);
    }

    /**
     * 关闭输入法
     *
     * @param context
     * @param view
     */
    public static void closeInputMethod(Context context, View view) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached to a window for the keyboard
        // to close.
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Whether the specified app is installed in your device
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Unlike isPkgInstalled, this does not return early on an empty name, and it prints
            // the stack trace when the package is missing.
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo != null ? true : false;
    }

    /**
     * Whether the specified package is installed in your device
     *
     * @param context
     * @param pkgName
     * @return
     */
    public static boolean isPkgInstalled(Context context, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkgName, 0);

            // A missing package throws NameNotFoundException, which the catch below turns into
            // false.
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            // the package is not installed on the device
            return false;
        }
    }


    /**
     * 调用系统安装
     *
     * @param context
     * @param filePath 路径
     */
    public static void installApk(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A file URI with the APK MIME type passes the file to whatever activity handles package
        // archives, normally the system installer.
        intent.setDataAndType(Uri.fromFile(new File(filePath)),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 将焦点定位在输入框后面
     *
     * @param editText
     */
    public static void setCursorAtBack(EditText editText) {
        String text = editText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            editText.setSelection(text.length());
        }
    }

    public static final String SCHEME_TEST = "afbcaaaadj";
    public static final String SCHEME = "";
    public static final String APPID = "YOUR_APP_ID";
    public static final String APPID_TEST = "YOUR_TEST_APP_ID"; // 测试APPID


}
