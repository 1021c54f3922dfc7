/*
 * Binds the search screen's views into MainSearchActivity's fields and sends clicks on three views
 * to its one onViewClicked method. The constructor finds each view by id under the source view and
 * stores the three clickable views so unbind can detach their listeners later. unbind nulls target
 * before anything else, so it works once and throws if called again.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private MainSearchActivity target;

  /**
   * The clear-discovery image, kept so unbind can remove its listener; the next two fields do the
   * same for the cancel text and the clear-history image.
   */
  private View view7f090369;

  private View view7f0904e6;

  private View view7f090349;

  /**
   * Uses the window's decor view as the root, so each id below is searched across the whole
   * activity window.
   */
  public MainSearchActivity_ViewBinding(MainSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainSearchActivity_ViewBinding(final MainSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id and casts it, throwing with the quoted field name if the
    // view is missing or of another type.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.title_tabs_main_search, "field 'mIndicator'", MagicIndicator.class);
    target.mlltab = Utils.findRequiredViewAsType(source, R.id.lltab_main_search, "field 'mlltab'", LinearLayoutCompat.class);
    target.mllSearch = Utils.findRequiredViewAsType(source, R.id.ll_main_search_top_bg, "field 'mllSearch'", LinearLayoutCompat.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_main_search, "field 'mSmartRefreshLayout'", SwipeRefreshLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_main_mainpager_search, "field 'mEtSearch'", AppCompatEditText.class);
    target.mRecycleViewSearchHistory = Utils.findRequiredViewAsType(source, R.id.recycle_main_search_history, "field 'mRecycleViewSearchHistory'", RecyclerView.class);
    target.mllViewSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_main_search_history, "field 'mllViewSearchHistory'", LinearLayoutCompat.class);
    target.mllViewSearchDiscovery = Utils.findRequiredViewAsType(source, R.id.ll_main_search_discovery, "field 'mllViewSearchDiscovery'", LinearLayoutCompat.class);
    // This view is found once as a plain View and then cast, because it both fills mImgClear and
    // gets a click listener.
    view = Utils.findRequiredView(source, R.id.img_main_search_discovery_clear, "field 'mImgClear' and method 'onViewClicked'");
    target.mImgClear = Utils.castView(view, R.id.img_main_search_discovery_clear, "field 'mImgClear'", AppCompatImageView.class);
    view7f090369 = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDiscoveryClear = Utils.findRequiredViewAsType(source, R.id.tv_main_search_discovery, "field 'mTvDiscoveryClear'", AppCompatTextView.class);
    target.mRecycleViewSearchDiscovery = Utils.findRequiredViewAsType(source, R.id.recycle_main_search_discovery, "field 'mRecycleViewSearchDiscovery'", RecyclerView.class);
    // The cancel text and the clear-history image are bound only for clicks, so no activity field
    // holds them.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onViewClicked'");
    view7f0904e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_main_search_history_clear, "method 'onViewClicked'");
    view7f090349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mlltab = null;
    target.mllSearch = null;
    target.mSmartRefreshLayout = null;
    target.mViewpager = null;
    target.mEtSearch = null;
    target.mRecycleViewSearchHistory = null;
    target.mllViewSearchHistory = null;
    target.mllViewSearchDiscovery = null;
    target.mImgClear = null;
    target.mTvDiscoveryClear = null;
    target.mRecycleViewSearchDiscovery = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // the captured target.
    view7f090369.setOnClickListener(null);
    view7f090369 = null;
    view7f0904e6.setOnClickListener(null);
    view7f0904e6 = null;
    view7f090349.setOnClickListener(null);
    view7f090349 = null;
  }
}
