/*
 * Checks game rules on plain objects without Android: paths against requirements and tests,
 * equipment and capacity, status losses and health, dinner meals and enemy regeneration. Path.go
 * returns the destination when the requirement is met and -100 when it is not. A cost is paid only
 * on success.
 */
package com.valderix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valderix.enemies.RegeneratingEnemy;
import com.valderix.items.Item;
import com.valderix.items.Meal;
import com.valderix.items.Shield;
import com.valderix.items.Weapon;

import org.junit.Test;

import java.util.List;

public class RulesTest {

	@Test
	public void pathPaysItsCostOnlyWhenTheRequirementIsMet() {
		Hero hero = new Hero();
		hero.gainGold(4);
		// A negative requirement acts as a gold cost. With 4 gold the 5 is refused and nothing is
		// taken; with 7 gold, go pays 5 and leaves 2.
		Path ferry = new Path("Ferry", 6, new Requirement(-5), null, 0);
		assertEquals(-100, ferry.go(hero));
		assertEquals(4, hero.getGold());
		hero.gainGold(3);
		assertEquals(6, ferry.go(hero));
		assertEquals(2, hero.getGold());

		hero.pickItem(ItemFactory.getItem(28));
		hero.pickItem(ItemFactory.getItem(28));
		// An item requirement uses up one copy: of two item 28, one is left.
		assertEquals(8, new Path("Door", 8, new Requirement(28), null, 0).go(hero));
		assertTrue(hero.hasItem(28));
		assertEquals(1, hero.getEquipment().size());

		Path strong = new Path("Push", 3, new Requirement(0, 5), null, 0);
		assertEquals(-100, strong.go(hero));
		hero.incStat(0);
		assertEquals(3, strong.go(hero));
		Path track = new Path("Track", 4, new Requirement(Hero.Skill.hunting), null, 0);
		assertFalse(track.isMeetRequirement(hero));
		hero.gainSkill(Hero.Skill.hunting);
		assertEquals(4, track.go(hero));
	}

	@Test
	public void testsPassOrFail() {
		Hero hero = new Hero();
		for (int i = 0; i < 30; i++) {
			// Over 30 runs, Test(1, 6) always sends Leap to its fail destination 9, and Test(3, 3)
			// always sends Look to 8.
			assertEquals(9, new Path("Leap", 8, null, new com.valderix.Test(1, 6), 9).go(hero));
			assertEquals(8, new Path("Look", 8, null, new com.valderix.Test(3, 3), 9).go(hero));
		}
		assertFalse(new com.valderix.Test("wet").test(hero));
		assertFalse(new com.valderix.Test(26).test(hero));
		hero.addStatus("wet");
		hero.pickItem(ItemFactory.getItem(26));
		assertTrue(new com.valderix.Test("wet").test(hero));
		assertTrue(new com.valderix.Test(26).test(hero));
	}

	@Test
	public void equipmentFollowsHandsAndCapacity() {
		Hero hero = new Hero();
		assertFalse(hero.pickItem(new Item(0, 14.5, 0)));
		hero.pickItem(ItemFactory.getItem(20));
		hero.setShield((Shield) hero.getEquipment().get(0));
		hero.pickItem(ItemFactory.getItem(4));
		// Setting the weapon clears the shield and takes the weapon out of equipment, so the
		// shield is the one carried item. The shield then cannot be set again while that weapon is
		// held.
		hero.setWeapon((Weapon) hero.getEquipment().get(0));
		assertNull(hero.getShield());
		assertEquals(1, hero.getEquipment().size());
		hero.setShield((Shield) hero.getEquipment().get(0));
		assertNull(hero.getShield());
		assertEquals(8 + 14, hero.getCombat());
		hero.gainSkill(Hero.Skill.swordMastery);
		assertEquals(8 + 14 + 3, hero.getCombat());
		assertEquals(7 + 4, hero.getSpeed());
		// Free capacity now lies between 7.5 and 8.0: the 8.0 item is refused and the 7.5 one is
		// taken.
		assertFalse(hero.pickItem(new Item(0, 8.0, 0)));
		assertTrue(hero.pickItem(new Item(0, 7.5, 0)));
	}

	@Test
	public void statusLossesAndHealth() {
		Hero hero = new Hero();
		hero.gainGold(9);
		hero.pickItem(ItemFactory.getItem(1));
		// gold_loss takes all gold at once and is not kept as a status. eq_loss takes the gold,
		// the equipped weapon and the carried items.
		hero.addStatus("gold_loss");
		assertEquals(0, hero.getGold());
		assertTrue(hero.hasItem(1));
		assertFalse(hero.hasStatus("gold_loss"));
		hero.setWeapon((Weapon) hero.getEquipment().get(0));
		hero.gainGold(9);
		hero.addStatus("eq_loss");
		assertNull(hero.getWeapon());
		assertEquals(0, hero.getGold());
		assertTrue(hero.getEquipment().isEmpty());

		hero.takeDamage(30);
		assertFalse(hero.isAlive());
		hero.heal(50);
		assertEquals(28, hero.getHealth());
	}

	@Test
	public void dinnerOffersWhatTheHeroHasAndEatingHealsOrHurts() {
		Dinner dinner = new Dinner();
		dinner.setValue(3);
		Hero hero = new Hero();
		hero.pickItem(ItemFactory.getItem(55));
		assertEquals(1, dinner.getMeals(hero).size());
		dinner.allowFood();
		dinner.allowHunting();
		dinner.setAdditional("Fish soup");
		List<Meal> meals = dinner.getMeals(hero);
		assertEquals(3, meals.size());
		hero.gainSkill(Hero.Skill.hunting);
		assertEquals(4, dinner.getMeals(hero).size());

		// From 8 health, eating meal 0 adds 5 plus the dinner value 3 to reach 16, and uses up
		// item 55. Meal 2 then takes 3, down to 13.
		hero.takeDamage(20);
		dinner.eat(hero, meals.get(0));
		assertEquals(28 - 20 + 5 + 3, hero.getHealth());
		assertFalse(hero.hasItem(55));
		dinner.eat(hero, meals.get(2));
		assertEquals(28 - 20 + 5, hero.getHealth());
	}

	@Test
	public void aRegeneratingEnemyNeverHealsPastItsHealth() {
		RegeneratingEnemy enemy = new RegeneratingEnemy(9, 20, 10, 36, 3);
		enemy.takeDamage(2);
		// Regenerating after 2 damage brings health back to 36 and no higher.
		enemy.regenerate();
		assertEquals(36, enemy.getHealth());
		enemy.takeDamage(36);
		assertFalse(enemy.isAlive());
	}
}
