/*
 * Fills a grid or list of emojicons, inflating the big or small row layout according to the type
 * fixed at construction. Each row shows the name when its layout has a name view. The icon is
 * taken, in order of preference, from the delete drawable, a resource id, or a file path loaded by
 * Glide.
 */
package com.easemob.easeui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easemob.easeui.R;
import com.easemob.easeui.domain.EaseEmojicon;
import com.easemob.easeui.domain.EaseEmojicon.EmojiconType;

import java.util.List;

public class ExpressionAdapter extends ArrayAdapter<EaseEmojicon> {

    private EmojiconType expressionType;

    public ExpressionAdapter(Context context, int textViewResourceId, List<EaseEmojicon> objects,
                             EmojiconType expressionType) {
        super(context, textViewResourceId, objects);
        this.expressionType = expressionType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The layout is chosen only when inflating; reused views come from this adapter, so they
        // already have the right layout.
        if (convertView == null) {
            if (expressionType == EmojiconType.BIG_EXPRESSION)
                convertView = View.inflate(getContext(), R.layout.ease_row_big_expression, null);
            else
                convertView = View.inflate(getContext(), R.layout.ease_row_expression, null);
        }

        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_expression);
        TextView textView = (TextView) convertView.findViewById(R.id.tv_name);
        EaseEmojicon emojicon = getItem(position);

        // Not every row layout has a name view, so a missing one is skipped.
        if (textView != null) {
            textView.setText(emojicon.getName());
        }

        // This identity code marks the delete key, which always shows the delete drawable.
        if ("em_delete_delete_expression".equals(emojicon.getIdentityCode())) {
            imageView.setImageResource(R.drawable.ease_delete_expression);
        } else {
            // A nonzero resource id wins over the path; Glide shows the default expression
            // drawable while a path is loading.
            if (emojicon.getIconResId() != 0) {
                imageView.setImageResource(emojicon.getIconResId());
            } else {
                if (emojicon.getIconPath() != null) {
                    Glide.with(getContext()).load(emojicon.getIconPath()).placeholder(R.drawable.ease_default_expression).into(imageView);
                }
            }
        }

        return convertView;
    }

}
