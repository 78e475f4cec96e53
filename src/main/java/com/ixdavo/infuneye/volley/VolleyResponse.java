/*
 * Combined Volley success and error listener with an onStart hook, which VolleyUtil calls before
 * queuing.
 */
package com.ixdavo.infuneye.volley;

import com.android.volley.Response;

public abstract class VolleyResponse implements Response.Listener<String>, Response.ErrorListener {

    public void onStart() {

    }
}
