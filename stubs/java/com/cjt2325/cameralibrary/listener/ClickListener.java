/* Stand-in for the cjt2325 camera view's button listener (com.cjt2325.cameralibrary.listener). */
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
