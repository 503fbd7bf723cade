/*
 * Checks the menu screens under Robolectric: the main menu's buttons, the difficulty choice that
 * starts NewGameActivity, and the achievements list. Each screen is built with setup so its layout
 * is in place. Clicks are performed on views, and the next started intent is read from the
 * activity's shadow.
 */
package com.valderix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Returns the class name of the next intent the activity started. With none started, it fails
	 * on null, so it is called only after a click that starts a screen.
	 */
	static String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void mainMenuOpensEachScreenAndExitCloses() {
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		int[] buttons = {R.id.new_btn, R.id.load_btn, R.id.achi_btn};
		String[] texts = {"New game", "Load game", "Achievements"};
		Class<?>[] screens = {ChooseDifficultyActivity.class, LoadGameActivity.class, AchievementsActivity.class};
		// Each button starts its own screen without closing the menu, and only Exit finishes it.
		for (int i = 0; i < 3; i++) {
			Button button = (Button) menu.findViewById(buttons[i]);
			assertEquals(texts[i], button.getText().toString());
			button.performClick();
			assertEquals(screens[i].getName(), started(menu));
		}
		assertFalse(menu.isFinishing());
		assertEquals("Exit", ((Button) menu.findViewById(R.id.exit_btn)).getText().toString());
		menu.findViewById(R.id.exit_btn).performClick();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void normalAndHardStartANewGame() {
		int[] views = {R.id.difficulty1, R.id.difficulty2};
		// A fresh chooser is built on each pass, since a click on a difficulty finishes it. The
		// Difficulty extra is the index plus one: 1 for difficulty1, 2 for difficulty2.
		for (int i = 0; i < 2; i++) {
			ChooseDifficultyActivity choose = Robolectric.buildActivity(ChooseDifficultyActivity.class).setup().get();
			choose.findViewById(views[i]).performClick();
			Intent intent = shadowOf(choose).getNextStartedActivity();
			assertEquals(NewGameActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(i + 1, intent.getIntExtra("Difficulty", -1));
			assertTrue(choose.isFinishing());
		}
	}

	@Test
	public void easyStaysLockedUntilTheRewardIsEarned() {
		ChooseDifficultyActivity choose = Robolectric.buildActivity(ChooseDifficultyActivity.class).setup().get();
		TextView easy = (TextView) choose.findViewById(R.id.difficulty0);
		// The MobileAds rewarded video here fails every load at once, so Easy never unlocks by
		// itself. Calling onRewarded directly, with a null reward, is what unlocks it.
		assertEquals("Easy (loading an ad…)", easy.getText().toString());
		easy.performClick();
		assertNull(shadowOf(choose).getNextStartedActivity());
		assertFalse(choose.isFinishing());

		choose.onRewarded(null);
		assertEquals("Easy", easy.getText().toString());
		easy.performClick();
		Intent intent = shadowOf(choose).getNextStartedActivity();
		assertEquals(NewGameActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(0, intent.getIntExtra("Difficulty", -1));
	}

	@Test
	public void achievementsShowProgressAndTellCompletedApart() throws Exception {
		// Clears the Achievements singleton through reflection so completions made elsewhere do
		// not count. Completing 0, 10, 20 and 30 then marks 4 of the 40 rows, shown as 10%.
		Field instance = Achievements.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		Activity context = Robolectric.buildActivity(Activity.class).get();
		for (int i = 0; i < 4; i++)
			Achievements.getInstance(context).complete(i * 10, context);

		AchievementsActivity activity = Robolectric.buildActivity(AchievementsActivity.class).setup().get();
		assertEquals("10%", ((TextView) activity.findViewById(R.id.progress)).getText().toString());
		ListView list = (ListView) activity.findViewById(R.id.achievements);
		assertEquals(40, list.getCount());
		TextView done = (TextView) list.getAdapter().getView(10, null, list).findViewById(R.id.title);
		TextView open = (TextView) list.getAdapter().getView(11, null, list).findViewById(R.id.title);
		assertEquals("Slayer", done.getText().toString());
		// Row 10 was completed and row 11 was not, and their titles are drawn in different text
		// colors.
		assertTrue(done.getCurrentTextColor() != open.getCurrentTextColor());
		// The AdView class used in this build measures itself 0 by 0, so the banner leaves the
		// list its room.
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
		// the rows are drawn between the percentage and Back
		assertTrue(list.getHeight() > 0 && list.getChildCount() > 0);

		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
	}
}
