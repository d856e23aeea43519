/*
 * Lists city search results by name for the picker's result list. The activity replaces the
 * contents through updateCities, which triggers a redraw, and row taps read the City back through
 * getCity. Rows are recycled using a view holder stored in the view tag.
 */
package com.jalnomex.kfx.base.view.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.core.model.entity.param.City;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter {

    private List<City> cities;
    private Context context;

    public SearchResultAdapter(Context context, List<City> cities) {
        this.cities = cities;
        this.context = context;
    }

    /**
     * The first list passed in is kept by reference. Later calls clear it and copy the new
     * contents in, so the list given on the first call is changed by each later update.
     */
    public void updateCities(List<City> cities) {
        if (this.cities == null) {
            this.cities = cities;
        } else {
            this.cities.clear();
            this.cities.addAll(cities);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 until the first update when the adapter was built with a null list.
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

        SearchResultViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cp_item_search_result_listview, parent, false);
            viewHolder = new SearchResultViewHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_item_result_listview_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchResultViewHolder) convertView.getTag();
        }

        viewHolder.nameView.setText(cities.get(position).getName());

        return convertView;
    }

    public static class SearchResultViewHolder {

        TextView nameView;

    }

}
