/*
 * Lists the skills by name from R.array.skill_names, one row for each Boolean owned flag, coloured
 * by that flag.
 */
package com.valderix;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * One row per skill, in Hero.Skill order. Owned skills are shown in full, the others faded.
 */
public class SkillsAdapter extends ArrayAdapter<Boolean> {

	public SkillsAdapter(Activity context, int layoutResourceId, Boolean[] objects) {
		super(context, layoutResourceId, R.id.description, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		TextView description = row.findViewById(R.id.description);
		// The row position indexes the names array, so the flags must come in the same order as
		// that array and must not outnumber it.
		description.setText(getContext().getResources().getStringArray(R.array.skill_names)[position]);
		description.setTextColor(getContext().getResources().getColor(
				getItem(position) ? R.color.owned : R.color.not_owned));
		return row;
	}
}
