// Stand-in for Google Sign-In (a sign-in service): nobody is ever signed in through it; sign-out
// runs through the app's BaseImplementation$ApiMethodImpl.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation$ApiMethodImpl;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient implements Api.AnyClient {
    public static final Api<GoogleSignInOptions> API = new Api<>("Auth.GOOGLE_SIGN_IN_API");

    /** The account signed in through the stand-in; sign-in never succeeds, so it stays null. */
    public static String signedInAccount;

    private final GoogleApiClient apiClient;
    private final GoogleSignInOptions options;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.apiClient = new GoogleApiClient(context);
        this.options = options;
    }

    public GoogleSignInOptions getOptions() {
        return options;
    }

    /** Sign-in never succeeds: the task fails with SIGN_IN_REQUIRED. */
    public Task<Void> silentSignIn() {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }

    /** Signs out of the stand-in; the task fails with the status that a failed call sets. */
    public Task<Void> signOut() {
        SignOutMethod method = new SignOutMethod(apiClient);
        try {
            method.doExecute(this);
        } catch (RemoteException e) {
            method.setFailedResult(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getMessage()));
        }
        Status status = method.getResult();
        return status.isSuccess() ? Tasks.forResult(null) : Tasks.forException(new ApiException(status));
    }

    static class SignOutMethod extends BaseImplementation$ApiMethodImpl<Status, GoogleSignInClient> {
        SignOutMethod(GoogleApiClient apiClient) {
            super(API, apiClient);
        }

        @Override
        public void doExecute(GoogleSignInClient client) throws RemoteException {
            signedInAccount = null;
            setResult(Status.RESULT_SUCCESS);
        }

        @Override
        protected Status createFailedResult(Status status) {
            return status;
        }
    }
}
