/*
 * Holds typed references to the views of the fragment_social_net layout: a root LinearLayout and
 * three row/status pairs, googlePlus, instagram and vk, each a LinearLayout with a TextView. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up every required
 * child by ID and either returns a filled holder or throws, naming the first ID it could not find.
 * Callers keep the returned instance and read views from its final fields instead of calling
 * findViewById again.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class FragmentSocialNetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout googlePlus;

    @NonNull
    public final TextView googlePlusStatus;

    @NonNull
    public final LinearLayout instagram;

    @NonNull
    public final TextView instagramStatus;

    @NonNull
    public final LinearLayout vk;

    @NonNull
    public final TextView vkStatus;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found and is non-null.
     */
    private FragmentSocialNetBinding(@NonNull final LinearLayout rootView, @NonNull final LinearLayout googlePlus,
            @NonNull final TextView googlePlusStatus, @NonNull final LinearLayout instagram,
            @NonNull final TextView instagramStatus, @NonNull final LinearLayout vk,
            @NonNull final TextView vkStatus) {
        this.rootView = rootView;
        this.googlePlus = googlePlus;
        this.googlePlusStatus = googlePlusStatus;
        this.instagram = instagram;
        this.instagramStatus = instagramStatus;
        this.vk = vk;
        this.vkStatus = vkStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSocialNetBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes take effect only once it is added to a parent with params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSocialNetBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The layout is always inflated detached, and the parent is still passed so the root gets
        // LayoutParams for that container type; attaching happens manually below. Passing
        // attachToParent true with a null parent throws NullPointerException at addView.
        final View root = inflater.inflate(R.layout.fragment_social_net, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSocialNetBinding bind(@NonNull final View rootView) {
        int id;
        // Each step assigns id before its lookup, so when a lookup returns null, id still holds
        // the ID that failed. For example, if instagram_status is absent, id equals
        // R.id.instagram_status when control reaches the throw. Lookups run in a fixed order, so
        // only the first absent view is reported.
        missingId: {
            id = R.id.google_plus;
            final LinearLayout googlePlus = ViewBindings.findChildViewById(rootView, id);
            if (googlePlus != null) {
                id = R.id.google_plus_status;
                final TextView googlePlusStatus = ViewBindings.findChildViewById(rootView, id);
                if (googlePlusStatus != null) {
                    id = R.id.instagram;
                    final LinearLayout instagram = ViewBindings.findChildViewById(rootView, id);
                    if (instagram != null) {
                        id = R.id.instagram_status;
                        final TextView instagramStatus = ViewBindings.findChildViewById(rootView, id);
                        if (instagramStatus != null) {
                            id = R.id.vk;
                            final LinearLayout vk = ViewBindings.findChildViewById(rootView, id);
                            if (vk != null) {
                                id = R.id.vk_status;
                                final TextView vkStatus = ViewBindings.findChildViewById(rootView, id);
                                if (vkStatus != null) {
                                    // The cast requires the layout's root to be a LinearLayout;
                                    // any other root type throws ClassCastException here.
                                    return new FragmentSocialNetBinding((LinearLayout) rootView, googlePlus,
                                            googlePlusStatus, instagram, instagramStatus, vk, vkStatus);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the integer ID into a package-qualified name ending in, for
        // example, id/vk, so the exception message is readable.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
