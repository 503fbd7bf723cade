/*
 * Stand-in for Google Mobile Ads' reward: the game reads nothing from it.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
