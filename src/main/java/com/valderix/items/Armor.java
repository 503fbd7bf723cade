/*
 * Usable item carrying a health value. Using it makes it the hero's armor through setArmor. Its
 * texts show the name from the items array together with that health.
 */
package com.valderix.items;

import android.content.res.Resources;

import com.valderix.Hero;
import com.valderix.R;

public class Armor extends UsableItem {

	private int health;
	private static final long serialVersionUID = 12398794724L;
	
	public Armor(int index, double weight, int cost, int health)
	{
		super(index, weight, cost);
		this.health = health;
	}
	
	public int getHealth()
	{
		return health;
	}
	
	@Override
	public String getDescription(Resources res)
	{
        return res.getStringArray(R.array.items)[getIndex()] + "\n" + res.getString(R.string.health) + " " + getHealth() + "\n" + getWeight() + " " + res.getString(R.string.weight);
	}

	@Override
	public String getShortDescription(Resources res)
	{
		// Appends health in square brackets, for example "Name  [3]".
		return super.getShortDescription(res) + "  [" + getHealth() + "]";
	}
	
	@Override
	public void use(Hero hero)
	{
		hero.setArmor(this);
	}
}
