package com.valderix;

import java.io.Serializable;

/**
 * One saved game: the hero, the place the hero stands at and the difficulty. It travels between
 * activities in Intent extras and is written to "data<slot>.save", so it must stay Serializable.
 */
public class Game implements Serializable {
	private static final long serialVersionUID = 3390281756423417L;

	/**
	 * The slot whose file GameActivity reads and writes.
	 */
	private static int gameSlot;

	private Hero hero;
	private int place;
	private int difficulty;

	public Game(int difficulty) {
		this.difficulty = difficulty;
		hero = new Hero();
		// A new game starts at the first place.
		place = 1;
	}

	/**
	 * The hero is copied with new Hero(Hero), so the copy can be changed without touching this one.
	 */
	public Game(Game game) {
		hero = new Hero(game.hero);
		place = game.place;
		difficulty = game.difficulty;
	}

	public static int getGameSlot() {
		return gameSlot;
	}

	public static void setGameSlot(int slot) {
		gameSlot = slot;
	}

	public Hero getHero() {
		return hero;
	}

	public int getPlace() {
		return place;
	}

	public void setPlace(int place) {
		this.place = place;
	}

	public int getDifficulty() {
		return difficulty;
	}
}
