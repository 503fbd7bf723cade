/*
 * Offers three difficulties. Medium and hard start NewGameActivity at once with the chosen index,
 * while easy first needs a rewarded video to be watched. The rewarded flag, set only in
 * onRewarded, decides what the easy button does: before the reward a tap shows the ad if it is
 * loaded, and after it a tap starts the easy game. The easy button's text follows the ad's state,
 * and the ad object follows the activity's resume, pause and destroy.
 */
package com.valderix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Cho người dùng được lựa chọn độ khó của trò chơi
 * yêu cầu xem quảng cáo với game dễ
 */
public class ChooseDifficultyActivity extends Activity implements View.OnClickListener, RewardedVideoAdListener {
    TextView[] difficulty;
    private RewardedVideoAd videoAd;
    /**
     * Set false in every onCreate, so a recreated screen needs a new reward before easy can start.
     */
    private boolean rewarded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_difficulty);

        rewarded = false;
        difficulty = new TextView[3];
        difficulty[0] = findViewById(R.id.difficulty0);
        difficulty[0].setOnClickListener(this);
        difficulty[1] = findViewById(R.id.difficulty1);
        difficulty[1].setOnClickListener(this);
        difficulty[2] = findViewById(R.id.difficulty2);
        difficulty[2].setOnClickListener(this);

        videoAd = MobileAds.getRewardedVideoAdInstance(this);
        videoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
    }

    @Override
    public void onClick(View v) {
        if (!rewarded && v == difficulty[0]) {
            // play an ad for the easy game
            if (videoAd.isLoaded()) {
                videoAd.show();
            }
        } else {
            // Reached for medium, hard, or easy after a reward; the loop index is the difficulty
            // passed on, so difficulty0 to difficulty2 map to 0 to 2.
            for (int i = 0; i < 3; i++) {
                if (v == difficulty[i]) {
                    // start a new game with the chosen difficulty
                    Intent intent = new Intent(this, NewGameActivity.class);
                    intent.putExtra("Difficulty", i);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    private void loadRewardedVideoAd() {
        // Skips the request while an ad is already loaded or after a reward, so closing the ad
        // after earning it does not bring back the loading text.
        if (!videoAd.isLoaded() && !rewarded) {
            difficulty[0].setText(R.string.loading_ad);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("256F3251CBCDBE7E8945017B011FC000")
                    .addTestDevice("408A47688898CAC88B5BA3A974F69AB2")
                    .build();
            videoAd.loadAd(getString(R.string.start_easy_game), adRequest);
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        rewarded = true;
        difficulty[0].setText(R.string.easy);
    }

    @Override
    public void onResume() {
        videoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        videoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        videoAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {}

    @Override
    public void onRewardedVideoAdClosed() {
        // Preload the next video ad.
        loadRewardedVideoAd();
    }

    /**
     * A failed load leaves the loading text in place and requests nothing further.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {}

    @Override
    public void onRewardedVideoAdLoaded() {
        difficulty[0].setText(R.string.watch_ad);
    }

    @Override
    public void onRewardedVideoAdOpened() {}

    @Override
    public void onRewardedVideoStarted() {}
}
