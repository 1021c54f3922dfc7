/*
 * Base RecyclerView adapter where a subclass returns the layout for a view type and fills a row in
 * convert. Creation inflates that layout into a VH. Binding calls convert with the item at the
 * position, then wires the row's click and long click to one shared listener. VH caches child
 * views by id, so repeated lookups in convert skip findViewById. The list is kept by reference, so
 * addData changes the caller's list too.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * @description 在adapter和recyclerview之间下封装一层
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickAdapter.VH> {
    /**
     * This must be non-null, because getItemCount and onBindViewHolder call size() on it without a
     * check.
     */
    private List<T> mListDatas;

    public List<T> getmListDatas() {
        return mListDatas;
    }

    public void setmListDatas(List<T> mListDatas) {
        this.mListDatas = mListDatas;
    }

    private OnItemClickListener onItemClickListener;

    public QuickAdapter(List<T> listDatas) {
        mListDatas = listDatas;
    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return VH.get(parent, getLayoutId(viewType));
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        // Positions past the end of the list are left unbound, and no click listeners are set on
        // them.
        if (mListDatas.size() <= position) {
            return;
        }

        convert(holder, mListDatas.get(position), position);

        //设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // This reports the position captured when the row was bound, not one read at
                    // click time.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(holder.itemView, position);
                }
                // It returns true even with no listener, so the long press is always consumed.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListDatas.size();
    }

    /**
     * 更新数据
     */
    public void updateData(List<T> newData) {
        // This does nothing while the current list is null. Otherwise it swaps in the new list and
        // redraws every row.
        if (mListDatas != null) {
            this.mListDatas = newData;
            notifyDataSetChanged();
        }
    }

    /**
     * 添加数据
     */
    public void addData(List<T> newData) {
        if (mListDatas != null) {
            // It appends in place, then passes the same list to updateData so the full refresh
            // runs.
            mListDatas.addAll(newData);
            updateData(mListDatas);
        }
    }

    public abstract void convert(VH holder, T t, int position);

    /**
     * 获得每个item的布局
     */
    public abstract int getLayoutId(int viewType);


    /**
     * description:view holder
     */
    public static class VH extends RecyclerView.ViewHolder {
        private SparseArray<View> mViews;
        private View mConvertView;

        public VH(View itemView) {
            super(itemView);
            mConvertView = itemView;
            mViews = new SparseArray<>();
        }

        public static QuickAdapter.VH get(ViewGroup parent, int layoutId) {
            // attachToRoot is false so that RecyclerView attaches the row itself, while the parent
            // still supplies the layout params.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            VH holder = new VH(itemView);
            return holder;
        }

        /**
         * 通过viewId获取子控件，如果在缓存中则直接返回，否则findViewById并缓存
         */
        public <T extends View> T getView(int viewId) {
            View view = mViews.get(viewId);
            // A missing id caches null, so the next call for it searches again. The unchecked cast
            // throws ClassCastException at the call site if the requested type is wrong.
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (T) view;
        }

        /**
         * 设置子控件的文本
         */
        public VH setText(int viewId, String text) {
            TextView textView = getView(viewId);
            textView.setText(text);
            return this;
        }

        /**
         * vis is a View visibility constant such as View.GONE, passed straight through.
         */
        public VH setVisible(int viewId, int vis) {
            getView(viewId).setVisibility(vis);
            return this;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * One listener serves all rows, and null turns clicks off. It is read at click time, so it can
     * be set after rows are bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
