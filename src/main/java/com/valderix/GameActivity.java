/*
 * Runs play for the slot in Game.getGameSlot(). onCreate reads the Game from that slot's file and
 * calls enter with its place. enter loads the place text from the assets, saves, applies the
 * arrival effects and may start the progress screen. refresh then fills the one list with enemies,
 * meals or paths. A tap on that list fights, eats a meal or follows a path, and following a path
 * calls enter again. The game, its hero and the current Place are shared fields. Screens started
 * here get the Game in an extra and return a changed one, which onActivityResult takes back.
 */
package com.valderix;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.valderix.enemies.Enemy;
import com.valderix.enemies.HurtingEnemy;
import com.valderix.enemies.RegeneratingEnemy;
import com.valderix.enemies.WeakeningEnemy;
import com.valderix.items.Item;
import com.valderix.items.Meal;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

/**
 * Plays the Game saved in the chosen slot: shows the current place, fights its enemies, offers its
 * dinner and leads along its paths. Arriving at a place saves the game.
 */
public class GameActivity extends Activity implements View.OnClickListener {
	/**
	 * Opening stat and skill points for "start", by difficulty (easy, normal, hard).
	 */
	private static final int[] START_STATS = {6, 4, 2};
	/**
	 * Indexed by Game.getDifficulty(), which must be 0, 1 or 2 whenever a place asks for start
	 * points with -1.
	 */
	private static final int[] START_SKILLS = {3, 2, 1};

	private Game game;
	private Hero hero;
	/**
	 * Read afresh from the asset file on each enter. Its enemies, dinner, items and shop live only
	 * here and are not part of the saved Game.
	 */
	private Place place;
	/**
	 * The meals listed by the last refresh, in row order, so a dinner tap's position picks the
	 * meal that was shown.
	 */
	private List<Meal> meals;
	private Random random = new Random();

	private TextView description;
	private ListView paths;
	private Button character, items, shop;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game);

		description = findViewById(R.id.place);
		paths = findViewById(R.id.paths);
		character = findViewById(R.id.character_btn);
		character.setOnClickListener(this);
		items = findViewById(R.id.items_btn);
		items.setOnClickListener(this);
		shop = findViewById(R.id.shop_btn);
		shop.setOnClickListener(this);

		paths.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Enemies come first, then the dinner, and only then the paths.
				if (!place.getEnemies().isEmpty()) {
					// The position indexes the rows refresh built, and refresh uses the same order
					// of checks, so the two methods must keep that order in step.
					fight(place.getEnemies().get(position));
				} else if (place.getDinner() != null) {
					place.getDinner().eat(hero, meals.get(position));
					// Clearing the dinner makes the next refresh show the paths.
					place.setDinner(null);
					if (!hero.isAlive()) {
						die();
						return;
					}
					refresh();
				} else {
					int destination = place.getPaths().get(position).go(hero);
					// When go returns -100, enter is not called: the hero stays here and nothing
					// is saved.
					if (destination != -100)
						enter(destination);
				}
			}
		});

		// A missing or unreadable file finishes the activity, and the return keeps the null game
		// from being used.
		try (ObjectInputStream objectStream = new ObjectInputStream(openFileInput("data" + Game.getGameSlot() + ".save"))) {
			game = (Game) objectStream.readObject();
		} catch (Exception e) {
			// nothing to play in this slot
			finish();
			return;
		}
		hero = game.getHero();
		enter(game.getPlace());
	}

	/**
	 * Moves to a place: saves the game there first, then applies what the place does on arrival.
	 */
	private void enter(int number) {
		try (InputStream stream = getAssets().open("places/" + number + ".txt")) {
			// The \A delimiter makes next() return the whole file as one token. An empty file
			// throws, and the catch below handles it.
			place = new Place(new Scanner(stream, "UTF-8").useDelimiter("\\A").next());
		} catch (Exception e) {
			e.printStackTrace();
			// Returning here leaves the game's place, the save and the previous Place unchanged.
			return;
		}
		game.setPlace(number);
		// Saving before the effects below means the file holds the hero as he arrived. Loading the
		// slot therefore runs enter and applies the place's effects again.
		save();

		for (String status : place.getStatus())
			hero.addStatus(status);
		// A health of zero goes to takeDamage(0). A negative value is a loss, for example -4
		// becomes takeDamage(4).
		if (place.getHealth() > 0)
			hero.heal(place.getHealth());
		else
			hero.takeDamage(-place.getHealth());
		hero.gainGold(place.getGold());

		// When complete returns false, as the tests show for an achievement already held, nothing
		// is shown.
		if (place.getAchievement() >= 0
				&& Achievements.getInstance(this).complete(place.getAchievement(), this)) {
			inform(getString(R.string.achievement_done) + "\n"
					+ Achievements.getInstance(this).getTitle(place.getAchievement(), getResources()));
		}

		// Death is checked after all the arrival effects and before any progress screen starts.
		if (!hero.isAlive()) {
			die();
			return;
		}

		if (place.getStats() != 0 || place.getSkills() != 0) {
			Intent intent = new Intent(this, CharacterProgressActivity.class);
			intent.putExtra("Game", game);
			// -1 stands for the difficulty's start points. On normal (1) that gives 4 stat points
			// and 2 skill points.
			intent.putExtra("Stats", place.getStats() == -1 ? START_STATS[game.getDifficulty()] : place.getStats());
			intent.putExtra("Skills", place.getSkills() == -1 ? START_SKILLS[game.getDifficulty()] : place.getSkills());
			// Request code 4 comes back through onActivityResult, which takes in the Game with the
			// points spent.
			startActivityForResult(intent, 4);
		}
		refresh();
	}

	private void save() {
		try (ObjectOutputStream objectStream = new ObjectOutputStream(
				openFileOutput("data" + Game.getGameSlot() + ".save", MODE_PRIVATE))) {
			objectStream.reset();
			objectStream.writeObject(game);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fights one enemy to the end. Each round both sides roll combat + 1..6 and the higher attack
	 * wounds the other side by the difference; on equal attacks the faster side (the hero on equal
	 * speed) wounds the other by 1.
	 */
	private void fight(Enemy enemy) {
		int rounds = 0;
		// rounds is counted for the message shown after a win.
		while (hero.isAlive() && enemy.isAlive()) {
			rounds++;
			int heroCombat = hero.getCombat();
			if (enemy instanceof WeakeningEnemy)
				heroCombat -= ((WeakeningEnemy) enemy).getWeak();
			int heroAttack = heroCombat + random.nextInt(6) + 1;
			int enemyAttack = enemy.getCombat() + random.nextInt(6) + 1;

			// Example: combat 17 plus a roll of 2 makes 19, against 16 plus a roll of 6 making 22,
			// so the hero loses 3.
			if (heroAttack > enemyAttack)
				enemy.takeDamage(heroAttack - enemyAttack);
			else if (enemyAttack > heroAttack)
				hero.takeDamage(enemyAttack - heroAttack);
			else if (hero.getSpeed() >= enemy.getSpeed())
				enemy.takeDamage(1);
			else
				hero.takeDamage(1);

			// The hurt lands every round whatever the exchange, even in the round the enemy dies.
			if (enemy instanceof HurtingEnemy)
				hero.takeDamage(((HurtingEnemy) enemy).getHurt());
			// Only a living enemy regenerates, so a killing blow ends the fight.
			if (enemy instanceof RegeneratingEnemy && enemy.isAlive())
				((RegeneratingEnemy) enemy).regenerate();
		}

		if (!hero.isAlive()) {
			die();
			return;
		}
		// The enemy is removed from this Place only, which is read again from its asset on the
		// next enter.
		place.getEnemies().remove(enemy);
		inform(getString(R.string.fight_won, getResources().getStringArray(R.array.enemies)[enemy.getIndex()],
				rounds, hero.getHealth()));
		refresh();
	}

	/**
	 * The hero is dead: the game ends, back to the main menu. The save keeps the last place entered.
	 */
	private void die() {
		inform(getString(R.string.died));
		finish();
	}

	private void inform(String information) {
		Intent intent = new Intent(this, InformationActivity.class);
		intent.putExtra("Information", information);
		startActivity(intent);
	}

	private void refresh() {
		Resources res = getResources();
		description.setText(place.getDescription());

		if (!place.getEnemies().isEmpty()) {
			List<String> rows = new ArrayList<String>();
			for (Enemy enemy : place.getEnemies()) {
				String row = res.getStringArray(R.array.enemies)[enemy.getIndex()] + "  <" + enemy.getCombat()
						+ " | " + enemy.getSpeed() + ">  " + enemy.getHealth() + "/" + enemy.getMaxHealth();
				// Example row: "Bandit  <16 | 12>  24/24", with the fight description on a second
				// line when there is one.
				if (enemy.getFightDescription(res) != null)
					row = row + "\n" + enemy.getFightDescription(res);
				rows.add(row);
			}
			paths.setAdapter(new ArrayAdapter<String>(this, R.layout.text_list, R.id.description, rows));
		} else if (place.getDinner() != null) {
			// Kept in meals so that onItemClick can map a position back to the meal that was
			// shown.
			meals = place.getDinner().getMeals(hero);
			List<String> rows = new ArrayList<String>();
			for (Meal meal : meals)
				rows.add(meal.getShortDescription(res));
			paths.setAdapter(new ArrayAdapter<String>(this, R.layout.text_list, R.id.description, rows));
		} else {
			paths.setAdapter(new PathAdapter(this, R.layout.text_list, place.getPaths(), hero));
		}

		// Hidden when the list is null or empty, so onClick only copies a list that the button
		// shows.
		items.setVisibility(place.getItems() != null && !place.getItems().isEmpty() ? View.VISIBLE : View.GONE);
		shop.setVisibility(place.getShop() != null && !place.getShop().isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		int request = 0;
		if (v == character) {
			intent = new Intent(this, CharacterActivity.class);
			request = 1;
		} else if (v == items) {
			intent = new Intent(this, ItemsActivity.class);
			// Copied into an ArrayList, a Serializable type, for the extra. The list that comes
			// back replaces the place's list in onActivityResult.
			intent.putExtra("Items", new ArrayList<Item>(place.getItems()));
			request = 2;
		} else if (v == shop) {
			intent = new Intent(this, ShopActivity.class);
			intent.putExtra("Items", new ArrayList<Item>(place.getShop()));
			request = 3;
		}
		if (intent != null) {
			intent.putExtra("Game", game);
			// Request codes 1 to 3, together with 4 from enter, tell onActivityResult which list,
			// if any, to take back.
			startActivityForResult(intent, request);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every screen started here hands the changed Game back with RESULT_OK.
		if (resultCode != RESULT_OK || data == null)
			return;
		// Every OK result replaces both game and hero, so the two fields stay on the same object.
		game = (Game) data.getSerializableExtra("Game");
		hero = game.getHero();
		// Requests 2 and 3 also bring back the pile or the stock as the screen left it.
		if (requestCode == 2)
			place.setItems((List<Item>) data.getSerializableExtra("Items"));
		else if (requestCode == 3)
			place.setShop((List<Item>) data.getSerializableExtra("Items"));
		refresh();
	}
}
