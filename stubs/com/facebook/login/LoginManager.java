// Stand-in for Facebook Login (a sign-in service): it never signs anybody in.
package com.facebook.login;

import android.app.Activity;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }

    /** How a sign-in ends; here it always ends cancelled. */
    public interface Callback {
        void onCancel();
    }

    /** Nobody is signed in: the sign-in ends cancelled. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions, Callback callback) {
        callback.onCancel();
    }
}
