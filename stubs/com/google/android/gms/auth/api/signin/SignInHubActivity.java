// Stand-in for Google Sign-In's sign-in screen: answers at once with a fixed test account id.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    static final String ACCOUNT_ID = "google_account_id";
    public static final String TEST_ACCOUNT_ID = "100000000000000000001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra(ACCOUNT_ID, TEST_ACCOUNT_ID));
        finish();
    }
}
