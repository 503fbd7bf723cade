/*
 * Usable item that heals the hero by a fixed amount and is used up. Its long and short texts show
 * the heal value.
 */
package com.valderix.items;

import android.content.res.Resources;

import com.valderix.Hero;
import com.valderix.R;

public class HealingItem extends UsableItem {

	private int heal;
	private static final long serialVersionUID = 4477718368421964210L;
	
	public HealingItem(int index, double weight, int cost, int heal) {
		super(index, weight, cost);
		this.heal = heal;	
	}
	
	public int getHeal()
	{
		return heal;
	}
	
	@Override
	public String getDescription(Resources res)
	{
        return res.getStringArray(R.array.items)[getIndex()] + "\n" + res.getString(R.string.heal) + " " + getHeal() + "\n" + getWeight() + " " + res.getString(R.string.weight);
	}

	@Override
	public String getShortDescription(Resources res)
	{
		return super.getShortDescription(res) + " [" + getHeal() + "]";
	}
	
	@Override
	public void use(Hero hero)
	{
		hero.heal(heal);
		// Removing this from the equipment after healing means each potion serves only one use.
		hero.getEquipment().remove(this);
	}
}
