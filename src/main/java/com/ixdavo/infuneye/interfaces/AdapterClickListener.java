/*
 * Callback reporting a click on an adapter item, with its position and view type.
 */
package com.ixdavo.infuneye.interfaces;

public interface AdapterClickListener {

    void onClick( int position,  int viewType);
}
