/*
 * Runs a Geocoder name lookup for the trimmed search text, started from the button or the
 * keyboard's search action, and lists up to five matches. On API 33 and up it uses the Geocoder's
 * asynchronous form; below that, the blocking form runs on a new thread. Both paths end in
 * showAddresses on the UI thread, which refills the matching addresses list and adapter. A tapped
 * row is sent back through the result extras.
 */
package com.evbebex.omni.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evbebex.omni.BaseActivity;
import com.evbebex.omni.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds delivery addresses for the typed text with Android's Geocoder. Picking one returns RESULT_OK with
 * the extras location_address, location_id, latitude and longitude.
 */
public class SearchAddressActivity extends BaseActivity {

    /**
     * An upper bound handed to the Geocoder, which may return fewer.
     */
    private static final int MAX_RESULTS = 5;

    /** The Geocoder every search goes through. */
    Geocoder geocoder;
    private EditText edtSearchAddress;
    private TextView txtAddressMessage;
    private ArrayAdapter<String> adapter;
    /**
     * Holds the Address behind each adapter row in the same order, so a clicked position indexes
     * both.
     */
    private final List<Address> addresses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        geocoder = new Geocoder(this, Locale.getDefault());
        edtSearchAddress = findViewById(R.id.edtSearchAddress);
        txtAddressMessage = findViewById(R.id.txtAddressMessage);
        ListView lvAddresses = findViewById(R.id.lvAddresses);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        lvAddresses.setAdapter(adapter);
        lvAddresses.setOnItemClickListener((parent, view, position, id) -> returnAddress(addresses.get(position)));
        findViewById(R.id.btnSearchAddress).setOnClickListener(v -> search());
        edtSearchAddress.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    private void search() {
        String text = edtSearchAddress.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            // Empty or blank text starts no lookup and leaves the current list as it is.
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(text, MAX_RESULTS, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> found) {
                    // The listener may be called off the main thread, so the views are touched
                    // through runOnUiThread.
                    runOnUiThread(() -> showAddresses(found, R.string.no_address_found));
                }

                @Override
                public void onError(String errorMessage) {
                    runOnUiThread(() -> showAddresses(null, R.string.address_search_failed));
                }
            });
        } else {
            // The older call blocks until the lookup ends, so it runs on its own thread rather
            // than on the UI thread.
            new Thread(() -> {
                List<Address> found = null;
                int message = R.string.no_address_found;
                try {
                    found = geocoder.getFromLocationName(text, MAX_RESULTS);
                } catch (IOException e) {
                    // A null result without an exception keeps the no-address message; only an
                    // IOException switches to the failure message.
                    message = R.string.address_search_failed;
                }
                // The lambda below needs effectively final values, hence these copies of found and
                // message.
                List<Address> result = found;
                int emptyMessage = message;
                runOnUiThread(() -> showAddresses(result, emptyMessage));
            }).start();
        }
    }

    /** Lists the addresses found, or shows emptyMessage when there are none. */
    private void showAddresses(List<Address> found, int emptyMessage) {
        // Both lists are cleared together on every call, which keeps rows and addresses aligned
        // even when nothing is found.
        addresses.clear();
        adapter.clear();
        if (found == null || found.isEmpty()) {
            txtAddressMessage.setText(emptyMessage);
            txtAddressMessage.setVisibility(View.VISIBLE);
            return;
        }
        txtAddressMessage.setVisibility(View.GONE);
        for (Address address : found) {
            addresses.add(address);
            adapter.add(describe(address));
        }
    }

    /** The address lines, or the place and town names when the Geocoder gives no lines. */
    private String describe(Address address) {
        List<String> parts = new ArrayList<>();
        // getMaxAddressLineIndex is -1 when the address has no lines, so the loop adds nothing and
        // the fallback below runs.
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            parts.add(address.getAddressLine(i));
        }
        if (parts.isEmpty()) {
            // Missing names are skipped, so the join has no stray commas.
            for (String part : new String[]{address.getFeatureName(), address.getLocality()}) {
                if (!TextUtils.isEmpty(part)) {
                    parts.add(part);
                }
            }
        }
        return TextUtils.join(", ", parts);
    }

    private void returnAddress(Address address) {
        Intent data = new Intent();
        data.putExtra("location_address", describe(address));
        // The Geocoder gives no place id: the coordinates stand for the place.
        data.putExtra("location_id", String.format(Locale.US, "%.6f,%.6f",
                address.getLatitude(), address.getLongitude()));
        data.putExtra("latitude", address.getLatitude());
        data.putExtra("longitude", address.getLongitude());
        setResult(RESULT_OK, data);
        finish();
    }
}
