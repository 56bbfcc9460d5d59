/*
 * Checks the start-up work the application class does: the map from zone keys to platform time
 * zone IDs, and the cleaning of saved zones read from preferences. Robolectric builds the
 * application from the manifest before each test, so the first test only reads the result. The
 * second test plants saved zones and then runs the start-up again by hand.
 */
package pl.quavelio.timezoneconverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

    @Test
    public void startFromManifestBuildsTheZoneMap() {
        // The stored context being the very application Robolectric created shows that start-up
        // already ran before the test body.
        assertSame(RuntimeEnvironment.getApplication(), AppController.context);
        assertTrue(AppController.allTimezones.keySet().containsAll(Arrays.asList(TimeZone.getAvailableIDs())));
        assertEquals("Europe/Warsaw", AppController.allTimezones.get("Europe/Warsaw"));
        assertEquals("America/Denver", AppController.allTimezones.get("America/Texas/El_Paso"));
        assertEquals("America/Chicago", AppController.allTimezones.get("America/Texas/Houston"));
        // The Etc keys carry the opposite sign from the ID they map to.
        assertEquals("Etc/GMT+5", AppController.allTimezones.get("Etc/GMT-5"));
        assertEquals("Etc/GMT-12", AppController.allTimezones.get("Etc/GMT+12"));
        // Every value must be an ID the platform knows.
        assertTrue(Arrays.asList(TimeZone.getAvailableIDs()).containsAll(AppController.allTimezones.values()));
        // A key with no city part still resolves.
        assertEquals("America/Chicago", AppController.allTimezones.get("America/Mississippi"));
    }

    @Test
    public void startDropsUnknownSavedZonesAndStoresTheRest() throws Exception {
        // Points SharedPref at this test's empty preferences, so only the zones set next are
        // stored.
        TestSupport.freshPreferences();
        SharedPref.setSavedZones(new HashSet<>(Arrays.asList(
                "Europe/Warsaw", "America/Texas/Houston", "Europe/Nowhere")));

        // Runs start-up a second time so that it reads the zones just stored.
        RuntimeEnvironment.getApplication().onCreate();

        // "Europe/Nowhere" is not a key of the map, so it is dropped, and the two kept keys come
        // back in alphabetical order.
        assertEquals(Arrays.asList("America/Texas/Houston", "Europe/Warsaw"), AppController.savedZones);
        // The cleaned list is written back, so preferences no longer hold the unknown zone.
        assertEquals(new TreeSet<>(AppController.savedZones), SharedPref.getSavedZones());
    }
}
