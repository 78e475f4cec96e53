/*
 * Wires the brand picker's views. It assigns the two edit texts and the list view, routes list
 * item clicks to onItemClick, and sends clicks on the header back icon and the OK text to onClick
 * through debouncing listeners. It keeps each listened view so unbind can remove the listeners,
 * after clearing the target's fields, in a call that works only once.
 */
package com.ixdavo.infuneye.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdavo.infuneye.R;

public class TrademarkListActivity_ViewBinding implements Unbinder {
  private TrademarkListActivity target;

  private View itemClickView;
  private View headerLeftIconView;
  private View tvOkView;

  @UiThread
  public TrademarkListActivity_ViewBinding(TrademarkListActivity target) {
    // The decor view is the default lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrademarkListActivity_ViewBinding(final TrademarkListActivity target, View source) {
    this.target = target;

    target.edSearchTrademark = Utils.findRequiredViewAsType(source, R.id.ed_search_trademark, "field 'edSearchTrademark'", EditText.class);
    target.edCustomTrademark = Utils.findRequiredViewAsType(source, R.id.ed_custom_trademark, "field 'edCustomTrademark'", EditText.class);
    View view;
    // The list view is looked up once as a plain View. It is then cast to ListView for the field
    // and to AdapterView for the item listener, and kept in itemClickView for unbind.
    view = Utils.findRequiredView(source, R.id.listview, "field 'listview' and method 'onItemClick'");
    target.listview = Utils.castView(view, R.id.listview, "field 'listview'", ListView.class);
    itemClickView = view;
    AdapterView<?> view2 = (AdapterView<?>) view;
    view2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_left_icon, "method 'onClick'");
    headerLeftIconView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap on back or OK reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrademarkListActivity target = this.target;
    // The stored target is nulled next, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After the fields are cleared, each kept view loses its listener, so none of the views still
    // references the activity.
    target.edSearchTrademark = null;
    target.edCustomTrademark = null;
    target.listview = null;

    ((AdapterView<?>) itemClickView).setOnItemClickListener(null);
    itemClickView = null;
    headerLeftIconView.setOnClickListener(null);
    headerLeftIconView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
