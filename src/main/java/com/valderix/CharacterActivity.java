/*
 * Shows the hero from the intent's Game extra: health, combat, speed, carried weight against
 * capacity, gold, five stat values, skills, the three equipped slots and the equipment list.
 * Tapping an equipped slot clears it. Tapping an equipment row opens PreviewItemActivity with the
 * current Game and the row id, and a Game that comes back replaces the local one. refresh redraws
 * every view from hero and runs on each resume, slot click and accepted result; back hands the
 * Game to the caller with RESULT_OK.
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

import java.util.ArrayList;

/*
 * xem các thông tin, thay đổi trang bị của người hùng
 * kế thừa Activity và xủ lý mẫu Listener
 */

public class CharacterActivity extends Activity implements View.OnClickListener {
    private Game game;
    /**
     * Must be re-read from game whenever game is replaced, as in onActivityResult, or the views
     * would show a stale hero.
     */
    private Hero hero;
    private TextView health;
    private TextView combat;
    private TextView speed;
    private ListView stats;
    private ListView skills;
    private TextView capacity;
    private TextView gold;
    private TextView rightHand;
    private TextView leftHand;
    private TextView chest;
    private ListView equipment;
    private ImageButton back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_character);

        health = findViewById(R.id.health);
        combat = findViewById(R.id.combat);
        speed = findViewById(R.id.speed);
        stats = findViewById(R.id.stats);
        skills = findViewById(R.id.skills);
        capacity = findViewById(R.id.capacity);
        gold = findViewById(R.id.gold);
        rightHand = findViewById(R.id.right_hand);
        leftHand = findViewById(R.id.left_hand);
        chest = findViewById(R.id.chest);
        equipment = findViewById(R.id.equipment);
        back = findViewById(R.id.back);

        // tải thông tin của người chơi
        game = (Game) getIntent().getSerializableExtra("Game");
        hero = game.getHero();

        // tạo bảng hiện thị các thuộc tính của người hùng (sức mạnh, kỷ năng, vật dụng)
        ArrayList<Integer> statsList = new ArrayList<Integer>();
        // Stats are read by indexes 0 to 4; CharacterProgressActivity builds the same five-entry
        // list.
        for (int i = 0; i < 5; i++) {
            statsList.add(hero.getStat(i));
        }
        stats.setAdapter(new StatsAdapter(this, R.layout.text_list, statsList));

        skills.setAdapter(new SkillsAdapter(this, R.layout.text_list, hero.getSkills()));

        // Kept so the anonymous listener can build an Intent with the activity as context, because
        // this inside the listener refers to the listener.
        final Activity activity = this;
        equipment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, PreviewItemActivity.class);
                intent.putExtra("Game", game);
                // The row id, cast to int, is what the preview screen receives as the item, not
                // the row position.
                intent.putExtra("Item", (int) id);
                startActivityForResult(intent, 1);
            }
        });

        rightHand.setOnClickListener(this);
        leftHand.setOnClickListener(this);
        chest.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawing on every resume also covers the first display, since onResume always follows
        // onCreate.
        refresh();
    }

    private void refresh() {
        capacity.setText(getString(R.string.capacity) + " "
                + hero.getWeight() + "/" + hero.getCapacity());
        gold.setText(getString(R.string.gold) + " " + hero.getGold());
        health.setText(getString(R.string.health) + " "
                + hero.getHealth() + "/" + hero.getMaxHealth());
        combat.setText(getString(R.string.combat) + " " + hero.getCombat());
        speed.setText(getString(R.string.speed) + " " + hero.getSpeed());

        rightHand.setText(hero.getWeapon() != null ?
                hero.getWeapon().getShortDescription(getResources()) : getString(R.string.no_weapon));
        // Left hand falls back in order: the shield's description, then a dash when the weapon
        // takes two hands, otherwise the no-shield text; a two-handed weapon with no shield shows
        // -.
        leftHand.setText(hero.getShield() != null ?
                hero.getShield().getShortDescription(getResources()) :
                (hero.getWeapon() != null && hero.getWeapon().getHands() == 2) ?
                        "-" : getString(R.string.no_shield));
        chest.setText(hero.getArmor() != null ?
                hero.getArmor().getShortDescription(getResources()) : getString(R.string.no_armor));
        // A new adapter on each refresh rebuilds the list from the hero's current equipment.
        equipment.setAdapter(new ItemAdapter(this, R.layout.text_list, hero.getEquipment()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 5 is accepted alongside RESULT_OK; any other result, including a cancelled
        // preview, keeps the current Game, and data is read only in the accepted cases.
        if (requestCode == 1 && (resultCode == RESULT_OK || resultCode == 5)) {
            game = (Game) data.getSerializableExtra("Game");
            hero = game.getHero();
            refresh();
        }
    }

    @Override
    public void onBackPressed() {
        // trả lại Game
        Intent intent = new Intent();
        intent.putExtra("Game", game);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == rightHand) {
            // Thay đổi vũ khí tay phải
            if (hero.getWeapon() != null) {
                hero.setWeapon(null);
            }
        } else if (v == leftHand) {
            // thay đổi khiên tay trái bên trái
            if (hero.getShield() != null) {
                hero.setShield(null);
            }
        } else if (v == chest) {
            // thay đổi dạng giáp phần thân
            if (hero.getArmor() != null) {
                hero.setArmor(null);
            }
        } else if (v == back) {
            onBackPressed();
        }
        // Runs after every click, even when a slot was already empty or back has already called
        // finish.
        refresh();
    }
}
