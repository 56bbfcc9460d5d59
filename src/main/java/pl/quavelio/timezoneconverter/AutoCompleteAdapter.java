/*
 * List adapter for the zone names in SettingsActivity's list dialog. Its filter keeps the names
 * that contain the typed text anywhere, ignoring case, so a city finds its "Region/Country/City"
 * key. The list it is given is kept whole and every filter starts from it, so narrowing and
 * widening work in any order; the empty text shows all names again.
 */
package pl.quavelio.timezoneconverter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AutoCompleteAdapter extends ArrayAdapter<String> {

    private final ArrayList<String> items;
    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
            List<String> shown = new ArrayList<>();
            for (String item : items) {
                if (item.toLowerCase(Locale.ROOT).contains(text)) {
                    shown.add(item);
                }
            }
            FilterResults results = new FilterResults();
            results.values = shown;
            results.count = shown.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            setNotifyOnChange(false);
            clear();
            addAll((List<String>) results.values);
            notifyDataSetChanged();
        }
    };

    public AutoCompleteAdapter(Context context, int resource, ArrayList<String> items) {
        // The adapter shows a copy, so filtering never changes the given list.
        super(context, resource, new ArrayList<>(items));
        this.items = items;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
