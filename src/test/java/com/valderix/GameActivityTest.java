/*
 * Robolectric tests that play GameActivity at fixed places read from the app's place assets. Each
 * test writes a Game to slot 0 and opens the activity on it. It then checks the rows of the shared
 * list, the screens started as seen through getNextStartedActivity, the Game the character button
 * sends and the save file read back. Child screens are built from the intents GameActivity starts,
 * and their results are fed back with receiveResult.
 */
package com.valderix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valderix.items.Item;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	@Before
	public void freshAchievements() throws Exception {
		// Clears the static instance so that getInstance builds a new Achievements in each test.
		// Otherwise a completed achievement would carry over into the next test.
		Field instance = Achievements.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/** Saves the game at the place in slot 0 and opens GameActivity on it, as NewGameActivity does. */
	static GameActivity play(Game game, int place) throws Exception {
		// The place must be set before writing, since onCreate enters game.getPlace().
		game.setPlace(place);
		write(game, 0);
		Game.setGameSlot(0);
		// setup() runs onCreate, so the place has been entered and its arrival effects applied
		// when this returns.
		return Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	static void write(Game game, int slot) throws Exception {
		// An Activity that is never started serves only as the Context for the app's file storage.
		// Mode 0 is MODE_PRIVATE.
		Activity context = Robolectric.buildActivity(Activity.class).get();
		ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput("data" + slot + ".save", 0));
		out.writeObject(game);
		out.close();
	}

	static Game saved(Activity activity, int slot) throws Exception {
		ObjectInputStream in = new ObjectInputStream(activity.openFileInput("data" + slot + ".save"));
		Game game = (Game) in.readObject();
		in.close();
		return game;
	}

	static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.paths);
	}

	static String row(Activity activity, int position) {
		ListView list = list(activity);
		// Builds a fresh row view from the current adapter, so the text reflects the latest
		// refresh.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.description)).getText().toString();
	}

	static void tap(Activity activity, int position) {
		list(activity).performItemClick(null, position, position);
	}

	/** The game as the hero sheet gets it: the Game that GameActivity holds now. */
	static Game current(GameActivity activity) {
		// Reading the next started intent consumes it, and the assertion fails if that screen is
		// not the sheet.
		activity.findViewById(R.id.character_btn).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(CharacterActivity.class.getName(), intent.getComponent().getClassName());
		return (Game) intent.getSerializableExtra("Game");
	}

	static String nextInformation(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(InformationActivity.class.getName(), intent.getComponent().getClassName());
		return intent.getStringExtra("Information");
	}

	static Game strongGame() {
		// Sixteen increases of stat 0 and item 4 as the weapon make a hero who wins the test
		// fights. The item goes straight into the equipment list, not through pickItem.
		Game game = new Game(1);
		for (int i = 0; i < 16; i++)
			game.getHero().incStat(0);
		game.getHero().getEquipment().add(ItemFactory.getItem(4));
		game.getHero().setWeapon((com.valderix.items.Weapon) game.getHero().getEquipment().get(0));
		return game;
	}

	@Test
	public void tapOnAMetPathPaysAndLeadsOnAndSavesUnmetOneStaysBlank() throws Exception {
		Game game = new Game(1);
		game.getHero().gainGold(7);
		GameActivity activity = play(game, 2);
		assertTrue(((TextView) activity.findViewById(R.id.place)).getText().toString().startsWith("The market"));
		assertEquals(2, list(activity).getCount());
		// With 7 gold the ferry row is met. Paying 5 leaves 2, and the save at place 6 shows both.
		assertEquals("Pay the ferryman five gold to take you across the river", row(activity, 0));

		tap(activity, 0);
		assertEquals(6, saved(activity, 0).getPlace());
		assertEquals(2, saved(activity, 0).getHero().getGold());
		assertTrue(((TextView) activity.findViewById(R.id.place)).getText().toString().contains("chapel"));

		game = new Game(1);
		activity = play(game, 2);
		// With no gold the same row shows as blank. Tapping it leaves the saved place at 2, so no
		// place was entered.
		assertEquals("  ", row(activity, 0));
		tap(activity, 0);
		assertEquals(2, saved(activity, 0).getPlace());
	}

	@Test
	public void aFailedTestLeadsToTheAlternative() throws Exception {
		GameActivity clumsy = play(new Game(1), 4);
		tap(clumsy, 0);
		// A hero with base stats goes to place 7. After three increases of stat 1, the same path
		// leads to place 6.
		assertEquals(7, saved(clumsy, 0).getPlace());

		Game nimble = new Game(1);
		for (int i = 0; i < 3; i++)
			nimble.getHero().incStat(1);
		GameActivity activity = play(nimble, 4);
		tap(activity, 0);
		assertEquals(6, saved(activity, 0).getPlace());
	}

	@Test
	public void arrivalAppliesStatusHealthGoldLossAndAchievement() throws Exception {
		Game game = new Game(1);
		game.getHero().gainGold(20);
		GameActivity activity = play(game, 7);
		// Place 7 completes achievement 5 on arrival, which is reported through
		// InformationActivity.
		assertEquals("Achievement completed!\nSwimmer", nextInformation(activity));
		Hero hero = current(activity).getHero();
		assertEquals(0, hero.getGold());
		assertTrue(hero.hasStatus("soaked"));
		assertFalse(hero.hasStatus("gold_loss"));
		assertTrue(hero.getHealth() >= 24 && hero.getHealth() <= 27);
		assertTrue(Achievements.getInstance(activity).isCompleted(5));
		// the save holds the game as it was on arrival
		assertEquals(20, saved(activity, 0).getHero().getGold());

		// a positive health change heals a wounded hero
		game = new Game(1);
		game.getHero().takeDamage(10);
		// Place 8 heals 5, so a hero 10 below maximum ends 5 below it.
		assertEquals(game.getHero().getMaxHealth() - 5, current(play(game, 8)).getHero().getHealth());

		// an achievement already held is not told again
		activity = play(new Game(1), 7);
		// On a second visit to place 7 the achievement is already held from the first visit in
		// this test, so no screen starts at all.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void equipmentLossTakesEverything() throws Exception {
		Game game = strongGame();
		game.getHero().gainGold(9);
		game.getHero().pickItem(ItemFactory.getItem(24));
		// Place 11 takes the weapon, the whole pack and all 9 gold.
		Hero hero = current(play(game, 11)).getHero();
		assertNull(hero.getWeapon());
		assertTrue(hero.getEquipment().isEmpty());
		assertEquals(0, hero.getGold());
	}

	@Test
	public void startGivesThePointsOfTheDifficultyAndTheProgressComesBack() throws Exception {
		// Expected start points for each difficulty, matching START_STATS and START_SKILLS.
		int[][] points = {{6, 3}, {4, 2}, {2, 1}};
		for (int difficulty = 0; difficulty < 3; difficulty++) {
			GameActivity activity = play(new Game(difficulty), 1);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(CharacterProgressActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(points[difficulty][0], intent.getIntExtra("Stats", 0));
			assertEquals(points[difficulty][1], intent.getIntExtra("Skills", 0));
			// The Game sent already holds place 1's gold, since the arrival effects come before
			// the progress screen starts.
			assertEquals(15, ((Game) intent.getSerializableExtra("Game")).getHero().getGold());
		}

		GameActivity activity = play(new Game(1), 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		ActivityController<CharacterProgressActivity> controller = Robolectric.buildActivity(CharacterProgressActivity.class, intent).setup();
		CharacterProgressActivity progress = controller.get();
		ListView increases = (ListView) progress.findViewById(R.id.increases);
		// Four stat points into row 0 take strength from 4 to 8. Skill rows 0 and 1 are hunting
		// and healing, each confirmed through the question screen.
		for (int i = 0; i < 4; i++)
			increases.performItemClick(null, 0, 0);
		ListView skills = (ListView) progress.findViewById(R.id.skills);
		for (int skill = 0; skill < 2; skill++) {
			skills.performItemClick(null, skill, skill);
			controller.pause();
			shadowOf(progress).receiveResult(shadowOf(progress).getNextStartedActivity(), Activity.RESULT_OK, null);
			controller.resume();
		}
		assertTrue(progress.isFinishing());
		// Feeding the progress result back replaces GameActivity's Game, which the sheet then
		// shows.
		shadowOf(activity).receiveResult(intent, shadowOf(progress).getResultCode(), shadowOf(progress).getResultIntent());

		Hero hero = current(activity).getHero();
		assertEquals(8, hero.getStrength());
		assertTrue(hero.hasSkill(Hero.Skill.hunting));
		assertTrue(hero.hasSkill(Hero.Skill.healing));
	}

	@Test
	public void pointsOfAPlaceAreOffered() throws Exception {
		GameActivity activity = play(new Game(2), 10);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// On hard, place 10 offers its own 1 and 1 rather than start points.
		assertEquals(1, intent.getIntExtra("Stats", 0));
		assertEquals(1, intent.getIntExtra("Skills", 0));
		assertEquals("Achievement completed!\nClimber", nextInformation(activity));
	}

	@Test
	public void aHealthLossThatKillsEndsTheGame() throws Exception {
		Game game = new Game(1);
		game.getHero().takeDamage(26);
		GameActivity activity = play(game, 4);
		assertEquals("You died. Your adventure ends here.", nextInformation(activity));
		assertTrue(activity.isFinishing());
		// The save still holds place 4 because it is written before the lethal health loss.
		assertEquals(4, saved(activity, 0).getPlace());
	}

	@Test
	public void enemiesAreFoughtBeforeThePathsShow() throws Exception {
		GameActivity activity = play(strongGame(), 3);
		assertEquals(1, list(activity).getCount());
		// The row shows the name, <combat | speed> and health/max, with the fight description
		// after them.
		assertTrue(row(activity, 0).startsWith("Bandit  <16 | 12>  24/24"));
		assertEquals(View.GONE, activity.findViewById(R.id.items_btn).getVisibility());

		tap(activity, 0);
		assertTrue(nextInformation(activity).startsWith("Bandit is beaten after"));
		// With the enemy gone, refresh shows the three paths instead.
		assertEquals(3, list(activity).getCount());
		assertEquals("Walk down to the river", row(activity, 1));
	}

	@Test
	public void aHurtingEnemyWoundsEveryRoundAndItemsShowAfterTheFight() throws Exception {
		Game game = strongGame();
		int health = game.getHero().getHealth();
		GameActivity activity = play(game, 6);
		assertTrue(row(activity, 0).endsWith("Giant spider hurts you each round by 1"));
		tap(activity, 0);
		Matcher outcome = Pattern.compile("after (\\d+) rounds.\nYour health: (\\d+)").matcher(nextInformation(activity));
		assertTrue(outcome.find());
		// This holds only if the hero loses no exchange, so health falls by exactly 1 per round.
		assertEquals(health - Integer.parseInt(outcome.group(1)), Integer.parseInt(outcome.group(2)));
		// The items button shows once the fight is over.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.items_btn).getVisibility());
	}

	@Test
	public void regeneratingAndWeakeningEnemiesFallToAFarStrongerHero() throws Exception {
		for (int place : new int[] {8, 9}) {
			GameActivity activity = play(strongGame(), place);
			assertTrue(row(activity, 0).contains(place == 8 ? "Troll heals each round by 1" : "Ghoul weakens your combat by 1"));
			tap(activity, 0);
			assertTrue(nextInformation(activity).contains("is beaten"));
			// The activity staying open shows that the hero survived.
			assertFalse(activity.isFinishing());
		}
	}

	@Test
	public void aWeakHeroDiesInAFight() throws Exception {
		GameActivity activity = play(new Game(1), 3);
		tap(activity, 0);
		assertEquals("You died. Your adventure ends here.", nextInformation(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void dinnerOffersTheMealsAndTheChosenOneIsEaten() throws Exception {
		Game game = new Game(1);
		game.getHero().pickItem(ItemFactory.getItem(24));
		game.getHero().gainSkill(Hero.Skill.hunting);
		game.getHero().takeDamage(10);
		GameActivity activity = play(game, 5);
		// Item 24 and the hunting skill give four meals. Without them, as in goingHungryCanKill,
		// there are two.
		assertEquals(4, list(activity).getCount());
		assertEquals("Bread", row(activity, 0));
		assertEquals("Hunted game [+2]", row(activity, 1));
		assertEquals("Rabbit stew from the pot [+1]", row(activity, 2));
		assertEquals("Go hungry", row(activity, 3));

		tap(activity, 0);
		assertEquals("Thank the hunter and walk on to the chapel", row(activity, 0));
		Hero hero = current(activity).getHero();
		// Eating row 0 removes item 24 and leaves health 3 higher than after the 10 lost.
		assertEquals(hero.getMaxHealth() - 7, hero.getHealth());
		assertFalse(hero.hasItem(24));
	}

	@Test
	public void goingHungryCanKill() throws Exception {
		Game game = new Game(1);
		game.getHero().takeDamage(25);
		GameActivity activity = play(game, 5);
		assertEquals(2, list(activity).getCount());
		// Row 1 goes hungry, and the 25 damage taken beforehand makes it fatal.
		tap(activity, 1);
		assertEquals("You died. Your adventure ends here.", nextInformation(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void itemsOnTheGroundArePickedAndThePileComesBack() throws Exception {
		GameActivity activity = play(strongGame(), 1);
		// Discards the progress screen that place 1 starts on arrival.
		shadowOf(activity).getNextStartedActivity();
		activity.findViewById(R.id.items_btn).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ItemsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, ((ArrayList<Item>) intent.getSerializableExtra("Items")).size());

		ItemsActivity items = Robolectric.buildActivity(ItemsActivity.class, intent).setup().get();
		((ListView) items.findViewById(R.id.items)).performItemClick(null, 1, 1);
		items.findViewById(R.id.back).performClick();
		// Returns the pile and the changed Game to GameActivity under request 2.
		shadowOf(activity).receiveResult(intent, shadowOf(items).getResultCode(), shadowOf(items).getResultIntent());

		activity.findViewById(R.id.items_btn).performClick();
		intent = shadowOf(activity).getNextStartedActivity();
		ArrayList<Item> pile = (ArrayList<Item>) intent.getSerializableExtra("Items");
		assertEquals(1, pile.size());
		// The remaining pile holds only item 3, and the hero now carries item 24.
		assertEquals(3, pile.get(0).getIndex());
		assertTrue(((Game) intent.getSerializableExtra("Game")).getHero().hasItem(24));
	}

	@Test
	public void theShopSellsAndItsStockComesBack() throws Exception {
		Game game = new Game(1);
		game.getHero().gainGold(20);
		GameActivity activity = play(game, 2);
		assertEquals(View.GONE, activity.findViewById(R.id.items_btn).getVisibility());
		activity.findViewById(R.id.shop_btn).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShopActivity.class.getName(), intent.getComponent().getClassName());

		ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
		((ListView) shop.findViewById(R.id.items)).performItemClick(null, 0, 0);
		Intent buying = shadowOf(shop).getNextStartedActivity();
		ShopItemActivity item = Robolectric.buildActivity(ShopItemActivity.class, buying).setup().get();
		item.findViewById(R.id.buy).performClick();
		shadowOf(shop).receiveResult(buying, shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());
		shop.findViewById(R.id.back).performClick();
		// The shop's result replaces both the stock and the Game.
		shadowOf(activity).receiveResult(intent, shadowOf(shop).getResultCode(), shadowOf(shop).getResultIntent());

		activity.findViewById(R.id.shop_btn).performClick();
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(4, ((ArrayList<Item>) intent.getSerializableExtra("Items")).size());
		Hero hero = ((Game) intent.getSerializableExtra("Game")).getHero();
		// Buying row 0 brings item 20 and takes 15 of the 20 gold.
		assertEquals(5, hero.getGold());
		assertTrue(hero.hasItem(20));
	}
}
