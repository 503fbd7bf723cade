/*
 * A condition on a hero. Each constructor sets one kind of check and leaves the rest at neutral
 * defaults, so isMeet can evaluate all of them together, while pay charges only items and gold.
 */
package com.valderix;

public class Requirement {
	private int statReq = 0;
	private int statValue = 0;
	private int item = 0;
	private int gold = 0;
	private Hero.Skill skill;
	private String status;

	/**
	 * A positive value is an item id. Zero or a negative value is gold of the negated amount,
	 * matching the -gold that Place passes; zero means no check at all.
	 */
	public Requirement(int itemOrGold) {
		if(itemOrGold>0)
			item = itemOrGold;
		else
			gold = -itemOrGold;
	}
	
	public Requirement(int statReq, int statValue) {
		this.statReq = statReq;
		this.statValue = statValue;
	}

	public Requirement(Hero.Skill skill) {
		this.skill = skill;
	}

	public Requirement(String status) {
		this.status = status;
	}

	public boolean isMeet(Hero hero) {
		// With the default statValue of 0, the stat test on stat 0 passes whenever that stat is
		// not negative.
		return (hero.getStat(statReq) >= statValue)
				&& (skill == null || hero.hasSkill(skill))
				&& (item == 0 || hero.hasItem(item))
				&& (gold == 0 || hero.getGold()>=gold)
				&& (status == null || hero.hasStatus(status));
	}
	
	public void pay(Hero hero) {
		if(item!=0)
			hero.removeItem(item);
		if(gold!=0)
			hero.payGold(gold);
	}
}
