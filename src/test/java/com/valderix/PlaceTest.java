/*
 * Parses place texts with Place and checks what each section yields. Text before the first marker
 * is the description; # gives paths, @ status and health, $ items and gold, $$ shop stock, ^
 * points, % enemies and * a dinner. Enemies and a dinner hide parts of the place until they are
 * gone. Ranges are parsed many times to check that each result stays within its bounds.
 */
package com.valderix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valderix.enemies.HurtingEnemy;
import com.valderix.enemies.RegeneratingEnemy;
import com.valderix.enemies.WeakeningEnemy;
import com.valderix.items.CursedItem;
import com.valderix.items.Sword;

import org.junit.Test;

public class PlaceTest {

	@Test
	public void pathsTakeTheirRequirementsAndTests() throws Exception {
		// Braces before a destination hold a requirement. Brackets hold a test and are followed by
		// a pass and a fail destination, as Leap's (8)(9) shows. The ten paths run from Walk to
		// Climb in order.
		Place place = new Place("A hall\n#(2)Walk{S6}(3)Push{I6}(9)Think{item 28}(4)Unlock{gold 5}(5)Pay"
				+ "{status blessed}(6)Pray{hunting}(7)Track[A6](8)(9)Leap[status wet](10)(11)Shiver[item 26](12)(13)Climb");
		assertEquals("A hall\n", place.getDescription());
		assertEquals(10, place.getPaths().size());
		Path leap = place.getPaths().get(7);
		assertEquals("Leap", leap.getDescription());
		assertEquals(8, leap.getDestination());
		assertEquals(9, leap.getAltDestination());

		Hero hero = new Hero();
		// A new hero meets only the paths without braces. Tests do not block, so Leap, Shiver and
		// Climb count as met.
		boolean[] met = {true, false, false, false, false, false, false, true, true, true};
		for (int i = 0; i < met.length; i++)
			assertEquals("path " + i, met[i], place.getPaths().get(i).isMeetRequirement(hero));
		for (int i = 0; i < 2; i++)
			hero.incStat(0);
		for (int i = 0; i < 2; i++)
			hero.incStat(4);
		hero.pickItem(ItemFactory.getItem(28));
		hero.gainGold(5);
		hero.addStatus("blessed");
		hero.gainSkill(Hero.Skill.hunting);
		for (Path path : place.getPaths())
			assertTrue(path.isMeetRequirement(hero));

		// A new hero is not wet and carries no item 26, so both tests fail and go returns the
		// second destination, 11 and 13.
		assertEquals(11, place.getPaths().get(8).go(new Hero()));
		assertEquals(13, place.getPaths().get(9).go(new Hero()));
	}

	@Test
	public void statusHealthItemsGoldAndShop() throws Exception {
		Place place = new Place("Road\n@(status wet)(status gold_loss)(h -3)\n$(item 1)(gold 7)\n");
		assertEquals(2, place.getStatus().size());
		assertEquals("gold_loss", place.getStatus().get(1));
		assertEquals(-3, place.getHealth());
		assertEquals(7, place.getGold());
		assertTrue(place.getItems().get(0) instanceof Sword);
		assertTrue(place.getShop().isEmpty());

		for (int i = 0; i < 20; i++) {
			// (h 2 -4) is checked to give health from -4 to -2, and (gold 3 5) gold from 3 to 5.
			// With no $ item section, items are empty but not null.
			place = new Place("Bog@(h 2 -4)$(gold 3 5)$$(item 61)(item 20)");
			assertTrue(place.getHealth() <= -2 && place.getHealth() >= -4);
			assertTrue(place.getGold() >= 3 && place.getGold() <= 5);
		}
		assertEquals(5, new Place("Inn@(h 5)").getHealth());
		assertTrue(place.getItems().isEmpty());
		assertTrue(place.getShop().get(0) instanceof CursedItem);
		assertEquals(2, place.getShop().size());
	}

	@Test
	public void pointsAchievementAndStart() throws Exception {
		Place place = new Place("Top^(stats 2)(skills 1)(achievement 7)");
		assertEquals(2, place.getStats());
		assertEquals(1, place.getSkills());
		assertEquals(7, place.getAchievement());
		place = new Place("Gate^(start)");
		assertEquals(-1, place.getStats());
		assertEquals(-1, place.getSkills());
		assertEquals(-1, place.getAchievement());
	}

	@Test
	public void enemiesHideThePathsItemsAndShopUntilBeaten() throws Exception {
		// While enemies remain, paths are empty and items and shop are null. getEnemies returns
		// the place's own list, so clearing it reveals all three.
		Place place = new Place("Lair\n%(12)(9)(17)(1)\n$(item 1)$$(item 2)#(2)Leave");
		assertEquals(4, place.getEnemies().size());
		assertTrue(place.getEnemies().get(0) instanceof HurtingEnemy);
		assertTrue(place.getEnemies().get(1) instanceof RegeneratingEnemy);
		assertTrue(place.getEnemies().get(2) instanceof WeakeningEnemy);
		assertTrue(place.getPaths().isEmpty());
		assertNull(place.getItems());
		assertNull(place.getShop());
		place.getEnemies().clear();
		assertEquals(1, place.getPaths().size());
		assertEquals(1, place.getItems().size());
		assertEquals(1, place.getShop().size());
	}

	@Test
	public void dinnerHidesThePathsUntilEaten() throws Exception {
		Place place = new Place("Camp\n*(4)(food)(hunting)(!Fish soup with herbs!)\n#(2)Go");
		Dinner dinner = place.getDinner();
		assertEquals(4, dinner.getValue());
		assertTrue(dinner.isFood());
		assertTrue(dinner.isHunting());
		assertEquals("Fish soup with herbs", dinner.getAdditional());
		assertTrue(place.getPaths().isEmpty());
		place.setDinner(null);
		assertEquals(1, place.getPaths().size());

		dinner = new Place("Cell*(2)").getDinner();
		assertFalse(dinner.isFood() || dinner.isHunting());
		assertNull(dinner.getAdditional());
		assertEquals("Bread", new Place("Cell*(!Bread!)(food)").getDinner().getAdditional());
	}
}
