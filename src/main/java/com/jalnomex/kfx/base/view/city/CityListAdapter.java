/*
 * Adapter for the main city list, with two header rows ahead of the cities. Row 0 shows the
 * location state and row 1 a grid of hot cities, and both are built fresh on each getView. Rows
 * from 2 on are recycled city items, with an index letter shown on the first city of each letter
 * group. The constructor precomputes a letter-to-position map for side-bar jumps, and clicks on
 * any row type go to one CityClickListener as a pick or, from the failed located row, a retry.
 */
package com.jalnomex.kfx.base.view.city;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.core.model.entity.param.City;
import com.jalnomex.kfx.core.util.IndexTitleUtils;
import com.jalnomex.kfx.core.widget.cityPicker.WrapHeightGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityListAdapter extends BaseAdapter {

    /**
     * Matches getItemViewType: 0 is the locate row, 1 the hot row and 2 the city rows.
     */
    private static final int viewTypeCount = 3;

    // 111 = locating, 666 = failed, 888 = located
    private int locateState = 111;
    /**
     * Shown and returned on tap while the state is 888.
     */
    private String locatedCity;
    private List<City> cities;
    private Context context;
    private CityClickListener clickListener;

    private LayoutInflater inflater;
    private HashMap<String, Integer> letterIndex;
    private String[] letters;

    /**
     * The two header entries are inserted into the caller's list itself, or into a new list when
     * null. Every city therefore shifts down by two, and positions in letterIndex count the
     * headers.
     */
    public CityListAdapter(Context context, List<City> cities) {

        this.context = context;
        this.cities = cities;
        inflater = LayoutInflater.from(context);

        if (cities == null) {
            cities = new ArrayList<>();
            this.cities = cities;
        }

        // 定位城市
        cities.add(0, new City("定位", "0"));
        // 热门城市
        cities.add(1, new City("热门", "1"));

        int size = cities.size();
        letterIndex = new HashMap<>();
        letters = new String[size];
        // Records the first position of each index title. If titles from row 0 run X, Y, A, A, B,
        // the map gets A→2 and B→4, and letters holds A at 2 and B at 4 with null at 3. Comparing
        // each row only with the row before it means a title that appears in two separate runs is
        // mapped to its later run.
        for (int i = 0; i < size; i++) {
            String currentLetter = IndexTitleUtils.getIndexTitle(cities.get(i).getPinyin());
            String preLetter = i >= 1 ? IndexTitleUtils.getIndexTitle(cities.get(i - 1).getPinyin()) : "";
            if (!TextUtils.equals(currentLetter, preLetter)) {
                letterIndex.put(currentLetter, i);
                letters[i] = currentLetter;
            }
        }

    }

    /**
     * Each state change redraws the list so row 0 shows the new text. A state other than 111, 666
     * or 888 leaves the label as the freshly inflated layout has it.
     */
    public void setLocateState(int state, String city) {
        locateState = state;
        locatedCity = city;
        notifyDataSetChanged();
    }

    /**
     * Returns -1 when no city has that index letter.
     */
    public int getLetterPosition(String letter) {
        Integer pos = letterIndex.get(letter);
        return pos == null ? -1 : pos;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 keep their own types, while every position from 2 on shares type 2 and
        // can be recycled.
        return position < 2 ? position : 2;
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    public City getCity(int pos) {
        return cities == null ? null : cities.get(pos);
    }

    @Override
    public Object getItem(int position) {
        return getCity(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 0:
                // 定位城市
                convertView = inflater.inflate(R.layout.cp_view_locate_city, parent, false);
                ViewGroup locatedLayer = (ViewGroup) convertView.findViewById(R.id.layout_locate);
                TextView tvLocate = (TextView) convertView.findViewById(R.id.tv_located_city);
                switch (locateState) {
                    case 888:
                        tvLocate.setText(locatedCity);
                        break;
                    case 666:
                        tvLocate.setText(R.string.cp_located_failed);
                        break;
                    case 111:
                        tvLocate.setText(context.getString(R.string.cp_locating));
                        break;
                }

                locatedLayer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While locating (111) a tap does nothing; in the failed state it asks for
                        // a retry, and in the located state it picks the city.
                        if (locateState == 666) {
                            if (clickListener != null) {
                                clickListener.onRetryLocate();
                            }
                        } else if (locateState == 888) {
                            if (clickListener != null) {
                                clickListener.onCityPicked(locatedCity);
                            }
                        }
                    }
                });
                break;
            case 1:
                // 热门城市
                convertView = inflater.inflate(R.layout.cp_view_hot_city, parent, false);
                WrapHeightGridView hotGridView = (WrapHeightGridView) convertView.findViewById(R.id.gridview_hot_city);
                // A new HotCityAdapter is made each time row 1 is drawn, and the grid click
                // resolves the name through that same adapter.
                final HotCityAdapter adapter = new HotCityAdapter(context);
                hotGridView.setAdapter(adapter);

                hotGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (clickListener != null) {
                            clickListener.onCityPicked(adapter.getHotCity(position));
                        }
                    }
                });
                break;
            case 2:
                // 城市列表项
                CityViewHolder cityViewHolder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.cp_item_city_listview, parent, false);
                    cityViewHolder = new CityViewHolder();
                    cityViewHolder.letterView = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
                    cityViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
                    convertView.setTag(cityViewHolder);
                } else {
                    cityViewHolder = (CityViewHolder) convertView.getTag();
                }

                if (position < 1) {
                    break;
                }

                final String name = cities.get(position).getName();

                cityViewHolder.nameView.setText(name);

                // The same previous-row comparison as in the constructor decides whether the
                // letter header shows; a row whose title matches the row above hides it.
                String currentLetter = IndexTitleUtils.getIndexTitle(cities.get(position).getPinyin());
                String preLetter = position >= 1 ? IndexTitleUtils.getIndexTitle(cities.get(position - 1).getPinyin()) : "";
                if (!TextUtils.equals(currentLetter, preLetter)) {
                    cityViewHolder.letterView.setVisibility(View.VISIBLE);
                    cityViewHolder.letterView.setText(currentLetter);
                } else {
                    cityViewHolder.letterView.setVisibility(View.GONE);
                }

                // 城市项
                cityViewHolder.nameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onCityPicked(name);
                        }
                    }
                });
                break;
        }
        return convertView;
    }

    public void setOnCityClickListener(CityClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Implemented by the picker screen. onRetryLocate comes only from row 0 in state 666, while
     * onCityPicked can come from any row.
     */
    public interface CityClickListener {

        void onRetryLocate();

        void onCityPicked(String city);

    }

    public static class CityViewHolder {

        TextView letterView;
        TextView nameView;

    }

}
