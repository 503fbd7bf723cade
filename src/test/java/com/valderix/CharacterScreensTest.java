/*
 * Robolectric tests for the hero sheet, the item preview and the progress screen. Each test builds
 * a Game in code, hands it over in an Intent extra, drives taps through the helpers and reads the
 * result Intent back. A screen that starts a child screen is answered by building or faking that
 * child and passing its result to receiveResult, so onActivityResult runs as it would on a device.
 */
package com.valderix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valderix.items.Armor;
import com.valderix.items.Shield;
import com.valderix.items.Weapon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CharacterScreensTest {

	/**
	 * Reads a view's text by id, so the view must be a TextView.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * performItemClick with a null view and the position as the id runs the list's item listener
	 * as a tap would.
	 */
	static void tap(Activity activity, int list, int position) {
		((ListView) activity.findViewById(list)).performItemClick(null, position, position);
	}

	/** The intent as a device hands it over: parcelled, so the extras are copies. */
	static Intent delivered(Intent intent) {
		Parcel parcel = Parcel.obtain();
		intent.writeToParcel(parcel, 0);
		// The parcel must be rewound to its start before the Intent can be read back from it.
		parcel.setDataPosition(0);
		Intent copy = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		return copy;
	}

	/** Opens the item preview the screen asked for, taps a button and hands its result back. */
	static void preview(Activity screen, int button) {
		// Taking the next started intent consumes it, so each preview call answers one request.
		Intent intent = shadowOf(screen).getNextStartedActivity();
		PreviewItemActivity preview = Robolectric.buildActivity(PreviewItemActivity.class, delivered(intent)).setup().get();
		preview.findViewById(button).performClick();
		// The preview's result code and Intent go back to the screen under the request that
		// started it.
		shadowOf(screen).receiveResult(intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
	}

	/**
	 * A normal-difficulty hero with weapon, shield and armour equipped, items 24 and 25 in the
	 * pack, 7 gold and 10 damage taken.
	 */
	static Game equipped() {
		Game game = new Game(1);
		Hero hero = game.getHero();
		hero.pickItem(ItemFactory.getItem(1));
		// Each equip step reads equipment index 0 right after pickItem, so the item just picked
		// must sit there at that moment.
		hero.setWeapon((Weapon) hero.getEquipment().get(0));
		hero.pickItem(ItemFactory.getItem(20));
		hero.setShield((Shield) hero.getEquipment().get(0));
		hero.pickItem(ItemFactory.getItem(22));
		hero.setArmor((Armor) hero.getEquipment().get(0));
		hero.pickItem(ItemFactory.getItem(24));
		hero.pickItem(ItemFactory.getItem(25));
		hero.gainGold(7);
		// The sheet expects 22/32 afterwards, so the hero had full health of 32 before this.
		hero.takeDamage(10);
		return game;
	}

	@Test
	public void sheetShowsTheHeroUnequipsAndUsesOrDropsFromThePack() {
		Intent intent = new Intent().putExtra("Game", equipped());
		CharacterActivity sheet = Robolectric.buildActivity(CharacterActivity.class, intent).setup().get();
		assertEquals("Health 22/32", text(sheet, R.id.health));
		assertEquals("Combat 17", text(sheet, R.id.combat));
		assertEquals("Speed 14", text(sheet, R.id.speed));
		assertEquals("Capacity 7.0/14.0", text(sheet, R.id.capacity));
		assertEquals("Gold 7", text(sheet, R.id.gold));
		assertEquals("Short sword  <7 | 10>", text(sheet, R.id.right_hand));
		assertEquals("Buckler  <2>", text(sheet, R.id.left_hand));
		assertEquals("Leather jerkin  [4]", text(sheet, R.id.chest));
		ListView stats = (ListView) sheet.findViewById(R.id.stats);
		assertEquals("Strength 4", ((TextView) stats.getAdapter().getView(0, null, stats)).getText().toString());
		assertEquals(10, ((ListView) sheet.findViewById(R.id.skills)).getCount());

		// Tapping the weapon slot unequips it, and the pack then has three rows.
		sheet.findViewById(R.id.right_hand).performClick();
		assertEquals("no weapon", text(sheet, R.id.right_hand));
		ListView pack = (ListView) sheet.findViewById(R.id.equipment);
		assertEquals(3, pack.getCount());

		tap(sheet, R.id.equipment, 1);
		// Using pack row 1 raises health by 7, to 29, and removes that row.
		preview(sheet, R.id.use);
		assertEquals("Health 29/32", text(sheet, R.id.health));
		assertEquals(2, pack.getCount());

		tap(sheet, R.id.equipment, 1);
		preview(sheet, R.id.drop);
		assertEquals(1, pack.getCount());

		// Back returns RESULT_OK with the changed Game: no weapon, item 1 still carried and item
		// 24 gone.
		sheet.onBackPressed();
		assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
		Hero hero = ((Game) shadowOf(sheet).getResultIntent().getSerializableExtra("Game")).getHero();
		assertNull(hero.getWeapon());
		assertTrue(hero.hasItem(1));
		assertFalse(hero.hasItem(24));
	}

	@Test
	public void previewHidesUseForPlainItemsAndDropForCursedOnes() {
		Game game = new Game(1);
		game.getHero().pickItem(ItemFactory.getItem(61));
		// The Item extra 0 is the pack position of the one item picked, item 61.
		PreviewItemActivity preview = Robolectric.buildActivity(PreviewItemActivity.class,
				new Intent().putExtra("Game", game).putExtra("Item", 0)).setup().get();
		assertEquals(View.INVISIBLE, preview.findViewById(R.id.use).getVisibility());
		assertEquals(View.INVISIBLE, preview.findViewById(R.id.drop).getVisibility());
		assertEquals("Cursed idol\nCursed: it cannot be dropped\n1.0 weight", text(preview, R.id.descriptions));
	}

	/**
	 * Starts the progress screen with the given stat and skill points and runs it through setup.
	 */
	static ActivityController<CharacterProgressActivity> progress(Game game, int stats, int skills) {
		Intent intent = new Intent().putExtra("Game", game).putExtra("Stats", stats).putExtra("Skills", skills);
		return Robolectric.buildActivity(CharacterProgressActivity.class, intent).setup();
	}

	static void answer(ActivityController<CharacterProgressActivity> controller, int resultCode) {
		Intent asking = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(QuestionActivity.class.getName(), asking.getComponent().getClassName());
		// Pausing before the result and resuming after it follows the order a device uses when a
		// child screen closes.
		controller.pause();
		shadowOf(controller.get()).receiveResult(asking, resultCode, null);
		controller.resume();
	}

	@Test
	public void progressCapsStatsAsksBeforeSpendingAndIgnoresBack() {
		Game game = new Game(1);
		for (int i = 0; i < 5; i++)
			game.getHero().incStat(0);
		// Strength has had five increases before the screen opens, and there are three stat points
		// and one skill point to spend.
		ActivityController<CharacterProgressActivity> controller = progress(game, 3, 1);
		CharacterProgressActivity activity = controller.get();
		assertEquals("Stat points: 3", text(activity, R.id.stats_num));

		tap(activity, R.id.increases, 0);
		// The count shows one point spent after two taps, so the second tap on row 0 spent
		// nothing.
		tap(activity, R.id.increases, 0);
		assertEquals("Stat points: 2", text(activity, R.id.stats_num));

		// Tapping a stat row asks a question first. Cancelling spends nothing, and confirming
		// spends one point.
		tap(activity, R.id.stats, 1);
		answer(controller, Activity.RESULT_CANCELED);
		assertEquals("Stat points: 2", text(activity, R.id.stats_num));
		tap(activity, R.id.stats, 1);
		answer(controller, Activity.RESULT_OK);
		assertEquals("Stat points: 1", text(activity, R.id.stats_num));

		activity.onBackPressed();
		// Back is ignored here, and the screen stays open.
		assertFalse(activity.isFinishing());

		activity.findViewById(R.id.reset).performClick();
		// Reset gives back every stat point and puts strength back to 9 on the same Game object
		// that was handed in.
		assertEquals("Stat points: 3", text(activity, R.id.stats_num));
		assertEquals(9, game.getHero().getStrength());

		tap(activity, R.id.skills, 2);
		answer(controller, Activity.RESULT_OK);
		assertEquals("Skill points: 0", text(activity, R.id.skills_num));
		for (int i = 0; i < 3; i++)
			tap(activity, R.id.increases, 4);
		assertTrue(activity.isFinishing());
		Hero hero = ((Game) shadowOf(activity).getResultIntent().getSerializableExtra("Game")).getHero();
		assertEquals(9, hero.getStrength());
		assertEquals(7, hero.getIntelligence());
		assertTrue(hero.hasSkill(Hero.Skill.luck));
	}
}
