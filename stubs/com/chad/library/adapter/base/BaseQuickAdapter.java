// Stand-in for BaseRecyclerViewAdapterHelper's 2.x adapter (not served): one row layout over a
// data list, an optional header row above the data, and clicks on child views.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int HEADER_VIEW = 0x111;

    public final int layoutResId;
    public List<T> data;
    public View headerView;
    public OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /** Puts the view in one header row above the data; returns its adapter position. */
    public int setHeaderView(View header) {
        headerView = header;
        notifyDataSetChanged();
        return 0;
    }

    public int getHeaderLayoutCount() {
        return headerView == null ? 0 : 1;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderLayoutCount() ? HEADER_VIEW : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            if (headerView.getParent() != null) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            return (K) new BaseViewHolder(headerView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) == HEADER_VIEW) {
            return;
        }
        holder.adapter = this;
        convert(holder, data.get(position - getHeaderLayoutCount()));
    }

    public interface OnItemChildClickListener {
        /** position is the index of the row's item in the data list. */
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
