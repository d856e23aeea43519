/*
 * Binds one neighbours list row: a NeighboursEntity's village name is written into a TextView,
 * while the avatar and count/distance views are found by id and exposed but never written here.
 * Setting the entity registers it as an observable, records a dirty bit and requests a rebind. A
 * change notification from the entity sets the same bit through onFieldChange. executeBindings
 * later reads and clears the bits under the lock and writes the text. Instances come from the
 * inflate or bind factories, and the constructor runs one full invalidation so the first pass
 * always writes the view.
 */
package com.jalnomex.kfx.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.core.model.entity.NeighboursEntity;

public class ItemNeighboursResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that carry no binding tag: the avatar goes to slot
     * 2 and the count/distance text to slot 3, beside tagged slots 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_count_and_distance, 3);
    }

    public final ImageView avatarView;
    public final TextView countAndDistanceView;
    private final LinearLayout container;
    private final TextView villageNameView;

    private NeighboursEntity neighbours;
    /**
     * Bit 0x1 marks a new or changed entity and 0x2 a full invalidation; the -1 start value is
     * replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public ItemNeighboursResultBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable local field, slot 0, which setNeighbours fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Collects four views: slots 0 and 1 through their binding tags, slots 2 and 3 through the
        // ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        avatarView = (ImageView) bindings[2];
        container = (LinearLayout) bindings[0];
        // Binding tags are cleared once the views are found; the id-found views in slots 2 and 3
        // had no such tag and are left alone.
        container.setTag(null);

        villageNameView = (TextView) bindings[1];
        villageNameView.setTag(null);

        countAndDistanceView = (TextView) bindings[3];

        setRootTag(root);
        // Sets 0x2 so the first executeBindings writes the village text, which is cleared while no
        // entity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped; 0x2 alone still passes the 0x3
            // mask in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is known; any other id leaves this binding untouched and returns
        // false so the caller can tell.
        if (12 == variableId) {
            setNeighbours((NeighboursEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNeighbours(NeighboursEntity neighbours) {
        // Switches slot 0's listener to the new entity, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, neighbours);
        this.neighbours = neighbours;
        synchronized (this) {
            // Nothing is written to the view here; the bit waits for executeBindings after the
            // rebind request.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public NeighboursEntity getNeighbours() {
        return neighbours;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other slot returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onNeighboursChanged((NeighboursEntity) object, fieldId);
        }
        return false;
    }

    private boolean onNeighboursChanged(NeighboursEntity neighbours, int fieldId) {
        // Only field id 0, a change to the whole object, marks the row dirty; any other field id
        // returns false and nothing is redrawn.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= (long) 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are read and reset together under the lock, so a change that lands during the pass
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final NeighboursEntity neighbours = this.neighbours;
        java.lang.String villageNameNeighboursString = null;
        // Mask 0x3 passes for a new entity (0x1) or a full invalidation (0x2); with a null entity
        // the name stays null and the text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (neighbours != null) {
                villageNameNeighboursString = neighbours.getVillageName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.villageNameView, villageNameNeighboursString);
        }
    }

    public static ItemNeighboursResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNeighboursResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemNeighboursResultBinding>inflate(inflater, com.jalnomex.kfx.R.layout.item_neighbours_result, root, attachToRoot, bindingComponent);
    }

    public static ItemNeighboursResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNeighboursResultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root view gets no layout parameters from a container.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.item_neighbours_result, null, false), bindingComponent);
    }

    public static ItemNeighboursResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNeighboursResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, a null tag included, before the
        // constructor casts its slots.
        if (!"layout/item_neighbours_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNeighboursResultBinding(bindingComponent, view);
    }

}
