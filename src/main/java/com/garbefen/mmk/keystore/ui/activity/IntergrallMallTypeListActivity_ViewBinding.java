/*
 * Connects IntergrallMallTypeListActivity to its layout. Six views are looked up by id and stored
 * in the activity's fields, and three sort controls get click listeners that call its
 * onViewClicked. The clicked views are also kept here, so unbind can take the listeners off again
 * and drop every reference to the activity and its views.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garbefen.mmk.keystore.R;

public class IntergrallMallTypeListActivity_ViewBinding implements Unbinder {
  private IntergrallMallTypeListActivity target;

  private View llIntergralMallTypeListPricesortView;
  private View tvIntergralMallTypeListSalesortView;
  private View tvIntergralMallTypeListPopularitysortView;

  /**
   * When only the activity is given, its window's decor view is the root that the ids are searched
   * under.
   */
  public IntergrallMallTypeListActivity_ViewBinding(IntergrallMallTypeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntergrallMallTypeListActivity_ViewBinding(final IntergrallMallTypeListActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception naming the field when the id is absent
    // or the view has another type.
    target.mIntergralMallRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_intergral_mall_type_list, "field 'mIntergralMallRecycleview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_intergral_mall_type_list, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.llPricesort = Utils.findRequiredViewAsType(source, R.id.ll_intergral_mall_type_list_pricesort, "field 'llPricesort'", LinearLayoutCompat.class);
    target.tvSalesort = Utils.findRequiredViewAsType(source, R.id.tv_intergral_mall_type_list_salesort, "field 'tvSalesort'", AppCompatTextView.class);
    target.tvPopularitysort = Utils.findRequiredViewAsType(source, R.id.tv_intergral_mall_type_list_popularitysort, "field 'tvPopularitysort'", AppCompatTextView.class);
    target.imgPricesort = Utils.findRequiredViewAsType(source, R.id.img_intergral_mall_type_list_pricesort, "field 'imgPricesort'", AppCompatImageView.class);
    View view;
    // The price-sort row is both a bound field and a click target, so it is looked up a second
    // time here.
    view = Utils.findRequiredView(source, R.id.ll_intergral_mall_type_list_pricesort, "method 'onViewClicked'");
    llIntergralMallTypeListPricesortView = view;
    // DebouncingOnClickListener drops further clicks until a posted reset runs on the main thread,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intergral_mall_type_list_salesort, "method 'onViewClicked'");
    tvIntergralMallTypeListSalesortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intergral_mall_type_list_popularitysort, "method 'onViewClicked'");
    tvIntergralMallTypeListPopularitysortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntergrallMallTypeListActivity target = this.target;
    // A second unbind finds target already null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.mIntergralMallRecycleview = null;
    target.mRefreshLayout = null;
    target.llPricesort = null;
    target.tvSalesort = null;
    target.tvPopularitysort = null;
    target.imgPricesort = null;

    // The listeners must be detached because each one holds the activity as its target.
    llIntergralMallTypeListPricesortView.setOnClickListener(null);
    llIntergralMallTypeListPricesortView = null;
    tvIntergralMallTypeListSalesortView.setOnClickListener(null);
    tvIntergralMallTypeListSalesortView = null;
    tvIntergralMallTypeListPopularitysortView.setOnClickListener(null);
    tvIntergralMallTypeListPopularitysortView = null;
  }
}
