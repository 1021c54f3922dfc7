/*
 * Binds six views of the category product list to HospitalItemTypeListActivity and sends clicks on
 * the sales, popularity and price sort controls to its onViewClicked. The constructor finds each
 * required view by id, casts it and stores it on the target, and also keeps the three clickable
 * views here. unbind runs once: it nulls the fields and removes those listeners.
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

public class HospitalItemTypeListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private HospitalItemTypeListActivity target;

  private View tvSalesortView;

  private View tvPopularitysortView;

  private View llPricesortView;

  public HospitalItemTypeListActivity_ViewBinding(HospitalItemTypeListActivity target) {
    // The decor view is the search root, so the layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HospitalItemTypeListActivity_ViewBinding(final HospitalItemTypeListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is absent or the view has another
    // type.
    view = Utils.findRequiredView(source, R.id.tv_hospital_item_type_list_salesort, "field 'tvSalesort' and method 'onViewClicked'");
    target.tvSalesort = Utils.castView(view, R.id.tv_hospital_item_type_list_salesort, "field 'tvSalesort'", AppCompatTextView.class);
    tvSalesortView = view;
    // Every click source forwards to the same handler, which branches on the view id; the
    // debouncing listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hospital_item_type_list_popularitysort, "field 'tvPopularitysort' and method 'onViewClicked'");
    target.tvPopularitysort = Utils.castView(view, R.id.tv_hospital_item_type_list_popularitysort, "field 'tvPopularitysort'", AppCompatTextView.class);
    tvPopularitysortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The price arrow image is only a field; the clickable price row around it is bound next.
    target.imgPricesort = Utils.findRequiredViewAsType(source, R.id.img_hospital_item_type_list_pricesort, "field 'imgPricesort'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_hospital_item_type_list_pricesort, "field 'llPricesort' and method 'onViewClicked'");
    target.llPricesort = Utils.castView(view, R.id.ll_hospital_item_type_list_pricesort, "field 'llPricesort'", LinearLayoutCompat.class);
    llPricesortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecycleHospitalItem = Utils.findRequiredViewAsType(source, R.id.rv_hospital_item_type_list, "field 'mRecycleHospitalItem'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_hospital_item_type_list, "field 'mSmartRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HospitalItemTypeListActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSalesort = null;
    target.tvPopularitysort = null;
    target.imgPricesort = null;
    target.llPricesort = null;
    target.mRecycleHospitalItem = null;
    target.mSmartRefreshLayout = null;

    // The listeners hold the activity, so they are detached as well as the view fields nulled.
    tvSalesortView.setOnClickListener(null);
    tvSalesortView = null;
    tvPopularitysortView.setOnClickListener(null);
    tvPopularitysortView = null;
    llPricesortView.setOnClickListener(null);
    llPricesortView = null;
  }
}
