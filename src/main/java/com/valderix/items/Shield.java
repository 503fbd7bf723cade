/*
 * Usable item carrying a combat value. Using it makes it the hero's shield through setShield. Its
 * texts show the name from the items array and the combat value.
 */
package com.valderix.items;

import android.content.res.Resources;

import com.valderix.Hero;
import com.valderix.R;

public class Shield extends UsableItem {

	private int combat;
	private static final long serialVersionUID = 7321465871454942L;
	
	public Shield(int index, double weight, int cost, int combat)
	{
		super(index, weight, cost);
		this.combat = combat;
	}
	
	public int getCombat()
	{
		return combat;
	}
	
	@Override
	public String getDescription(Resources res)
	{
        return res.getStringArray(R.array.items)[getIndex()] + "\n" + res.getString(R.string.combat) + " " + getCombat() + "\n" + getWeight() + " " + res.getString(R.string.weight);
	}

	@Override
	public String getShortDescription(Resources res)
	{
		// Appends combat in angle brackets, for example "Name  <2>".
		return super.getShortDescription(res) + "  <" + getCombat() + ">";
	}
	
	@Override
	public void use(Hero hero)
	{
		hero.setShield(this);
	}
}
