/*
 * Every call reads the whole JSON string, changes the list in memory and writes the whole list
 * back, with nothing cached between calls, so any number of instances share the same store.
 */
package com.lanvalin.alienringtonev2.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvalin.alienringtonev2.model.Ringtone;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The favourites store. The list is kept in the app's SharedPreferences as a JSON array of
 * [title, content] pairs, so favourites survive a restart.
 */
public class SharedPreference {
    public static final String PREFS_NAME = "RINGTONE_APP";
    public static final String FAVORITES = "Ringtone_Favorite";

    public void addFavorite(Context context, Ringtone ringtone) {
        ArrayList<Ringtone> favorites = getFavorites(context);
        // Duplicates are not checked: adding the same ringtone twice stores two entries.
        favorites.add(ringtone);
        saveFavorites(context, favorites);
    }

    /**
     * Removes the stored favourite equal to the given ringtone.
     */
    public void removeFavorite(Context context, Ringtone ringtone) {
        ArrayList<Ringtone> favorites = getFavorites(context);
        // Matches through Ringtone.equals on title and content together and removes only the first
        // match; when nothing matches, the unchanged list is still written back.
        favorites.remove(ringtone);
        saveFavorites(context, favorites);
    }

    /**
     * Returns the stored favourites in the order they were added; empty while none are stored.
     */
    public ArrayList<Ringtone> getFavorites(Context context) {
        ArrayList<Ringtone> favorites = new ArrayList<>();
        try {
            // A missing key reads as "[]", which gives an empty list on first use.
            JSONArray stored = new JSONArray(prefs(context).getString(FAVORITES, "[]"));
            for (int i = 0; i < stored.length(); i++) {
                JSONArray pair = stored.getJSONArray(i);
                favorites.add(new Ringtone(pair.getString(0), pair.getString(1)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return favorites;
    }

    private void saveFavorites(Context context, ArrayList<Ringtone> favorites) {
        JSONArray stored = new JSONArray();
        for (Ringtone ringtone : favorites) {
            stored.put(new JSONArray().put(ringtone.getTitle()).put(ringtone.getContent()));
        }
        // apply writes to disk in the background but updates the in-memory store at once, so a
        // getFavorites right after sees the change.
        prefs(context).edit().putString(FAVORITES, stored.toString()).apply();
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
