/*
 * Makes a RecyclerView the fragment's whole view, fills it from the favourites store and publishes
 * the view, the list and the adapter in static fields. Each onCreateView overwrites all three, so
 * they belong to the most recently created view, and they stay null until the first one runs.
 */
package com.lanvalin.alienringtonev2.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.alienringtonev2.R;
import com.lanvalin.alienringtonev2.adapter.FavoritesAdapter;
import com.lanvalin.alienringtonev2.config.SharedPreference;
import com.lanvalin.alienringtonev2.model.Ringtone;

import java.util.ArrayList;

/**
 * The favourites list. The fields are static because both adapters replace the list and its
 * adapter here whenever a favourite is added or removed.
 */
public class FavoriteFragment extends Fragment {
    public static RecyclerView recyclerView;
    public static FavoritesAdapter adapter;
    public static ArrayList<Ringtone> favorites;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must itself be a RecyclerView, or this cast throws.
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_favorite, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The store is read only here, so later changes reach this list only through code that
        // replaces these fields.
        favorites = new SharedPreference().getFavorites(getActivity());
        adapter = new FavoritesAdapter(getActivity(), favorites);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
