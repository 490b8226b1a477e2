/*
 * Looks up the news screen's image, title, description WebView and time views in the given root
 * view and stores them in the fragment's fields, and unbind later clears them. Each lookup is
 * optional, so a layout lacking one of these ids leaves that field null instead of failing.
 */
package com.weltarex.estet.fragments.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

public final class ViewNewsFragment_ViewBinding implements Unbinder {
    private ViewNewsFragment target;

    public ViewNewsFragment_ViewBinding(ViewNewsFragment target, View source) {
        this.target = target;

        target.image = Utils.findOptionalViewAsType(source, R.id.news_image, "field 'image'", ImageView.class);
        target.titleTxt = Utils.findOptionalViewAsType(source, R.id.news_title, "field 'titleTxt'", TextView.class);
        target.newDescription = Utils.findOptionalViewAsType(source, R.id.news_description, "field 'newDescription'", WebView.class);
        target.newsTime = Utils.findOptionalViewAsType(source, R.id.news_time, "field 'newsTime'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewNewsFragment target = this.target;
        // A second unbind call fails here, since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.titleTxt = null;
        target.newDescription = null;
        target.newsTime = null;
    }
}
