/*
 * Usable weapon with combat, speed and number of hands. use equips it through setWeapon. Its long
 * description lays out hands, name, combat with speed, and weight on separate lines. Subclasses
 * only prefix that text with a type label.
 */
package com.valderix.items;

import android.content.res.Resources;

import com.valderix.Hero;
import com.valderix.R;

public class Weapon extends UsableItem {

	private int combat;
	private int speed;
	private int hands;
	private static final long serialVersionUID = 1077361812639137311L;
	
	public Weapon(int index, double weight, int cost, int combat, int speed, int hands)
	{
		super(index, weight, cost);
		this.combat = combat;
		this.speed = speed;
		this.hands = hands;
	}

	public int getCombat()
	{
		return combat;
	}
	
	public int getSpeed()
	{
		return speed;
	}
	
	public int getHands()
	{
		return hands;
	}
	
	@Override
	public String getDescription(Resources res)
	{
        // Produces lines in this order: "2 <hands>", the name, "<combat> 4 <speed> 1", then the
        // weight. The name is read from the items array at this item's index.
        return getHands() + " " + res.getString(R.string.hands) + "\n" + res.getStringArray(R.array.items)[getIndex()]
                        + "     \n" + res.getString(R.string.combat) + " " + getCombat() + " " + res.getString(R.string.speed) + " " + getSpeed() + "\n" + getWeight() + " " + res.getString(R.string.weight);
	}
	
	@Override
	public String getShortDescription(Resources res)
	{
		// Appends combat and speed, for example "Name  <4 | 2>".
		return super.getShortDescription(res) + "  <" + getCombat() + " | " + getSpeed() + ">";
	}
	
	@Override
	public void use(Hero hero)
	{
		hero.setWeapon(this);
	}

}
