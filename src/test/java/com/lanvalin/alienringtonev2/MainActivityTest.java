/*
 * Drives the real MainActivity through Robolectric: helpers lay a list out at a fixed size and
 * click views inside its rows. Each test then checks what the app leaves in shared statics
 * (MainActivity.player, FavoriteFragment's fields, SettingsAlien.COUNTER), in the ad log, in the
 * content resolver's recorded inserts and in toasts. Calling start() again builds a fresh activity
 * over the same favourites store, which is how a restart is imitated. Because the code under test
 * keeps its state in statics, setUp resets the ad fields and fixes media timing before every case.
 */
package com.lanvalin.alienringtonev2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.alienringtonev2.config.SettingsAlien;
import com.lanvalin.alienringtonev2.config.SharedPreference;
import com.lanvalin.alienringtonev2.fragment.FavoriteFragment;
import com.lanvalin.alienringtonev2.model.Ringtone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's jobs, each run from the start (MainActivity) through the adapters as the app joins
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The exact line logged for an AdMob interstitial with the main unit id; adShown compares
     * whole messages.
     */
    private static final String ADMOB_LOG = "Intertitial ADMOB " + SettingsAlien.MAIN_ADS_INTER;

    @Before
    public void setUp() {
        SettingsAlien.SELECT_ADS = "ADMOB";
        SettingsAlien.COUNTER = 0;
        // Every data source reports 1000 ms of length and no preparation delay, so a preview can
        // start as soon as it is prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // An asset's descriptor is known by its offset in the package, so a data source names it.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
    }

    private static MainActivity start() {
        // setup runs create, start and resume, so onCreate's list, fragment and listeners are all
        // in place when it returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static RecyclerView mainList(Activity activity) {
        return activity.findViewById(R.id.rvRingtone);
    }

    /** Lays the list out as the screen would, then returns its row. */
    private static View row(RecyclerView list, int position) {
        // Runs pending main-thread work first, such as filter results and list updates, so the
        // rows reflect the latest data.
        shadowOf(getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        // All three shipped rows fit in this height and the list is unscrolled, so a child index
        // equals an adapter position; a row outside the area would come back null.
        list.layout(0, 0, 320, 470);
        return list.getChildAt(position);
    }

    private static List<String> titles(RecyclerView list) {
        // Only rows laid out on screen are counted; at this height that is all three shipped rows.
        row(list, 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.txtRingtone)).getText().toString());
        }
        return titles;
    }

    private static void tap(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
    }

    private static void showFavorites(Activity activity) {
        activity.findViewById(R.id.btFavorites).performClick();
    }

    private static DataSource asset(Activity activity, String name) throws Exception {
        // openFd needs the asset stored uncompressed; the descriptor is closed once its offset has
        // been read.
        try (AssetFileDescriptor afd = activity.getAssets().openFd(name)) {
            return DataSource.toDataSource("asset@" + afd.getStartOffset());
        }
    }

    private static boolean adShown(String line) {
        return ShadowLog.getLogsForTag("AliendroidIntertitial").stream().anyMatch(l -> l.msg.equals(line));
    }

    @Test
    public void startListsEveryShippedRingtone() {
        MainActivity activity = start();
        RecyclerView list = mainList(activity);

        // The order follows the ringtone_titles array.
        assertEquals(Arrays.asList("Alien Siren", "Space Beep", "Laser Alarm"), titles(list));
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            // The "gray" tag and the radio-button icon mark a row that is not a favourite.
            assertEquals("gray", row.findViewById(R.id.imgFav).getTag());
            assertEquals(R.drawable.ic_baseline_radio_button_checked_24,
                    shadowOf(row.findViewById(R.id.imgFav).getBackground()).getCreatedFromResId());
            assertEquals("Ringtone", ((TextView) row.findViewById(R.id.btCall)).getText().toString());
            assertEquals("Notification", ((TextView) row.findViewById(R.id.btNotif)).getText().toString());
            assertEquals("Alarm", ((TextView) row.findViewById(R.id.btAlarm)).getText().toString());
        }
    }

    @Test
    public void tappingATitlePlaysItsAssetAndStopsTheOneBefore() throws Exception {
        MainActivity activity = start();
        RecyclerView list = mainList(activity);

        tap(list, 0, R.id.txtRingtone);
        MediaPlayer first = MainActivity.player;
        assertTrue(first.isPlaying());
        assertEquals(asset(activity, "siren.ogg"), shadowOf(first).getDataSource());
        // Rows created later, as when a list scrolls, leave the playing preview in place.
        list.getAdapter().createViewHolder(list, 0);
        FavoriteFragment.adapter.createViewHolder(FavoriteFragment.recyclerView, 0);
        assertSame(first, MainActivity.player);

        tap(list, 1, R.id.txtRingtone);
        // END is the state a player reaches after release, so the second tap released the first
        // player rather than reusing it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(MainActivity.player.isPlaying());
        assertEquals(asset(activity, "beep.ogg"), shadowOf(MainActivity.player).getDataSource());
    }

    @Test
    public void everyIntervalPreviewsTheNextTapShowsAnAdInstead() {
        RecyclerView list = mainList(start());
        // INTERVAL is 3, so taps alternate between rows 0 and 1 three times, and each plays a
        // preview and adds one to COUNTER.
        for (int i = 0; i < SettingsAlien.INTERVAL; i++) {
            tap(list, i % 2, R.id.txtRingtone);
        }
        assertEquals(SettingsAlien.INTERVAL, SettingsAlien.COUNTER);

        // With COUNTER at INTERVAL the fourth tap takes the ad path: a progress dialog appears, no
        // preview plays and COUNTER drops to 0.
        tap(list, 1, R.id.txtRingtone);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Load Ads Intertitial", shadowOf(dialog).getMessage().toString());
        assertFalse(MainActivity.player.isPlaying());
        assertEquals(0, SettingsAlien.COUNTER);
        assertFalse(adShown(ADMOB_LOG));

        // The ad is logged only after three seconds of main-thread time pass, which is also when
        // the dialog closes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(adShown(ADMOB_LOG));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void adNetworkMatchingNoCaseShowsNoAd() {
        SettingsAlien.SELECT_ADS = "NONE";
        // Presetting COUNTER makes the first tap take the ad path, where "NONE" matches no
        // network; nothing is logged, yet the counter is still reset.
        SettingsAlien.COUNTER = SettingsAlien.INTERVAL;
        tap(mainList(start()), 0, R.id.txtRingtone);

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ShadowLog.getLogsForTag("AliendroidIntertitial").isEmpty());
        assertEquals(0, SettingsAlien.COUNTER);
    }

    @Test
    public void favouriteFromTheMainListIsStoredShownAndKeptAfterARestart() {
        RecyclerView list = mainList(start());
        // Favourites rows 0 and 2, leaving row 1 to check that unrelated rows stay gray.
        tap(list, 0, R.id.imgFav);
        tap(list, 2, R.id.imgFav);

        View fav = list.getChildAt(0).findViewById(R.id.imgFav);
        assertEquals("red", fav.getTag());
        assertEquals(R.drawable.ic_baseline_check_circle_outline_24,
                shadowOf(fav.getBackground()).getCreatedFromResId());
        // Asked through the view rather than the static field, which proves the new adapter is the
        // one on screen.
        assertEquals(2, FavoriteFragment.recyclerView.getAdapter().getItemCount());

        // A second start rebuilds the list and the fragment from the stored favourites, so rows 0
        // and 2 must come back red.
        RecyclerView restarted = mainList(start());
        assertEquals("red", row(restarted, 0).findViewById(R.id.imgFav).getTag());
        assertEquals("gray", restarted.getChildAt(1).findViewById(R.id.imgFav).getTag());
        assertEquals("red", restarted.getChildAt(2).findViewById(R.id.imgFav).getTag());

        tap(restarted, 0, R.id.imgFav);
        assertEquals("gray", restarted.getChildAt(0).findViewById(R.id.imgFav).getTag());
        // FavoriteFragment.recyclerView now belongs to the restarted activity's fragment, which
        // dropped Alien Siren at once.
        assertEquals(Arrays.asList("Laser Alarm"), titles(FavoriteFragment.recyclerView));
        // A third start reads the store again, proving the removal was saved and not only shown.
        assertEquals("gray", row(mainList(start()), 0).findViewById(R.id.imgFav).getTag());
    }

    @Test
    public void favouritesScreenListsPreviewsAndUnfavourites() throws Exception {
        MainActivity activity = start();
        tap(mainList(activity), 0, R.id.imgFav);
        tap(mainList(activity), 2, R.id.imgFav);
        showFavorites(activity);

        assertEquals(Arrays.asList("Alien Siren", "Laser Alarm"), titles(FavoriteFragment.recyclerView));
        // Row 1 of the favourites list is Laser Alarm, so its preview must come from laser.ogg.
        tap(FavoriteFragment.recyclerView, 1, R.id.txtRingtone);
        assertTrue(MainActivity.player.isPlaying());
        assertEquals(asset(activity, "laser.ogg"), shadowOf(MainActivity.player).getDataSource());

        tap(FavoriteFragment.recyclerView, 0, R.id.imgFav);
        assertEquals(Arrays.asList("Laser Alarm"), titles(FavoriteFragment.recyclerView));

        // The ringtones button refreshes the main adapter, so the favourite removed on the other
        // list shows gray here.
        activity.findViewById(R.id.btRingtones).performClick();
        assertEquals("gray", row(mainList(activity), 0).findViewById(R.id.imgFav).getTag());
    }

    /**
     * Sets the first ringtone from the main list and the second from the favourites list through
     * the given button, and checks the copy, the MediaStore row and the default sound of each.
     */
    private void assertSetsDefault(int button, int type, String success) throws Exception {
        MainActivity activity = start();
        RecyclerView list = mainList(activity);
        // Favouriting row 1 leaves Space Beep as the only favourite, at position 0 of the
        // favourites list.
        tap(list, 1, R.id.imgFav);
        tap(list, 0, button);
        assertSetDefault(activity, "siren.ogg", "Alien Siren", type, success);

        showFavorites(activity);
        tap(FavoriteFragment.recyclerView, 0, button);
        assertSetDefault(activity, "beep.ogg", "Space Beep", type, success);
    }

    private void assertSetDefault(Activity activity, String file, String title, int type, String success)
            throws Exception {
        File copy = new File(MainActivity.dir, file);
        try (AssetFileDescriptor afd = activity.getAssets().openFd(file)) {
            // Equal lengths show the whole asset was copied into the app's ringtone folder.
            assertEquals(afd.getLength(), copy.length());
        }
        // Clearing the log first means the ad check below sees only lines written after this set.
        ShadowLog.clear();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));

        List<ShadowContentResolver.InsertStatement> inserts =
                shadowOf(activity.getContentResolver()).getInsertStatements();
        ShadowContentResolver.InsertStatement insert = inserts.get(inserts.size() - 1);
        assertEquals(title, insert.getContentValues().getAsString(MediaStore.MediaColumns.TITLE));
        assertEquals(copy.getAbsolutePath(), insert.getContentValues().getAsString(MediaStore.MediaColumns.DATA));
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(activity, type);
        // The default sound's URI is the inserted table URI plus one last segment, so cutting that
        // segment must give back the URI the row was inserted into.
        assertEquals(insert.getUri(), Uri.parse(uri.toString().substring(0, uri.toString().lastIndexOf('/'))));
        assertEquals(success, ShadowToast.getTextOfLatestToast());
        // Setting a sound also shows an AdMob interstitial.
        assertTrue(adShown(ADMOB_LOG));
    }

    @Test
    public void settingASoundWhoseAssetIsGoneShowsAFailureAndInsertsNothing() {
        // A favourite whose file is not among the assets, stored before the activity starts so the
        // favourites list shows it in row 0.
        new SharedPreference().addFavorite(RuntimeEnvironment.getApplication(), new Ringtone("Gone", "gone.ogg"));
        MainActivity activity = start();
        showFavorites(activity);
        for (int button : new int[] {R.id.btCall, R.id.btNotif, R.id.btAlarm}) {
            tap(FavoriteFragment.recyclerView, 0, button);
        }
        activity.adapter.setringtone("gone.ogg", "Gone");
        activity.adapter.setnotif("gone.ogg", "Gone");
        activity.adapter.setalarm("gone.ogg", "Gone");

        // Three button taps plus three direct calls give six failure toasts, the last from
        // setalarm.
        assertEquals(6, ShadowToast.shownToastCount());
        assertEquals("Failed set as alarm", ShadowToast.getTextOfLatestToast());
        // No failed set reaches MediaStore.
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void setAsRingtone() throws Exception {
        assertSetsDefault(R.id.btCall, RingtoneManager.TYPE_RINGTONE, "Success set as ringtone");
    }

    @Test
    public void setAsNotification() throws Exception {
        assertSetsDefault(R.id.btNotif, RingtoneManager.TYPE_NOTIFICATION, "Success set as notification");
    }

    @Test
    public void setAsAlarm() throws Exception {
        assertSetsDefault(R.id.btAlarm, RingtoneManager.TYPE_ALARM, "Success set as alarm");
    }

    private static void search(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.edtSearch)).setText(text);
    }

    @Test
    public void searchKeepsMatchingRowsOfBothListsInAnyCase() {
        MainActivity activity = start();
        RecyclerView list = mainList(activity);
        tap(list, 0, R.id.imgFav);
        tap(list, 1, R.id.imgFav);

        // The uppercase query still matches "Alien Siren", so matching ignores case, and the same
        // edit filters the hidden favourites list.
        search(activity, "SIREN");
        assertEquals(Arrays.asList("Alien Siren"), titles(list));
        showFavorites(activity);
        assertEquals(Arrays.asList("Alien Siren"), titles(FavoriteFragment.recyclerView));

        // Clearing the query brings back every row of both lists.
        search(activity, "");
        assertEquals(Arrays.asList("Alien Siren", "Space Beep"), titles(FavoriteFragment.recyclerView));
        activity.findViewById(R.id.btRingtones).performClick();
        assertEquals(Arrays.asList("Alien Siren", "Space Beep", "Laser Alarm"), titles(list));
    }

    @Test
    public void startAsksForThePermissionToWriteSettingsWhereItIsMissing() {
        Application app = RuntimeEnvironment.getApplication();
        // Denying the write-settings app op makes Settings.System.canWrite return false, so
        // onCreate must start the settings screen for this package.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        Intent intent = shadowOf(start()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.getAction());
        assertEquals("package:com.lanvalin.alienringtonev2", intent.getDataString());
    }
}
