/*
 * Gathers the WheelView instances inside a view tree, keeps the first three, and passes per-wheel
 * selections, labels and cyclic flags to them by position. Arguments for wheels that were not
 * found are ignored.
 */
package com.jalnomex.kfx.core.widget.picker.pickerview.view;

import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.core.widget.picker.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three option wheels: the WheelViews found in the given view, in layout order.
 */
public class OptionsPickerView<T> {

    private final List<WheelView> wheels = new ArrayList<>();

    public OptionsPickerView(View view) {
        collectWheels(view, wheels);
        // Wheels past the third are dropped, so only the first three found are driven.
        while (wheels.size() > 3) {
            wheels.remove(wheels.size() - 1);
        }
    }

    /**
     * Searches depth-first in child order and does not look inside a WheelView. TimePicker uses it
     * to find its wheels too.
     */
    static void collectWheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i), out);
            }
        }
    }

    private WheelView wheel(int i) {
        return i < wheels.size() ? wheels.get(i) : null;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        int[] options = {option1, option2, option3};
        // Loops over the wheels found, so with two wheels option3 is not used.
        for (int i = 0; i < wheels.size(); i++) {
            wheels.get(i).setCurrentItem(options[i]);
        }
    }

    public void setLabels(String label1, String label2, String label3) {
        String[] labels = {label1, label2, label3};
        for (int i = 0; i < wheels.size(); i++) {
            wheels.get(i).setLabel(labels[i]);
        }
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        boolean[] cyclic = {cyclic1, cyclic2, cyclic3};
        for (int i = 0; i < wheels.size(); i++) {
            wheels.get(i).setCyclic(cyclic[i]);
        }
    }

    /** The selected index of each wheel; 0 for a wheel that is missing. */
    public int[] getCurrentItems() {
        // Always three entries whatever the number of wheels, so a 0 cannot tell a missing wheel
        // from a first item.
        int[] items = new int[3];
        for (int i = 0; i < 3; i++) {
            WheelView w = wheel(i);
            items[i] = w == null ? 0 : w.getCurrentItem();
        }
        return items;
    }
}
