/*
 * Plain mutable statics with no guard: any code may change them at run time, and the tests set
 * SELECT_ADS and COUNTER before each case.
 */
package com.lanvalin.alienringtonev2.config;

/**
 * The app's ad settings. SELECT_ADS picks the interstitial network (one of the adapters' switch
 * cases); every INTERVAL previews the next title tap shows an interstitial, COUNTER counts them.
 */
public class SettingsAlien {
    public static String SELECT_ADS = "ADMOB";
    public static String SELECT_BACKUP_ADS = "APPLOVIN-M";
    public static String MAIN_ADS_INTER = "ca-app-pub-3940256099942544/1033173712";
    public static String BACKUP_ADS_INTER = "";
    public static String HIGH_PAYING_KEYWORD1 = "ringtone";
    public static String HIGH_PAYING_KEYWORD2 = "music";
    public static String HIGH_PAYING_KEYWORD3 = "sound";
    public static String HIGH_PAYING_KEYWORD4 = "phone";
    public static String HIGH_PAYING_KEYWORD5 = "alarm";
    public static int INTERVAL = 3;
    /**
     * Static, so the count carries over when the activity is recreated and starts again at 0 only
     * in a new process.
     */
    public static int COUNTER = 0;
}
