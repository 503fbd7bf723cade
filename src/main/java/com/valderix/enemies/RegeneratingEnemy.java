/*
 * Enemy that carries a regen amount. regenerate heals by that amount through Enemy.heal, so wounds
 * stop at zero. Its fight text shows the name, the regenerating label and the amount.
 */
package com.valderix.enemies;

import android.content.res.Resources;

import com.valderix.R;

public class RegeneratingEnemy extends Enemy {

	private int regen;
	
	public RegeneratingEnemy(int index, int combat, int speed, int health, int regen) {
		super(index, combat, speed, health);
		this.regen = regen;
	}
	
	public int getRegen()
	{
		return regen;
	}
	
	public void regenerate()
	{
		heal(regen);
	}

	public String getFightDescription(Resources res)
	{
		return res.getTextArray(R.array.enemies)[getIndex()] + " " + res.getString(R.string.regenerating) + " " + getRegen();
	}
}
