/*
 * Keeps one radio button checked among all those nested at any depth inside the layout. watch
 * hooks each button that is added, directly or into nested groups, with a shared child listener.
 * When a button becomes checked, setChecked records its id, unchecks every other radio button in
 * the tree and then notifies the listener.
 */
package com.jalnomex.kfx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose radio buttons may sit at any depth inside it (in rows or other layouts):
 * checking one unchecks the others, and the listener hears the id of the checked one.
 */
public class MianRadioGroup extends LinearLayout {

    /** Told when another radio button gets checked. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(MianRadioGroup group, int checkedId);
    }

    private OnCheckedChangeListener onCheckedChangeListener;
    private int checkedId = View.NO_ID;
    /**
     * True while uncheckOthers runs, so the child callbacks it triggers do not re-enter
     * setChecked.
     */
    private boolean propagating;
    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Example: with A checked, tapping B calls setChecked(B). Unchecking A then fires this
            // listener with false while propagating is set, so it returns at once.
            if (propagating || !isChecked) {
                return;
            }
            setChecked(buttonView.getId());
        }
    };

    public MianRadioGroup(Context context) {
        this(context, null);
    }

    public MianRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnHierarchyChangeListener(new HierarchyWatcher());
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    private void setChecked(int id) {
        // Checking the id that is already checked changes nothing and does not notify the
        // listener.
        if (id == checkedId) {
            return;
        }
        checkedId = id;
        propagating = true;
        uncheckOthers(this, id);
        propagating = false;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private static void uncheckOthers(View view, int id) {
        if (view instanceof RadioButton) {
            if (view.getId() != id) {
                ((RadioButton) view).setChecked(false);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                uncheckOthers(group.getChildAt(i), id);
            }
        }
    }

    /** Hooks every radio button added anywhere below, also inside nested layouts. */
    private void watch(View view) {
        if (view instanceof RadioButton) {
            // uncheckOthers tells buttons apart by id, so buttons that all had NO_ID would never
            // uncheck each other.
            if (view.getId() == View.NO_ID) {
                view.setId(View.generateViewId());
            }
            RadioButton button = (RadioButton) view;
            button.setOnCheckedChangeListener(childListener);
            // A button that arrives already checked takes over and unchecks those added before it.
            if (button.isChecked()) {
                setChecked(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The group itself got its watcher in the constructor. Nested groups get their own
            // watcher so that buttons added to them later are hooked too.
            if (group != this) {
                group.setOnHierarchyChangeListener(new HierarchyWatcher());
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                watch(group.getChildAt(i));
            }
        }
    }

    private final class HierarchyWatcher implements ViewGroup.OnHierarchyChangeListener {
        @Override
        public void onChildViewAdded(View parent, View child) {
            watch(child);
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }
        }
    }
}
