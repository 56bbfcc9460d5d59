/*
 * Static wrapper around one private SharedPreferences file named after the package. It stores a
 * set of saved zone names and the default "to" and "from" zones. init must run before any other
 * method, since all of them use the fields it fills. Writes go through a single shared editor with
 * apply, so reads see them at once while saving happens in the background.
 */
package pl.quavelio.timezoneconverter;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

class SharedPref {

    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    private static final String DEFAULT_TO_ZONE = "defaultToZone", DEFAULT_FROM_ZONE = "defaultFromZone";

    /**
     * Repeated calls do nothing once both fields are set, so the first context's package name
     * chooses the file.
     */
    static void init(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(
                    context.getPackageName(), Context.MODE_PRIVATE);
        }
        if (editor == null) {
            editor = sharedPreferences.edit();
        }
    }

    /**
     * Natural-sorted set of saved zones.
     */
    static TreeSet getSavedZones() {
        TreeSet<String> sortedSet = new TreeSet<>();
        // The empty default means that before any save this returns an empty set.
        sortedSet.addAll(sharedPreferences.getStringSet("savedZones", new HashSet<String>()));
        return sortedSet;
    }

    static void setSavedZones(Set<String> set) {
        editor.putStringSet("savedZones", set);
        editor.apply();
    }

    static void addNewZone(String whichNew) {
        // Reads, adds and writes back the whole set. Adding a name that is already present changes
        // nothing.
        TreeSet zones = getSavedZones();
        zones.add(whichNew);
        setSavedZones(zones);
    }

    static void removeSavedZone(String whichDeleted) {
        TreeSet<String> savedZones = new TreeSet<>();
        savedZones.addAll(getSavedZones());
        // Removing a name that is not present leaves the set as it was, but it is still written
        // back.
        savedZones.remove(whichDeleted);
        setSavedZones(savedZones);
    }

    static void setDefaultToZone(String defaultToZone) {
        editor.putString(DEFAULT_TO_ZONE, defaultToZone);
        editor.apply();
    }

    static String getDefaultToZone() {
        // Defaults to empty, meaning no zone. The "from" default instead falls back to the
        // "myLocation" marker.
        return sharedPreferences.getString(DEFAULT_TO_ZONE, "");
    }

    static void setDefaultFromZone(String defaultFromZone) {
        editor.putString(DEFAULT_FROM_ZONE, defaultFromZone);
        editor.apply();
    }

    static String getDefaultFromZone() {
        return sharedPreferences.getString(DEFAULT_FROM_ZONE, "myLocation");
    }
}
