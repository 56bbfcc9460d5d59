package pl.quavelio.timezoneconverter;

import android.os.Looper;
import android.widget.Adapter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the Robolectric tests.
 */
final class TestSupport {

    private TestSupport() {
    }

    /**
     * SharedPref's static fields outlive one test in the JVM, while each test gets a fresh
     * application with empty preferences: point SharedPref at this test's preferences, as a new
     * process would.
     */
    static void freshPreferences() throws Exception {
        for (String name : new String[]{"sharedPreferences", "editor"}) {
            Field field = SharedPref.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        SharedPref.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Lets pending filters finish on their worker thread, then runs their results on the main
     * thread.
     */
    static void settle() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The names an adapter shows now, in order.
     */
    static List<String> shown(Adapter adapter) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add((String) adapter.getItem(i));
        }
        return items;
    }
}
