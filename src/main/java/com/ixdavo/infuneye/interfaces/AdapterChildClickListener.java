/*
 * Callback reporting a click on a child item by group position, child position and view type.
 */
package com.ixdavo.infuneye.interfaces;

public interface AdapterChildClickListener {

    void onChildClick(int groupPosition, int childPosition, int viewType);
}
