/*
 * Lets the user pick the default "from" and "to" time zones and stores the choice through
 * SharedPref. Two text views show the current values. Tapping one opens a choice dialog with three
 * radio options: no zone, the "myLocation" marker, or a custom zone. The custom option opens a
 * second dialog with a filterable list of zone names. The field chosenZone carries the pick from
 * the list dialog to the choice dialog's OK handler, which writes the preference and refreshes the
 * matching text view. Throughout, TYPE 0 means the "from" zone and 1 the "to" zone.
 */
package pl.quavelio.timezoneconverter;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before setTextToTV is first called, because setTextToTV writes into
     * them.
     */
    private TextView fromTV, toTV;
    /**
     * Kept as fields so onPause can dismiss whichever dialog is open; a new Dialog replaces each
     * one every time it is opened.
     */
    private Dialog zonesDialog, choiceDialog;
    /**
     * Zone picked in the list dialog and read by the OK handler. An empty value means no zone is
     * picked, and it is reset to empty each time the custom option is tapped.
     */
    String chosenZone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // A boolean resource decides whether the screen is locked to portrait.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        toTV = findViewById(R.id.toTV);
        fromTV = findViewById(R.id.fromTV);
        // Fills both labels from the saved preferences. On first run the "from" label shows the
        // "my location" text, because getDefaultFromZone falls back to "myLocation", and the "to"
        // label shows the "leave empty" text.
        setTextToTV(0);
        setTextToTV(1);
        fromTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createChoicesDialog(0);
            }
        });
        toTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createChoicesDialog(1);
            }
        });
    }

    public void createChoicesDialog(final int TYPE) {
        choiceDialog = new Dialog(this);
        choiceDialog.setContentView(R.layout.dialog_choices);
        choiceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        choiceDialog.getWindow().setWindowAnimations(android.R.style.Animation_Toast);
        final RadioGroup radioGroup = choiceDialog.findViewById(R.id.radioGroup);
        final Button choiceOkBut = choiceDialog.findViewById(R.id.buttonOk);
        Button choiceCancelBut = choiceDialog.findViewById(R.id.buttonCancel);

        String defaultZone;
        if (TYPE == 0)
            defaultZone = SharedPref.getDefaultFromZone();
        else
            defaultZone = SharedPref.getDefaultToZone();
        // The stored value is the pick until the user makes another, so OK with the pre-checked
        // option keeps it rather than a zone left over from an earlier dialog.
        chosenZone = defaultZone;
        // The radio buttons are taken by position, so the layout must keep the order: none, my
        // location, custom.
        RadioButton empty = (RadioButton) radioGroup.getChildAt(0),
                myLoc = (RadioButton) radioGroup.getChildAt(1),
                custom = (RadioButton) radioGroup.getChildAt(2);
        // Pre-checks the option matching the stored value, using the same mapping as setTextToTV.
        // The marker is compared ignoring case, and any other non-empty string checks custom.
        if (TextUtils.isEmpty(defaultZone)) {
            empty.setChecked(true);
        } else if (defaultZone.equalsIgnoreCase("myLocation")) {
            myLoc.setChecked(true);
        } else {
            custom.setChecked(true);
        }

        // Tapping custom clears any earlier pick and opens the list dialog. The click itself
        // checks the radio button, so the OK handler later sees index 2.
        custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosenZone = "";
                zonesDialog = new Dialog(SettingsActivity.this);
                zonesDialog.setContentView(R.layout.dialog_zones);
                zonesDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                zonesDialog.getWindow().setWindowAnimations(android.R.style.Animation_Toast);

                ListView zonesLV = zonesDialog.findViewById(R.id.zonesLV);
                // The zone names are the keys of AppController.allTimezones, copied into a list
                // for the adapter.
                final ArrayList<String> allZones = new ArrayList<>(AppController.allTimezones.keySet());
                final AutoCompleteAdapter adapter = new AutoCompleteAdapter(SettingsActivity.this, android.R.layout.simple_list_item_1, allZones);
                zonesLV.setAdapter(adapter);

                EditText filteringET = zonesDialog.findViewById(R.id.filteringET);
                filteringET.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each edit passes the whole current text to the adapter's filter, which
                        // narrows the list as the user types.
                        adapter.getFilter().filter(s);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                Button cancelBut = zonesDialog.findViewById(R.id.buttonCancel);
                cancelBut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling leaves chosenZone empty and the choice dialog still open, so
                        // nothing is saved until OK is pressed.
                        zonesDialog.dismiss();
                    }
                });

                zonesLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped name becomes chosenZone. OK is then triggered in code, so a
                        // single tap on a zone saves it without a second press.
                        chosenZone = (String) parent.getItemAtPosition(position);
                        zonesDialog.dismiss();
                        choiceOkBut.callOnClick();
                    }
                });

                // Showing is skipped while the activity is finishing, so no dialog window is
                // attached to an activity that is going away.
                if (!isFinishing()) {
                    zonesDialog.show();
                }
            }
        });

        choiceCancelBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                choiceDialog.dismiss();
            }
        });

        choiceOkBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checked button's position in the group, not its id, picks the value. Index 0
                // stores empty, 1 stores "myLocation", and 2 keeps the stored zone or whatever the
                // list dialog put in chosenZone.
                int radioButtonID = radioGroup.getCheckedRadioButtonId();
                View radioButton = radioGroup.findViewById(radioButtonID);
                int index = radioGroup.indexOfChild(radioButton);
                if (index == 0) {
                    chosenZone = "";
                } else if (index == 1) {
                    chosenZone = "myLocation";
                } else if (index == 2) {
                    // For custom, an empty chosenZone or the marker means no list entry was
                    // picked: a snackbar tells the user so, and nothing is saved while the dialog
                    // stays open for another try.
                    if (TextUtils.isEmpty(chosenZone) || chosenZone.equalsIgnoreCase("myLocation")) {
                        // No zone is chosen, post message.
                        Snackbar.make(v, "You haven't chosen any zone! Tap your choice again", Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                }

                // A TYPE other than 0 or 1 saves nothing, though the refresh and dismissal below
                // still run.
                if (TYPE == 0)
                    SharedPref.setDefaultFromZone(chosenZone);
                else if (TYPE == 1)
                    SharedPref.setDefaultToZone(chosenZone);
                // Re-reads the value just written, which apply makes visible in memory at once, so
                // the label shows the new choice.
                setTextToTV(TYPE);
                choiceDialog.dismiss();
            }
        });

        if (!isFinishing()) {
            choiceDialog.show();
        }
    }

    /**
     * Shows the stored value for TYPE in its label. The empty value and the "myLocation" marker
     * (in any case) become the app's own strings; any other zone name is shown as it is.
     */
    private void setTextToTV(int TYPE) {
        String defaultZone;
        TextView target;
        if (TYPE == 0) {
            defaultZone = SharedPref.getDefaultFromZone();
            target = fromTV;
        } else {
            defaultZone = SharedPref.getDefaultToZone();
            target = toTV;
        }

        if (TextUtils.isEmpty(defaultZone)) {
            target.setText(getString(R.string.leave_empty));
        } else if (defaultZone.equalsIgnoreCase("myLocation")) {
            target.setText(getString(R.string.my_location));
        } else {
            target.setText(defaultZone);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Back button
        if (item.getItemId() == android.R.id.home) {
            // Sets the fade animation before leaving the activity.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Both dialogs are closed when the activity leaves the foreground. Either may still be
        // null if it was never opened.
        if (zonesDialog != null)
            zonesDialog.dismiss();
        if (choiceDialog != null)
            choiceDialog.dismiss();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        super.onPause();
    }
}
