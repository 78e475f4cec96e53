/*
 * Binds the activity's camera view field by looking up R.id.cameraview under the given root view,
 * failing if it is missing or of the wrong type. unbind clears that field and the stored target,
 * and it can run only once.
 */
package com.ixdavo.infuneye.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraView;
import com.ixdavo.infuneye.R;

public class TakePhotoAndShootVideoActivity_ViewBinding implements Unbinder {
  private TakePhotoAndShootVideoActivity target;

  @UiThread
  public TakePhotoAndShootVideoActivity_ViewBinding(TakePhotoAndShootVideoActivity target) {
    // Without an explicit root, the window's decor view is searched, so this must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakePhotoAndShootVideoActivity_ViewBinding(TakePhotoAndShootVideoActivity target,
      View source) {
    this.target = target;

    target.mJCameraView = Utils.findRequiredViewAsType(source, R.id.cameraview, "field 'mJCameraView'", JCameraView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePhotoAndShootVideoActivity target = this.target;
    // A second unbind throws, because the first one nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJCameraView = null;
  }
}
