package com.example.fullenergy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder for CommAdapter: inflates the row once and rides along in the row's tag, so a
 * recycled row is reused instead of inflated again.
 */
public class ViewHolder {

    private final View convertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get() finds this holder again when the list hands back a recycled row.
        convertView.setTag(this);
    }

    /**
     * A recycled row must have been made by this class; its tag is cast back to a ViewHolder, so
     * any other tag throws here.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        return convertView == null ? new ViewHolder(context, parent, layoutId) : (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }
}
