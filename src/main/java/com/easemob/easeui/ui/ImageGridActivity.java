/*
 * onCreate reads every video row of the media store into two parallel lists, paths and durations,
 * kept in the same order so that one grid position indexes both. The grid adapter draws each path
 * as a square thumbnail, and a tap returns that position's two entries to the caller before the
 * activity closes. Everything happens once in onCreate, and the lists are not reloaded afterwards.
 */
package com.easemob.easeui.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.easemob.easeui.R;
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity;
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks a video of the phone's media store for the chat page: the videos, newest first, in a
 * grid; the one tapped is handed back as "path" (its file) and "dur" (its length in seconds).
 */
public class ImageGridActivity extends BaseAppCompatActivity {

    /**
     * Filled only in onCreate; entry i here and entry i in durations describe the same video.
     */
    private final List<String> paths = new ArrayList<>();
    private final List<Integer> durations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION},
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        // A null cursor leaves both lists empty, so the grid shows nothing.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column indices follow the projection order: 0 is the file path and 1 is the
                // duration in milliseconds.
                paths.add(cursor.getString(0));
                // Integer division drops the fraction, so 65 900 ms becomes 65 seconds.
                durations.add((int) (cursor.getLong(1) / 1000));
            }
            cursor.close();
        }

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        final int size = AutoLayoutUtils.px(240f);
        grid.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused when it is already an ImageView; size and crop are set
                // again on every bind either way.
                ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                imageView.setLayoutParams(new GridView.LayoutParams(size, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getContext()).load(new File(getItem(position))).placeholder(R.drawable.ic_chat_micro_video).into(imageView);
                return imageView;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both extras come from the same index, which lines up because onCreate filled the
                // two lists together.
                setResult(RESULT_OK, new Intent()
                        .putExtra("path", paths.get(position))
                        .putExtra("dur", durations.get(position)));
                finish();
            }
        });
        setContentView(grid);
        setTitle(R.string.attach_video);
    }
}
