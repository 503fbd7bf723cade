/*
 * Abstract base for items with a use action; it only forwards the constructor.
 */
package com.valderix.items;

public abstract class UsableItem extends Item{

	public UsableItem(int index, double weight, int cost) {
		super(index, weight, cost);
	}
}
