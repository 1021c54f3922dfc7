/*
 * Looks up the search screen's views in a source view hierarchy, stores them in the activity's
 * fields, and sends clicks on five of them to the activity's single onViewClicked handler through
 * debouncing listeners. The constructor must run before the activity reads those fields. unbind
 * undoes the binding by nulling the fields and detaching each listener, and it can run only once
 * because it clears the target reference that it checks.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class IntergralMallItemSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. A null value marks the bindings as already cleared, and unbind uses
   * that to reject a second call.
   */
  private IntergralMallItemSearchActivity target;

  /**
   * Each viewNNN field keeps a clickable view whose listener was set, so unbind can detach it
   * without a second lookup. The cancel text and the history-clear image are kept only here, not
   * in the activity.
   */
  private View view2131362078;

  private View view2131363938;

  private View view2131364117;

  private View view2131363116;

  private View view2131363120;

  public IntergralMallItemSearchActivity_ViewBinding(IntergralMallItemSearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public IntergralMallItemSearchActivity_ViewBinding(final IntergralMallItemSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Every findRequired call throws if the id is missing from source or the view is not of the
    // stated class. A layout change that drops or retypes one of these views therefore fails here,
    // not later with a null.
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.ll_intergral_item_search, "field 'llSearchView'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_intergral_item_search_list_salesort, "field 'tvSalesort' and method 'onViewClicked'");
    target.tvSalesort = Utils.castView(view, R.id.tv_intergral_item_search_list_salesort, "field 'tvSalesort'", AppCompatTextView.class);
    view2131363938 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one, so a fast double tap on a sort control reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intergral_item_search_list_popularitysort, "field 'tvPopularitysort' and method 'onViewClicked'");
    target.tvPopularitysort = Utils.castView(view, R.id.tv_intergral_item_search_list_popularitysort, "field 'tvPopularitysort'", AppCompatTextView.class);
    view2131364117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPricesort = Utils.findRequiredViewAsType(source, R.id.img_intergral_item_search_list_pricesort, "field 'imgPricesort'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_intergral_item_search_list_pricesort, "field 'llPricesort' and method 'onViewClicked'");
    target.llPricesort = Utils.castView(view, R.id.ll_intergral_item_search_list_pricesort, "field 'llPricesort'", LinearLayoutCompat.class);
    view2131363116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_intergral_item_search_root, "field 'llRootView'", LinearLayoutCompat.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search_intergral_item_search, "field 'mEtSearch'", AppCompatEditText.class);
    target.mRecycleViewIntergralMall = Utils.findRequiredViewAsType(source, R.id.recyclerview_intergral_item_search, "field 'mRecycleViewIntergralMall'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_intergral_item_search, "field 'mSmartRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecycleViewSearchHistory = Utils.findRequiredViewAsType(source, R.id.recycle_intergral_item_search_history, "field 'mRecycleViewSearchHistory'", RecyclerView.class);
    target.mllViewSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_intergral_item_search_history, "field 'mllViewSearchHistory'", LinearLayoutCompat.class);
    // These two views have no activity field and are found only to attach the shared handler,
    // which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_cancle_intergral_item_search, "method 'onViewClicked'");
    view2131363120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_intergral_item_search_history_clear, "method 'onViewClicked'");
    view2131362078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntergralMallItemSearchActivity target = this.target;
    // A second call to unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any later use of these fields in the activity sees null.
    target.llSearchView = null;
    target.tvSalesort = null;
    target.tvPopularitysort = null;
    target.imgPricesort = null;
    target.llPricesort = null;
    target.llRootView = null;
    target.mEtSearch = null;
    target.mRecycleViewIntergralMall = null;
    target.mSmartRefreshLayout = null;
    target.mRecycleViewSearchHistory = null;
    target.mllViewSearchHistory = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture the target activity.
    view2131363938.setOnClickListener(null);
    view2131363938 = null;
    view2131364117.setOnClickListener(null);
    view2131364117 = null;
    view2131363116.setOnClickListener(null);
    view2131363116 = null;
    view2131363120.setOnClickListener(null);
    view2131363120 = null;
    view2131362078.setOnClickListener(null);
    view2131362078 = null;
  }
}
