// Stand-in for Firebase Analytics ktx's ParametersBuilder: event parameters gathered into a Bundle.
package com.google.firebase.analytics.ktx;

import android.os.Bundle;

public final class ParametersBuilder {
    private final Bundle bundle = new Bundle();

    public void param(String key, String value) { bundle.putString(key, value); }

    public Bundle getBundle() { return bundle; }
}
