/*
 * Callback that receives only the position of a clicked header.
 */
package com.ixdavo.infuneye.interfaces;

public interface HeaderClickListener {

    void onHeaderClick( int position);
}
