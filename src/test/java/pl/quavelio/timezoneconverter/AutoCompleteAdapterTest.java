/*
 * Checks that the adapter's filter matches text anywhere in a name regardless of case, that each
 * filter starts again from the whole list, and that filtering never alters the list passed in.
 */
package pl.quavelio.timezoneconverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AutoCompleteAdapterTest {

    @Test
    public void filterNarrowsIgnoringCaseWidensAgainAndCanMatchNothing() {
        List<String> names = Arrays.asList("America/Texas/Houston", "America/Texas/Dallas",
                "Europe/Warsaw", "Asia/Russia/Omsk");
        // A separate copy, so the last assertion can show that filtering left it untouched.
        ArrayList<String> given = new ArrayList<>(names);
        AutoCompleteAdapter adapter = new AutoCompleteAdapter(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, given);

        // Upper case still matches "Texas", because both sides are lower-cased before comparing.
        adapter.getFilter().filter("TEXAS");
        // Filtering runs on a worker thread and posts its result to the main thread, so nothing
        // changes until both have run.
        TestSupport.settle();
        assertEquals(names.subList(0, 2), TestSupport.shown(adapter));

        adapter.getFilter().filter("houston");
        TestSupport.settle();
        assertEquals(names.subList(0, 1), TestSupport.shown(adapter));

        // Each of the four names contains an "s", so all four come back even though only Houston
        // was shown a moment ago.
        adapter.getFilter().filter("s");
        TestSupport.settle();
        assertEquals(names, TestSupport.shown(adapter));

        adapter.getFilter().filter("Nowhere");
        TestSupport.settle();
        assertEquals(0, adapter.getCount());

        // An empty text is contained in every name, so all of them show again.
        adapter.getFilter().filter("");
        TestSupport.settle();
        assertEquals(names, TestSupport.shown(adapter));
        assertEquals(names, given);
    }
}
