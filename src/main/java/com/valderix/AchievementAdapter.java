/*
 * Renders a list of achievement indexes. Each row shows the title and the description that the
 * given Achievements object returns for its index, and both are coloured by whether that index is
 * completed. The list items are only indexes, and that Achievements object answers every lookup.
 */
package com.valderix;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * One row per achievement index with its title and description. Completed ones are shown in full,
 * the others faded.
 */
public class AchievementAdapter extends ArrayAdapter<Integer> {

	private Achievements achievements;

	public AchievementAdapter(Activity context, int layoutResourceId, Integer[] objects,
			Achievements achievements) {
		// Passing R.id.description lets ArrayAdapter inflate the row and put the index's toString
		// there. getView then overwrites that text.
		super(context, layoutResourceId, R.id.description, objects);
		this.achievements = achievements;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		TextView title = row.findViewById(R.id.title);
		TextView description = row.findViewById(R.id.description);
		int index = getItem(position);
		title.setText(achievements.getTitle(index, getContext().getResources()));
		description.setText(achievements.getDescription(index, getContext().getResources()));
		int color = getContext().getResources().getColor(
				achievements.isCompleted(index) ? R.color.owned : R.color.not_owned);
		title.setTextColor(color);
		description.setTextColor(color);
		return row;
	}
}
