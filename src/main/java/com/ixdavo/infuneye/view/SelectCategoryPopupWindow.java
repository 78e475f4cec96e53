/*
 * Full-screen popup that shows a non-looping wheel of category names for picking one Category. The
 * constructor fills the wheel from the list and starts it on the current category, or on the first
 * entry if none is given. Scrolling updates the held category through onItemSelected, and OK
 * dismisses the window and then passes that category to the listener. Tapping the dimmed area or
 * Cancel dismisses without a callback.
 */
package com.ixdavo.infuneye.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.model.Category;
import com.ixdavo.infuneye.util.DensityUtil;
import com.ixdavo.infuneye.view.wheel.LoopView;
import com.ixdavo.infuneye.view.wheel.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class SelectCategoryPopupWindow extends PopupWindow implements View.OnClickListener,
        OnItemSelectedListener {

    private List<Category> list;

    /**
     * The pending choice, which starts as currentCategory or the list's first item and then
     * follows the wheel; it is reported only when OK is pressed.
     */
    private Category category;

    private OnClickOkListener listener;

    private LoopView categories;

    @SuppressLint("InflateParams")
    public SelectCategoryPopupWindow(Context context, List<Category> list, Category currentCategory,
                                     final OnClickOkListener listener) {
        super(context);
        this.list = list;
        this.category = currentCategory;
        this.listener = listener;

        View rootView = LayoutInflater.from(context).inflate(R.layout.popup_select_category, null);
        rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A null listener still makes the title bar clickable, so taps on it are consumed there
        // and do not reach the root's dismiss handler; the body below works the same way.
        rootView.findViewById(R.id.rl_title).setOnClickListener(null);
        categories = (LoopView) rootView.findViewById(R.id.categories);
        rootView.findViewById(R.id.body).setOnClickListener(null);
        categories.setTextSize(20);
        categories.setNotLoop();
        categories.setOnItemSelectedListener(this);
        categories.setMaxTextWidth(DensityUtil.getWindowWidth());

        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.tv_ok).setOnClickListener(this);

        this.setContentView(rootView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置动画
        this.setAnimationStyle(R.style.popwin_anim_style);
        // Alpha 136 of 255 dims the backdrop to about 53% black, while the window's own background
        // is a fully transparent drawable.
        rootView.setBackgroundColor(Color.argb(136, 0, 0, 0));

        ColorDrawable dw = new ColorDrawable();
        dw.setAlpha(0);
        this.setBackgroundDrawable(dw);

        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // list.get(0) needs a non-empty list, and an empty one throws IndexOutOfBoundsException
        // here.
        if (this.category == null) {
            this.category = list.get(0);
        }


        List<String> categoriesName = new ArrayList<String>();
        Category temp = null;
        int initPosition = 0;
        // Matching uses Category.equals. If several items match, the last one wins; if none match,
        // the wheel starts at index 0 while category keeps the passed value.
        for (int i = 0, size = list.size(); i < size; i++) {
            temp = list.get(i);
            if (temp.equals(this.category)) {
                initPosition = i;
            }
            categoriesName.add(temp.getCatName());
        }
        categories.setItems(categoriesName);
        categories.setInitPosition(initPosition);
    }

    @Override
    public void onItemSelected(int index) {
        // An out-of-range index is caught and logged, leaving the previous choice in place.
        try {
            category = list.get(index);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_ok:
            // The popup closes before the listener runs, so the callback sees a dismissed window.
            dismiss();
            if (listener != null) {
                listener.onClickOK(category);
            }
            break;
        case R.id.tv_cancel:
            dismiss();
            break;
        default:
            break;
        }
    }

    public interface OnClickOkListener {
        void onClickOK(Category category);
    }

}
