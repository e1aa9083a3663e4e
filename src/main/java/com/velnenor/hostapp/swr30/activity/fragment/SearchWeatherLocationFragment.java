/*
 * Lets the user pick a weather location by typing a search, tapping a recent location or using the
 * device's current position. A location fix starts a geo lookup on the weather provider's
 * executor, and the locations found fill the results adapter behind the auto-complete field. The
 * fragment is a location listener only while resumed. A keyboard layout listener sits on the
 * activity's content view for as long as this view exists. The typed text and the results are
 * saved when the fragment is recreated. returnLocation sends the chosen location back as result
 * extras and finishes the activity.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import android.app.DialogFragment;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.utils.views.KeyEventAwareAutoCompleteTextView;
import com.velnenor.location.LocationCallback;
import com.velnenor.location.LocationProvider;
import com.velnenor.smartwear.hostapp.locator.SystemServices;
import com.velnenor.weather.provider.GenericLocation;
import com.velnenor.weather.provider.GeoLookupTask;
import com.velnenor.weather.provider.LocationsCallback;
import com.velnenor.weather.provider.WeatherProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A fragment for performing a location search, by accessing a LocationService.
 */
public class SearchWeatherLocationFragment extends DialogFragment implements LocationCallback, LocationsCallback {
    private static final Class CLASS = SearchWeatherLocationFragment.class;

    WeatherProvider weatherProvider;
    LocationResultAdapter resultsAdapter;
    KeyEventAwareAutoCompleteTextView searchText;
    GenericLocation selectedLocation;
    private LocationProvider locationService;
    boolean enabled = true;
    private KeyboardLayoutListener keyboardLayoutListener;

    /**
     * Returns the chosen location to the calling activity and finishes it.
     */
    static void returnLocation(final SearchWeatherLocationFragment fragment, final GenericLocation location) {
        // The result carries the city name, the city id and the state under fixed extra keys,
        // which the caller must read along with the same result code.
        Intent intent = new Intent();
        intent.putExtra("cityName", location.city);
        intent.putExtra("cityId", location.cityId);
        intent.putExtra("state", location.state);
        // The result is set before finish so that it is delivered to the calling activity.
        fragment.getActivity().setResult(987654, intent);
        fragment.getActivity().finish();
    }

    @Override
    public final void onLocation(final Location location) {
        Object[] values = new Object[3];
        values[0] = location.getLongitude();
        values[1] = location.getLatitude();
        values[2] = new Date(location.getTime());

        WeatherProvider weatherProvider = this.weatherProvider;
        double longitude = location.getLongitude();
        double latitude = location.getLatitude();
        // The callback wraps this fragment, so the lookup's results come back through
        // onLocationsFound.
        LocationsFoundListener callback = new LocationsFoundListener(this);
        // The constructor takes latitude first, then longitude, the reverse of the values array
        // above.
        GeoLookupTask geoLookupTask = new GeoLookupTask(weatherProvider, latitude, longitude, callback);
        // Runs the lookup on the weather provider's executor.
        geoLookupTask.executeOnExecutor(weatherProvider.executor, new Void[0]);
    }

    @Override
    public final void onLocationsFound(final List<GenericLocation> locations) {
        // A result can arrive after the fragment has been detached or its view destroyed; it is
        // then dropped.
        if (getActivity() != null && getView() != null) {
            View historyScroll = getView().findViewById(R.id.historyScroll);
            // Recent locations are shown only while the search text is blank, whitespace included;
            // any typed text hides them.
            if (searchText.getText().toString().trim().isEmpty()) {
                historyScroll.setVisibility(View.VISIBLE);
            } else {
                historyScroll.setVisibility(View.GONE);
            }
            // replaceAll swaps the whole list, so results of earlier lookups are not kept.
            resultsAdapter.replaceAll(locations);
        }

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Object[] objArr = new Object[1];
        objArr[0] = savedInstanceState;
        String.format("onCreate(). Bundle: %s", objArr);
        super.onCreate(savedInstanceState);
        // The services are looked up here because onCreateView, which runs after onCreate, uses
        // weatherProvider and resultsAdapter.
        weatherProvider = (WeatherProvider)SystemServices.getSystemService("WEATHER_PROVIDER_SERVICE",
                getActivity());

        // Starts empty; lookups and restored state fill it.
        resultsAdapter = new LocationResultAdapter(getActivity(), new ArrayList<GenericLocation>());

        locationService = (LocationProvider)SystemServices.getSystemService("SONY_LOCATION_SERVICE", getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        Object[] objArr = new Object[1];
        objArr[0] = savedInstanceState;
        String.format("onCreateView(). Bundle: %s", objArr);
        View inflate = inflater.inflate(R.layout.search_predict_location, container, false);
        View findViewById = inflate.findViewById(R.id.autoCompleteTextView);
        searchText = (KeyEventAwareAutoCompleteTextView)findViewById;
        searchText.addTextChangedListener(new SearchTextWatcher(this));
        searchText.setAdapter(resultsAdapter);
        searchText.setOnItemClickListener(new SearchResultClickListener(this));
        // A threshold of 1 lets suggestions appear after the first typed character.
        searchText.setThreshold(1);
        searchText.setOnKeyPreImeListener(new SearchKeyListener(this));

        View cross = inflate.findViewById(R.id.cross);
        cross.setOnClickListener(new ClearTextClickListener(this));
        // The listener is attached to the activity's content view, outside this fragment's view,
        // so onDestroyView has to remove it.
        keyboardLayoutListener = new KeyboardLayoutListener(this);
        getActivity().findViewById(R.id.content)
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(keyboardLayoutListener);
        LinearLayout historyContainer = (LinearLayout)inflate.findViewById(R.id.historyLocations);
        // Adds one row per stored location, each with its own LocationClickListener. The container
        // becomes visible only when at least one row is added.
        List<GenericLocation> recentlySelectedCityNames = weatherProvider.locationHolder.storage.getLocations();
        for (final GenericLocation location : recentlySelectedCityNames) {
            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            View viewGroup = layoutInflater.inflate(R.layout.location_result_item,
                    historyContainer,
                    false);
            TextView header = (TextView)viewGroup.findViewById(R.id.text1);
            TextView subHeader = (TextView)viewGroup.findViewById(R.id.text2);
            ImageView icon = (ImageView)viewGroup.findViewById(R.id.image);
            header.setText(location.city);
            subHeader.setText(location.state);
            icon.setImageResource(R.drawable.location_history);
            viewGroup.setOnClickListener(new LocationClickListener(this, location));
            historyContainer.addView(viewGroup);
            historyContainer.setVisibility(View.VISIBLE);
        }

        // On recreation the saved results go into the adapter before the text is set, so the text
        // watcher added above sees the restored list.
        if (savedInstanceState != null) {
            String enteredText = savedInstanceState.getString("entered_text");
            // The stored value is the ArrayList written in onSaveInstanceState.
            resultsAdapter.replaceAll((List)savedInstanceState.getSerializable("location_results"));
            searchText.setText(enteredText);
        }

        return inflate;
    }

    @Override
    public void onDestroyView() {
        // Clearing the field after removal means the listener is removed at most once per created
        // view.
        if (keyboardLayoutListener != null) {
            getActivity().findViewById(R.id.content)
                    .getViewTreeObserver()
                    .removeGlobalOnLayoutListener(keyboardLayoutListener);
            keyboardLayoutListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft input while paused; onResume asks for it to be visible again.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Stops location callbacks while the fragment is not in the foreground.
        locationService.listeners.remove(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus goes to the search field before the soft input is made visible, so the keyboard
        // opens on that field.
        searchText.requestFocus();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        LocationProvider locationService = this.locationService;
        // Registers this fragment and requests a fix; the fix arrives in onLocation.
        locationService.listeners.add(this);
        if (!locationService.listeners.isEmpty()) {
            locationService.requestLocation();
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        outState.putString("entered_text", searchText.getText().toString());
        // The results are copied into a new ArrayList so that a serializable list is stored under
        // location_results.
        outState.putSerializable("location_results", new ArrayList(resultsAdapter.locations));
        super.onSaveInstanceState(outState);
    }
}
