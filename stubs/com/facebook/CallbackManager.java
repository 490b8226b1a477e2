// Stand-in for the Facebook SDK's CallbackManager (sign-in; the app declares one but never creates it).
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
