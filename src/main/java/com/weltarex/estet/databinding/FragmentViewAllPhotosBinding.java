/*
 * Binds the fragment_view_all_photos layout, a LinearLayout root holding one RecyclerView,
 * photoAlbums. The inflate overloads inflate the layout and delegate to bind, which either returns
 * a holder with both views set or throws NullPointerException naming the missing ID.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class FragmentViewAllPhotosBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView photoAlbums;

    private FragmentViewAllPhotosBinding(@NonNull final LinearLayout rootView,
            @NonNull final RecyclerView photoAlbums) {
        this.rootView = rootView;
        this.photoAlbums = photoAlbums;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentViewAllPhotosBinding inflate(@NonNull final LayoutInflater inflater) {
        // The root is created without a parent, so no container-specific layout params are
        // attached to it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewAllPhotosBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflation never attaches here. When the caller asks for attachment, the view is added
        // afterwards, and parent must then be non-null.
        final View root = inflater.inflate(R.layout.fragment_view_all_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentViewAllPhotosBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            // findChildViewById searches beneath rootView and infers the RecyclerView type from
            // the assignment. A view with this ID but a different class therefore fails with
            // ClassCastException, not the null branch.
            id = R.id.photo_albums;
            final RecyclerView photoAlbums = ViewBindings.findChildViewById(rootView, id);
            if (photoAlbums != null) {
                return new FragmentViewAllPhotosBinding((LinearLayout) rootView, photoAlbums);
            }
            break missingId;
        }
        // Reached only through the break, with id still set to R.id.photo_albums.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
