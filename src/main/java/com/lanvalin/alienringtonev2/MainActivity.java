/*
 * Builds the main list from two parallel string resources, attaches FavoriteFragment beneath it
 * and wires two buttons that show one list and hide the other. Both lists stay alive while hidden,
 * so each search edit filters both of them, and switching shows a list already filtered. The
 * static player and dir fields outlive this activity; a new onCreate replaces dir but leaves any
 * playing preview untouched.
 */
package com.lanvalin.alienringtonev2;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.alienringtonev2.adapter.RingtoneAdapter;
import com.lanvalin.alienringtonev2.fragment.FavoriteFragment;
import com.lanvalin.alienringtonev2.model.Ringtone;

import java.io.File;
import java.util.ArrayList;

/**
 * The main screen: the shipped ringtones, the favourites list in FavoriteFragment, two buttons
 * that switch between them and a search field that filters both.
 */
public class MainActivity extends Activity {
    /**
     * The one preview player, shared by both adapters.
     */
    public static MediaPlayer player;
    /**
     * The folder the set buttons copy assets into before registering them in MediaStore.
     */
    public static File dir;
    RingtoneAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        dir = new File(getFilesDir(), "ringtones");
        // mkdirs returns false when the folder already exists; the result is ignored, so later
        // starts reuse the same folder.
        dir.mkdirs();

        String[] titles = getResources().getStringArray(R.array.ringtone_titles);
        String[] files = getResources().getStringArray(R.array.ringtone_files);
        ArrayList<Ringtone> ringtones = new ArrayList<>();
        // Titles and file names pair by index, so the two arrays must keep the same order: title 0
        // "Alien Siren" goes with file 0 "siren.ogg". A files array shorter than titles throws
        // here, and extra file names are ignored.
        for (int i = 0; i < titles.length; i++) {
            ringtones.add(new Ringtone(titles[i], files[i]));
        }
        RecyclerView rvRingtone = findViewById(R.id.rvRingtone);
        rvRingtone.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RingtoneAdapter(this, ringtones);
        rvRingtone.setAdapter(adapter);

        // Added now so that FavoriteFragment.recyclerView exists before the first favourite tap.
        if (savedInstanceState == null) {
            // commitNow runs the fragment's onCreateView before this method goes on, so
            // FavoriteFragment.adapter is already set when the search listener below first uses
            // it; after a restore the framework re-adds the fragment itself.
            getFragmentManager().beginTransaction().add(R.id.frameFavorite, new FavoriteFragment()).commitNow();
        }
        View frameFavorite = findViewById(R.id.frameFavorite);
        findViewById(R.id.btRingtones).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favourites removed on the other list show their new state here.
                adapter.notifyDataSetChanged();
                rvRingtone.setVisibility(View.VISIBLE);
                frameFavorite.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.btFavorites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvRingtone.setVisibility(View.GONE);
                frameFavorite.setVisibility(View.VISIBLE);
            }
        });

        ((EditText) findViewById(R.id.edtSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on a worker thread and its results reach the list later on the
                // main thread, so the rows change a loop turn after the edit, not during it.
                adapter.getFilter().filter(s);
                FavoriteFragment.adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Setting a default sound needs the permission to write system settings.
        if (!Settings.System.canWrite(this)) {
            // The result is not awaited: onCreate carries on, and every start repeats the request
            // while the permission is missing.
            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + getPackageName())));
        }
    }
}
