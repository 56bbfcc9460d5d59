/*
 * Drives the settings screen through Robolectric. Tapping a default-zone row opens a choice dialog
 * with three options. The third option opens a second dialog that lists the zones and can be
 * filtered. Each test starts from empty preferences, in which "from" is my location and "to" is
 * left empty. Tests check what each path stores in SharedPref and what the row then shows. Clicks
 * only take effect after the main looper is idled, so the helpers do that before reading the
 * result.
 */
package pl.quavelio.timezoneconverter;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Kept so a test can pause and resume the activity.
     */
    private ActivityController<SettingsActivity> controller;
    private SettingsActivity activity;
    /**
     * The rows showing the default "from" and "to" zones; tapping one opens its choice dialog.
     */
    private TextView fromTV, toTV;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshPreferences();
    }

    private void open() {
        // setup() takes the activity through create, start and resume, so its views and stored
        // values are in place.
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        activity = controller.get();
        fromTV = activity.findViewById(R.id.fromTV);
        toTV = activity.findViewById(R.id.toTV);
    }

    /**
     * Returns the newest dialog, which is the one this click opened once the looper has run.
     */
    private static Dialog tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Options by position, as the tests use them: 0 leaves the zone empty, 1 is my location, 2 is
     * a custom zone.
     */
    private static RadioButton option(Dialog choice, int index) {
        return (RadioButton) ((RadioGroup) choice.findViewById(R.id.radioGroup)).getChildAt(index);
    }

    private static void press(Dialog dialog, int buttonId) {
        dialog.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenOpensWithUpArrowPortraitLockAndStoredDefaults() {
        open();
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
        // The lock depends on a resource that can differ by device configuration, so the expected
        // value is read from the same resource.
        int expected = activity.getResources().getBoolean(R.bool.portrait_only)
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        assertEquals(expected, activity.getRequestedOrientation());
        assertEquals(activity.getString(R.string.my_location), fromTV.getText().toString());
        assertEquals(activity.getString(R.string.leave_empty), toTV.getText().toString());

        SharedPref.setDefaultFromZone("America/Texas/Houston");
        // Reopening shows that the row reads the stored value when the activity is created.
        open();
        assertEquals("America/Texas/Houston", fromTV.getText().toString());
    }

    @Test
    public void choosingNoneOrMyLocationStoresItAndCancelChangesNothing() {
        open();
        Dialog choice = tap(fromTV);
        // With fresh preferences "from" is "myLocation", so option 1 comes preselected.
        assertTrue(option(choice, 1).isChecked());
        option(choice, 0).performClick();
        press(choice, R.id.buttonOk);
        assertFalse(choice.isShowing());
        // The empty option stores an empty string.
        assertEquals("", SharedPref.getDefaultFromZone());
        assertEquals(activity.getString(R.string.leave_empty), fromTV.getText().toString());

        choice = tap(toTV);
        assertTrue(option(choice, 0).isChecked());
        option(choice, 1).performClick();
        press(choice, R.id.buttonOk);
        assertEquals("myLocation", SharedPref.getDefaultToZone());
        assertEquals(activity.getString(R.string.my_location), toTV.getText().toString());

        choice = tap(toTV);
        assertTrue(option(choice, 1).isChecked());
        option(choice, 0).performClick();
        // Cancel discards the option clicked before it.
        press(choice, R.id.buttonCancel);
        assertFalse(choice.isShowing());
        assertEquals("myLocation", SharedPref.getDefaultToZone());
        assertEquals(activity.getString(R.string.my_location), toTV.getText().toString());
    }

    @Test
    public void customWithoutAPickedZoneShowsSnackbarInTheOpenDialog() {
        open();
        Dialog choice = tap(fromTV);
        // A second dialog opens over the choice dialog.
        Dialog zones = tap(option(choice, 2));
        // Cancelling the zone list returns to the choice dialog, which stays open.
        press(zones, R.id.buttonCancel);
        assertFalse(zones.isShowing());
        assertTrue(choice.isShowing());

        // OK with the custom option but no zone picked neither closes the dialog nor stores
        // anything.
        press(choice, R.id.buttonOk);
        TextView snackbar = choice.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("You haven't chosen any zone! Tap your choice again", snackbar.getText().toString());
        assertTrue(choice.isShowing());
        assertEquals("myLocation", SharedPref.getDefaultFromZone());
    }

    @Test
    public void pickingAFilteredCustomZoneStoresAndShowsIt() {
        // Stored first, so the last step can check that this row's custom zone survives a later
        // OK.
        SharedPref.setDefaultFromZone("Europe/Warsaw");
        open();
        Dialog choice = tap(toTV);
        Dialog zones = tap(option(choice, 2));
        ListView list = zones.findViewById(R.id.zonesLV);
        // Before any filtering, the list shows every key of the zone map in the map's own order.
        assertEquals(new ArrayList<>(AppController.allTimezones.keySet()), TestSupport.shown(list.getAdapter()));

        ((EditText) zones.findViewById(R.id.filteringET)).setText("texas");
        // The typed text filters the list on a worker thread, so it has to settle before the rows
        // are read.
        TestSupport.settle();
        List<String> rows = TestSupport.shown(list.getAdapter());
        assertTrue(rows.size() > 1);
        for (String row : rows) {
            // Lower-case "texas" matched these rows despite their capital letter.
            assertTrue(row, row.contains("Texas"));
        }
        // The click must use the position within the filtered rows, not within the full list.
        int position = rows.indexOf("America/Texas/El_Paso");
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("America/Texas/El_Paso", SharedPref.getDefaultToZone());
        assertFalse(zones.isShowing());
        assertFalse(choice.isShowing());
        // Picking a row stores the key and closes both dialogs at once.
        assertEquals("America/Texas/El_Paso", toTV.getText().toString());

        choice = tap(fromTV);
        // A stored zone that is neither empty nor my location preselects the custom option.
        assertTrue(option(choice, 2).isChecked());
        // OK on a preselected custom option with no new pick keeps the stored zone instead of
        // showing the snackbar.
        press(choice, R.id.buttonOk);
        assertEquals("Europe/Warsaw", SharedPref.getDefaultFromZone());
    }

    @Test
    public void upFinishesAndPauseDismissesTheOpenDialog() {
        open();
        Dialog choice = tap(toTV);
        // Pausing dismisses the open dialog.
        controller.pause();
        assertFalse(choice.isShowing());

        controller.resume();
        // The toolbar's up arrow reports itself as android.R.id.home, and handling it finishes the
        // activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
