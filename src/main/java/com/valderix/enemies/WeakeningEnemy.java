/*
 * Enemy that carries a weak value. Its fight text joins the enemy name from the enemies array, the
 * weakening label and that value.
 */
package com.valderix.enemies;

import android.content.res.Resources;

import com.valderix.R;

public class WeakeningEnemy extends Enemy{

	private int weak;
	
	public WeakeningEnemy(int index, int combat, int speed, int health, int weak) {
		super(index, combat, speed, health);
		this.weak = weak;
	}
	
	public int getWeak()
	{
		return weak;
	}
	
	public String getFightDescription(Resources res)
	{
		return res.getTextArray(R.array.enemies)[getIndex()] + " " + res.getString(R.string.weakening) + " " + getWeak();
	}

}
