/*
 * Base for an API call that is also its own pending result: subclasses run the call on a client in
 * doExecute, and setFailedResult turns a non-success status into a result.
 */
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

public abstract class BaseImplementation$ApiMethodImpl<R extends Result, A extends Api.AnyClient> extends BasePendingResult<R> implements BaseImplementation$ResultHolder<R> {
    public BaseImplementation$ApiMethodImpl(@RecentlyNonNull Api<?> api, @RecentlyNonNull GoogleApiClient googleApiClient) {
        // checkNotNull returns the client, so the client is validated before the superclass
        // receives it.
        super(Preconditions.checkNotNull(googleApiClient, "GoogleApiClient must not be null"));
        // The api is only null-checked here, not stored.
        Preconditions.checkNotNull(api, "Api must not be null");
    }

    public abstract void doExecute(@RecentlyNonNull A anyClient) throws RemoteException;

    public final void setFailedResult(@RecentlyNonNull Status status) {
        // A success status is rejected with IllegalArgumentException before any result is set.
        Preconditions.checkArgument(!status.isSuccess(), "Failed result must not be success");
        setResult(createFailedResult(status));
    }
}
