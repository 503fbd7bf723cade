/*
 * Base for all items: an index into the items string array, a weight and a cost. Descriptions look
 * up the name by index. use does nothing here and is overridden by equipping or consuming
 * subclasses. Instances are Serializable so they can travel in Intents.
 */
package com.valderix.items;

import android.content.res.Resources;

import com.valderix.Hero;
import com.valderix.R;

import java.io.Serializable;

public class Item implements Serializable{

	private static final long serialVersionUID = 67834103843214L;
	/**
	 * Used as a position in R.array.items, so it must lie within that array or the lookups throw.
	 */
	private final int index;
	private double weight;
	private int cost;
	
	public Item(int index, double weight, int cost)
	{
		this.index = index;
		this.weight = weight;
		this.cost = cost;
	}

	public int getCost()
	{
		return cost;
	}
	
	public double getWeight()
	{
		return weight;
	}
	
	public int getIndex()
	{
		return index;
	}
	
	public String getDescription(Resources res)
	{
		// Gives the name and weight on separate lines, for example "Name\n1.5 <weight label>".
		return res.getStringArray(R.array.items)[getIndex()] + "\n" + getWeight() + " " + res.getString(R.string.weight);
	}
	
	public String getShortDescription(Resources res)
	{
		return res.getStringArray(R.array.items)[getIndex()];
	}
	
	public void use(Hero hero) {}
}
