/*
 * Decides whether a hero passes a condition. Each constructor sets up one kind of check: an item
 * requirement, a stat roll against a difficulty, or a status. test joins the checks with AND, and
 * skips any check whose field keeps its default of 0 or null.
 */
package com.valderix;

import java.util.Random;

public class Test {

	private int item = 0;
	private String status;
	private int statTest, statValue;
	
	public Test(int item)
	{
		if(item > 0)
			this.item = item;
		else
			this.item = 0;
	}
	
	public Test(int stat, int difficulty)
	{
		this.statTest = stat;
		this.statValue = difficulty;
	}
	
	public Test(String status)
	{
		this.status = status;
	}
	
	public boolean test(Hero hero)
	{
		return ((status == null || hero.hasStatus(status)) && (statValue == 0 || testStat(hero)) && (item == 0 || hero.hasItem(item)));
	}
	
	private boolean testStat(Hero hero)
	{
		Random r = new Random();
		int result;
		
		// With luck, min(nextInt(4)-1, 1) yields -1, 0, 1 or 1, so +1 is twice as likely. Without
		// luck, each of -1..1 is equally likely. For example, stat 3 against difficulty 4 passes
		// only on +1.
		result = hero.hasSkill(Hero.Skill.luck) ? hero.getStat(statTest) + Math.min(r.nextInt(4) - 1, 1) : hero.getStat(statTest) + r.nextInt(3) - 1;
		return result >= statValue;
	}
}
