/*
 * Base ListView adapter over a caller-supplied list, kept by reference. Count and items come from
 * that list. getView takes a holder from ViewHolder.get for the fixed layout and lets the subclass
 * fill it through convert.
 */
package com.example.fullenergy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommAdapter<T> extends BaseAdapter
{

	protected LayoutInflater inflater;
	protected Context context;
	protected List<T> items;
	private int layoutId;

	public CommAdapter(Context context, int layoutId, List<T> datas)
	{
		this.context = context;
		inflater = LayoutInflater.from(context);
		items = datas;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public T getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Ids are positions, so they change whenever items move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		final ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId, position);
		convert(holder, getItem(position));
		return holder.getConvertView();

	}

	public abstract void convert(ViewHolder holder, T item);



}
