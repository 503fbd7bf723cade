/*
 * Builds a place from one text string: the text before the first marker is the description, and
 * each single-character marker introduces the section that follows it. The markers are # for paths
 * with optional tests and requirements, @ for status and health, $ for loot (with $$ for the
 * shop), ^ for stats, skills and achievement, % for enemy ids, and * for a dinner. Any parse
 * failure, such as a bad number or an unknown skill name, propagates out of the constructor.
 * Afterwards the getters gate content: paths stay hidden while enemies remain or a dinner is set,
 * and items and shop come back as null while enemies remain.
 */
package com.valderix;

import com.valderix.enemies.Enemy;
import com.valderix.items.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Place {
	private String description;
	private int skills;
	private int stats;
	private int gold;
	private int health;
	/**
	 * -1 means no achievement; ^ achievement N overrides it.
	 */
	private int achievement;
	private Dinner dinner;
	private List<String> status;
	private List<Enemy> enemies;
	private List<Item> items;
	private List<Item> shop;
	private List<Path> paths;

	/**
	 * Lookaround split template that keeps each delimiter as its own element, e.g. "a#b" split on
	 * [#] gives "a", "#", "b".
	 */
	public static final String WITH_DELIMITER = "((?<=%1$s)|(?=%1$s))";

	public Place(String string) throws Exception {
		enemies = new ArrayList<Enemy>();
		items = new ArrayList<Item>();
		shop = new ArrayList<Item>();
		paths = new ArrayList<Path>();
		status = new ArrayList<String>();
		achievement = -1;

		parse(string);
	}

	public String getDescription() {
		return description;
	}

	public List<Path> getPaths() {
		// While blocked it returns a new empty list, so callers adding to it never touch the real
		// paths.
		if (enemies.isEmpty() && dinner==null)
			return paths;
		else
			return new ArrayList<Path>();
	}

	public List<Enemy> getEnemies() {
		return enemies;
	}

	public List<Item> getItems() {
		// Returns null, not an empty list, while enemies remain, so callers must null-check.
		if (enemies.isEmpty())
			return items;
		else
			return null;
	}
	
	public void setItems(List<Item> items) {
		this.items = items;
	}

	public List<Item> getShop() {
		if (enemies.isEmpty())
			return shop;
		else
			return null;
	}
	
	public void setShop(List<Item> shop) {
		this.shop = shop;
	}

	public Dinner getDinner() {
		return dinner;
	}
	
	public void setDinner(Dinner dinner) {
		this.dinner = dinner;
	}

	public int getSkills() {
		return skills;
	}

	public int getStats() {
		return stats;
	}
	
	public int getHealth() {
		return health;
	}
	
	public int getGold() {
		return gold;
	}
	
	public int getAchievement() {
		return achievement;
	}
	
	public List<String> getStatus() {
		return status;
	}

	private void parse(String string) throws Exception {

		// Each marker becomes its own element with its content in the next one, which every branch
		// consumes by advancing i.
		String[] splitted = string.split(String.format(WITH_DELIMITER, "[*@#$%^]"));
		description = splitted[0];
		
		for (int i = 1; i < splitted.length; i++) {
			// A requirement parsed from {…} is held here and attached to the next path in the same
			// # section, then cleared, so it applies to exactly one path.
			Requirement requirement = null;
			if (splitted[i].equals("#")) {					/*Paths*/
				String[] paths;
				i++;
				// Brackets are kept as tokens, so "(12)Go north" becomes "(", "12", ")", "Go
				// north".
				paths = splitted[i].split(String.format(WITH_DELIMITER, "[\\[\\]\\(\\)\\{\\}]"));

				for (int j = 0; j < paths.length; j++) {

					if (paths[j].equals("(")) {
						// Layout "(dest)text": the destination is at j+1 and the text at j+3; j +=
						// 3 lands on the text and the loop step moves past it.
						this.paths.add(new Path(paths[j + 3], Integer
								.parseInt(paths[j + 1]), requirement, null,0));
						requirement = null;
						j += 3;
					}

					else if (paths[j].equals("[")) {
						Test test;
						j++;
						// Test layout "[T](dest)(alt)text". Status tests skip the 7 characters of
						// "status ", item tests skip the 5 of "item ", and anything else is a stat
						// letter plus a number, e.g. "A3" tests stat 1 against 3.
						if (paths[j].contains("status"))
							test = new Test(paths[j].substring(7));
						else if (paths[j].contains("item"))
							test = new Test(Integer.parseInt(paths[j].substring(5)));
						else {
							int stat = 4;

							switch (paths[j].charAt(0)) {
							case 'S':
								stat = 0;
								break;
							case 'A':
								stat = 1;
								break;
							case 'E':
								stat = 2;
								break;
							case 'P':
								stat = 3;
								break;
							}
							test = new Test(stat,Integer.parseInt(paths[j].substring(1)));
						}
						// Starting from the test token t, j becomes t+3 (dest). alt sits at j+3 =
						// t+6 and the text at j+5 = t+8; e.g. "[S5](3)(4)Climb" gives destination
						// 3, alt 4 and text "Climb".
						j += 3;
						this.paths
								.add(new Path(paths[j + 5], Integer
										.parseInt(paths[j]), requirement, test, Integer.parseInt(paths[j + 3])));
						requirement = null;
						j += 5;
					}

					else if (paths[j].equals("{")) {
						j++;
						if (paths[j].length() == 2 || paths[j].length() == 3) {
							int stat = 3;

							switch (paths[j].charAt(0)) {
							case 'S':
								stat = 0;
								break;
							case 'A':
								stat = 1;
								break;
							case 'E':
								stat = 2;
								break;
							case 'I':
								stat = 4;
								break;
							}
							requirement = new Requirement(stat, Integer
									.parseInt(paths[j].substring(1)));
							// Each requirement branch steps onto "}", which the loop step then
							// skips.
							j++;
						}

						else if (paths[j].contains("item")) {
							requirement = new Requirement(Integer.parseInt(paths[j].substring(5)));
							j++;
						} else if (paths[j].contains("status")) {
							requirement = new Requirement(paths[j].substring(7));
							j++;
						} else if (paths[j].contains("gold")) {
							// Gold is negated so Requirement's int constructor stores it as gold
							// rather than as an item id.
							requirement = new Requirement(-Integer.parseInt(paths[j].substring(5)));
							j++;
						} else {
							// Any other token must be an exact Hero.Skill name; otherwise valueOf
							// throws IllegalArgumentException.
							requirement = new Requirement(Hero.Skill
									.valueOf(paths[j]));
							j++;
						}
					}
				}
			}

			else if (splitted[i].equals("@")) { 		/*Status*/
				i++;		
				// Runs of parentheses split the content, so empty pieces appear and are skipped
				// below.
				String[] status = splitted[i].split("[\\(\\)]+");
				for(int j=0;j<status.length;j++) {
					if(status[j].length()==0)
						continue;
					if (status[j].contains("status"))
						this.status.add(status[j].substring(7));
					else if (status[j].charAt(0)=='h') {
						// "h 5" sets health to 5. "h 2 -5" picks a value from 2 to 5 inclusive and
						// negates it because the second number starts with '-'. The first
						// magnitude must not exceed the second, or nextInt rejects the bound.
						String split[] = status[j].substring(2).split(" ");
						if(split.length==1) {
							health=Integer.parseInt(split[0]);
						} else {
							int min = Math.abs(Integer.parseInt(split[0]));
							int max = Math.abs(Integer.parseInt(split[1]));
							health = new Random().nextInt(max - min + 1) + min;
							if(split[1].charAt(0)=='-')
								health = -health;
						}
					}
				}
			} else if (splitted[i].equals("$")) { 		/*Items*/
				i++;
				List<Item> target = items;
				// A second $ right after the first sends the items to the shop instead of the
				// loot.
				if(splitted[i].equals("$")) {
					target = shop;
					i++;
				}
				String[] items = splitted[i].split("[\\(\\)]+");
				for(int j=0;j<items.length;j++) {
					if(items[j].length()==0)
						continue;
					if (items[j].contains("item")) {
						target.add(ItemFactory.getItem(Integer.parseInt(items[j].substring(5))));
					} else if (items[j].contains("gold")) {
						// Same range rule as health, but both signs are dropped, so "gold 3 8"
						// yields 3 to 8 and is never negative.
						String split[] = items[j].substring(5).split(" ");
						if(split.length==1) {
							gold=Integer.parseInt(split[0]);
						} else {
							int min = Math.abs(Integer.parseInt(split[0]));
							int max = Math.abs(Integer.parseInt(split[1]));
							gold = new Random().nextInt(max - min + 1) + min;
						}
					}
				}
			}

			else if (splitted[i].equals("^")) {		/*Stats*/
				i++;
				String[] things = splitted[i].split("[\\(\\)]+");
				for(int j=0;j<things.length;j++) {
					if(things[j].length()==0)
						continue;
					// Substring offsets skip the keyword and its space: 6 for "stats ", 7 for
					// "skills " and 12 for "achievement ". "start" sets both stats and skills to
					// -1.
					if (things[j].contains("stats"))
						stats = Integer.parseInt(things[j].substring(6));
					else if (things[j].contains("skills"))
						skills = Integer.parseInt(things[j].substring(7));
					else if (things[j].contains("achievement"))
						achievement = Integer.parseInt(things[j].substring(12));
					else if (things[j].contains("start")) {
						stats=-1;
						skills=-1;
					}
				}
			}

			else if (splitted[i].equals("%")) { 		/*Enemies*/
				i++;
				String[] enem = splitted[i].split("[\\(\\)]+");

				for (int j = 0; j < enem.length; j++) {
					if(enem[j].length()==0)
						continue;
					// Only bare numbers between parentheses are enemy ids; spacing or newline
					// pieces are skipped. "(3) (3)" adds two enemies with id 3.
					if((enem[j].contains(" ")||enem[j].contains("\n")))
						continue;
					enemies.add(EnemyFactory
							.getEnemy(Integer.parseInt(enem[j])));
				}

			}

			else if (splitted[i].equals("*")) { 		/*Dinner*/
				i++;
				// Spaces also split here, so multi-word text arrives as separate tokens.
				String[] things = splitted[i].split("[\\(\\) ]+");
				dinner = new Dinner();
				for(int j=0;j<things.length;j++) {
					if(things[j].length()==0)
						continue;
					if((things[j].contains(" ")||things[j].contains("\n")))
						continue;
					if(things[j].matches("\\d+")) {
						dinner.setValue(Integer.parseInt(things[j]));
					} else if(things[j].equals("food")) {
						dinner.allowFood();
					} else if(things[j].equals("hunting")) {
						dinner.allowHunting();
					} else if (things[j].contains("!")) {
						// Text wrapped in '!' is rejoined across tokens: "!Eat", "well!" becomes
						// "Eat well" once the closing '!' is trimmed. The text must close with
						// '!', or j runs past the array.
						String additional = things[j].substring(1);
						while(!additional.contains("!")) {
							j++;
							additional = additional + " " + things[j];
						}
						additional=additional.substring(0,additional.length()-1);
						dinner.setAdditional(additional);
					}
				}
			}
		}
	}
}
