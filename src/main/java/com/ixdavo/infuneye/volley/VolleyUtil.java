/*
 * Lazily created singleton that owns the app's one Volley RequestQueue. addRequest checks
 * connectivity first. When offline, it drops the request and shows a toast only if a running
 * Activity is given. When online, it calls onStart on the request's error listener if that is a
 * VolleyResponse, then queues the request. cancelRequst cancels every request carrying the given
 * tag.
 */
package com.ixdavo.infuneye.volley;

import android.app.Activity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.ixdavo.infuneye.App;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.util.CommonUtil;
import com.ixdavo.infuneye.util.PromptUtil;

public class VolleyUtil {

    /**
     * Static but assigned in the private constructor, so it is set only once the holder class
     * loads through getInstance.
     */
    private static RequestQueue queue;

    private VolleyUtil() {
        queue = Volley.newRequestQueue(App.getInstance());
    }

    /**
     * Holder idiom: the JVM initializes this class on the first getInstance call, creating exactly
     * one instance without explicit locking.
     */
    private static class VolleyUtilHolder {
        private static VolleyUtil instance = new VolleyUtil();
    }

    public static VolleyUtil getInstance() {
        return VolleyUtilHolder.instance;
    }

    public <T> void addRequest(Request<T> request) {
        addRequest(null, request);
    }

    public <T> void addRequest(Activity activity, Request<T> request) {
        if (!CommonUtil.isNetworkConnected(App.getInstance())) {
            if (activity != null && !activity.isFinishing()) {
                PromptUtil.toast(activity, R.string.network_is_not_ok);
            }
        } else {
            Response.ErrorListener listener = request.getErrorListener();
            if (listener instanceof VolleyResponse) {
                VolleyResponse response = (VolleyResponse) listener;
                response.onStart();
            }
            queue.add(request);
        }
    }

    public void cancelRequst(Object tag) {
        queue.cancelAll(tag);
    }
}
