/*
 * All arguments but the unit id are ignored, so the activity, backup network, backup id, interval
 * and keywords have no effect here, and each method returns at once with nothing on screen.
 */
package com.aliendroid.alienads;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the interstitial ad library, which is not rebuilt here. Each method only logs
 * which network and which unit id was asked for; no ad is loaded or shown.
 */
public class AliendroidIntertitial {
    private static final String TAG = "AliendroidIntertitial";

    private static void show(String network, String idIntertitial) {
        Log.i(TAG, "Intertitial " + network + " " + idIntertitial);
    }

    public static void ShowIntertitialAdmob(Activity activity, String selectBackupAds, String idIntertitial,
                                            String idIntertitialBackup, int interval,
                                            String highPayingKeyword1, String highPayingKeyword2,
                                            String highPayingKeyword3, String highPayingKeyword4,
                                            String highPayingKeyword5) {
        show("ADMOB", idIntertitial);
    }

    public static void ShowIntertitialGoogleAds(Activity activity, String selectBackupAds, String idIntertitial,
                                                String idIntertitialBackup, int interval) {
        show("GOOGLE-ADS", idIntertitial);
    }

    public static void ShowIntertitialUnity(Activity activity, String selectBackupAds, String idIntertitial,
                                            String idIntertitialBackup, int interval) {
        show("UNITY", idIntertitial);
    }

    public static void ShowIntertitialSartApp(Activity activity, String selectBackupAds, String idIntertitial,
                                              String idIntertitialBackup, int interval) {
        show("STARTAPP", idIntertitial);
    }

    public static void ShowIntertitialMopub(Activity activity, String selectBackupAds, String idIntertitial,
                                            String idIntertitialBackup, int interval) {
        show("MOPUB", idIntertitial);
    }

    public static void ShowIntertitialFAN(Activity activity, String selectBackupAds, String idIntertitial,
                                          String idIntertitialBackup, int interval) {
        show("FACEBOOK", idIntertitial);
    }

    public static void ShowIntertitialApplovinDis(Activity activity, String selectBackupAds, String idIntertitial,
                                                  String idIntertitialBackup, int interval) {
        show("APPLOVIN-D", idIntertitial);
    }

    public static void ShowIntertitialApplovinMax(Activity activity, String selectBackupAds, String idIntertitial,
                                                  String idIntertitialBackup, int interval) {
        show("APPLOVIN-M", idIntertitial);
    }

    public static void ShowIntertitialIron(Activity activity, String selectBackupAds, String idIntertitial,
                                           String idIntertitialBackup, int interval) {
        show("IRON", idIntertitial);
    }
}
