/*
 * Binds the fragment_waiting_list layout: a ScrollView root with two time TextViews, a header
 * LinearLayout, an included master item, a masked phone input, and send and service-date
 * TextViews. bind resolves the children in a fixed order. For the included item it builds a nested
 * ItemMasterBinding from the found view, so callers reach those inner views through masterLayout.
 * The first missing ID stops the chain and is reported in a NullPointerException.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;
import com.weltarex.estet.customviews.ImeMaskedEditText;

public final class FragmentWaitingListBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView convenientTimeFrom;

    @NonNull
    public final TextView convenientTimeTo;

    @NonNull
    public final LinearLayout masterHeader;

    /**
     * Holds a nested binding rather than a View; its views are reached through this object's own
     * fields.
     */
    @NonNull
    public final ItemMasterBinding masterLayout;

    @NonNull
    public final ImeMaskedEditText phoneInput;

    @NonNull
    public final TextView send;

    @NonNull
    public final TextView serviceDate;

    /**
     * All eight references are supplied by bind once every lookup has succeeded.
     */
    private FragmentWaitingListBinding(@NonNull final ScrollView rootView,
            @NonNull final TextView convenientTimeFrom, @NonNull final TextView convenientTimeTo,
            @NonNull final LinearLayout masterHeader, @NonNull final ItemMasterBinding masterLayout,
            @NonNull final ImeMaskedEditText phoneInput, @NonNull final TextView send,
            @NonNull final TextView serviceDate) {
        this.rootView = rootView;
        this.convenientTimeFrom = convenientTimeFrom;
        this.convenientTimeTo = convenientTimeTo;
        this.masterHeader = masterHeader;
        this.masterLayout = masterLayout;
        this.phoneInput = phoneInput;
        this.send = send;
        this.serviceDate = serviceDate;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWaitingListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWaitingListBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates detached and, only when asked, adds the root to parent, which must then be
        // non-null.
        final View root = inflater.inflate(R.layout.fragment_waiting_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWaitingListBinding bind(@NonNull final View rootView) {
        int id;
        // id is set before every lookup so the code after the block can name whichever view was
        // absent. For example, if send is missing, id equals R.id.send when the break runs.
        missingId: {
            id = R.id.convenient_time_from;
            final TextView convenientTimeFrom = ViewBindings.findChildViewById(rootView, id);
            if (convenientTimeFrom != null) {
                id = R.id.convenient_time_to;
                final TextView convenientTimeTo = ViewBindings.findChildViewById(rootView, id);
                if (convenientTimeTo != null) {
                    id = R.id.master_header;
                    final LinearLayout masterHeader = ViewBindings.findChildViewById(rootView, id);
                    if (masterHeader != null) {
                        id = R.id.master_layout;
                        // The included layout is looked up as a plain View because it is wrapped
                        // in a binding next rather than stored directly.
                        final View masterLayout = ViewBindings.findChildViewById(rootView, id);
                        if (masterLayout != null) {
                            // The nested bind runs before phone_input, send and service_date are
                            // checked. Its own lookups therefore happen even when a later view in
                            // this layout turns out to be missing.
                            final ItemMasterBinding binding_masterLayout = ItemMasterBinding.bind(masterLayout);
                            id = R.id.phone_input;
                            final ImeMaskedEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
                            if (phoneInput != null) {
                                id = R.id.send;
                                final TextView send = ViewBindings.findChildViewById(rootView, id);
                                if (send != null) {
                                    id = R.id.service_date;
                                    final TextView serviceDate = ViewBindings.findChildViewById(rootView, id);
                                    if (serviceDate != null) {
                                        // The cast requires the inflated root to be a ScrollView.
                                        return new FragmentWaitingListBinding((ScrollView) rootView, convenientTimeFrom,
                                                convenientTimeTo, masterHeader, binding_masterLayout, phoneInput, send,
                                                serviceDate);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break, with id holding the ID whose lookup returned null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
