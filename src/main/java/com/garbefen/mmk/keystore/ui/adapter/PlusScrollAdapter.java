/*
 * Shows a fixed set of tab labels, one TextView per entry, each inflated from adapter_view.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbefen.mmk.keystore.R;

import java.util.List;

/**
 * 分项标签适配器
 */
public class PlusScrollAdapter extends RecyclerView.Adapter<PlusScrollAdapter.MyViewHolder> {
    private List<String> tabTxt;
    private Context context;

    public PlusScrollAdapter(Context context, List<String> tabTxt) {
        this.context = context;
        this.tabTxt = tabTxt;
    }

    @Override
    public PlusScrollAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false gives the item the parent's layout
        // params, while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_view, viewGroup, false);
        PlusScrollAdapter.MyViewHolder holder = new PlusScrollAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final PlusScrollAdapter.MyViewHolder myViewHolder, final int i) {
        myViewHolder.anchorView.setText(tabTxt.get(i));
    }

    @Override
    public int getItemCount() {
        // The count is fixed at six regardless of tabTxt, so tabTxt must hold at least six
        // strings. A shorter list makes onBindViewHolder throw IndexOutOfBoundsException, and
        // entries past the sixth are never shown.
        return 6;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView anchorView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The label view is looked up once per holder and reused on every bind.
            anchorView = (TextView) itemView.findViewById(R.id.anchorView);
        }
    }

}
