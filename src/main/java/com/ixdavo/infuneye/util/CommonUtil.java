package com.ixdavo.infuneye.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.EditText;

/**
 * The older version's helpers for fields, the version, phone numbers, the network and links.
 */
public class CommonUtil {

    private CommonUtil() {
    }

    /** The field's text without surrounding blanks. */
    public static String getEditTextContent(EditText editText) {
        // Only leading and trailing whitespace is removed.
        return editText.getText().toString().trim();
    }

    public static String getVersionName(Context context) {
        return SysInfo.getInstance().getVersionName();
    }

    public static boolean isMobile(String phone) {
        return StringHelper.isMobileNO(phone);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives false rather than an exception.
        return info != null && info.isConnected();
    }

    /** Opens the address in the browser. */
    public static void openUrl(Context context, String url) {
        // If no app handles the link, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
