/*
 * Enemy that carries a hurt value. Its fight text joins the enemy name, looked up in the enemies
 * array by index, with the hurting label and the value.
 */
package com.valderix.enemies;

import android.content.res.Resources;

import com.valderix.R;

public class HurtingEnemy extends Enemy {

	private int hurt;
	
	public HurtingEnemy(int index, int combat, int speed, int health, int hurt) {
		super(index, combat, speed, health);
		this.hurt = hurt;
	}
	
	public int getHurt()
	{
		return hurt;
	}

	public String getFightDescription(Resources res)
	{
		return res.getTextArray(R.array.enemies)[getIndex()] + " " + res.getString(R.string.hurting) + " " + getHurt();
	}
}
