/*
 * Generic callback that hands the clicked item's data, of type T, to the listener.
 */
package com.ixdavo.infuneye.interfaces;

public interface OnItemClickListener<T> {
    void onItemClick(T data);
}
