/*
 * Drives the item pile screen and the shop under Robolectric, starting each from an intent built
 * by with and checking list sizes, shown texts and the intent handed back. Rows are tapped through
 * helpers from CharacterScreensTest. In the shop test, each buying screen's result is passed back
 * to the shop by hand, because nothing else delivers it.
 */
package com.valderix;

import static com.valderix.CharacterScreensTest.preview;
import static com.valderix.CharacterScreensTest.tap;
import static com.valderix.CharacterScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.valderix.items.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ItemScreensTest {

	/**
	 * Puts a Game and a list of ItemFactory items, made from the given indices, into the Game and
	 * Items extras that both screens read. With no indices the pile is empty.
	 */
	static Intent with(Game game, int... items) {
		ArrayList<Item> pile = new ArrayList<Item>();
		for (int item : items)
			pile.add(ItemFactory.getItem(item));
		return new Intent().putExtra("Game", game).putExtra("Items", pile);
	}

	static int count(Activity activity, int list) {
		return ((ListView) activity.findViewById(list)).getCount();
	}

	@Test
	public void itemsArePickedWithinCapacityEquippedAndDroppedBackOntoThePile() {
		// Three taps on the top pile row pick only two of the four items, so the third is left on
		// the pile and carried weight stands at 12.0 of 14.0.
		ItemsActivity activity = Robolectric.buildActivity(ItemsActivity.class, with(new Game(1), 42, 42, 23, 20)).setup().get();
		for (int i = 0; i < 3; i++)
			tap(activity, R.id.items, 0);
		assertEquals(2, count(activity, R.id.equipment));
		assertEquals(2, count(activity, R.id.items));
		assertEquals("Capacity 12.0/14.0", text(activity, R.id.capacity));

		tap(activity, R.id.equipment, 0);
		preview(activity, R.id.use);
		assertEquals("Plate armour  [12]", text(activity, R.id.chest));
		assertEquals(1, count(activity, R.id.equipment));
		activity.findViewById(R.id.chest).performClick();
		assertEquals("no armour", text(activity, R.id.chest));

		// Row 1 exists only because taking the armour off put it back into equipment. Dropping it
		// makes three pile rows again, and the back press returns it as the last pile entry.
		tap(activity, R.id.equipment, 1);
		preview(activity, R.id.drop);
		assertEquals(3, count(activity, R.id.items));

		activity.onBackPressed();
		ArrayList<Item> pile = (ArrayList<Item>) shadowOf(activity).getResultIntent().getSerializableExtra("Items");
		assertEquals(42, pile.get(2).getIndex());
		Hero hero = ((Game) shadowOf(activity).getResultIntent().getSerializableExtra("Game")).getHero();
		assertEquals(1, hero.getEquipment().size());
	}

	@Test
	public void shopBuysWithGoldWithinCapacityKeepsCursedStockAndSellsForLess() {
		Game game = new Game(1);
		game.getHero().gainGold(20);
		game.getHero().pickItem(ItemFactory.getItem(1));
		ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, with(game, 61, 42, 36, 20)).setup().get();

		// Item 61 sits in row 0, and PlaceTest shows it is a CursedItem. Tapping it starts no
		// buying screen.
		tap(shop, R.id.items, 0);
		assertNull(shadowOf(shop).getNextStartedActivity());

		int[] refused = {1, 2};
		for (int item : refused) {
			tap(shop, R.id.items, item);
			Intent intent = shadowOf(shop).getNextStartedActivity();
			ShopItemActivity buying = Robolectric.buildActivity(ShopItemActivity.class, intent).setup().get();
			buying.findViewById(R.id.buy).performClick();
			assertFalse(buying.isFinishing());
		}

		tap(shop, R.id.items, 3);
		Intent intent = shadowOf(shop).getNextStartedActivity();
		ShopItemActivity buying = Robolectric.buildActivity(ShopItemActivity.class, intent).setup().get();
		assertEquals("Buckler\nCombat 2\n1.5 weight\n15 Gold", text(buying, R.id.descriptions));
		buying.findViewById(R.id.buy).performClick();
		// Robolectric does not pass a finished activity's result back on its own, so receiveResult
		// hands it to the shop. The 15 price is taken from 20 gold, leaving 5.
		shadowOf(shop).receiveResult(intent, shadowOf(buying).getResultCode(), shadowOf(buying).getResultIntent());
		assertEquals("Gold 5", text(shop, R.id.gold));
		assertEquals(3, count(shop, R.id.items));

		// Dropping equipment row 1 inside the shop sells it: gold rises from 5 to 9, and one item
		// stays equipped.
		tap(shop, R.id.equipment, 1);
		preview(shop, R.id.drop);
		assertEquals("Gold 9", text(shop, R.id.gold));
		assertEquals(1, count(shop, R.id.equipment));
	}
}
