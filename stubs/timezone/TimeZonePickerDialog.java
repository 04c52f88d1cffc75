// Stand-in for the time-zone picker library the app's scheduled presence screen uses (not served by a
// registry): the members the app calls, over java.time's zone rules.
package timezone;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Lets the user pick a time zone from a searchable list. Arguments: "bundle_event_start_time" (the
 * instant the offsets are shown for), "bundle_event_time_zone" (the zone listed even if it is not
 * a Region/City id) and "searchBoxHint". The choice goes to listener, then the dialog closes.
 */
public class TimeZonePickerDialog extends DialogFragment {

    public interface TimeZonePickerListener {
        void onTimeZoneSelected(EventAccountInfo timeZone);
    }

    public TimeZonePickerListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        long startTime = args.getLong("bundle_event_start_time", System.currentTimeMillis());
        String timeZoneId = args.getString("bundle_event_time_zone", TimeZone.getDefault().getID());
        final TimeZoneData data = new TimeZoneData(requireContext(), timeZoneId, startTime);

        final ArrayList<EventAccountInfo> shown = new ArrayList<>(data.zones);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        fill(adapter, shown);

        EditText search = new EditText(requireContext());
        search.setHint(args.getString("searchBoxHint"));
        search.setSingleLine(true);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matches the id (e.g. Europe/Oslo) or the display name, ignoring case
                String query = s.toString().trim().toLowerCase(Locale.getDefault());
                shown.clear();
                for (EventAccountInfo info : data.zones) {
                    if (query.isEmpty()
                            || info.timeZoneId.toLowerCase(Locale.getDefault()).contains(query)
                            || info.displayName.toLowerCase(Locale.getDefault()).contains(query)) {
                        shown.add(info);
                    }
                }
                fill(adapter, shown);
            }
        });

        ListView list = new ListView(requireContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onTimeZoneSelected(shown.get(position));
                }
                dismiss();
            }
        });

        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(search);
        layout.addView(list);

        return new AlertDialog.Builder(requireContext()).setView(layout).create();
    }

    private void fill(ArrayAdapter<String> adapter, ArrayList<EventAccountInfo> zones) {
        adapter.clear();
        for (EventAccountInfo info : zones) {
            adapter.add(info.displayName + ", " + info.formatFor(requireContext()) + " (" + info.timeZoneId + ")");
        }
        adapter.notifyDataSetChanged();
    }
}
