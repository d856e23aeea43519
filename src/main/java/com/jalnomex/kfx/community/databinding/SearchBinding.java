/*
 * Binds a keyword string, an integer search type and a searching flag to the views of the
 * activity_search layout. Setters store the value, set one low bit of mDirtyFlags under the
 * instance lock and request a rebind; executeBindings then takes and clears the bits and
 * recomputes only the view values whose inputs changed. While searching, the search bar and the
 * list are both hidden and the searching text is shown; otherwise search type 1 hides the list,
 * type 2 hides the search bar and other types show both. The clear button and the search bar's
 * clickability follow whether the keyword is non-empty, and the back button tint and search bar
 * press colors are applied only on invalidate-all passes.
 */
package com.jalnomex.kfx.community.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.view.binding.DrawableBindingAdapter;
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter;

public class SearchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    
    private java.lang.String keyword;
    
    private int searchType;
    
    private boolean searching;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to the invalidate-all
     * bit 0x8.
     */
    private long mDirtyFlags = -1L;
    public final ImageButton backButton;
    public final ImageView clearButton;
    public final LinearLayout searchBar;
    public final EditText searchInput;
    private final LinearLayout rootLayout;
    private final TextView searchingText;
    public final RecyclerView recyclerView;
    public final TextView keywordText;
    
    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // Only searchInput is found by id, in slot 7; slots 0 to 6 are tagged views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.ed_search_content, 7);
    }
    
    public SearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The final 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, sViewsWithIds);
        this.backButton = ((ImageButton) bindings[1]);
        this.backButton.setTag(null);
        this.clearButton = ((ImageView) bindings[2]);
        this.clearButton.setTag(null);
        this.searchBar = ((LinearLayout) bindings[3]);
        this.searchBar.setTag(null);
        this.searchInput = ((EditText) bindings[7]);
        rootLayout = ((LinearLayout) bindings[0]);
        rootLayout.setTag(null);
        searchingText = ((TextView) bindings[5]);
        searchingText.setTag(null);
        this.recyclerView = ((RecyclerView) bindings[6]);
        this.recyclerView.setTag(null);
        this.keywordText = ((TextView) bindings[4]);
        this.keywordText.setTag(null);
        setRootTag(root);
        // With the defaults the first pass hides the clear button, makes the search bar
        // unclickable, sets null text, shows both the search bar and the list (searchType 0, not
        // searching) and hides the searching text.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // An unknown id returns false and changes nothing; the int and boolean cases unbox, so a
        // null value throws NullPointerException.
        boolean variableSet = true;
        switch (variableId) {
            case 76 :
                setKeyword((java.lang.String) variable);
                break;
            case 77 :
                setSearchType((int) variable);
                break;
            case 79 :
                setSearching((boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    /**
     * Null is allowed; it is treated like an empty keyword for the clear button and clickability
     * but still handed to keywordText as null.
     */
    public void setKeyword(java.lang.String Keyword) {
        this.keyword= Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public java.lang.String getKeyword() {
        return this.keyword;
    }
    public void setSearchType(int SearchType) {
        this.searchType= SearchType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public int getSearchType() {
        return this.searchType;
    }
    public void setSearching(boolean Searching) {
        this.searching= Searching;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public boolean getSearching() {
        return this.searching;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String keyword = this.keyword;
        int searchType = this.searchType;
        boolean searching = this.searching;
        boolean keywordIsNull = false;
        boolean searchTypeEqualsInt1 = false;
        boolean keywordIsEmpty = false;
        boolean searchTypeEqualsInt2 = false;
        boolean hideRecyclerView = false;
        boolean hideSearchBar = false;
        boolean keywordNullOrEmpty = false;
        boolean searchBarClickable = false;
        int searchingTextVisibility = 0;
        int searchBarVisibility = 0;
        int recyclerViewVisibility = 0;
        int clearButtonVisibility = 0;
    
        // Mask 0x9 is keyword or invalidate-all; bit 0x10000 set here for a non-null keyword gates
        // the length check below.
        if ((dirtyFlags & 0x9L) != 0) {
        
                    // read keyword == null
                    keywordIsNull = keyword == null;
                    if ((dirtyFlags & 0x9L) != 0) {
                        if(keywordIsNull) {
                                dirtyFlags |= 0x20000L;
                        } else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
        }if ((dirtyFlags & 0xeL) != 0) {
                    if ((dirtyFlags & 0xeL) != 0) {
                        if(searching) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x2000L;
                        } else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if ((dirtyFlags & 0xcL) != 0) {
                        if(searching) {
                                dirtyFlags |= 0x8000L;
                        } else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    // Mask 0xc is searching or invalidate-all, so a searchType change alone leaves
                    // the searching text untouched.
                    if ((dirtyFlags & 0xcL) != 0) {
            // read searching ? View.VISIBLE : View.GONE
            searchingTextVisibility = (searching) ? View.VISIBLE : View.GONE;
                    }
        }
        // The comparisons run only when not searching; while searching they keep false and the
        // ternaries below take their true branch instead.
        if ((dirtyFlags & 0x1040L) != 0) {
                    if ((dirtyFlags & 0x40L) != 0) {
                        // read 1 == searchType
                        searchTypeEqualsInt1 = 1 == searchType;
                    }
                    if ((dirtyFlags & 0x1000L) != 0) {
                        // read 2 == searchType
                        searchTypeEqualsInt2 = 2 == searchType;
                    }
        }
        // Bit 0x10000 is set only for a non-null keyword, so length() is read just then; the
        // inline null check is a second guard.
        if ((dirtyFlags & 0x10000L) != 0) {
                    // read keyword.length() == 0
                    keywordIsEmpty = (keyword != null ? keyword.length() : 0) == 0;
        }
        // Example: searching false and searchType 2 give hideRecyclerView false and hideSearchBar
        // true, so the list shows and the search bar is GONE; searching true hides both whatever
        // the type.
        if ((dirtyFlags & 0xeL) != 0) {
                    // read searching ? true : 1 == searchType
                    hideRecyclerView = (searching) ? true : searchTypeEqualsInt1;
                    // read searching ? true : 2 == searchType
                    hideSearchBar = (searching) ? true : searchTypeEqualsInt2;
                    if ((dirtyFlags & 0xeL) != 0) {
                        if(hideRecyclerView) {
                                dirtyFlags |= 0x800L;
                        } else {
                                dirtyFlags |= 0x400L;
                        }
                    }if ((dirtyFlags & 0xeL) != 0) {
                        if(hideSearchBar) {
                                dirtyFlags |= 0x20L;
                        } else {
                                dirtyFlags |= 0x10L;
                        }
                    }
        
            searchBarVisibility = (hideSearchBar) ? View.GONE : View.VISIBLE;
            recyclerViewVisibility = (hideRecyclerView) ? View.GONE : View.VISIBLE;
        }
        // Example: keyword "abc" shows the clear button and makes the search bar clickable, while
        // "" or null hides the button and leaves the bar unclickable.
        if ((dirtyFlags & 0x9L) != 0) {
                    // read keyword == null ? true : keyword.length() == 0
                    keywordNullOrEmpty = (keywordIsNull) ? true : keywordIsEmpty;
                    if ((dirtyFlags & 0x9L) != 0) {
                        if(keywordNullOrEmpty) {
                                dirtyFlags |= 0x200L;
                        } else {
                                dirtyFlags |= 0x100L;
                        }
                    }
            clearButtonVisibility = (keywordNullOrEmpty) ? View.GONE : View.VISIBLE;
            searchBarClickable = !keywordNullOrEmpty;
        }
    
        // Only bit 0x8 is checked, so these resource colors are applied on the first pass and
        // after invalidateAll, never on an ordinary setter change.
        if ((dirtyFlags & 0x8L) != 0) {
                    ImageBindingAdapter.setImageSrcTinted(this.backButton, getDrawableFromResource(backButton, R.drawable.ic_navigate_back_black_24dp)
                , getColorFromResource(backButton, com.jalnomex.kfx.R.color.text_color_sub_content));
                    DrawableBindingAdapter.setFeedBackColors(this.searchBar, getColorFromResource(searchBar, R.color.white)
                , getColorFromResource(searchBar, R.color.pressed_background_cover_color));
        }
        if ((dirtyFlags & 0x9L) != 0) {
                    this.clearButton.setVisibility(clearButtonVisibility);
                    this.searchBar.setClickable(searchBarClickable);
                    // keywordText receives the keyword unchanged, null included.
                    TextViewBindingAdapter.setText(this.keywordText, keyword);
        }
        // Search bar visibility comes from mask 0xe while its clickability comes from 0x9, so a
        // keyword change alone leaves its visibility as last set.
        if ((dirtyFlags & 0xeL) != 0) {
                    this.searchBar.setVisibility(searchBarVisibility);
                    this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                    this.searchingText.setVisibility(searchingTextVisibility);
        }
    }
        
    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The layout id comes from com.jalnomex.kfx.R, not the community module's R.
        return android.databinding.DataBindingUtil.<SearchBinding>inflate(inflater, com.jalnomex.kfx.R.layout.activity_search, root, attachToRoot, bindingComponent);
    }
    public static SearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SearchBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks the root tag through bind.
        return bind(inflater.inflate(com.jalnomex.kfx.R.layout.activity_search, null, false), bindingComponent);
    }
    public static SearchBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SearchBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the tag layout/activity_search_0 is accepted; any other tag, null included, throws
        // RuntimeException naming it.
        if (!"layout/activity_search_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new SearchBinding(bindingComponent, view);
    }
    /* flag mapping
            flag 0 (0x1L): keyword
            flag 1 (0x2L): searchType
            flag 2 (0x4L): searching
            flag 3 (0x8L): invalidate all
            higher flags record branch results inside executeBindings
        flag mapping end*/
}
