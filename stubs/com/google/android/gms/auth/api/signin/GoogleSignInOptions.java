// Stand-in for Google Sign-In's GoogleSignInOptions (nothing to configure here).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {}

        public GoogleSignInOptions build() { return DEFAULT_SIGN_IN; }
    }
}
