/*
 * Shows a full-screen overlay with a search box at the anchor view's height and a result list
 * beneath it. createContentView builds the views and wires the box. Each text change tells the
 * callback, then filters the search source into the list; the search key only reports the query.
 * Picking a result reports it and dismisses. The cancel button or a tap outside the panel reports
 * a cancel and dismisses. animateIn and animateOut fade the panel and its backdrop and notify the
 * callback.
 */
package com.jalnomex.kfx.core.view.fragment.dialog;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.databinding.DialogSearchBoxLayoutBinding;
import com.jalnomex.kfx.core.databinding.SearchOptionBinding;
import com.jalnomex.kfx.core.model.entity.param.SearchResult;
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter;
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter;
import com.jalnomex.kfx.core.view.holder.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A search box laid over the screen at the anchor view, with the matching results listed under
 * it. Typing filters the search source through the filter; the search key hands the query to the
 * callback, which may show other results with showResults.
 */
@SuppressLint("ValidFragment")
public class SearchFragmentDialog extends BaseDialogFragment {

    /**
     * None of these methods is called when no callback was set.
     */
    public interface SearchDialogCallback {
        void onShow();

        void onDismiss();

        /**
         * The cancel button or a tap outside the box closed the dialog.
         */
        void onCancel();

        /**
         * The search key was pressed.
         */
        void onSearch(String queryText);

        /**
         * Called on every change, including the clear button's reset to empty text, and before the
         * local filter refreshes the list.
         */
        void onQueryChanged(String queryText);

        /**
         * Called just before the dialog dismisses. Picking a result never calls onCancel.
         */
        void onResultClick(SearchResult result);
    }

    public interface SearchDialogListener {
        /**
         * Whether the result is kept for the text typed so far.
         */
        boolean matches(SearchResult result, String filter);
    }

    /**
     * anchorView, filter and callback are set by SearchDialogBuilder.createFragment before the
     * view is built.
     */
    private View anchorView;
    private SearchDialogListener filter;
    private SearchDialogCallback callback;
    /**
     * A list the dialog owns, so later changes to the caller's list don't reach the filter.
     */
    private final List<SearchResult> searchSource = new ArrayList<>();
    private DialogSearchBoxLayoutBinding boxBinding;
    private LinearLayout panel;
    private DataBindingAdapter<SearchResult> adapter;

    public SearchFragmentDialog() {
    }

    /**
     * The list the typed text is matched against.
     */
    public void setSearchSource(List<SearchResult> source) {
        // Null leaves the source empty, so every later filtering gives an empty list.
        searchSource.clear();
        if (source != null) {
            searchSource.addAll(source);
        }
    }

    public void showResults(List<SearchResult> results) {
        // Before createContentView there is no adapter, so the results are dropped. Null shows an
        // empty list, and the adapter is given a copy rather than the caller's list.
        if (adapter != null) {
            adapter.setNewData(results != null ? new ArrayList<>(results) : new ArrayList<SearchResult>());
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // The root fills the dialog, and a tap anywhere on it outside the panel cancels.
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        panel = new LinearLayout(inflater.getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(ContextCompat.getColor(inflater.getContext(), R.color.white));
        // Taps inside the panel must not reach the root, which cancels.
        panel.setClickable(true);
        // Hidden until animateIn fades it in.
        panel.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (anchorView != null) {
            // The box covers the anchor: same top on screen.
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            // Only the top is matched. A null anchor leaves the panel at the top of the root.
            panelParams.topMargin = location[1];
        }
        root.addView(panel, panelParams);

        // Inflated against the panel to get its layout params, then added to it by hand on the
        // next line.
        boxBinding = DialogSearchBoxLayoutBinding.inflate(inflater, panel, false);
        panel.addView(boxBinding.getRoot());

        RecyclerView resultList = new RecyclerView(inflater.getContext());
        resultList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Each row binds its SearchResult into the search_option layout through onBind below.
        adapter = new DataBindingAdapter<>(0, R.layout.search_option);
        adapter.setOnBindViewHolderListener(new DataBindingAdapter.DataBindingListener() {
            @Override
            public void onBind(BindingViewHolder holder, int position) {
                ((SearchOptionBinding) holder.getBinding()).setSearchResult(adapter.getItemAt(position));
            }
        });
        adapter.setItemClickListener(new BaseItemAdapter.ItemClickCallback<SearchResult>() {
            @Override
            public void onItemClick(View view, int position, SearchResult itemData) {
                if (callback != null) {
                    callback.onResultClick(itemData);
                }
                dismiss();
            }
        });
        resultList.setAdapter(adapter);
        panel.addView(resultList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        boxBinding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString();
                // The clear button shows only while there is text.
                boxBinding.clearButton.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
                if (callback != null) {
                    callback.onQueryChanged(query);
                }
                // Runs after onQueryChanged, so any results a callback shows right away from there
                // are replaced by the filtered source.
                showResults(filter(query));
            }
        });
        boxBinding.searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        boxBinding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions fall through to the default handling. The search key leaves
                // the dialog open and the text as typed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (callback != null) {
                        callback.onSearch(v.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        // Starts hidden to match the empty box, and afterTextChanged shows it once there is text.
        boxBinding.clearButton.setVisibility(View.GONE);
        boxBinding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through afterTextChanged, which hides the button, tells the callback and
                // refills the list for the empty query.
                boxBinding.searchEdit.setText("");
            }
        });
        boxBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        return root;
    }

    /**
     * Without a filter every source item is kept.
     */
    private List<SearchResult> filter(String query) {
        // A new list on each call, in source order.
        List<SearchResult> matched = new ArrayList<>();
        for (SearchResult result : searchSource) {
            if (filter == null || filter.matches(result, query)) {
                matched.add(result);
            }
        }
        return matched;
    }

    /**
     * Tells the callback first, then dismisses.
     */
    private void cancel() {
        if (callback != null) {
            callback.onCancel();
        }
        dismiss();
    }

    @Override
    protected void animateIn() {
        // Posted to the decor view, so the work runs later on the UI thread rather than inside the
        // caller.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                // Alpha is set to 0 before the panel is made visible, so it never shows at full
                // strength before the fade.
                panel.setAlpha(0f);
                panel.setVisibility(View.VISIBLE);
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(enterDuration);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float fraction = animation.getAnimatedFraction();
                        // The contentView's background moves from fully transparent to a
                        // translucent black, while the panel's alpha rises from 0 to 1 in step.
                        contentView.setBackgroundColor((int) new ArgbEvaluator().evaluate(fraction, Color.parseColor("#00000000"), Color.parseColor("#70000000")));
                        panel.setAlpha(fraction);
                    }
                });
                animator.start();
                boxBinding.searchEdit.requestFocus();
                // BaseDialogFragment hides the keyboard on resume, so it is opened after the
                // enter animation.
                decorView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.showSoftInput(boxBinding.searchEdit);
                    }
                }, enterDuration);
                if (callback != null) {
                    // onShow fires when the fade starts, not when it ends.
                    callback.onShow();
                }
            }
        });
    }

    @Override
    protected void animateOut() {
        decorView.post(new Runnable() {
            @Override
            public void run() {
                // Runs the enter fade backwards: the background returns to transparent and the
                // panel's alpha falls from 1 to 0.
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(exitDuration);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float fraction = animation.getAnimatedFraction();
                        contentView.setBackgroundColor((int) new ArgbEvaluator().evaluate(fraction, Color.parseColor("#70000000"), Color.parseColor("#00000000")));
                        panel.setAlpha(1f - fraction);
                    }
                });
                animator.start();
                if (callback != null) {
                    // onDismiss fires as the fade starts.
                    callback.onDismiss();
                }
            }
        });
    }

    /**
     * Collects the anchor, the filter and the callback, which createFragment copies onto a new
     * dialog.
     */
    public static class SearchDialogBuilder extends FragmentBuilder<SearchFragmentDialog, SearchDialogBuilder> {
        private View anchorView;
        private SearchDialogListener filter;
        private SearchDialogCallback callback;

        public SearchDialogBuilder(FragmentActivity activity) {
            super(activity);
        }

        /**
         * The view the search box is laid over.
         */
        public SearchDialogBuilder setAnchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        /**
         * Without a filter, every source item matches any query, the empty one included.
         */
        public SearchDialogBuilder setFilter(SearchDialogListener filter) {
            this.filter = filter;
            return this;
        }

        /**
         * Optional. Without it the dialog still filters, picks, cancels and dismisses, but reports
         * nothing.
         */
        public SearchDialogBuilder setCallback(SearchDialogCallback callback) {
            this.callback = callback;
            return this;
        }

        @Override
        protected SearchFragmentDialog createFragment() {
            SearchFragmentDialog dialog = new SearchFragmentDialog();
            // Set before the new fragment has a view, so createContentView can read them.
            dialog.anchorView = anchorView;
            dialog.filter = filter;
            dialog.callback = callback;
            return dialog;
        }
    }
}
