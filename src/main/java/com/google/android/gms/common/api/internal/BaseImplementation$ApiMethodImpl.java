package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.github.florent37.singledateandtimepicker.R$string;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class BaseImplementation$ApiMethodImpl<R extends Result, A extends Api.AnyClient> extends BasePendingResult<R> implements BaseImplementation$ResultHolder<R> {
    public BaseImplementation$ApiMethodImpl(@RecentlyNonNull Api<?> api, @RecentlyNonNull GoogleApiClient googleApiClient) {
        // The client is null-checked before it reaches the superclass; the api is only checked,
        // never stored.
        super((GoogleApiClient) R$string.checkNotNull(googleApiClient, "GoogleApiClient must not be null"));
        R$string.checkNotNull(api, "Api must not be null");
    }

    /**
     * Subclasses issue the actual call on the given client.
     */
    public abstract void doExecute(@RecentlyNonNull A anyClient) throws RemoteException;

    public final void setFailedResult(@RecentlyNonNull Status status) {
        // A success status is rejected before any result is set, so this path only ever delivers a
        // failure.
        R$string.checkArgument(!status.isSuccess(), "Failed result must not be success");
        setResult(createFailedResult(status));
    }
}
