/*
 * Shows one item from the hero's equipment, chosen by the "Item" index in the serialized "Game"
 * extra. Use is offered only for UsableItem, and drop only for items that are not CursedItem. Use
 * and back return RESULT_OK with the Game. Drop removes the item and returns code 5 with the Game
 * and the index, which ShopActivity turns into a gold refund.
 */
package com.valderix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valderix.items.CursedItem;
import com.valderix.items.Item;
import com.valderix.items.UsableItem;

public class PreviewItemActivity extends Activity implements View.OnClickListener {

	private Item item;
	private int id;
	private Game game;
	private TextView description;
	private ImageButton use;
	private ImageButton drop;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preview_item);
		
		description = findViewById(R.id.descriptions);
		use = findViewById(R.id.use);
		use.setOnClickListener(this);
		drop = findViewById(R.id.drop);
		drop.setOnClickListener(this);
		
		// The index defaults to 0 when the extra is missing.
		id = getIntent().getIntExtra("Item", 0);
		game = (Game) getIntent().getSerializableExtra("Game");

		item = game.getHero().getEquipment().get(id);
		description.setText(item.getDescription(getResources()));
		
		if(item instanceof UsableItem)
			use.setVisibility(View.VISIBLE);
		else
			use.setVisibility(View.INVISIBLE);
		
		if(item instanceof CursedItem)
			drop.setVisibility(View.INVISIBLE);
		else
			drop.setVisibility(View.VISIBLE);

	}
	
	@Override
	public void onBackPressed() {
		end();
	}

	@Override
	public void onClick(View v) {
		if (v == use) {
			// The item acts on this activity's Game, and end() returns that Game so the caller
			// sees the effect.
			item.use(game.getHero());
			end();
		} else if (v == drop) {
			game.getHero().getEquipment().remove(item);
			Intent intent = new Intent();
			intent.putExtra("Game", game);
			// The index goes back with the Game so the caller can find the dropped item in its own
			// equipment list.
			intent.putExtra("Item", id);
			// 5 is a custom code distinct from RESULT_OK (-1) and RESULT_CANCELED (0); the caller
			// checks for it to pay a refund.
			setResult(5, intent);
			finish();
		}
	}
	
	private void end() {
		Intent intent = new Intent();
		intent.putExtra("Game", game);
		setResult(RESULT_OK, intent);
		finish();
	}
}
