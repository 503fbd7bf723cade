/*
 * Item that heals the hero by a bonus when eaten and then removes an item with the same index from
 * the hero. Its texts show the bonus with a plus sign.
 */
package com.valderix.items;

import android.content.res.Resources;

import com.valderix.Hero;
import com.valderix.R;

public class Meal extends Item{

	protected int bonus;
	
	public Meal(int index, double weight, int cost, int bonus) {
		super(index, weight, cost);
		this.bonus = bonus;
	}
	
	@Override
	public String getDescription(Resources res)
	{
        return res.getStringArray(R.array.items)[getIndex()] + "\n" + res.getString(R.string.meal) + " +" + bonus + "\n" + getWeight() + " " + res.getString(R.string.weight);
	}
	
	@Override
	public String getShortDescription(Resources res)
	{
		// A bonus of 0 shows no bracket; a bonus of 2 shows "Name [+2]".
		return super.getShortDescription(res) + (bonus != 0 ? " [+" + bonus + "]" : "");
	}
	
	public void eat(Hero hero)
	{
		hero.heal(bonus);
		// Removal goes by index through the hero, not by this object.
		hero.removeItem(getIndex());
	}
}
