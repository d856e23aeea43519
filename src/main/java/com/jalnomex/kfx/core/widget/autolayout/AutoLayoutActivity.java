package com.jalnomex.kfx.core.widget.autolayout;

import android.content.Context;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import android.util.AttributeSet;
import android.view.View;

/**
 * An activity whose layouts inflate LinearLayout, RelativeLayout and FrameLayout as their auto
 * versions, so sizes written in "px" follow the screen width. It is an RxLifecycle provider, so
 * streams can be bound to the activity's life.
 */
public class AutoLayoutActivity extends RxAppCompatActivity {

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        switch (name) {
            case "LinearLayout":
                return new AutoLinearLayout(context, attrs);
            case "RelativeLayout":
                return new AutoRelativeLayout(context, attrs);
            case "FrameLayout":
                return new AutoFrameLayout(context, attrs);
            default:
                return super.onCreateView(parent, name, context, attrs);
        }
    }
}
