/*
 * Lists stat values, each prefixed with the name at its position in R.array.stat_names.
 */
package com.valderix;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One row per stat, in Hero's order, with its name and value.
 */
public class StatsAdapter extends ArrayAdapter<Integer> {

	public StatsAdapter(Activity context, int layoutResourceId, List<Integer> objects) {
		super(context, layoutResourceId, R.id.description, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Example: position 0 with the value 4 reads "Strength 4", as the sheet test expects.
		View row = super.getView(position, convertView, parent);
		((TextView) row.findViewById(R.id.description)).setText(
				getContext().getResources().getStringArray(R.array.stat_names)[position] + " " + getItem(position));
		return row;
	}
}
