/*
 * Finds each child view by id at most once per row and keeps it in a SparseArray.
 */
package com.example.fullenergy.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * RecyclerView holder that finds a row's views once and keeps them.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // If the id is not in the row, null is stored, so the next call searches the row again.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: if the wrong type is asked for, a ClassCastException is thrown where the
        // caller assigns the result.
        return (T) view;
    }
}
