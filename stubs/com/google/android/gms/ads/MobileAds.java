/*
 * Stand-in for Google Mobile Ads, which no registry here serves: it serves no ad, as a device
 * without a network does. Only the members the game calls are here.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds {
	public static void initialize(Context context, String applicationId) {}

	public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
		return new RewardedVideoAd() {
			private RewardedVideoAdListener listener;

			@Override
			public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
				this.listener = listener;
			}

			@Override
			public void loadAd(String adUnitId, AdRequest request) {
				// no network, no ad: the load fails at once
				if (listener != null) {
					listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
				}
			}

			@Override
			public boolean isLoaded() {
				return false;
			}

			@Override
			public void show() {}

			@Override
			public void resume(Context context) {}

			@Override
			public void pause(Context context) {}

			@Override
			public void destroy(Context context) {}
		};
	}
}
