/*
 * Weapon whose description is Weapon's full text, prefixed with the sword label in parentheses;
 * everything else is inherited.
 */
package com.valderix.items;

import android.content.res.Resources;

import com.valderix.R;

public class Sword extends Weapon{

	private static final long serialVersionUID = 923475124857422411L;
	
	public Sword(int index, double weight, int cost, int combat, int speed,
			int hands) {
		super(index, weight, cost, combat, speed, hands);
	}
	
	@Override
	public String getDescription(Resources res)
	{	
      return "("  + res.getString(R.string.sword) + ") " + super.getDescription(res);
	}	
}
