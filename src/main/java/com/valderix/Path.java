/*
 * A choice leading out of a place: an optional Requirement gates it and is charged when taken, and
 * an optional Test decides between destination and altDestination.
 */
package com.valderix;

public class Path {
	private String description;
	private int destination;
	private int altDestination;
	private Requirement requirement;
	private Test test;

	public Path(String description, int destination, Requirement requirement,Test test, int altDestination) {
		this.description = description;
		this.destination = destination;
		this.requirement = requirement;
		this.test = test;
		this.altDestination = altDestination;
	}

	public boolean isMeetRequirement(Hero hero) {
		if (requirement != null)
			return requirement.isMeet(hero);
		else
			return true;
	}

	/**
	 * Order matters: the requirement is checked, then paid, then the test runs, so item and gold
	 * costs are spent even when the test fails and altDestination is returned. -100 means the path
	 * could not be taken and nothing was paid.
	 */
	public int go(Hero hero) {
		if (isMeetRequirement(hero)) {
			if(requirement!=null)
				requirement.pay(hero);
			if(test==null||test.test(hero))
				return destination;
			else
				return altDestination;
		} else {
			return -100;
		}
	}

	public int getDestination() {
		return destination;
	}
	
	public int getAltDestination() {
		return altDestination;
	}

	public String getDescription() {
		return description;
	}	
}
