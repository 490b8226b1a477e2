/*
 * Binds the fragment_with_view_pager layout, a LinearLayout root holding a NoSwipeViewPager and a
 * TabLayout. The inflate overloads hand the inflated root to bind, which finds the pager and then
 * the tab layout. It returns the holder only if both exist, and otherwise throws with the first
 * missing ID.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.weltarex.estet.R;
import com.weltarex.estet.customviews.NoSwipeViewPager;

public final class FragmentWithViewPagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the custom NoSwipeViewPager, so the view under R.id.pager must be of that class or
     * the lookup's inferred cast fails.
     */
    @NonNull
    public final NoSwipeViewPager pager;

    @NonNull
    public final TabLayout tabLayout;

    private FragmentWithViewPagerBinding(@NonNull final LinearLayout rootView,
            @NonNull final NoSwipeViewPager pager, @NonNull final TabLayout tabLayout) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWithViewPagerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWithViewPagerBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent while never attaching lets the root receive the parent's LayoutParams
        // type; the attach, if requested, is the separate addView, and parent must then be
        // non-null.
        final View root = inflater.inflate(R.layout.fragment_with_view_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWithViewPagerBinding bind(@NonNull final View rootView) {
        int id;
        // The pager is checked first; if both views were missing, only R.id.pager would be
        // reported, because id stops changing at the first null.
        missingId: {
            id = R.id.pager;
            final NoSwipeViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager != null) {
                id = R.id.tab_layout;
                final TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                if (tabLayout != null) {
                    // The cast assumes a LinearLayout root.
                    return new FragmentWithViewPagerBinding((LinearLayout) rootView, pager, tabLayout);
                }
            }
            break missingId;
        }
        // getResourceName gives a name ending in id/pager or id/tab_layout, depending on which
        // lookup failed.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
