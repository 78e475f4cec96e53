/*
 * Full-screen popup that offers two media sources, camera capture or the local album, and reports
 * the choice through OnSelectMediaListener. The root, covering the dimmed backdrop, and both
 * options route clicks to onClick, which dispatches by view id. Each option calls the listener
 * before dismissing, and a backdrop tap only dismisses.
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

public class SelectMediaPopupWindow extends PopupWindow implements View.OnClickListener {

    private OnSelectMediaListener listener;

    @SuppressLint("InflateParams")
    public SelectMediaPopupWindow(Context context, OnSelectMediaListener listener) {
        super(context);
        this.listener = listener;

        View rootView = LayoutInflater.from(context).inflate(R.layout.popup_select_media, null);
        // The backdrop dismisses only if the inflated root's id is R.id.root; any other id falls
        // to the default case and the tap does nothing.
        rootView.setOnClickListener(this);
        // A null listener makes the body clickable, so taps between the options are consumed there
        // and do not close the popup.
        rootView.findViewById(R.id.body).setOnClickListener(null);
        rootView.findViewById(R.id.ll_take_photo_or_shoot_video).setOnClickListener(this);
        rootView.findViewById(R.id.ll_local_album).setOnClickListener(this);

        this.setContentView(rootView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置动画
        this.setAnimationStyle(R.style.popwin_anim_style);
        rootView.setBackgroundColor(Color.argb(136, 0, 0, 0));

        ColorDrawable dw = new ColorDrawable();
        dw.setAlpha(0);
        this.setBackgroundDrawable(dw);

        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.root:
            dismiss();
            break;
        case R.id.ll_take_photo_or_shoot_video:
            // The listener runs while the window is still showing, and the popup is dismissed
            // afterwards.
            if (listener != null) {
                listener.onTakePhotoOrShootVideo();
            }
            dismiss();
            break;
        case R.id.ll_local_album:
            if (listener != null) {
                listener.onLocalAlbum();
            }
            dismiss();
            break;
        default:
            break;
        }
    }


    /**
     * The listener may be null, in which case either option just closes the popup.
     */
    public interface OnSelectMediaListener {
        void onTakePhotoOrShootVideo();

        void onLocalAlbum();
    }

}
