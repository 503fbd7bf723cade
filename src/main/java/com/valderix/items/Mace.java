package com.valderix.items;

import android.content.res.Resources;

import com.valderix.R;

public class Mace extends Weapon{

	private static final long serialVersionUID = 631239897948412L;
	
	public Mace(int index, double weight, int cost, int combat, int speed,
			int hands) {
		super(index, weight, cost, combat, speed, hands);
	}
	
	@Override
	public String getDescription(Resources res)
	{
        // Puts the weapon type in front of Weapon's description.
        return "("  + res.getString(R.string.mace) + ") " + super.getDescription(res);
	}	
}
