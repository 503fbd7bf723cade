/*
 * Holds an enemy's fixed combat, speed and maximum health, plus the wounds taken so far. Current
 * health is derived as maximum minus wounds. Subclasses add one special value and override
 * getFightDescription, which returns null here.
 */
package com.valderix.enemies;

import android.content.res.Resources;

import java.io.Serializable;

public class Enemy implements Serializable {


	private static final long serialVersionUID = 4410102904873471L;

	private int combat;
	private int speed;
	private int maxHealth;
	private int index;
	private int wounds;
	
	public Enemy(int index, int combat, int speed, int health)
	{
		this.index = index;
		this.combat = combat;
		this.speed = speed;
		this.maxHealth = health;
		this.wounds = 0;
	}
	
	public int getIndex()
	{
		return index;
	}
	
	public int getCombat()
	{
		return combat;
	}
	
	public int getSpeed()
	{
		return speed;
	}
	
	public int getHealth()
	{
		return maxHealth - wounds;
	}
	
	public int getMaxHealth()
	{
		return maxHealth;
	}
	
	public void takeDamage(int damage)
	{
		wounds += damage;
	}
	
	public void heal(int heal)
	{
		// Wounds are clamped at zero, so healing never lifts health above the maximum. For
		// example, max 10 with 3 wounds, healed by 5, ends with 0 wounds and health 10.
		wounds -= heal;
		if(wounds < 0)
			wounds = 0;
	}
	
	public boolean isAlive()
	{
		// Wounds equal to maxHealth already count as dead.
		return maxHealth > wounds;
	}
	
	public String getFightDescription(Resources res)
	{
		return null;
	}
}
