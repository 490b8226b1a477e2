/*
 * Binds the fragment_view_news layout: a ScrollView root containing a WebView for newsDescription,
 * an ImageView for newsImage, and two TextViews, newsTime and newsTitle. Inflation goes through
 * bind, which resolves the four children in a fixed order and builds the holder only when all are
 * present. Otherwise it throws, naming the first missing ID.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class FragmentViewNewsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final WebView newsDescription;

    @NonNull
    public final ImageView newsImage;

    @NonNull
    public final TextView newsTime;

    @NonNull
    public final TextView newsTitle;

    /**
     * The root is a ScrollView, not a LinearLayout, so getRoot and this field expose that type.
     */
    private FragmentViewNewsBinding(@NonNull final ScrollView rootView, @NonNull final WebView newsDescription,
            @NonNull final ImageView newsImage, @NonNull final TextView newsTime,
            @NonNull final TextView newsTitle) {
        this.rootView = rootView;
        this.newsDescription = newsDescription;
        this.newsImage = newsImage;
        this.newsTime = newsTime;
        this.newsTitle = newsTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentViewNewsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewNewsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater is given the parent only to compute layout params. attachToParent is passed
        // as false, and the optional attach is done by the explicit addView.
        final View root = inflater.inflate(R.layout.fragment_view_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentViewNewsBinding bind(@NonNull final View rootView) {
        int id;
        // Lookup order is description, image, time, title, and id is reassigned before each step.
        // If newsImage and newsTitle were both missing, the loop would stop at the image, and only
        // R.id.news_image would be reported.
        missingId: {
            id = R.id.news_description;
            final WebView newsDescription = ViewBindings.findChildViewById(rootView, id);
            if (newsDescription != null) {
                id = R.id.news_image;
                final ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
                if (newsImage != null) {
                    id = R.id.news_time;
                    final TextView newsTime = ViewBindings.findChildViewById(rootView, id);
                    if (newsTime != null) {
                        id = R.id.news_title;
                        final TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
                        if (newsTitle != null) {
                            // The cast assumes the inflated root is a ScrollView; a different root
                            // type raises ClassCastException.
                            return new FragmentViewNewsBinding((ScrollView) rootView, newsDescription, newsImage,
                                    newsTime, newsTitle);
                        }
                    }
                }
            }
            break missingId;
        }
        // Converting the ID to its resource name means the message shows something ending in
        // id/news_time rather than a bare integer.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
