/*
 * Binds a ConversationListActivity's header left icon to its no-argument onViewClicked through a
 * debouncing click listener. unbind releases both the listener and the held references.
 */
package com.ixdavo.infuneye.activity.rongcloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdavo.infuneye.R;

public class ConversationListActivity_ViewBinding implements Unbinder {
  private ConversationListActivity target;

  private View headerLeftIconView;

  @UiThread
  public ConversationListActivity_ViewBinding(ConversationListActivity target) {
    // Uses the window's decor view as the root, so the icon is searched in the whole activity view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationListActivity_ViewBinding(final ConversationListActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the tree, findRequiredView fails at bind time instead of leaving a
    // null view.
    view = Utils.findRequiredView(source, R.id.header_left_icon, "method 'onViewClicked'");
    headerLeftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Cleared state is marked by a null target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    headerLeftIconView.setOnClickListener(null);
    headerLeftIconView = null;
  }
}
