/*
 * Holds a character's five stats, skill flags, carried and equipped items, gold, wounds and named
 * statuses, and works out combat, speed, health, weight and capacity from them. Derived values are
 * computed again on every call and never cached, so equipping through setWeapon, setShield or
 * setArmor, or raising a stat, takes effect at once. The three equipped slots live outside the
 * equipment list, and the setters move items between the list and the slots. The copy constructor
 * gives the copy its own arrays, list and set but shares the Item objects themselves.
 */
package com.valderix;

import com.valderix.items.Armor;
import com.valderix.items.Axe;
import com.valderix.items.Dagger;
import com.valderix.items.Item;
import com.valderix.items.Mace;
import com.valderix.items.Shield;
import com.valderix.items.Spear;
import com.valderix.items.Sword;
import com.valderix.items.Weapon;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class Hero implements Serializable {
	private static final long serialVersionUID = 7771626351749001L;

	/**
	 * Each constant's value is its index into the skills array, so the values must stay unique and
	 * below Skill.values().length.
	 */
	enum Skill {
		hunting(0),
		healing(1),
		luck(2),
		lockpicking(3),
		darkBurden(4),
		swordMastery(5),
		axeMastery(6),
		maceMastery(7),
		spearMastery(8),
		daggerMastery(9);

		private int value;

		Skill(int value)
		{
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}
	}
	
	/**
	 * The named getters read indexes 0 to 4; getStat and incStat take a raw index that only the
	 * array bounds check.
	 */
	private int stats[]; //		strength,	agility,	endurance,	perception,	intelligence;
	private Boolean skills[]; // [Skill.values().length]	
	private List<Item> equipment; // items
	private int gold;
	private Set<String> status;
	private int wounds;
	
	private Weapon rightHand;
	private Shield leftHand;
	private Armor chest;
	
	public Hero() {
		stats = new int[] {4, 4, 4, 4, 4};
		// Every entry is set to false so that hasSkill can unbox any entry without meeting a null.
		skills = new Boolean[Skill.values().length];
		for (int i=0;i<skills.length;i++) {
			skills[i] = new Boolean(false);
		}
		equipment = new LinkedList<Item>();
		gold = 0;
		status = new HashSet<String>();
		wounds = 0;
	}
	
	public Hero(Hero hero) {
		stats = Arrays.copyOf(hero.stats, hero.stats.length);
		skills = Arrays.copyOf(hero.skills, hero.skills.length);
		rightHand = hero.rightHand;
		leftHand = hero.leftHand;
		chest = hero.chest;
		equipment = new LinkedList<Item>(hero.equipment);
		gold = hero.gold;
		status = new HashSet<String>(hero.status);
		wounds = hero.wounds;
	}
	
	// stat
	
	public int getStrength() {
		return stats[0];
	}
	
	public int getAgility() {
		return stats[1];
	}
	
	public int getEndurance() {
		return stats[2];
	}
	
	public int getPerception() {
		return stats[3];
	}
	
	public int getIntelligence() {
		return stats[4];
	}
	
	public int getStat(int num) {
		return stats[num];
	}
	
	public void incStat(int num) {
		stats[num]++;
	}
	
	// attributes
	
	public int getCombat() {
		// The base is strength plus agility, then the weapon's combat, a flat +3 when the mastery
		// matches the weapon's kind, and the shield's combat. For example, 4 + 4 with a sword
		// worth 7 and swordMastery gives 18.
		int combat = getStrength() + getAgility();
		
		if (rightHand != null) {
			combat += rightHand.getCombat();
			
			if (rightHand instanceof Sword && hasSkill(Skill.swordMastery)) {
				combat += 3;
			}
			else if (rightHand instanceof Axe && hasSkill(Skill.axeMastery)) {
				combat += 3;
			}
			else if (rightHand instanceof Mace && hasSkill(Skill.maceMastery)) {
				combat += 3;
			}
			else if (rightHand instanceof Spear && hasSkill(Skill.spearMastery)) {
				combat += 3;
			}
			else if (rightHand instanceof Dagger && hasSkill(Skill.daggerMastery)) {
				combat += 3;
			}
		}
		
		if (leftHand != null) {
			combat += leftHand.getCombat();
		}
		
		return combat;
	}
	
	public int getSpeed() {
		int agility = getAgility();
		
		// Having no weapon counts as a weapon speed of 10.
		return (rightHand != null ? rightHand.getSpeed() : 10) + agility;
	}
	
	public int getMaxHealth() {
		// Endurance 4 gives 16 + 12 = 28 before any armor health is added.
		int base = 16 + 3*getEndurance();
		return base + (chest != null ? chest.getHealth() : 0);
	}
	
	public int getHealth() {
		// Only heal clamps wounds at zero, so health can fall below zero after takeDamage; isAlive
		// treats 0 or less as dead.
		return getMaxHealth() - wounds;
	}
	
	public void takeDamage(int damage) {
		wounds += damage;
	}
	
	public void heal(int heal) {
		wounds -= heal;
		if (wounds < 0)
			wounds = 0;
	}
	
	public boolean isAlive() {
		return getHealth() > 0;
	}
	
	// equipment
	
	public boolean pickItem(Item item) {
		// Equipped items count toward the weight. With strength 4 the capacity is 14.0, so an item
		// fits only if the new total stays at or under 14.0. A new item goes to the front of the
		// list.
		if (item.getWeight() + getWeight() <= getCapacity()) {
			equipment.add(0, item);
			return true;
		}
		
		return false;
	}
	
	public boolean hasItem(int item) {
		for (Item i : equipment) {
			if (i.getIndex() == item) {
				return true;
			}
		}
		
		return false;
	}
	
	public void removeItem(int item) {
		// Only the first item with a matching index is removed.
		for (int i=0;i<getEquipment().size();i++) {
			if (getEquipment().get(i).getIndex() == item) {
				getEquipment().remove(i);
				break;
			}
		}
	}
	
	public int getGold() {
		return gold;
	}
	
	public boolean payGold(int gold) {
		// When gold is short, the balance is left as it was and false is returned.
		if (this.gold >= gold) {
			this.gold -= gold;
			return true;
		}
		
		return false;
	}
	
	public void gainGold(int gold) {
		this.gold += gold;
	}
	
	public List<Item> getEquipment() {
		return equipment;
	}
	
	public Weapon getWeapon() {
		return rightHand;
	}
	
	public Shield getShield() {
		return leftHand;
	}
	
	public Armor getArmor() {
		return chest;
	}
	
	public void setWeapon(Weapon weapon) {
		// The previous weapon goes back to the front of the list; passing null just unequips it.
		if (rightHand != null) {
			equipment.add(0, rightHand);
		}
		rightHand = weapon;
		equipment.remove(weapon);
		
		// Equipping a two-handed weapon pushes any shield back into the carried list.
		if (rightHand != null && rightHand.getHands() == 2 && leftHand != null) {
			equipment.add(0, leftHand);
			leftHand = null;
		}
	}
	
	public void setShield(Shield shield) {
		// The call is ignored without notice while a two-handed weapon is held.
		if (rightHand == null || rightHand.getHands() == 1) {
			if (leftHand != null) {
				equipment.add(0, leftHand);
			}
			leftHand = shield;
			equipment.remove(shield);
		}
	}
	
	public void setArmor(Armor armor) {
		if (chest != null) {
			equipment.add(0, chest);
		}
		chest = armor;
		equipment.remove(armor);
	}
	
	// skills
	
	public boolean hasSkill(Skill skill) {
		return skills[skill.getValue()];
	}
	
	public void gainSkill(Skill skill) {
		skills[skill.getValue()] = true;
	}
	
	public Boolean[] getSkills() {
		return skills;
	}
	
	// other
	
	public double getCapacity() {
		return getStrength() + 10;
	}

	public double getWeight() {
		double weight = 0;
		
		for (Item item : equipment) {
			weight += item.getWeight();
		}
		
		if (rightHand != null) {
			weight += rightHand.getWeight();
		}
		
		if (leftHand != null) {
			weight += leftHand.getWeight();
		}
		
		if (chest != null) {
			weight += chest.getWeight();
		}
		
		return weight;
	}
	
	public void addStatus(String name) {
		// These two names set off a loss and are never stored as statuses.
		if (name.equals("eq_loss")) {
			lossEquipments();
		}
		else if (name.equals("gold_loss")) {
			lossGold();
		}
		else {
			status.add(name);
		}
	}
	
	public void removeStatus(String name) {
		status.remove(name);
	}
	
	public boolean hasStatus(String name) {
		return status.contains(name);
	}
	
	private void lossEquipments() {		
		// This clears carried items, every equipped slot and gold as well.
		equipment = new LinkedList<Item>();
		gold = 0;
		rightHand = null;
		leftHand = null;
		chest = null;
	}
	
	private void lossGold() {
		gold = 0;
	}
	
	public int getCode() {
		// Packs the stats at two decimal digits each, strength first; all 4s gives 404040404.
		// Codes stay distinct only while each stat is within 0..99 and the sum fits in an int.
		return getStat(0) * 100000000 + getStat(1) * 1000000 + getStat(2) * 10000 + getStat(3) * 100 + getStat(4);
	}
}
