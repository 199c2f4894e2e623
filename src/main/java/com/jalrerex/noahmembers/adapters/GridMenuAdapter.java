/*
 * Feeds a grid view with menu cells, one per GridMenuItem, each showing the item's name and image
 * resource. getView inflates menu_item only when no recycled view is supplied. It keeps the two
 * child views in a Cell stored as the view's tag, so recycled cells skip the view lookups.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.GridMenuItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the grid menu items
 */
public class GridMenuAdapter extends BaseAdapter {
	private static final String TAG = GridMenuAdapter.class.getSimpleName();

	Context context;
	List<GridMenuItem> items = new ArrayList<>();

	LayoutInflater inflater;
	Gson gson = new Gson();

	public GridMenuAdapter(Context context, List<GridMenuItem> items) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids come from the item's own id, not from its position.
		return items.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Cell cell;
		View rowView = convertView;
		final GridMenuItem item = items.get(position);

		if (convertView == null) {
			cell = new Cell();
			rowView = inflater.inflate(R.layout.menu_item, null);
			cell.name = (TextView) rowView.findViewById(R.id.menu_name);
			cell.icon = (ImageView) rowView.findViewById(R.id.menu_icon);
			rowView.setTag(cell);
		} else {
			// A recycled view carries the Cell that was set as its tag when it was first inflated.
			cell = (Cell) convertView.getTag();
		}

		cell.name.setText(item.getName());
		cell.icon.setImageResource(item.getImg());

		return rowView;
	}

	static class Cell {
		public TextView name;
		public ImageView icon;

	}

	public void updateList(List<GridMenuItem> items){
		// Swaps the reference only; the next getCount and getView calls read the new list.
		this.items = items;
	}

}
