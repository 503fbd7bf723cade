/*
 * Gives identical "+" rows, one for each stat value, inflated from the given layout with no data
 * bound.
 */
package com.valderix;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * A "+" row beside each stat row.
 */
public class IncreaseAdapter extends ArrayAdapter<Integer> {

	private int layoutResourceId;

	public IncreaseAdapter(Activity context, int layoutResourceId, List<Integer> objects) {
		super(context, layoutResourceId, objects);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The rows hold no data of their own, so a recycled view is returned as it is.
		if (convertView != null)
			return convertView;
		return ((Activity) getContext()).getLayoutInflater().inflate(layoutResourceId, parent, false);
	}
}
