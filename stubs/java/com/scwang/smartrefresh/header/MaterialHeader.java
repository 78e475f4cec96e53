/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves in the
 * version the app calls: the material-style refresh header, a progress spinner.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends ProgressBar implements RefreshHeader {
    public MaterialHeader(Context context) {
        super(context);
    }
}
