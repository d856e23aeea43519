// Stand-in for SwitchButton (com.kyleduo.switchbutton:library; no version served for the support libraries): SwitchButton.
package com.kyleduo.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * An on/off switch. The platform Switch draws and toggles it; this class adds the one member the
 * app calls beyond CompoundButton's.
 */
public class SwitchButton extends Switch {

    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /**
     * Sets the state without telling the change listener, so code that shows a stored value does
     * not trigger the action a user's toggle would.
     */
    public void setCheckedImmediatelyNoEvent(boolean checked) {
        OnCheckedChangeListener current = listener;
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(current);
    }
}
