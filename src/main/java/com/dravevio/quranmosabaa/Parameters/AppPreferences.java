/*
 * Wraps one private SharedPreferences file named AppPreferences that holds four ints. Each getter
 * returns its default until the matching save has run.
 */
package com.dravevio.quranmosabaa.Parameters;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The reader's state kept across launches. The defaults open page 1 (currentPage 694, as page =
 * quarterLimit - currentPage) and match MainActivity's static defaults.
 */
public class AppPreferences {
    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
    }

    public int getLaunchCount() {
        // -1 marks a count that was never saved, so it differs from any stored count, such as the
        // 0 that ReaderTest stores to bring up the rate dialog.
        return preferences.getInt("launchCount", -1);
    }

    public void saveLaunchCount(int launchCount) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after a save already sees the new value.
        preferences.edit().putInt("launchCount", launchCount).apply();
    }

    public int getCurrentPage() {
        return preferences.getInt("currentPage", 694);
    }

    public void saveCurrentPage(int currentPage) {
        preferences.edit().putInt("currentPage", currentPage).apply();
    }

    public int getBookmarkPage() {
        return preferences.getInt("bookmarkPage", 693);
    }

    public void saveBookmarkPage(int bookmarkPage) {
        preferences.edit().putInt("bookmarkPage", bookmarkPage).apply();
    }

    public int getBrightnessLevel() {
        return preferences.getInt("brightnessLevel", 10);
    }

    public void saveBrightnessLevel(int brightnessLevel) {
        preferences.edit().putInt("brightnessLevel", brightnessLevel).apply();
    }
}
