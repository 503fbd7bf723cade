/*
 * Weapon whose hands are always set to one. Its description is prefixed with the dagger label in
 * parentheses.
 */
package com.valderix.items;

import android.content.res.Resources;

import com.valderix.R;

public class Dagger extends Weapon{

	private static final long serialVersionUID = 33841294L;

	public Dagger(int index, double weight, int cost, int combat, int speed) {
		super(index, weight, cost, combat, speed, 1);
	}

	@Override
	public String getDescription(Resources res)
	{
        return "("  + res.getString(R.string.dagger) + ") " + super.getDescription(res);
	}	
}
