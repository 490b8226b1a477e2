/*
 * Binds the fragment_with_recycler layout, whose root view is itself the RecyclerView. bind
 * therefore performs no child lookups and only checks and casts the root.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltarex.estet.R;

public final class FragmentWithRecyclerBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * This refers to the same object as rootView, since the layout's root is the RecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentWithRecyclerBinding(@NonNull final RecyclerView rootView,
            @NonNull final RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWithRecyclerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWithRecyclerBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The root is inflated without attaching and is added to parent only when attachToParent
        // is true.
        final View root = inflater.inflate(R.layout.fragment_with_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWithRecyclerBinding bind(@NonNull final View rootView) {
        // Without child lookups nothing else would reject a null root, so it is checked explicitly
        // and reported under the name rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout root is not a RecyclerView; both
        // constructor arguments are the same object.
        final RecyclerView recyclerView = (RecyclerView) rootView;

        return new FragmentWithRecyclerBinding((RecyclerView) rootView, recyclerView);
    }
}
