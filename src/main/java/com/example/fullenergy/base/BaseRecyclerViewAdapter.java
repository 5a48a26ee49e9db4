/*
 * Inflates one row layout for every item and lets a subclass fill the row through convert,
 * bindData or both. The list passed in is kept as given; a null list becomes an empty one, so the
 * count is 0 and nothing breaks.
 */
package com.example.fullenergy.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one row layout; a subclass fills a row in convert or bindData.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    private int layoutId;

    public BaseRecyclerViewAdapter(Context context, List<T> list, int layoutId) {
        this.mContext = context;
        this.mDatas = list == null ? new ArrayList<T>() : list;
        this.layoutId = layoutId;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Both hooks run for every row, convert first; a subclass may override either one.
        convert(holder, mDatas.get(position), position);
        bindData(holder, mDatas.get(position), position);
    }

    protected void convert(BaseViewHolder holder, T item, int position) {
    }

    protected void bindData(BaseViewHolder holder, T item, int position) {
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Replaces the whole list and redraws every row; a null list clears it.
     */
    public void updateDate(List<T> list) {
        mDatas = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        // Returns the live list; changes made through it show only after the adapter is notified.
        return mDatas;
    }
}
