/*
 * Shows one shop item, picked by index from an item list passed in the launching Intent, and lets
 * the hero buy it. onCreate reads the index, the Game and the list, then shows the item's
 * description and cost. A buy click needs enough gold and a successful pickItem before the cost is
 * paid. The item is then dropped from the list, and both Game and list go back to the caller with
 * RESULT_OK. Pressing back finishes without setting a result.
 */
package com.valderix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valderix.items.Item;

import java.util.ArrayList;

public class ShopItemActivity extends Activity implements View.OnClickListener {

	private Game game;
	private TextView description;
	private ImageButton buy;
	private Item item;
	private int id;
	private ArrayList<Item> items;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_item);
		
		description = findViewById(R.id.descriptions);
		buy = findViewById(R.id.buy);
		buy.setOnClickListener(this);
		
        // A missing extra gives index 0, so the first item in the list is shown.
        id = getIntent().getIntExtra("Item", 0);
        game = (Game) getIntent().getSerializableExtra("Game");
        items = (ArrayList<Item>) getIntent().getSerializableExtra("Items");
        item = items.get(id);
		
		description.setText(item.getDescription(getResources()) + "\n" + item.getCost() + " " + getString(R.string.gold));
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View v)
	{
		// Gold is checked before pickItem, so an item the hero cannot afford is never added to the
		// equipment.
		if(v == buy && game.getHero().getGold() >= item.getCost())
		{
			if(game.getHero().pickItem(item))
			{
				game.getHero().payGold(item.getCost());
				// Removes by object, not by position, so the returned list no longer holds the
				// bought item.
				items.remove(item);
				end();
			}
		}
	}
	
	private void end()
	{
		Intent intent = new Intent();
		intent.putExtra("Game", game);
		intent.putExtra("Items", items);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

}
