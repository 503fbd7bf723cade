/*
 * Shows the achievements screen. It has a completion percentage, a list with one row per
 * achievement index from 0 to NUMBER - 1, and a banner ad. AchievementAdapter draws the rows
 * against the shared Achievements instance, and the back button acts like the system back key.
 */
package com.valderix;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AchievementsActivity extends Activity implements View.OnClickListener {
    ImageButton back;
    TextView progress;
    ListView list;
    Achievements achievements;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievements);

        achievements = Achievements.getInstance(this);
        // The progress view gets the completed share as a whole percentage truncated by the int
        // cast: 13 of 40 is 0.325, times 100 is 32.5, shown as 32%.
        progress = findViewById(R.id.progress);
        list = findViewById(R.id.achievements);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        // nhập dữ liệu
        progress.setText((int)(achievements.getProgress() * 100) + "%");

        // Row i holds the value i, so the adapter looks up achievement i for that row.
        Integer[] data = new Integer[Achievements.NUMBER];
        for (int i = 0; i < Achievements.NUMBER; i++) {
            data[i] = i;
        }
        list.setAdapter(new AchievementAdapter(this, R.layout.achivement_list, data, achievements));

        // tạo quảng cáo

        AdView mAdView = findViewById(R.id.adView);
        // Requests built with these test device IDs serve test ads on the matching devices.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("256F3251CBCDBE7E8945017B011FC000")
                .addTestDevice("408A47688898CAC88B5BA3A974F69AB2")
                .build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onClick(View v) {
        if (v == back) {
            onBackPressed();
        }
    }
}
