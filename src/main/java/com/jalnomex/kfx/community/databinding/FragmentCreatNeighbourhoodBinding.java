/*
 * Keeps the views of a neighbourhood-creation layout in step with two inputs: an entity, whose
 * four string fields drive the status texts, and a selected flag, which drives the button. Each
 * setter stores its value, ORs one bit into mDirtyFlags, notifies listeners and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs are marked. The entity also sits in observable slot 0, so a whole-object change on
 * it marks the same bit through onFieldChange. Instances come from the static inflate and bind
 * methods, which insist on the layout's root tag.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.model.entity.CanCreatNeighbourEntity;
import com.jalnomex.kfx.core.widget.EmptyLayout;

public class FragmentCreatNeighbourhoodBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // textView has no binding expression, so it is located by id and put into slot 6 of the
        // array built below. That is why the constructor leaves its tag alone, while the other
        // views, found through their layout tags, have those tags cleared.
        sViewsWithIds.put(R.id.textView, 6);
    }
    // views
    public final TextView button;
    public final EmptyLayout emptyLayout;
    public final TextView taskText;
    public final TextView textView;
    public final TextView unboundText;
    public final TextView userInfoText;
    public final TextView zmscoreText;
    // variables
    private CanCreatNeighbourEntity mEntity;
    private boolean mSelected;
    // bit 0: entity, bit 1: selected, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public FragmentCreatNeighbourhoodBinding(DataBindingComponent bindingComponent, View root) {
        // The final argument is the number of observable slots the base class tracks; slot 0 is
        // used for the entity.
        super(bindingComponent, root, 1);
        // Walks the inflated tree and fills a seven-slot array, with index 0 holding the root
        // EmptyLayout. The casts below rely on each index holding the matching view type, so a
        // layout change that moves a view would fail here with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.button = (TextView) bindings[5];
        this.button.setTag(null);
        this.emptyLayout = (EmptyLayout) bindings[0];
        this.emptyLayout.setTag(null);
        this.taskText = (TextView) bindings[2];
        this.taskText.setTag(null);
        this.textView = (TextView) bindings[6];
        this.unboundText = (TextView) bindings[4];
        this.unboundText.setTag(null);
        this.userInfoText = (TextView) bindings[1];
        this.userInfoText.setTag(null);
        this.zmscoreText = (TextView) bindings[3];
        this.zmscoreText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every bound view, even before
        // any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 2 alone is enough, because every mask tested in
                // executeBindings (0x5 and 0x6) includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Variable ids other than 12 and 9 are reported back as not handled; a null value for
            // id 9 throws a NullPointerException when it is unboxed to boolean.
            if (12 == variableId) {
                setEntity((CanCreatNeighbourEntity) variable);
            }
            else if (9 == variableId) {
                setSelected((boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setEntity(CanCreatNeighbourEntity Entity) {
        // Attaches the new entity to observable slot 0, so its change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // Only schedules executeBindings. The views change on that later pass, so a caller reading
        // the views right after this setter still sees old values unless it calls
        // executePendingBindings.
        super.requestRebind();
    }
    public CanCreatNeighbourEntity getEntity() {
        return mEntity;
    }
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public boolean getSelected() {
        return mSelected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((CanCreatNeighbourEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(CanCreatNeighbourEntity Entity, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole-object change, marks the entity dirty; any other field id
            // returns false and causes no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter that runs during
            // this pass sets its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = mSelected;
        CanCreatNeighbourEntity entity = mEntity;
        Drawable buttonBackground = null;
        int zmscoreStatusColor = 0;
        int unboundVisibility = 0;
        String taskStatusText = null;
        int taskStatusColor = 0;
        int userInfoStatusColor = 0;
        String userInfoStatusText = null;
        String zmscoreStatusText = null;

        // 0x6 is selected (bit 1) or full rebind (bit 2).
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (selected) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            // For example, selected == true picks the accent rounded drawable from the core
            // module's resources, and false picks this module's checkbox drawable.
            buttonBackground = selected ? getDrawableFromResource(button, com.jalnomex.kfx.R.drawable.selector_button_color_accent_corner_5dp) : getDrawableFromResource(button, R.drawable.selector_checkbox_color_primary_normal_5dp);
        }
        // 0x5 is entity (bit 0) or full rebind (bit 2), so a change to selected alone skips all of
        // the entity work and the text updates below.
        if ((dirtyFlags & 0x5L) != 0) {
                String isZmscore = null;
                String isUnbound = null;
                String isTask = null;
                String isUserInfo = null;
                // With a null entity all four strings stay null and each equals check below yields
                // false, so every status shows over_satisfy in red and the unbound text is hidden.
                if (entity != null) {
                    isZmscore = entity.getIsZmscore();
                    isUnbound = entity.getIsUnbound();
                    isTask = entity.getIsTask();
                    isUserInfo = entity.getIsUserInfo();
                }

                // "0" shows no_satisfy in the normal text color, anything else over_satisfy in red
                boolean zmscoreIsZero = isZmscore != null && isZmscore.equals("0");
            if((dirtyFlags & 0x5L) != 0) {
                if(zmscoreIsZero) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                }
            }

                // Only the exact string "0" shows the unbound text; "00", " 0" or null all give
                // GONE.
                boolean unboundIsZero = isUnbound != null && isUnbound.equals("0");
            if((dirtyFlags & 0x5L) != 0) {
                if(unboundIsZero) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }

                boolean taskIsZero = isTask != null && isTask.equals("0");
            if((dirtyFlags & 0x5L) != 0) {
                if(taskIsZero) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                boolean userInfoIsZero = isUserInfo != null && isUserInfo.equals("0");
            if((dirtyFlags & 0x5L) != 0) {
                if(userInfoIsZero) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }

                // Colors and strings are looked up through each target view, so they come from
                // that view's own context and resources.
                zmscoreStatusColor = zmscoreIsZero ? getColorFromResource(zmscoreText, R.color.image_text_color) : getColorFromResource(zmscoreText, R.color.materialcolorpicker__red);
                zmscoreStatusText = zmscoreIsZero ? zmscoreText.getResources().getString(R.string.no_satisfy) : zmscoreText.getResources().getString(R.string.over_satisfy);
                unboundVisibility = unboundIsZero ? View.VISIBLE : View.GONE;
                taskStatusText = taskIsZero ? taskText.getResources().getString(R.string.no_satisfy) : taskText.getResources().getString(R.string.over_satisfy);
                taskStatusColor = taskIsZero ? getColorFromResource(taskText, R.color.image_text_color) : getColorFromResource(taskText, R.color.materialcolorpicker__red);
                userInfoStatusColor = userInfoIsZero ? getColorFromResource(userInfoText, R.color.image_text_color) : getColorFromResource(userInfoText, R.color.materialcolorpicker__red);
                userInfoStatusText = userInfoIsZero ? userInfoText.getResources().getString(R.string.no_satisfy) : userInfoText.getResources().getString(R.string.over_satisfy);
        }
        // Runs only under entity or full rebind, so setSelected never rewrites these texts, colors
        // or the unbound visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.taskText, taskStatusText);
            this.taskText.setTextColor(taskStatusColor);
            TextViewBindingAdapter.setText(this.userInfoText, userInfoStatusText);
            this.userInfoText.setTextColor(userInfoStatusColor);
            this.unboundText.setVisibility(unboundVisibility);
            TextViewBindingAdapter.setText(this.zmscoreText, zmscoreStatusText);
            this.zmscoreText.setTextColor(zmscoreStatusColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // When selected is false the button is disabled and also gets the checkbox-style
            // background chosen above.
            this.button.setEnabled(selected);
            ViewBindingAdapter.setBackground(this.button, buttonBackground);
        }
    }
    public static FragmentCreatNeighbourhoodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCreatNeighbourhoodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentCreatNeighbourhoodBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalnomex.kfx.R.layout.fragment_creat_neighbourhood, root, attachToRoot, bindingComponent);
    }
    public static FragmentCreatNeighbourhoodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCreatNeighbourhoodBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the fresh root; the attaching
        // form above lets DataBindingUtil do both steps.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.fragment_creat_neighbourhood, null, false), bindingComponent);
    }
    public static FragmentCreatNeighbourhoodBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCreatNeighbourhoodBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, throwing with the actual tag in the
        // message, so bind cannot wrap an unrelated view.
        if ("layout/fragment_creat_neighbourhood_0".equals(view.getTag())) {
            return new FragmentCreatNeighbourhoodBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
