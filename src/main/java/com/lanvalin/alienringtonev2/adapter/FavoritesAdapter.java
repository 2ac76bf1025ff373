/*
 * Shows ringtone rows, each with a title, a favorite marker and three buttons, and acts on taps.
 * Tapping a title plays the sound from the app's assets through the shared MainActivity.player.
 * Once SettingsAlien.COUNTER reaches INTERVAL, a tap shows an interstitial after a three-second
 * spinner and does not play. The favorite marker adds or removes the row through SharedPreference,
 * then rebuilds the adapter behind FavoriteFragment's list. The three buttons copy the asset into
 * MainActivity.dir, insert it into MediaStore and, three seconds later, make it the default
 * ringtone, notification or alarm sound. The row lists live in static fields, so every new adapter
 * replaces them for all instances.
 */
package com.lanvalin.alienringtonev2.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliendroid.alienads.AliendroidIntertitial;
import com.lanvalin.alienringtonev2.MainActivity;
import com.lanvalin.alienringtonev2.R;
import com.lanvalin.alienringtonev2.config.SettingsAlien;
import com.lanvalin.alienringtonev2.config.SharedPreference;
import com.lanvalin.alienringtonev2.fragment.FavoriteFragment;
import com.lanvalin.alienringtonev2.model.Ringtone;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Each instance shares the static lists and selection fields with every other instance, and the
 * newest constructor call decides what they hold.
 */
public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.PostViewHolder> {

    /**
     * These hold the asset path and title of the last row acted on. The title click sets
     * LINK_SOUND before it is read for playback, and the buttons set both before calling the set
     * methods.
     */
    public static String LINK_SOUND = "", TITLE_SOUND="";
    /**
     * Besides inflating views and reading assets, resources and the content resolver, this is cast
     * to Activity whenever an interstitial is shown, so those paths need an Activity here.
     */
    private final Context context;
    /**
     * Queried on every bind through checkFavoriteItem and written by the favorite toggle, so the
     * marker always reflects the stored favorites rather than any flag on the Ringtone.
     */
    SharedPreference sharedPreference;
    /**
     * The full list that the filter searches; an empty query restores this same list object as the
     * visible one.
     */
    public static ArrayList<Ringtone> items;
    /**
     * The list that rows are bound from and counted in; publishResults replaces it, and the
     * constructor points it at the same object as items.
     */
    public static ArrayList<Ringtone> mFilteredList;
    public static int selectFrame = 0;
    public static String height, width;


    /**
     * Both static fields receive the caller's list itself, so items and mFilteredList start as one
     * object, and a later constructor call also changes what earlier adapters bind.
     */
    public FavoritesAdapter(Context context, ArrayList<Ringtone> arrayList) {
        this.context = context;
        items = arrayList;
        mFilteredList = arrayList;
        // Each adapter gets its own SharedPreference, but all of them read the same stored
        // favorites through context.
        sharedPreference = new SharedPreference();
    }

    @NonNull
    @Override
    public PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row takes the parent's
        // layout params while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_rintone, parent, false);
        return new PostViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PostViewHolder holder, int position) {
        // The listeners below capture item and this bind-time position. The favorite toggle
        // re-reads mFilteredList at click time using that position.
        Ringtone item = mFilteredList.get(position);

        // The title TextView doubles as the play button, set up further down.
        holder.postTitle.setText(item.getTitle());

        // The result is kept in the view tag as "red" (favorite) or "gray" (not favorite), and the
        // click handler trusts that tag instead of asking SharedPreference again.
        if (checkFavoriteItem(mFilteredList.get(position))) {
            holder.imgFav.setBackground(context.getResources().getDrawable(R.drawable.ic_baseline_check_circle_outline_24));
            holder.imgFav.setTag("red");
        } else {
            holder.imgFav.setBackground(context.getResources().getDrawable(R.drawable.ic_baseline_radio_button_checked_24));
            holder.imgFav.setTag("gray");
        }

        // Toggles the stored favorite state of this row and flips the icon and tag to match.
        holder.imgFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A "gray" tag means the row was not a favorite when last drawn or clicked, so
                // this click adds it.
                if (holder.imgFav.getTag().toString().equalsIgnoreCase("gray")) {
                    sharedPreference.addFavorite(context, mFilteredList.get(position));
                    holder.imgFav.setTag("red");
                    holder.imgFav.setBackground(context.getResources().getDrawable(R.drawable.ic_baseline_check_circle_outline_24));

                    // After the change the favorites are reloaded and a new adapter is put on
                    // FavoriteFragment's list; building it also overwrites the static items and
                    // mFilteredList. FavoriteFragment.recyclerView must already exist for this
                    // step.
                    FavoriteFragment.favorites = sharedPreference.getFavorites(context);
                    FavoriteFragment.adapter = new FavoritesAdapter(context, FavoriteFragment.favorites);
                    FavoriteFragment.recyclerView.setAdapter(FavoriteFragment.adapter);
                } else {
                    // The "red" path removes the row using the same bind-time position into the
                    // current mFilteredList.
                    sharedPreference.removeFavorite(context, mFilteredList.get(position));
                    holder.imgFav.setTag("gray");
                    holder.imgFav.setBackground(context.getResources().getDrawable(R.drawable.ic_baseline_radio_button_checked_24));

                    // Same rebuild as the add path, so the favorites screen drops the removed row
                    // at once.
                    FavoriteFragment.favorites = sharedPreference.getFavorites(context);
                    FavoriteFragment.adapter = new FavoritesAdapter(context, FavoriteFragment.favorites);
                    FavoriteFragment.recyclerView.setAdapter(FavoriteFragment.adapter);
                }
            }
        });

        // A title tap either plays the sound or, when the counter has reached the interval, shows
        // an interstitial instead.
        holder.postTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavoritesAdapter.selectFrame = 0;
                // The shared LINK_SOUND and TITLE_SOUND are set before either branch, so they name
                // this row even when the tap ends in an ad and plays nothing.
                FavoritesAdapter.LINK_SOUND = item.getContent();
                FavoritesAdapter.TITLE_SOUND = item.getTitle();
                // Example, with COUNTER starting at 0 and INTERVAL 3: taps one to three play and
                // leave COUNTER at 1, 2 and 3; tap four finds 3 >= 3, shows an ad and sets COUNTER
                // to 0, so the cycle repeats.
                if (SettingsAlien.COUNTER >= SettingsAlien.INTERVAL) {
                    final ProgressDialog pd = new ProgressDialog(context);
                    pd.setMessage("Load Ads Intertitial");
                    pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    pd.show();
                    // Stops any preview before the ad, and swaps in a fresh player because a
                    // released MediaPlayer cannot be used again.
                    if (MainActivity.player.isPlaying()) {
                        MainActivity.player.stop();
                        MainActivity.player.release();
                        MainActivity.player = new MediaPlayer();
                    }
                    // Runs 3000 ms with 1000 ms ticks; the ticks do nothing, and only onFinish
                    // matters, dismissing the spinner and then showing the ad.
                    new CountDownTimer(3 * 1000, 1000) {
                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            pd.dismiss();
                            // Chooses the interstitial call by the SELECT_ADS string. A value
                            // matching no case shows nothing, a null value throws in a string
                            // switch, and each "-NB" case calls the same method as the case
                            // without that suffix.
                            switch (SettingsAlien.SELECT_ADS) {
                               case "ADMOB":
                                    // Only this call passes the five keyword settings; every call
                                    // passes 0 as its last argument.
                                    AliendroidIntertitial.ShowIntertitialAdmob((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0, SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                                    break;
                                case "GOOGLE-ADS":
                                    AliendroidIntertitial.ShowIntertitialGoogleAds((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                                    break;
                                case "IRON":
                                    AliendroidIntertitial.ShowIntertitialIron((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                                    break;
                                case "MOPUB":
                                    AliendroidIntertitial.ShowIntertitialMopub((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                                    break;
                                case "UNITY":
                                    AliendroidIntertitial.ShowIntertitialUnity((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                                    break;
                                case "STARTAPP":
                                    AliendroidIntertitial.ShowIntertitialSartApp((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                                    break;
                                case "FACEBOOK":
                                    AliendroidIntertitial.ShowIntertitialFAN((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                                    break;
                                case "APPLOVIN-M":
                                    AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                                    break;
                                case "APPLOVIN-D":
                                    AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                                    break;

                                case "APPLOVIN-M-NB":
                                    AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                                    break;
                                case "APPLOVIN-D-NB":
                                    AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                                    break;
                            }
                        }
                    }.start();
                    // Reset runs right away, before the timer finishes, so the next taps count
                    // from zero even while the spinner is still up.
                    SettingsAlien.COUNTER = 0;
                } else {
                    try {
                        // Stops the current sound first, so tapping another title switches sounds
                        // instead of failing against a player that is already started.
                        if (MainActivity.player.isPlaying()) {
                            MainActivity.player.stop();
                            MainActivity.player.release();
                            MainActivity.player = new MediaPlayer();
                        }
                        // LINK_SOUND is a path inside the APK assets, and openFd only succeeds for
                        // assets stored uncompressed. The start offset and length select that
                        // entry within the package file.
                        AssetFileDescriptor descriptor = context.getAssets().openFd(LINK_SOUND);
                        // The offset and length keep the player inside this asset's bytes within
                        // the shared package file descriptor.
                        MainActivity.player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                        descriptor.close();
                        // prepare is synchronous and runs on the UI thread, so the tap returns
                        // only once the sound is ready to start.
                        MainActivity.player.prepare();
                        MainActivity.player.setVolume(1f, 1f);
                        // When the sound ends the player is released and replaced, so the next tap
                        // finds a fresh player in the idle state, the only state in which
                        // setDataSource is accepted.
                        MainActivity.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                if (MainActivity.player != null) {
                                    MainActivity.player.stop();
                                    MainActivity.player.release();
                                    MainActivity.player = new MediaPlayer();
                                }
                            }
                        });

                        MainActivity.player.start();
                    } catch (Exception e) {
                        // Any failure here, such as a missing or compressed asset or a player in
                        // the wrong state, is only logged, and nothing plays.
                        e.printStackTrace();
                    }
                // Counted after the try block, so a failed play still moves COUNTER one step
                // toward the next ad.
                SettingsAlien.COUNTER++;


                }
            }
        });

        // Sets this row as the ringtone. Any preview is stopped and replaced first, whether or not
        // it is playing.
        holder.btRingtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.player != null) {
                    MainActivity.player.stop();
                    MainActivity.player.release();
                    MainActivity.player = new MediaPlayer();
                }
                // The shared fields are updated and then passed straight on, so setringtone
                // receives this row's asset path and title.
                LINK_SOUND = item.getContent();
                TITLE_SOUND = item.getTitle();
                setringtone(LINK_SOUND, TITLE_SOUND);
            }
        });
        // Same steps as the ringtone button, ending in setnotif.
        holder.btnotif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.player != null) {
                    MainActivity.player.stop();
                    MainActivity.player.release();
                    MainActivity.player = new MediaPlayer();
                }
                LINK_SOUND = item.getContent();
                TITLE_SOUND = item.getTitle();
                setnotif(LINK_SOUND, TITLE_SOUND);
            }
        });
        // Same steps as the ringtone button, ending in setalarm.
        holder.btalarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.player != null) {
                    MainActivity.player.stop();
                    MainActivity.player.release();
                    MainActivity.player = new MediaPlayer();
                }
                LINK_SOUND = item.getContent();
                TITLE_SOUND = item.getTitle();
                setalarm(LINK_SOUND, TITLE_SOUND);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return mFilteredList == null ? 0 : mFilteredList.size();
    }

    /**
     * Each call builds a new Filter with no state of its own; it reads the static items list and
     * writes mFilteredList.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query is lowercased once with the default locale, and each title and content
                // value is lowercased the same way for the comparison.
                String charString = charSequence.toString().toLowerCase();
                // This runs on a worker thread, so the result goes into a local list and only
                // publishResults replaces mFilteredList.
                ArrayList<Ringtone> resultList;
                if (charString.isEmpty()) {
                    // An empty query returns the items object itself, not a copy, so mFilteredList
                    // becomes the full list again.
                    resultList = items;
                } else {
                    ArrayList<Ringtone> filteredList = new ArrayList<>();
                    for (Ringtone ringtone : items) {
                        // A row matches when the query appears anywhere in its title or its
                        // content path. For example, "rain" matches the title "Rain Drop" and also
                        // the path "sounds/rain.mp3".
                        if (ringtone.getTitle().toLowerCase().contains(charString) || ringtone.getContent().toLowerCase().contains(charString)) {
                            filteredList.add(ringtone);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The filtered list replaces mFilteredList here, on the UI thread, and then all
                // rows are redrawn.
                mFilteredList = (ArrayList<Ringtone>) filterResults.values;
                // The whole list is redrawn, since the filtered result can differ from the old one
                // at any position.
                FavoritesAdapter.this.notifyDataSetChanged();
            }
        };
    }

    /**
     * A new holder creates MainActivity.player while it is null. This keeps the shared field
     * non-null once any row exists, which the isPlaying calls in the title click rely on, and
     * never drops a player that is still playing.
     */
    public class PostViewHolder extends RecyclerView.ViewHolder {
        TextView postTitle;
        ImageView imgFav;
        /**
         * btRingtone is bound to the btCall view id, while btalarm and btnotif use ids that match
         * their names.
         */
        Button btRingtone, btnotif, btalarm;

        public PostViewHolder(@NonNull View itemView) {
            super(itemView);
            postTitle = itemView.findViewById(R.id.txtRingtone);
            imgFav = itemView.findViewById(R.id.imgFav);
            btRingtone = itemView.findViewById(R.id.btCall);
            btalarm = itemView.findViewById(R.id.btAlarm);
            btnotif = itemView.findViewById(R.id.btNotif);
            if (MainActivity.player == null) {
                MainActivity.player = new MediaPlayer();
            }
        }
    }

    /**
     * Scans the stored favorites in order and stops at the first match. It returns false when the
     * store returns null or an empty list. A match depends on how Ringtone defines equals.
     */
    public boolean checkFavoriteItem(Ringtone checkRingtone) {
        boolean check = false;
        // Read afresh on each call, so the answer follows any change made through SharedPreference
        // since the last bind.
        List<Ringtone> favorites = sharedPreference.getFavorites(context);
        if (favorites != null) {
            for (Ringtone favorite : favorites) {
                if (favorite.equals(checkRingtone)) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }
    /**
     * Copies asset aSourcePath to MainActivity.dir under the same relative name and registers the
     * copy in MediaStore. It then makes the copy the default ringtone and shows an interstitial.
     * aSourcePath serves as both the asset path and the file name, so any folder in it must already
     * exist under dir, or the copy fails.
     */
    public void setringtone(String aSourcePath, String title) {
        // The asset path is reused as the relative file name, so "sounds/a.mp3" becomes
        // dir/sounds/a.mp3 and overwrites any earlier copy at that path.
        File file = new File(MainActivity.dir, aSourcePath);
        final ContentResolver resolver = context.getContentResolver();

        AssetFileDescriptor afd = null;
        try {
            // openFd fails for a missing asset and also for one stored compressed; both throw
            // FileNotFoundException and end in the first catch.
            afd = context.getAssets().openFd(aSourcePath);
        } catch (FileNotFoundException e) {
            Toast.makeText(context, "Failed set as ringtone", Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "Failed set as ringtone", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // The stream from createInputStream reads only this asset's range. Example: a
            // 2500-byte asset is copied in reads of 1024, 1024 and 452 bytes, and the next read
            // returns -1.
            byte[] buffer = new byte[1024];
            FileInputStream in = afd.createInputStream();
            OutputStream out = new FileOutputStream(file);
            int len = in.read(buffer);
            while (len != -1) {
                out.write(buffer, 0, len);
                len = in.read(buffer);
            }
            out.close();
            in.close();
        } catch (IOException ioe) {
            // A failed copy stops before anything is inserted into MediaStore, so no default sound
            // changes.
            Toast.makeText(context, "Failed set as ringtone", Toast.LENGTH_LONG).show();
            return;
        }
        // The row is tagged with the absolute path, the title, the app name as artist and all four
        // IS_ flags. The copy is therefore listed as ringtone, notification, alarm and music,
        // whichever method made it.
        ContentValues content = new ContentValues();
        content.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        content.put(MediaStore.MediaColumns.TITLE, title);
        content.put(MediaStore.MediaColumns.MIME_TYPE, "audio");
        // File.length() is taken after the copy has finished.
        content.put(MediaStore.MediaColumns.SIZE, file.length());
        content.put(MediaStore.Audio.AudioColumns.ARTIST, context.getString(R.string.app_name));
        content.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
        content.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true);
        content.put(MediaStore.Audio.AudioColumns.IS_ALARM, true);
        content.put(MediaStore.Audio.AudioColumns.IS_MUSIC, true);
        // Picks the internal or external audio table by whether the absolute path lies under
        // external storage.
        final Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        // The inserted row's Uri is held for the timer below, which makes it the default only when
        // onFinish runs.
        final Uri newUri = resolver.insert(uri, content);
        try {
            final ProgressDialog pd = new ProgressDialog(context);
            pd.setMessage("Set as ringtone " + title);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.show();
            // The default is changed only after the three-second spinner. Until then the file is
            // copied and inserted but not yet in use.
            new CountDownTimer(3 * 1000, 1000) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    pd.dismiss();
                    // Writes the system default for TYPE_RINGTONE, which needs the app to hold
                    // permission to change system settings.
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, newUri);
                    Toast.makeText(context, "Success set as ringtone", Toast.LENGTH_LONG).show();
                    // Same selection of interstitial call as the title tap, run after the success
                    // toast.
                    switch (SettingsAlien.SELECT_ADS) {
                        case "ADMOB":
                            AliendroidIntertitial.ShowIntertitialAdmob((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0, SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                            break;
                        case "GOOGLE-ADS":
                            AliendroidIntertitial.ShowIntertitialGoogleAds((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "IRON":
                            AliendroidIntertitial.ShowIntertitialIron((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "MOPUB":
                            AliendroidIntertitial.ShowIntertitialMopub((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "UNITY":
                            AliendroidIntertitial.ShowIntertitialUnity((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "STARTAPP":
                            AliendroidIntertitial.ShowIntertitialSartApp((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "FACEBOOK":
                            AliendroidIntertitial.ShowIntertitialFAN((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "APPLOVIN-M":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "APPLOVIN-D":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;

                        case "APPLOVIN-M-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "APPLOVIN-D-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                    }
                }
            }.start();
        } catch (Throwable t) {
            Toast.makeText(context, "Failed set as ringtone", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Same copy, MediaStore insert, delay and interstitial as setringtone, but the new row becomes
     * the default alarm sound.
     */
    public void setalarm(String aSourcePath, String title) {
        // Same file path as setringtone and setnotif would use for this asset, so setting one
        // asset for several roles rewrites one file.
        File file = new File(MainActivity.dir, aSourcePath);
        final ContentResolver resolver = context.getContentResolver();

        AssetFileDescriptor afd = null;
        try {
            afd = context.getAssets().openFd(aSourcePath);
        } catch (FileNotFoundException e) {
            Toast.makeText(context, "Failed set as alarm", Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "Failed set as alarm", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            byte[] buffer = new byte[1024];
            FileInputStream in = afd.createInputStream();
            OutputStream out = new FileOutputStream(file);
            int len = in.read(buffer);
            while (len != -1) {
                out.write(buffer, 0, len);
                len = in.read(buffer);
            }
            out.close();
            in.close();
        } catch (IOException ioe) {
            // Returns before the MediaStore insert, so the alarm default stays as it was.
            Toast.makeText(context, "Failed set as alarm", Toast.LENGTH_LONG).show();
            return;
        }
        ContentValues content = new ContentValues();
        content.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        content.put(MediaStore.MediaColumns.TITLE, title);
        content.put(MediaStore.MediaColumns.MIME_TYPE, "audio");
        content.put(MediaStore.MediaColumns.SIZE, file.length());
        content.put(MediaStore.Audio.AudioColumns.ARTIST, context.getString(R.string.app_name));
        content.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
        content.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true);
        content.put(MediaStore.Audio.AudioColumns.IS_ALARM, true);
        content.put(MediaStore.Audio.AudioColumns.IS_MUSIC, true);
        final Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        // The alarm row carries the same four IS_ flags as the other two methods.
        final Uri newUri = resolver.insert(uri, content);
        try {
            final ProgressDialog pd = new ProgressDialog(context);
            pd.setMessage("Set as alarm " + title);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.show();
            new CountDownTimer(3 * 1000, 1000) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    pd.dismiss();
                    // Writes the system default for TYPE_ALARM with the Uri inserted above.
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, newUri);
                    Toast.makeText(context, "Success set as alarm", Toast.LENGTH_LONG).show();
                    switch (SettingsAlien.SELECT_ADS) {
                        case "ADMOB":
                            AliendroidIntertitial.ShowIntertitialAdmob((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0, SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                            break;
                        case "GOOGLE-ADS":
                            AliendroidIntertitial.ShowIntertitialGoogleAds((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "IRON":
                            AliendroidIntertitial.ShowIntertitialIron((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "MOPUB":
                            AliendroidIntertitial.ShowIntertitialMopub((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "UNITY":
                            AliendroidIntertitial.ShowIntertitialUnity((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "STARTAPP":
                            AliendroidIntertitial.ShowIntertitialSartApp((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "FACEBOOK":
                            AliendroidIntertitial.ShowIntertitialFAN((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "APPLOVIN-M":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "APPLOVIN-D":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "APPLOVIN-M-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "APPLOVIN-D-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                    }
                }
            }.start();
        } catch (Throwable t) {
            Toast.makeText(context, "Failed set as ringtone", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Same copy, MediaStore insert, delay and interstitial as setringtone, but the new row becomes
     * the default notification sound.
     */
    public void setnotif(String aSourcePath, String title) {
        File file = new File(MainActivity.dir, aSourcePath);
        final ContentResolver resolver = context.getContentResolver();

        AssetFileDescriptor afd = null;
        try {
            afd = context.getAssets().openFd(aSourcePath);
        } catch (FileNotFoundException e) {
            Toast.makeText(context, "Failed set as notification", Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "Failed set as notification", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            byte[] buffer = new byte[1024];
            FileInputStream in = afd.createInputStream();
            OutputStream out = new FileOutputStream(file);
            int len = in.read(buffer);
            while (len != -1) {
                out.write(buffer, 0, len);
                len = in.read(buffer);
            }
            out.close();
            in.close();
        } catch (IOException ioe) {
            // Returns before the MediaStore insert, so the notification default stays as it was.
            Toast.makeText(context, "Failed set as notification", Toast.LENGTH_LONG).show();
            return;
        }
        ContentValues content = new ContentValues();
        content.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        content.put(MediaStore.MediaColumns.TITLE, title);
        content.put(MediaStore.MediaColumns.MIME_TYPE, "audio");
        content.put(MediaStore.MediaColumns.SIZE, file.length());
        content.put(MediaStore.Audio.AudioColumns.ARTIST, context.getString(R.string.app_name));
        content.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
        content.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true);
        content.put(MediaStore.Audio.AudioColumns.IS_ALARM, true);
        content.put(MediaStore.Audio.AudioColumns.IS_MUSIC, true);
        final Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        final Uri newUri = resolver.insert(uri, content);
        try {
            final ProgressDialog pd = new ProgressDialog(context);
            pd.setMessage("Set as notification " + title);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.show();
            new CountDownTimer(3 * 1000, 1000) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    pd.dismiss();
                    // Writes the system default for TYPE_NOTIFICATION with the Uri inserted above.
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, newUri);
                    Toast.makeText(context, "Success set as notification", Toast.LENGTH_LONG).show();
                    switch (SettingsAlien.SELECT_ADS) {
                        case "ADMOB":
                            AliendroidIntertitial.ShowIntertitialAdmob((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0, SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                            break;
                        case "GOOGLE-ADS":
                            AliendroidIntertitial.ShowIntertitialGoogleAds((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "IRON":
                            AliendroidIntertitial.ShowIntertitialIron((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "MOPUB":
                            AliendroidIntertitial.ShowIntertitialMopub((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "UNITY":
                            AliendroidIntertitial.ShowIntertitialUnity((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "STARTAPP":
                            AliendroidIntertitial.ShowIntertitialSartApp((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "FACEBOOK":
                            AliendroidIntertitial.ShowIntertitialFAN((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "APPLOVIN-M":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "APPLOVIN-D":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "APPLOVIN-M-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "APPLOVIN-D-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                    }
                }
            }.start();
        } catch (Throwable t) {
            Toast.makeText(context, "Failed set as ringtone", Toast.LENGTH_LONG).show();
        }
    }
}
