/*
 * Binds the activity_contract_substance layout to typed view fields through Android Data Binding;
 * the layout has no bound variables. mapBindings walks the inflated root and fills a 16-slot
 * array: slot 0 is the root LinearLayout and slots 1 to 15 are the views listed in sViewsWithIds.
 * The constructor casts each slot to its field. The static inflate and bind overloads end either
 * in DataBindingUtil.inflate or in the tag-checked bind(View, DataBindingComponent). Since there
 * are no variables, setVariable returns false for every id and executeBindings only clears the
 * dirty flags.
 */
package com.jalnomex.kfx.taskcontract.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.jalnomex.kfx.taskcontract.R;

public class ActivityContractSubstanceBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings. For example,
     * R.id.task_sure_issue goes to slot 14 and is read back as taskSureIssue.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.add_task_thing, 1);
        sViewsWithIds.put(R.id.task_thing, 2);
        sViewsWithIds.put(R.id.add_task_area, 3);
        sViewsWithIds.put(R.id.add_my_task_area, 4);
        sViewsWithIds.put(R.id.button_1, 5);
        sViewsWithIds.put(R.id.button_2, 6);
        sViewsWithIds.put(R.id.button_3, 7);
        sViewsWithIds.put(R.id.button_4, 8);
        sViewsWithIds.put(R.id.button_5, 9);
        sViewsWithIds.put(R.id.button_6, 10);
        sViewsWithIds.put(R.id.button_7, 11);
        sViewsWithIds.put(R.id.task_start_time, 12);
        sViewsWithIds.put(R.id.task_end_time, 13);
        sViewsWithIds.put(R.id.task_sure_issue, 14);
        sViewsWithIds.put(R.id.id, 15);
    }

    // views
    public final android.widget.TextView addMyTaskArea;
    public final android.widget.LinearLayout addTaskArea;
    public final android.widget.LinearLayout addTaskThing;
    public final android.widget.Button button1;
    public final android.widget.Button button2;
    public final android.widget.Button button3;
    public final android.widget.Button button4;
    public final android.widget.Button button5;
    public final android.widget.Button button6;
    public final android.widget.Button button7;
    public final android.widget.TextView idText;
    // status
    private long mDirtyFlags = -1;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.Button taskEndTime;
    public final android.widget.Button taskStartTime;
    public final android.widget.Button taskSureIssue;
    public final android.widget.TextView taskThing;

    public ActivityContractSubstanceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Indexes read below go up to 15, so the array must hold 16 slots: the root plus the 15
        // mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.addMyTaskArea = (android.widget.TextView) bindings[4];
        this.addTaskArea = (android.widget.LinearLayout) bindings[3];
        this.addTaskThing = (android.widget.LinearLayout) bindings[1];
        this.button1 = (android.widget.Button) bindings[5];
        this.button2 = (android.widget.Button) bindings[6];
        this.button3 = (android.widget.Button) bindings[7];
        this.button4 = (android.widget.Button) bindings[8];
        this.button5 = (android.widget.Button) bindings[9];
        this.button6 = (android.widget.Button) bindings[10];
        this.button7 = (android.widget.Button) bindings[11];
        this.idText = (android.widget.TextView) bindings[15];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapBindings has used it. setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.taskEndTime = (android.widget.Button) bindings[13];
        this.taskStartTime = (android.widget.Button) bindings[12];
        this.taskSureIssue = (android.widget.Button) bindings[14];
        this.taskThing = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the application-wide default DataBindingComponent.
     */
    public static ActivityContractSubstanceBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContractSubstanceBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id; the cast matches because
        // the id is activity_contract_substance.
        return (ActivityContractSubstanceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_contract_substance, root, attachToRoot, bindingComponent);
    }


    public static ActivityContractSubstanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContractSubstanceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the result through bind().
        return bind(inflater.inflate(R.layout.activity_contract_substance, null, false), bindingComponent);
    }


    public static ActivityContractSubstanceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContractSubstanceBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's marker string. Any other tag, including null,
        // raises a RuntimeException that shows the tag found.
        if (!"layout/activity_contract_substance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContractSubstanceBinding(bindingComponent, view);
    }

}
