/*
 * Item with zero cost. Its description puts the cursed label between the name and the weight.
 */
package com.valderix.items;

import android.content.res.Resources;

import com.valderix.R;

public class CursedItem extends Item{

	public CursedItem(int index, double weight) {
		super(index, weight, 0);
	}
	
	@Override
	public String getDescription(Resources res)
	{
        return res.getStringArray(R.array.items)[getIndex()] + "\n" + res.getString(R.string.cursed) + "\n" + getWeight() + " " + res.getString(R.string.weight);
	}

}
