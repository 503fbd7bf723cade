/*
 * Lets the player spend stat points and skill points, passed as the Stats and Skills extras, on a
 * working copy of the Game. Tapping a stat or skill row asks for confirmation in QuestionActivity
 * and applies the change only when that screen returns RESULT_OK. Tapping the increases column
 * spends a stat point at once. refresh redraws everything and, once both counters reach zero,
 * returns the copy with RESULT_OK and finishes; back is ignored, so that is the only way out.
 */
package com.valderix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/*
 * nút quay lại bị bỏ qua, nút làm lại khôi phục dữ liệu ban đầu
 * nhân kinh nghiệm rồi tăng nâng các cột chỉ số sức mạnh cơ bản và kỷ năng
 */

public class CharacterProgressActivity extends Activity implements View.OnClickListener {
    private Game game;
    private Hero hero;
    /**
     * Points left to spend; each accepted increase or new skill takes one, and reset restores both
     * from the extras.
     */
    private int statsNum;
    private int skillsNum;
    /**
     * num and isSkill record which row opened the question screen, since onActivityResult receives
     * only the codes.
     */
    private int num;
    private boolean isSkill;
    private ListView stats;
    private ListView increases;
    private ListView skills;
    private TextView stats_num;
    private TextView skills_num;
    private ImageView reset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_character_progress);

        stats = findViewById(R.id.stats);
        increases = findViewById(R.id.increases);
        skills = findViewById(R.id.skills);
        stats_num = findViewById(R.id.stats_num);
        skills_num = findViewById(R.id.skills_num);
        reset = findViewById(R.id.reset);
        reset.setOnClickListener(this);

        // Tải dữ liệu game từ trước
        // và tạo ra bản sao mới
        // Works on a copy of the incoming Game, so the caller's Game changes only when this screen
        // returns the copy. Reset rebuilds the copy from the same extra.
        game = new Game((Game) getIntent().getSerializableExtra("Game"));
        hero = game.getHero();

        final Activity activity = this;
        stats.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, QuestionActivity.class);
                isSkill = false;
                num = (int) id;
                // The question shows the stat's entry from stats_des at the row id, followed by a
                // shared prompt line.
                intent.putExtra("Question", getResources().getStringArray(R.array.stats_des)[(int) id]
                        + "\n" + getString(R.string.question_progress));
                startActivityForResult(intent, 1);
            }
        });

        increases.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stats cap at 10: with one point left and a stat at 9, the tap raises it to 10
                // and uses the point; a stat already at 10 takes nothing.
                if (statsNum > 0 && hero.getStat((int) id) < 10) {
                    hero.incStat((int) id);
                    statsNum--;
                }
                refresh();
            }
        });

        skills.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, QuestionActivity.class);
                isSkill = true;
                num = (int) id;
                intent.putExtra("Question", getResources().getStringArray(R.array.skills_des)[(int) id]
                        + "\n" + getString(R.string.question_progress));
                startActivityForResult(intent, 1);
            }
        });

        // A missing extra counts as zero; with both at zero, the first refresh in onResume returns
        // the unchanged copy and finishes at once.
        statsNum = getIntent().getIntExtra("Stats", 0);
        skillsNum = getIntent().getIntExtra("Skills", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        // Hiển thị chỉ số và kỹ năng của người hùng
        ArrayList<Integer> statsList = new ArrayList<Integer>();
        for (int i = 0; i < 5; i++) {
            statsList.add(hero.getStat(i));
        }
        stats.setAdapter(new StatsAdapter(this, R.layout.text_list, statsList));
        // The same stat values feed the increase column, which is hidden while no stat points
        // remain.
        increases.setAdapter(new IncreaseAdapter(this, R.layout.img_list, statsList));
        if (statsNum == 0) {
            increases.setVisibility(ListView.INVISIBLE);
        } else {
            increases.setVisibility(ListView.VISIBLE);
        }

        skills.setAdapter(new SkillsAdapter(this, R.layout.text_list, hero.getSkills()));
        stats_num.setText(getString(R.string.stats) + ": " + statsNum);
        skills_num.setText(getString(R.string.skills) + ": " + skillsNum);

        if (statsNum == 0 && skillsNum == 0) {
            // gửi game người dùng lại
            Intent intent = new Intent();
            intent.putExtra("Game", game);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // không cho phép quay lại
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No refresh here: onResume runs after this callback and redraws, which is also where the
        // screen finishes once the last point is spent.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (isSkill) {
                // The row id is mapped by ordinal into Hero.Skill.values(), so the row order must
                // match the enum order; a skill the hero already has costs nothing.
                if (skillsNum > 0 && !hero.hasSkill(Hero.Skill.values()[num])) {
                    hero.gainSkill(Hero.Skill.values()[num]);
                    skillsNum--;
                }
            } else {
                if (statsNum > 0 && hero.getStat(num) < 10) {
                    hero.incStat(num);
                    statsNum--;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == reset) {
            // Nhận lại dữ liệu game ban đầu
            game = new Game((Game) getIntent().getSerializableExtra("Game"));
            hero = game.getHero();
            // The counters are read from the extras again too, so points already spent are given
            // back along with the undone changes.
            statsNum = getIntent().getIntExtra("Stats", 0);
            skillsNum = getIntent().getIntExtra("Skills", 0);
            refresh();
        }
    }
}
