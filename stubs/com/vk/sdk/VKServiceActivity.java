// Stand-in for the legacy VK SDK's VKServiceActivity (sign-in): answers an "Authorization" request at once with a fixed test account's user id.
package com.vk.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class VKServiceActivity extends Activity {
    static final String USER_ID = "vk_user_id";
    public static final String TEST_USER_ID = "100000001";

    public enum VKServiceType {
        Authorization(10485);

        public final int outerCode;

        VKServiceType(int outerCode) { this.outerCode = outerCode; }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean auth = "Authorization".equals(getIntent().getStringExtra("arg1"));
        setResult(auth ? RESULT_OK : RESULT_CANCELED, auth ? new Intent().putExtra(USER_ID, TEST_USER_ID) : null);
        finish();
    }
}
