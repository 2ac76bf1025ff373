/*
 * Lists bundled ringtone sounds in a scrolling list, one row per sound. Tapping a row's title
 * either plays a preview or shows an interstitial ad, and the row's three buttons install the
 * sound as the default ringtone, notification or alarm. All playback goes through the static
 * MainActivity.player, which each click handler stops and replaces before it acts. Favourite state
 * is kept through SharedPreference, and each toggle rebuilds the FavoriteFragment list. Search
 * goes through getFilter, which swaps the list that rows are read from.
 */
package com.lanvalin.alienringtonev2.adapter;

import static com.lanvalin.alienringtonev2.MainActivity.player;

import android.annotation.SuppressLint;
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
import java.util.ArrayList;
import java.util.List;

/**
 * Rows are drawn from mFilteredList, while items keeps the full list that each search runs over.
 * Both lists are static, so building a new adapter replaces them for every other reader too.
 */
public class RingtoneAdapter extends RecyclerView.Adapter<RingtoneAdapter.PostViewHolder> {
    /**
     * Must be an Activity: the ad calls below cast it with (Activity) context, which throws
     * ClassCastException for any other Context.
     */
    private final Context context;
    /**
     * Public and static, so one pair is shared by all instances. The constructor points both at
     * the same list object, and only publishResults later points mFilteredList at a different
     * list.
     */
    public static ArrayList<Ringtone> items, mFilteredList;
    /**
     * LINK_SOUND holds the asset path of the last tapped item and TITLE_SOUND its title. Every
     * click handler writes them before playing or setting a sound.
     */
    public static String width, height, LINK_SOUND = "", TITLE_SOUND = "";
    /**
     * Reset to 0 on every title tap.
     */
    public static int selectFrame;
    /**
     * Entry point to the saved favourites; both checkFavoriteItem and the favourite click handler
     * go through it.
     */
    SharedPreference sharedPreference;
    /**
     * Until a filter runs, items and mFilteredList are the same list, so every row shows posts in
     * the order given.
     */
    public  RingtoneAdapter(Context context, ArrayList<Ringtone> posts) {
        this.context = context;
        items= posts;
        mFilteredList = posts;
        sharedPreference = new SharedPreference();
    }

    /**
     * Inflates one list_rintone row per holder. The PostViewHolder constructor then finds the
     * row's views and creates the shared player if none exists yet.
     */
    @NonNull
    @Override
    public PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_rintone, parent, false);

        return new PostViewHolder(view);
    }

    /**
     * Reads the row's Ringtone from mFilteredList, so position indexes the filtered view, not
     * items. It sets the favourite icon from storage and attaches four click listeners, each of
     * which captures item and position as they were at bind time.
     */
    @Override
    public void onBindViewHolder(@NonNull PostViewHolder holder, final int position) {
        final Ringtone item = mFilteredList.get(position);
            holder.postTitle.setText(item.getTitle());

        // The stored favourites are read on each bind. The chosen icon and the "red"/"gray" tag
        // record the state, and the click handler below reads the tag instead of querying storage
        // again.
        if (checkFavoriteItem(mFilteredList.get(position))){

            holder.imgFav.setBackground(context.getResources().getDrawable(R.drawable.ic_baseline_check_circle_outline_24));
            holder.imgFav.setTag("red");
        }else {
            holder.imgFav.setBackground(context.getResources().getDrawable(R.drawable.ic_baseline_radio_button_checked_24));
            holder.imgFav.setTag("gray");
        }

        // A "gray" tag means not yet saved, so the tap adds the item; any other tag removes it.
        // Both branches flip the tag and icon together so the next tap takes the other branch.
        holder.imgFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.imgFav.getTag().toString().equalsIgnoreCase("gray")){
                    // Uses mFilteredList.get(position) with the position captured at bind time
                    // rather than the captured item.
                    sharedPreference.addFavorite(context, mFilteredList.get(position));
                    holder.imgFav.setTag("red");

                    holder.imgFav.setBackground(context.getResources().getDrawable(R.drawable.ic_baseline_check_circle_outline_24));

                    // Re-reads the saved list and sets a fresh FavoritesAdapter on
                    // FavoriteFragment's static recyclerView, so that screen shows the change at
                    // once. FavoriteFragment.recyclerView must already be assigned when this runs.
                    FavoriteFragment.favorites = sharedPreference.getFavorites(context);
                    FavoriteFragment.adapter = new FavoritesAdapter(context, FavoriteFragment.favorites);
                    FavoriteFragment.recyclerView.setAdapter(FavoriteFragment.adapter);

                }else {
                    // Removal takes the same ringtone lookup, and the same rebuild of the
                    // favourites screen follows.
                    sharedPreference.removeFavorite(context, mFilteredList.get(position));
                    holder.imgFav.setTag("gray");

                    holder.imgFav.setBackground(context.getResources().getDrawable(R.drawable.ic_baseline_radio_button_checked_24));

                    FavoriteFragment.favorites = sharedPreference.getFavorites(context);
                    FavoriteFragment.adapter = new FavoritesAdapter(context, FavoriteFragment.favorites);
                    FavoriteFragment.recyclerView.setAdapter(FavoriteFragment.adapter);

                }

            }
        });

        // Each tap does exactly one of two things: shows an interstitial or plays a preview.
        // SettingsAlien.COUNTER counts previews since the last ad. Example with INTERVAL 3 and
        // COUNTER starting at 0: taps one to three play and raise COUNTER to 3, and the fourth tap
        // shows the ad and sets COUNTER back to 0.
        holder.postTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LINK_SOUND and TITLE_SOUND are written before the branch, so they hold this item
                // even when the tap only shows an ad.
                selectFrame = 0;
                LINK_SOUND = item.getContent();
                TITLE_SOUND = item.getTitle();

                if (SettingsAlien.COUNTER >= SettingsAlien.INTERVAL) {
                    //ALIENDROID ADS LOAD
                        final ProgressDialog progressdialog = new ProgressDialog(context);
                        // A spinner covers the three-second wait before the ad, and the timer's
                        // onFinish dismisses it.
                        progressdialog.setMessage("Load Ads Intertitial");
                        progressdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressdialog.show();
                        // A released MediaPlayer cannot be reused, so the field is replaced after
                        // release. The new instance is written back to MainActivity.player, where
                        // every other user of the static import finds it.
                        if(player.isPlaying()) {
                            player.stop();
                            player.release();
                            player = new MediaPlayer();
                        }
                        // Runs for 3000 ms with a tick every 1000 ms. onTick is empty, so only
                        // onFinish matters. The click handler returns at once, and the ad is shown
                        // later on the thread that started the timer.
                        new CountDownTimer(3000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }
                            @Override
                            public void onFinish() {
                                progressdialog.dismiss();

                                // Chooses the interstitial call by the configured network key. The
                                // first case also passes five keyword values. Each "-NB" key calls
                                // the same method as its key without the suffix. A key that
                                // matches no case shows no ad.
                                switch (SettingsAlien.SELECT_ADS){
                                    case "ADMOB":
                                        AliendroidIntertitial.ShowIntertitialAdmob((Activity) context,
                                                SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0,
                                                SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                                        break;
                                    case "GOOGLE-ADS":
                                        AliendroidIntertitial.ShowIntertitialGoogleAds((Activity)  context,
                                                SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                                        break;
                                    case "UNITY":
                                        AliendroidIntertitial.ShowIntertitialUnity((Activity)  context,
                                                SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                                        break;
                                    case "STARTAPP":
                                        AliendroidIntertitial.ShowIntertitialSartApp((Activity)  context,
                                                SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                                        break;
                                    case "MOPUB":
                                        AliendroidIntertitial.ShowIntertitialMopub((Activity)  context,
                                                SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                                        break;
                                    case "FACEBOOK":
                                        AliendroidIntertitial.ShowIntertitialFAN((Activity)  context,
                                                SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                                        break;
                                    case "APPLOVIN-D":
                                        AliendroidIntertitial.ShowIntertitialApplovinDis((Activity)  context,
                                                SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                                        break;
                                    case "APPLOVIN-M":
                                        AliendroidIntertitial.ShowIntertitialApplovinMax((Activity)  context,
                                                SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                                        break;
                                    case "IRON":
                                        AliendroidIntertitial.ShowIntertitialIron((Activity)  context,
                                                SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                                        break;
                                    case "APPLOVIN-D-NB":
                                        AliendroidIntertitial.ShowIntertitialApplovinDis((Activity)  context,
                                                SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                                        break;
                                    case "APPLOVIN-M-NB":
                                        AliendroidIntertitial.ShowIntertitialApplovinMax((Activity)  context,
                                                SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                                        break;

                                }

                            }
                        }.start();
                        // Reset when the timer starts, not when the ad appears, so the count
                        // restarts even if no case matches or the ad does not show.
                        SettingsAlien.COUNTER = 0;
                    }else {
                    // Preview path. Any exception from opening, preparing or starting the asset is
                    // only printed, so a bad path plays nothing, and the counter below still goes
                    // up.
                    try {
                        if(player.isPlaying()) {
                            player.stop();
                            player.release();
                            player = new MediaPlayer();
                        }
                        // LINK_SOUND is a path inside the app's assets. AssetManager.openFd only
                        // works for assets stored uncompressed in the package.
                        AssetFileDescriptor afd = context.getAssets().openFd(LINK_SOUND);
                        // The offset and length are needed because the descriptor refers to the
                        // package file that holds all assets. The descriptor alone would have the
                        // player read from the start of that whole file.
                        player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                                afd.getLength());
                        // The caller may close the descriptor as soon as setDataSource returns,
                        // since the player keeps its own reference.
                        afd.close();
                        // prepare is synchronous, so the asset is loaded on the click thread
                        // before start can be called.
                        player.prepare();
                        player.setVolume(1f, 1f);
                        // When playback ends, the player is stopped, released and replaced, so the
                        // next tap begins with a fresh instance. The listener works on the static
                        // player field, not on its mp argument.
                        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                //finished playing
                                if (player != null){
                                    player.stop();
                                    player.release();
                                    player = new MediaPlayer();
                                }
                            }
                        });
                        player.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Counted only on the preview path, after the play attempt, whether or not it
                    // succeeded.
                    SettingsAlien.COUNTER++;
                }
            }
        });

        // Ringtone button: stops any preview and replaces the player, then copies and installs
        // this item as the default ringtone. It leaves SettingsAlien.COUNTER alone, because
        // setringtone shows its own ad once the install is done.
        holder.btRingtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stop, release and replace sequence keeps MainActivity.player pointing at a
                // usable instance for the next preview.
                if (player != null){
                    player.stop();
                    player.release();
                    player = new MediaPlayer();
                }

                LINK_SOUND = item.getContent();
                TITLE_SOUND = item.getTitle();
                setringtone(LINK_SOUND, TITLE_SOUND);

            }
        });

        // Notification button: same steps as the ringtone button, but it hands off to setnotif,
        // which ends with TYPE_NOTIFICATION.
        holder.btnotif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null){
                    player.stop();
                    player.release();
                    player = new MediaPlayer();
                }

                LINK_SOUND = item.getContent();
                TITLE_SOUND = item.getTitle();
                setnotif(LINK_SOUND, TITLE_SOUND);

            }
        });

        // Alarm button: same steps again, handing off to setalarm, which ends with TYPE_ALARM.
        holder.btalarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null){
                    player.stop();
                    player.release();
                    player = new MediaPlayer();
                }

                LINK_SOUND = item.getContent();
                TITLE_SOUND = item.getTitle();
                setalarm(LINK_SOUND, TITLE_SOUND);

            }
        });

    }


    /**
     * Counts the filtered list, so the row count follows the last search. A null list gives zero
     * rows instead of an exception.
     */
    @Override
    public int getItemCount() {
        return mFilteredList== null ? 0 : mFilteredList.size();
    }


    /**
     * Returns a new Filter on each call, which the caller runs with filter(query).
     * performFiltering builds the matching list and publishResults swaps it into mFilteredList.
     * Every search runs over items, the full list, so a narrower query never depends on the
     * previous result.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Title, content and the query are lowercased before the contains check, so the
                // search matches in any letter case.
                String charString = charSequence.toString().toLowerCase();
                // This runs on a worker thread, so the result goes into a local list and only
                // publishResults replaces mFilteredList.
                ArrayList<Ringtone> resultList;
                // An empty query returns items itself, not a copy, so after the search is cleared
                // mFilteredList and items are the same object again.
                if (charString.isEmpty()){
                    resultList = items;
                } else {
                    ArrayList<Ringtone> filteredList = new ArrayList<>();
                    // Keeps the order of items, and an entry matches on its title or its asset
                    // path. Example: query "bell" keeps an item titled "Bell Tone" and an item
                    // whose path contains "bell", both in their original positions.
                    for (Ringtone ringtone : items){
                        if (ringtone.getTitle().toLowerCase().contains(charString) || ringtone.getContent().toLowerCase().contains(charString)){
                            filteredList.add(ringtone);

                        }

                    }

                    resultList = filteredList;

                }
                FilterResults filterResults = new FilterResults();
                // The list is handed to publishResults, which shows it on the UI thread.
                filterResults.values = resultList;
                return filterResults;
            }

            // Runs on the UI thread with whatever performFiltering produced. notifyDataSetChanged
            // redraws every row, since the new list carries no per-item change information.
            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering puts an ArrayList<Ringtone> into values
                // on both of its branches.
                mFilteredList=(ArrayList<Ringtone>)filterResults.values;
                notifyDataSetChanged();
            }
        };
    }



    /**
     * Holds one row's title, favourite icon and three install buttons. As an inner class, each
     * holder keeps a reference to its adapter.
     */
    public class PostViewHolder extends RecyclerView.ViewHolder{
        TextView postTitle;
        ImageView imgFav;
        Button btRingtone, btnotif, btalarm;


        public PostViewHolder(@NonNull View itemView) {
            super(itemView);

            postTitle = itemView.findViewById(R.id.txtRingtone);
            imgFav = itemView.findViewById(R.id.imgFav);

            // The ringtone button is looked up by the view id btCall.
            btRingtone = itemView.findViewById(R.id.btCall);
            btalarm = itemView.findViewById(R.id.btAlarm);
            btnotif = itemView.findViewById(R.id.btNotif);

            // The first holder creates the shared MainActivity.player. Later ones keep it, so a
            // playing preview can still be stopped.
            if (player == null){
                player = new MediaPlayer();
            }

        }
    }

    /**
     * Gets the saved favourites and compares each one to checkRingtone with equals, stopping at
     * the first match, so what counts as a match depends on Ringtone.equals. No match and a null
     * list both give false. Every bound row makes one getFavorites call.
     */
    public boolean checkFavoriteItem(Ringtone checkRingtone){
        boolean check = false;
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
     * Installs the asset at aSourcePath as the default ringtone in three steps. It copies the
     * bytes to a file with the same relative name under MainActivity.dir, inserts a MediaStore row
     * for that file, and after a three-second dialog makes the new uri the default and shows an
     * ad. A failure to open or copy the asset shows a toast and returns before anything is
     * inserted.
     */
    public void setringtone(String aSourcePath, String title) {
        // The copy keeps the asset's relative path. If that path has folders, they must exist
        // under MainActivity.dir, or the FileOutputStream below throws and the failure toast is
        // shown.
        File soundFile = new File(MainActivity.dir, aSourcePath);

        ContentResolver mCr = context.getContentResolver();

        AssetFileDescriptor afd = null;

        try {
            // A missing asset ends the call with a failure message.
            afd = context.getAssets().openFd(aSourcePath);
        } catch (FileNotFoundException e) {
            Toast.makeText(context, "Failed set as ringtone",
                    Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "Failed set as ringtone",
                    Toast.LENGTH_LONG).show();
            return;
        }

        // Copies 1024 bytes at a time until read returns -1, and each write uses the count just
        // read, so the last short chunk is exact. Example: a 2500-byte asset is written as 1024,
        // 1024 and 452 bytes. An existing file of that name is truncated first.
        try {
            byte[] buffer = new byte[1024];
            FileInputStream in = afd.createInputStream();
            FileOutputStream out = new FileOutputStream(soundFile);
            int read = in.read(buffer);

            while (read != -1) {
                out.write(buffer, 0, read);
                read = in.read(buffer);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            Toast.makeText(context, "Failed set as ringtone",
                    Toast.LENGTH_LONG).show();
            return;
        }

        // DATA points the row at the copied file. The row is flagged as ringtone, notification,
        // alarm and music at once, so setalarm and setnotif build the same entry. SIZE is read
        // after the copy, so it is the copied length.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, soundFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio");
        values.put(MediaStore.MediaColumns.SIZE, soundFile.length());
        values.put(MediaStore.Audio.Media.ARTIST, context.getString(R.string.app_name));
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, true);

        // getContentUriForPath picks the MediaStore audio table for the volume that holds the
        // file. insert returns the new row's uri, or null if the provider returns none.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(soundFile
                .getAbsolutePath());
        Uri newUri = mCr.insert(uri, values);

        // The try guards only the building and starting of the dialog and timer. onFinish runs
        // later, outside this block.
        try {
            final ProgressDialog progressdialog = new ProgressDialog(context);
            progressdialog.setMessage("Set as ringtone " + title);
            progressdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressdialog.show();
            // After 3000 ms the dialog is dismissed and newUri becomes the system default
            // ringtone. setActualDefaultRingtoneUri writes system settings, so at that moment the
            // app needs permission to write settings.
            new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    progressdialog.dismiss();
                    RingtoneManager.setActualDefaultRingtoneUri(context,
                            RingtoneManager.TYPE_RINGTONE, newUri);
                    Toast.makeText(context, "Success set as ringtone",
                            Toast.LENGTH_LONG).show();
                    // Unlike the title tap, this ad is not gated by SettingsAlien.COUNTER. Every
                    // install that reaches onFinish runs the same network switch as the preview
                    // path.
                    switch (SettingsAlien.SELECT_ADS){
                        case "ADMOB":
                            AliendroidIntertitial.ShowIntertitialAdmob((Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0,
                                    SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                            break;
                        case "GOOGLE-ADS":
                            AliendroidIntertitial.ShowIntertitialGoogleAds((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "UNITY":
                            AliendroidIntertitial.ShowIntertitialUnity((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "STARTAPP":
                            AliendroidIntertitial.ShowIntertitialSartApp((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "MOPUB":
                            AliendroidIntertitial.ShowIntertitialMopub((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "FACEBOOK":
                            AliendroidIntertitial.ShowIntertitialFAN((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "APPLOVIN-D":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "APPLOVIN-M":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "IRON":
                            AliendroidIntertitial.ShowIntertitialIron((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "APPLOVIN-D-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "APPLOVIN-M-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                    }


                }
            }.start();

        } catch (Throwable t) {
            Toast.makeText(context, "Failed set as ringtone",
                    Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Same copy, insert and timed-dialog sequence as setringtone, but the final call sets the new
     * uri as the default for TYPE_ALARM. The open, copy and success messages say alarm.
     */
    public void setalarm(String aSourcePath, String title) {
        // Uses the same file name setringtone would use for this asset. Installing one asset first
        // as ringtone and then as alarm overwrites the copy and calls insert again for the same
        // path.
        File soundFile = new File(MainActivity.dir, aSourcePath);

        ContentResolver mCr = context.getContentResolver();

        AssetFileDescriptor afd = null;

        try {
            afd = context.getAssets().openFd(aSourcePath);
        } catch (FileNotFoundException e) {
            Toast.makeText(context, "Failed set as alarm",
                    Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "Failed set as alarm",
                    Toast.LENGTH_LONG).show();
            return;
        }

        // Same chunked copy as in setringtone. An error here returns before the MediaStore insert,
        // so nothing is registered.
        try {
            byte[] buffer = new byte[1024];
            FileInputStream in = afd.createInputStream();
            FileOutputStream out = new FileOutputStream(soundFile);
            int read = in.read(buffer);

            while (read != -1) {
                out.write(buffer, 0, read);
                read = in.read(buffer);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            Toast.makeText(context, "Failed set as alarm",
                    Toast.LENGTH_LONG).show();
            return;
        }

        // Same flags as in setringtone: the entry is marked for every use, and only the
        // RingtoneManager type passed later decides which default changes.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, soundFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio");
        values.put(MediaStore.MediaColumns.SIZE, soundFile.length());
        values.put(MediaStore.Audio.Media.ARTIST, context.getString(R.string.app_name));
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, true);

        Uri uri = MediaStore.Audio.Media.getContentUriForPath(soundFile
                .getAbsolutePath());
        Uri newUri = mCr.insert(uri, values);

        try {
            final ProgressDialog progressdialog = new ProgressDialog(context);
            progressdialog.setMessage("Set as alarm " + title);
            progressdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressdialog.show();
            // After the three-second wait, the alarm default is switched and an interstitial
            // chosen by SettingsAlien.SELECT_ADS is shown, with no counter check.
            new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    progressdialog.dismiss();
                    RingtoneManager.setActualDefaultRingtoneUri(context,
                            RingtoneManager.TYPE_ALARM, newUri);
                    Toast.makeText(context, "Success set as alarm",
                            Toast.LENGTH_LONG).show();

                    switch (SettingsAlien.SELECT_ADS){
                        case "ADMOB":
                            AliendroidIntertitial.ShowIntertitialAdmob((Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0,
                                    SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                            break;
                        case "GOOGLE-ADS":
                            AliendroidIntertitial.ShowIntertitialGoogleAds((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "UNITY":
                            AliendroidIntertitial.ShowIntertitialUnity((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "STARTAPP":
                            AliendroidIntertitial.ShowIntertitialSartApp((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "MOPUB":
                            AliendroidIntertitial.ShowIntertitialMopub((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "FACEBOOK":
                            AliendroidIntertitial.ShowIntertitialFAN((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "APPLOVIN-D":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "APPLOVIN-M":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "IRON":
                            AliendroidIntertitial.ShowIntertitialIron((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "APPLOVIN-D-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "APPLOVIN-M-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                    }

                }
            }.start();

        } catch (Throwable t) {
            Toast.makeText(context, "Failed set as ringtone",
                    Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Same sequence once more, ending with the new uri as the default for TYPE_NOTIFICATION. The
     * open, copy and success messages say notification.
     */
    public void setnotif(String aSourcePath, String title) {
        File soundFile = new File(MainActivity.dir, aSourcePath);

        ContentResolver mCr = context.getContentResolver();

        AssetFileDescriptor afd = null;

        try {
            afd = context.getAssets().openFd(aSourcePath);
        } catch (FileNotFoundException e) {
            Toast.makeText(context, "Failed set as notification",
                    Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "Failed set as notification",
                    Toast.LENGTH_LONG).show();
            return;
        }

        // Copies the asset 1024 bytes per read into the file under MainActivity.dir. A failure
        // returns before any row is inserted.
        try {
            byte[] buffer = new byte[1024];
            FileInputStream in = afd.createInputStream();
            FileOutputStream out = new FileOutputStream(soundFile);
            int read = in.read(buffer);

            while (read != -1) {
                out.write(buffer, 0, read);
                read = in.read(buffer);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            Toast.makeText(context, "Failed set as notification",
                    Toast.LENGTH_LONG).show();
            return;
        }

        // Builds the same all-purpose MediaStore entry as the other two install methods, with the
        // copied file's path and length.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, soundFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio");
        values.put(MediaStore.MediaColumns.SIZE, soundFile.length());
        values.put(MediaStore.Audio.Media.ARTIST, context.getString(R.string.app_name));
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, true);

        Uri uri = MediaStore.Audio.Media.getContentUriForPath(soundFile
                .getAbsolutePath());
        Uri newUri = mCr.insert(uri, values);

        try {
            final ProgressDialog progressdialog = new ProgressDialog(context);
            progressdialog.setMessage("Set as notification " + title);
            progressdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressdialog.show();
            // When the timer finishes, the dialog closes, the notification default is replaced
            // with newUri, a success toast appears and the configured interstitial is requested.
            new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    progressdialog.dismiss();
                    RingtoneManager.setActualDefaultRingtoneUri(context,
                            RingtoneManager.TYPE_NOTIFICATION, newUri);
                    Toast.makeText(context, "Success set as notification",
                            Toast.LENGTH_LONG).show();

                    switch (SettingsAlien.SELECT_ADS){
                        case "ADMOB":
                            AliendroidIntertitial.ShowIntertitialAdmob((Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0,
                                    SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                            break;
                        case "GOOGLE-ADS":
                            AliendroidIntertitial.ShowIntertitialGoogleAds((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "UNITY":
                            AliendroidIntertitial.ShowIntertitialUnity((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "STARTAPP":
                            AliendroidIntertitial.ShowIntertitialSartApp((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "MOPUB":
                            AliendroidIntertitial.ShowIntertitialMopub((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "FACEBOOK":
                            AliendroidIntertitial.ShowIntertitialFAN((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "APPLOVIN-D":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "APPLOVIN-M":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "IRON":
                            AliendroidIntertitial.ShowIntertitialIron((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "APPLOVIN-D-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                        case "APPLOVIN-M-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity)  context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, 0);
                            break;
                    }
                }
            }.start();

        } catch (Throwable t) {
            Toast.makeText(context, "Failed set as ringtone",
                    Toast.LENGTH_LONG).show();
        }

    }
}
