/*
 * Lists Item objects by their short description. When the adapter is built for a shop, each row
 * also shows the item's cost and the gold word.
 */
package com.valderix;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valderix.items.Item;

import java.util.List;

/**
 * One row per item with its short description. Shop stock also shows the cost.
 */
public class ItemAdapter extends ArrayAdapter<Item> {

	private boolean shop;

	public ItemAdapter(Activity context, int layoutResourceId, List<Item> objects) {
		// Without the flag, no cost is shown.
		this(context, layoutResourceId, objects, false);
	}

	public ItemAdapter(Activity context, int layoutResourceId, List<Item> objects, boolean shop) {
		super(context, layoutResourceId, R.id.description, objects);
		this.shop = shop;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		Item item = getItem(position);
		String text = item.getShortDescription(getContext().getResources());
		// In a shop row the short description is followed by two spaces, the cost, a space and the
		// gold string.
		if (shop)
			text = text + "  " + item.getCost() + " " + getContext().getString(R.string.gold);
		((TextView) row.findViewById(R.id.description)).setText(text);
		return row;
	}
}
