/*
 * Shows a searchable, letter-indexed list of cities, with a located-city row fed by a one-shot
 * AMap location request, and returns the chosen name to the caller. onCreate must build the
 * adapters before the views, because initViews attaches cityAdapter and searchAdapter to the
 * lists. The location listener and the retry callback both drive cityAdapter's locate state. A
 * pick from the located row, the hot cities, the main list or the search results always ends in
 * back(), which sets the result, stores the name and posts it on RxBus.
 */
package com.jalnomex.kfx.base.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.base.view.city.CityListAdapter;
import com.jalnomex.kfx.base.view.city.SearchResultAdapter;
import com.jalnomex.kfx.core.data.db.city.CityRepository;
import com.jalnomex.kfx.core.model.entity.param.City;
import com.jalnomex.kfx.core.util.PreferenceUtils;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.util.loading.RxBus;
import com.jalnomex.kfx.core.widget.SideLetterBar;

import java.util.List;

@Route(path = "/base/city_picker")
public class CityPickerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Key under which back() puts the picked city name in the result Intent.
     */
    public static final String EXTRA_PICKED_CITY = "picked_city";

    private ListView allCityList;
    private ListView searchResultList;

    private EditText searchEdit;

    private ViewGroup emptyView;

    private ImageView clearButton;
    private ImageView backButton;

    private SideLetterBar sideLetterBar;

    private CityListAdapter cityAdapter;
    private SearchResultAdapter searchAdapter;

    private AMapLocationClient locationClient;

    private CityRepository cityRepository;

    /**
     * List from CityRepository, shared with cityAdapter, which inserts its two header rows into
     * this same list.
     */
    private List<City> cities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp_activity_city_list);

        // Adapters come first: initViews sets them on the lists, and startLocation's listener
        // calls cityAdapter.
        initAdapters();

        initViews();

        startLocation();

    }

    /**
     * Requests a single high-accuracy fix. The listener turns the outcome into locate state 888
     * with the city name, or 666 on a nonzero error code. A null location leaves the state
     * unchanged, so the row keeps its current text.
     */
    private void startLocation() {

        // 声明AMapLocationClient类对象
        locationClient = new AMapLocationClient(this);

        // 声明AMapLocationClientOption对象
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix per startLocation call; the retry path in initAdapters calls startLocation again
        // for another attempt.
        option.setOnceLocation(true);

        locationClient.setLocationOption(option);

        locationClient.setLocationListener(new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {

                        String city = amapLocation.getCity();
                        String district = amapLocation.getDistrict();
                        // The displayed name is what StringUtils.trimLastChar returns for the
                        // city, with the district as its second argument. That same string is
                        // returned if the user taps the located row.
                        city = StringUtils.trimLastChar(city, district);

                        // 888: located
                        cityAdapter.setLocateState(888, city);

                    } else {

                        // 666: locating failed
                        cityAdapter.setLocateState(666, null);

                    }
                }
            }

        });

        // 启动定位
        locationClient.startLocation();

    }

    /**
     * Loads the repository before reading all cities, since both the main list and the search
     * query it. The click listener maps a pick to back() and a retry to state 111 plus a new
     * location request.
     */
    private void initAdapters() {
        cityRepository = new CityRepository(this);
        cityRepository.load();
        cities = cityRepository.getAllCities();

        cityAdapter = new CityListAdapter(this, cities);
        cityAdapter.setOnCityClickListener(new CityListAdapter.CityClickListener() {

            @Override
            public void onCityPicked(String city) {
                back(city);
            }

            @Override
            public void onRetryLocate() {
                // 111: locating
                cityAdapter.setLocateState(111, null);
                locationClient.startLocation();
            }

        });
        // Starts with a null list; the first updateCities call adopts the search result list
        // itself.
        searchAdapter = new SearchResultAdapter(this, null);

    }

    private void initViews() {

        allCityList = (ListView) findViewById(R.id.listview_all_city);
        allCityList.setAdapter(cityAdapter);
        TextView overlay = (TextView) findViewById(R.id.tv_letter_overlay);
        sideLetterBar = (SideLetterBar) findViewById(R.id.side_letter_bar);
        sideLetterBar.setOverlay(overlay);
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {

            @Override
            public void onLetterSelected(String letter) {
                // getLetterPosition returns -1 for a letter that has no entry in the index.
                int position = cityAdapter.getLetterPosition(letter);
                allCityList.setSelection(position);
            }

            @Override
            public void onArrowSelected() {
                // The arrow leads back to the top: the located city and the hot cities.
                allCityList.setSelection(0);
            }

        });

        //搜索栏
        searchEdit = (EditText) findViewById(R.id.et_search);
        // The watcher reads clearButton, emptyView and searchResultList, which are assigned
        // further down this method. This works because text events only arrive after initViews has
        // finished.
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // Empty text hides the search overlay views, leaving the full city list.
                if (TextUtils.isEmpty(keyword)) {
                    clearButton.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    searchResultList.setVisibility(View.GONE);
                } else {

                    clearButton.setVisibility(View.VISIBLE);
                    searchResultList.setVisibility(View.VISIBLE);
                    List<City> result = cityRepository.searchCities(keyword);
                    // With no matches the adapter is not updated, so it keeps the previous results
                    // while the empty view is made visible.
                    if (result == null || result.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        searchAdapter.updateCities(result);
                    }
                }
            }

        });
        emptyView = (ViewGroup) findViewById(R.id.empty_view);

        searchResultList = (ListView) findViewById(R.id.listview_search_result);
        searchResultList.setAdapter(searchAdapter);
        searchResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns the name of the city at the tapped row of the current search results.
                back(searchAdapter.getCity(position).getName());
            }

        });
        clearButton = (ImageView) findViewById(R.id.iv_search_clear);
        backButton = (ImageView) findViewById(R.id.back);

        clearButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

    }

    /**
     * finish() does not end this method. After the result is set, the name is still stored under
     * SP_KEY_LOCATION in the "kfx" preferences and posted on RxBus with code 3.
     */
    private void back(String cityName) {
        Intent data = new Intent();
        data.putExtra(EXTRA_PICKED_CITY, cityName);
        setResult(RESULT_OK, data);

        finish();

        PreferenceUtils.putString(this, "kfx", "SP_KEY_LOCATION", cityName);
        RxBus.getInstance().postWithPayload(3, cityName);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_search_clear) {
            // Setting empty text also fires afterTextChanged with an empty string, which hides the
            // same three views; the explicit hides repeat that.
            searchEdit.setText("");
            clearButton.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            searchResultList.setVisibility(View.GONE);

        } else if (i == R.id.back) {
            // Leaves without setResult, so the caller receives no picked city.
            finish();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location client created in onCreate by startLocation.
        locationClient.stopLocation();
    }

}
