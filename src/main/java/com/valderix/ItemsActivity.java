/*
 * Screen for managing the hero's gear. It shows the hero's derived stats, the three equipped
 * slots, the carried equipment list and a second list of items passed in. It gets a Game and an
 * item list through intent extras, changes the hero in place, and hands both back with RESULT_OK
 * when the user leaves. Tapping a carried item opens PreviewItemActivity, and the Game it returns
 * replaces the local one; tapping a listed item tries to pick it up; tapping a slot unequips it.
 * Each change ends in refresh, which rebuilds both adapters from the current state.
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

import com.valderix.items.Item;

import java.util.ArrayList;

public class ItemsActivity extends Activity implements View.OnClickListener {
	private TextView health, combat, speed, capacity, gold, rightHand, leftHand, chest;
	private ImageButton back;
	private ListView equipment, itemsView;
	private ArrayList<Item> items;
	
	private Game game;
	private Hero hero;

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
		// Pickups and returned items change this same list object, and onBackPressed sends it
		// back.
		items = (ArrayList<Item>) getIntent().getSerializableExtra("Items");
		hero = game.getHero();

		final Activity activity = this;
		equipment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(activity, PreviewItemActivity.class);
				intent.putExtra("Game", game);
				intent.putExtra("Item", (int) id);
				// Request code 1 links the preview's result to onActivityResult.
				startActivityForResult(intent, 1);
			}
		});
		
		rightHand.setOnClickListener(this);
		leftHand.setOnClickListener(this);
		chest.setOnClickListener(this);
		back.setOnClickListener(this);

		itemsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item leaves the list only when pickItem accepts it; an overweight pick
				// changes nothing except the redraw.
				if (hero.pickItem(items.get((int) id)))
					items.remove((int) id);
				
				refresh();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (requestCode == 1) {
			// With result code 5, the item at the returned position is copied into the list. It is
			// read from the hero held before the returned Game replaces it below, so this step
			// must come first.
			if (resultCode == 5)
				items.add(hero.getEquipment().get(data.getIntExtra("Item", 0)));

			if (resultCode == Activity.RESULT_OK || resultCode == 5) {
				game = (Game) data.getSerializableExtra("Game");
				hero = game.getHero();
				
				refresh();
			}
		}
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("Game", game);
		// Both the changed Game and the item list go back to the caller.
		intent.putExtra("Items",  items);		
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refresh();
	}

	private void refresh() {
		capacity.setText(getString(R.string.capacity) + " " + hero.getWeight() + "/" + hero.getCapacity());
		gold.setText(getString(R.string.gold) + " " + hero.getGold());
		health.setText(hero.getHealth() + "/" + hero.getMaxHealth());
		combat.setText(getString(R.string.combat) + " " + hero.getCombat());
		speed.setText(getString(R.string.speed) + " " + hero.getSpeed());
		
		rightHand.setText((hero.getWeapon() != null) ? hero.getWeapon().getShortDescription(getResources()) : getString(R.string.no_weapon));
		// When a two-handed weapon is held and there is no shield, the slot shows "-" instead of
		// the empty-shield text.
		leftHand.setText((hero.getShield() != null) ? hero.getShield().getShortDescription(getResources()) : (hero.getWeapon() != null && hero.getWeapon().getHands() == 2) ? "-" : getString(R.string.no_shield));
		chest.setText((hero.getArmor() != null) ? hero.getArmor().getShortDescription(getResources()) : getString(R.string.no_armor));
		
		// New adapters are built on every refresh, so the lists follow a replaced Game as well.
		equipment.setAdapter(new ItemAdapter(this, R.layout.text_list, hero.getEquipment()));
		itemsView.setAdapter(new ItemAdapter(this, R.layout.text_list, items));
	}

	@Override
	public void onClick(View v) {
		if (v == rightHand && hero.getWeapon() != null) {
			// Unequipping moves the item to the front of the carried list; tapping an empty slot
			// only redraws.
			hero.setWeapon(null);
		}
		else if (v == leftHand && hero.getShield() != null) {
			hero.setShield(null);
		}
		else if (v == chest && hero.getArmor() != null) {
			hero.setArmor(null);
		}
		else if (v == back) {
			// refresh still runs after this has finished the activity.
			onBackPressed();
		}
		
		refresh();
	}
}
