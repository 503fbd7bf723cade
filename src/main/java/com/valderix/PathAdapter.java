/*
 * Renders each Path as one row of the given layout, caching the row's TextView in a PathHolder
 * stored as the row's tag so recycled rows skip findViewById. Paths whose requirement the hero
 * fails still get a row, but its text is blanked instead of showing the description. Every row
 * gets the path text size and the same translucent background.
 */
package com.valderix;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class PathAdapter extends ArrayAdapter<Path> {

	Context context;
	int layoutResourceId;
	List<Path> data = null;
	Hero hero;

	public PathAdapter(Context context, int layoutResourceId,
			List<Path> objects, Hero hero) {
		super(context, layoutResourceId, objects);
		this.context = context;
		this.data = objects;
		this.layoutResourceId = layoutResourceId;
		this.hero = hero;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		PathHolder holder = null;

		if (row == null) {
			// The context must be an Activity; any other Context throws ClassCastException on this
			// cast.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new PathHolder();
			holder.description = row.findViewById(R.id.description);
			row.setTag(holder);
		} else {
			// A recycled row always carries the holder set in the branch above, since only that
			// branch creates rows.
			holder = (PathHolder) row.getTag();
		}

		Path path = data.get(position);
		Resources res = context.getResources();

		if (path.isMeetRequirement(hero))
			holder.description.setText(path.getDescription());
		else
			holder.description.setText("  ");
		
		// getDimension already returns pixels, so the unit must be PX to avoid scaling the size a
		// second time.
		holder.description.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.path));
		holder.description.setBackgroundColor(Color.argb(80, 150, 111, 48));

		return row;
	}

	static class PathHolder {
		TextView description;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

}
