// Stand-in for Google Sign-In's GoogleSignIn (sign-in): the account comes from SignInHubActivity's result (Task and ApiException are the real play-services-tasks/basement classes).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra(SignInHubActivity.ACCOUNT_ID);
        return id != null ? Tasks.forResult(new GoogleSignInAccount(id))
                : Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
    }
}
