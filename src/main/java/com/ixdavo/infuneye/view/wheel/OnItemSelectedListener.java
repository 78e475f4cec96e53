/*
 * Receives the wheel's selected position, which SelectCategoryPopupWindow uses as a list index.
 */
package com.ixdavo.infuneye.view.wheel;

/**
 * @描述 循环滚动条目选中监听函数
 */
public interface OnItemSelectedListener {
	void onItemSelected(int index);
}
