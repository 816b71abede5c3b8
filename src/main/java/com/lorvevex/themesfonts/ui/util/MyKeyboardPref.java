/*
 * Each read parses the whole stored list afresh. Each change reads the list, edits that copy and
 * writes the whole list back. No state is cached between calls, so getInstance can return a new
 * object each time.
 */
package com.lorvevex.themesfonts.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvevex.themesfonts.ui.models.Keyboard;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved own keyboards, kept as one JSON list. A keyboard is found by its name, which is the
 * name of its background file in the cache.
 */
public class MyKeyboardPref {
    private final SharedPreferences preferences;

    private MyKeyboardPref(Context context) {
        preferences = context.getSharedPreferences("my_keyboards", Context.MODE_PRIVATE);
    }

    public static MyKeyboardPref getInstance(Context context) {
        return new MyKeyboardPref(context);
    }

    public List<Keyboard> getItemList() {
        // With nothing stored, the default "[]" parses to an empty list, and addItem extends that
        // list for the first keyboard.
        List<Keyboard> list = new Gson().fromJson(preferences.getString("keyboards", "[]"),
                new TypeToken<List<Keyboard>>() {
                }.getType());
        return list;
    }

    public Keyboard getItem(String name) {
        for (Keyboard keyboard : getItemList()) {
            // The first match wins. Names are compared exactly, so "Blue" does not find
            // "Blue.png".
            if (keyboard.getName().equals(name)) {
                return keyboard;
            }
        }
        // null when no keyboard has that name.
        return null;
    }

    /**
     * Appends without checking names, so a second keyboard with an existing name is stored too,
     * and getItem then returns the earlier one.
     */
    public void addItem(Keyboard keyboard) {
        List<Keyboard> list = getItemList();
        list.add(keyboard);
        save(list);
    }

    public void updateItem(String name, Keyboard keyboard) {
        List<Keyboard> list = getItemList();
        for (int i = 0; i < list.size(); i++) {
            // Replaces every entry with a matching name, not only the first; with no match the
            // list is saved back unchanged.
            if (list.get(i).getName().equals(name)) {
                list.set(i, keyboard);
            }
        }
        save(list);
    }

    /**
     * Changes only fontID on matching entries and keeps their other settings, unlike updateItem,
     * which swaps in the whole object.
     */
    public void updateFont(String name, int fontId) {
        List<Keyboard> list = getItemList();
        for (Keyboard keyboard : list) {
            if (keyboard.getName().equals(name)) {
                keyboard.setFontID(fontId);
            }
        }
        save(list);
    }

    private void save(List<Keyboard> list) {
        // apply writes to disk in the background, but a following getItemList in this process
        // already reads the new string from the preferences' memory.
        preferences.edit().putString("keyboards", new Gson().toJson(list)).apply();
    }
}
