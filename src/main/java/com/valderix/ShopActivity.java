/*
 * A shop screen showing the hero's stats, worn gear and equipment next to a sale list, both taken
 * from the "Game" and "Items" extras. Tapping equipment opens PreviewItemActivity (request 1), and
 * tapping a sale item opens ShopItemActivity (request 2). Each returned Game replaces game, hero
 * is re-read from it, and refresh redraws every view. Tapping a worn slot unequips it, and back
 * returns the Game and items with RESULT_OK.
 */
package com.valderix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.valderix.items.CursedItem;
import com.valderix.items.Item;

import java.util.ArrayList;

public class ShopActivity extends Activity implements View.OnClickListener {

	private ArrayList<Item> items;
	private Game game;
	/**
	 * Always reassigned together with game, so the two never refer to different saves.
	 */
	private Hero hero;
	private TextView health;
	private TextView combat;
	private TextView speed;
	private TextView capacity;
	private TextView gold;
	private TextView rightHand;
	private TextView leftHand;
	private TextView chest;
	private ImageButton back;
	private ListView equipment;
	private ListView itemsView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_items);

		health = findViewById(R.id.health);
		combat = findViewById(R.id.combat);
		speed = findViewById(R.id.speed);
		capacity = findViewById(R.id.capacity);
		gold = findViewById(R.id.gold);
		rightHand = findViewById(R.id.right_hand);
		leftHand = findViewById(R.id.left_hand);
		chest = findViewById(R.id.chest);
		back = findViewById(R.id.back);
		equipment = findViewById(R.id.equipment);
		itemsView = findViewById(R.id.items);

		game = (Game) getIntent().getSerializableExtra("Game");
		items = (ArrayList<Item>) getIntent().getSerializableExtra("Items");
		hero = game.getHero();

		// The anonymous listeners need the Activity for their intents, since this inside them is
		// the listener.
		final Activity activity = this;

		equipment.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(activity,
						PreviewItemActivity.class);
				intent.putExtra("Game", game);
				intent.putExtra("Item", (int) id);
				startActivityForResult(intent, 1);
			}
		});

		rightHand.setOnClickListener(this);
		leftHand.setOnClickListener(this);
		chest.setOnClickListener(this);
		back.setOnClickListener(this);

		itemsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Cursed items in the sale list ignore taps.
				if(!(items.get((int)id) instanceof CursedItem)) {
					Intent intent = new Intent(activity,
							ShopItemActivity.class);
					intent.putExtra("Game", game);
					intent.putExtra("Item", (int) id);
					intent.putExtra("Items", items);
					startActivityForResult(intent, 2);
				}
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			int refund = 0;
			if (resultCode == 5) {
				// The refund is read from the current hero before the returned Game is adopted and
				// is truncated: cost 10 gives 4 and cost 7 gives 2.
				refund = (int) (hero.getEquipment()
						.get(data.getIntExtra("Item", 0)).getCost() / 2.5);

			}
			// Both a use or back press and a drop adopt the returned Game. The refund stays 0 unless
			// the item was dropped.
			if (resultCode == RESULT_OK || resultCode == 5) {
				game = (Game) data.getSerializableExtra("Game");
				hero = game.getHero();
				// gainGold runs on the adopted hero, so the refund lands in the saved state.
				hero.gainGold(refund);
				refresh();
			}
		} else if (requestCode == 2) {
			// A canceled purchase keeps both the current game and the current sale list.
			if (resultCode == RESULT_OK) {
				game = (Game) data.getSerializableExtra("Game");
				hero = game.getHero();
				items = (ArrayList<Item>) data
						.getSerializableExtra("Items");
				refresh();
			}
		}

	}

	@Override
	public void onBackPressed() {
		// Hands both the Game and the possibly changed sale list back to the launcher.
		Intent intent = new Intent();
		intent.putExtra("Game", game);
		intent.putExtra("Items", items);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also runs right after onCreate, so the first draw comes from here.
		refresh();
	}

	private void refresh() {

		capacity.setText(getString(R.string.capacity) + " " + hero.getWeight()
				+ "/" + hero.getCapacity());
		gold.setText(getString(R.string.gold) + " " + hero.getGold());
		health.setText(hero.getHealth() + "/" + hero.getMaxHealth());
		combat.setText(getString(R.string.combat) + " " + hero.getCombat());
		speed.setText(getString(R.string.speed) + " " + hero.getSpeed());
		rightHand.setText(hero.getWeapon() != null ? hero.getWeapon()
				.getShortDescription(getResources()) : getString(R.string.no_weapon));
		// With no shield, a two-handed weapon shows "-" in the left hand instead of no_shield.
		leftHand.setText(hero.getShield() != null ? hero.getShield()
				.getShortDescription(getResources()) : (hero.getWeapon() != null && hero.getWeapon()
						.getHands()==2 ? "-" : getString(R.string.no_shield)));
		chest.setText(hero.getArmor() != null ? hero.getArmor()
				.getShortDescription(getResources()) : getString(R.string.no_armor));
		// Adapters are rebuilt on every refresh, so the lists always match the current hero and
		// items.
		equipment.setAdapter(new ItemAdapter(this,
				R.layout.text_list, hero.getEquipment(), false));
		itemsView.setAdapter(new ItemAdapter(this,
				R.layout.text_list, items, true));
	}

	@Override
	public void onClick(View v) {
		// Tapping an empty slot changes nothing but still redraws; back finishes the activity
		// before the final refresh.
		if (v == rightHand && hero.getWeapon() != null)
			hero.setWeapon(null);
		else if (v == leftHand && hero.getShield() != null)
			hero.setShield(null);
		else if (v == chest && hero.getArmor() != null)
			hero.setArmor(null);
		else if (v == back)
			onBackPressed();
		refresh();
	}

}
