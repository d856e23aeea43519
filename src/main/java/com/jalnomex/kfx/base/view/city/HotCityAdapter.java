/*
 * Backs the hot-city grid in the city list's second row with a fixed list of nine city names built
 * in the constructor. getView recycles cells through a view holder kept in the view tag.
 * getHotCity gives the click handler the name at a grid position.
 */
package com.jalnomex.kfx.base.view.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnomex.kfx.base.R;

import java.util.ArrayList;
import java.util.List;

public class HotCityAdapter extends BaseAdapter {

    private Context context;
    private List<String> hotCities;

    public HotCityAdapter(Context context) {
        this.context = context;

        hotCities = new ArrayList<>();
        hotCities.add("北京");
        hotCities.add("上海");
        hotCities.add("广州");
        hotCities.add("深圳");
        hotCities.add("杭州");
        hotCities.add("南京");
        hotCities.add("天津");
        hotCities.add("武汉");
        hotCities.add("重庆");
    }

    @Override
    public Object getItem(int position) {
        return getHotCity(position);
    }

    @Override
    public int getCount() {
        // hotCities is always filled in the constructor, so this returns 9.
        return hotCities == null ? 0 : hotCities.size();
    }

    public String getHotCity(int pos) {
        return hotCities == null ? null : hotCities.get(pos);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HotCityViewHolder viewHolder;
        if (convertView == null) {
            // Cells are inflated only when no recycled view is offered; the holder caches the name
            // view so later calls skip findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.cp_item_hot_city_gridview, parent, false);
            viewHolder = new HotCityViewHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_hot_city_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HotCityViewHolder) convertView.getTag();
        }

        String name = hotCities.get(position);

        viewHolder.nameView.setText(name);

        return convertView;
    }

    public static class HotCityViewHolder {

        TextView nameView;

    }

}
