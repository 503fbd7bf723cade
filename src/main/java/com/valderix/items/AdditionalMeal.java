/*
 * Meal whose displayed name comes from a settable text rather than the items array; the text
 * starts empty. Its short form always shows the bonus. eat heals by the bonus but does not remove
 * the item, unlike Meal.eat.
 */
package com.valderix.items;

import android.content.res.Resources;

import com.valderix.Hero;
import com.valderix.R;

public class AdditionalMeal extends Meal{

	private String description = "";
	
	public AdditionalMeal(int index, double weight, int cost, int bonus) {
		super(index, weight, cost, bonus);
	}
	
	/**
	 * Returns this, so the call can be chained right after the constructor.
	 */
	public AdditionalMeal setDescription(String description)
	{
		this.description = description;
		return this;
	}
	
	@Override
	public String getDescription(Resources res)
	{
        return description + "\n" + res.getString(R.string.meal) + " +" + bonus + "\n" + getWeight() + " " + res.getString(R.string.weight);
	}
	
	@Override
	public String getShortDescription(Resources res)
	{
		return description + " [+" + bonus + "]";
	}
	
	@Override
	public void eat(Hero hero)
	{
		hero.heal(bonus);
	}
}
