/*
 * Checks the new game and load screens under Robolectric; their slot buttons map to zero-based
 * save indices. The answer helper clicks a slot, runs the QuestionActivity confirmation and hands
 * its result back. That answer decides whether a game is written and opened.
 */
package com.valderix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SaveSlotsTest {

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Taps a slot and answers the question that NewGameActivity asks through QuestionActivity. */
	static NewGameActivity answer(int slot, boolean yes) {
		// Difficulty 2 travels with the start intent, so the written game can be checked for it.
		Intent start = new Intent().putExtra("Difficulty", 2);
		NewGameActivity activity = Robolectric.buildActivity(NewGameActivity.class, start).setup().get();
		activity.findViewById(slot).performClick();
		Intent asking = shadowOf(activity).getNextStartedActivity();
		assertTrue(asking.getBooleanExtra("Short", false));
		QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class, asking).setup().get();
		question.findViewById(yes ? R.id.yes_btn : R.id.no_btn).performClick();
		// Robolectric does not deliver the question's result by itself, so it is passed back here
		// before the caller reads what was started.
		shadowOf(activity).receiveResult(asking, shadowOf(question).getResultCode(), shadowOf(question).getResultIntent());
		return activity;
	}

	@Test
	public void yesWritesANewGameAndOpensIt() throws Exception {
		NewGameActivity activity = answer(R.id.save2, true);
		assertEquals(GameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The save2 button is slot index 1, so Game.getGameSlot and the saved game both use 1.
		assertEquals(1, Game.getGameSlot());
		Game game = GameActivityTest.saved(activity, 1);
		assertEquals(1, game.getPlace());
		assertEquals(2, game.getDifficulty());

		// A screen started without extras still lists the slots: save2 now shows its label, while
		// save1 stays empty.
		NewGameActivity again = Robolectric.buildActivity(NewGameActivity.class).setup().get();
		assertEquals("New game", text(again, R.id.title));
		assertEquals("no save", text(again, R.id.save1));
		assertEquals("Save 2", text(again, R.id.save2));
	}

	@Test
	public void noWritesNothing() {
		NewGameActivity activity = answer(R.id.save1, false);
		assertNull(shadowOf(activity).getNextStartedActivity());
		// The save1 button maps to data0.save, which answering no does not create.
		assertFalse(new File(activity.getFilesDir(), "data0.save").exists());
	}

	@Test
	public void loadOpensASavedGameAtItsPlaceAndAnEmptySlotCloses() throws Exception {
		Game game = new Game(1);
		game.getHero().gainGold(3);
		game.setPlace(9);
		// Written to slot index 2, the game shows under the save3 button, and opening it puts the
		// hero at place 9 with the 3 gold.
		GameActivityTest.write(game, 2);

		LoadGameActivity load = Robolectric.buildActivity(LoadGameActivity.class).setup().get();
		assertEquals("Load game", text(load, R.id.title));
		assertEquals("Save 3", text(load, R.id.save3));
		load.findViewById(R.id.save3).performClick();
		Intent intent = shadowOf(load).getNextStartedActivity();
		assertEquals(2, Game.getGameSlot());
		GameActivity activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
		assertTrue(text(activity, R.id.place).startsWith("At the foot of the old tower"));
		assertEquals(3, GameActivityTest.current(activity).getHero().getGold());

		load = Robolectric.buildActivity(LoadGameActivity.class).setup().get();
		assertEquals("no save", text(load, R.id.save1));
		// An empty slot starts nothing and closes the load screen.
		load.findViewById(R.id.save1).performClick();
		assertNull(shadowOf(load).getNextStartedActivity());
		assertTrue(load.isFinishing());
	}
}
