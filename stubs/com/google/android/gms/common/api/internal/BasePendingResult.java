// Stand-in for play-services-base's BasePendingResult: holds the one result an API call delivers.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class BasePendingResult<R extends Result> {
    private final GoogleApiClient client;
    private R result;

    protected BasePendingResult(GoogleApiClient client) {
        this.client = client;
    }

    public void setResult(R result) {
        if (this.result != null) throw new IllegalStateException("Result has already been set");
        this.result = result;
    }

    /** The result, or null while the call has not finished. */
    public R getResult() {
        return result;
    }

    public GoogleApiClient getClient() {
        return client;
    }

    protected abstract R createFailedResult(Status status);
}
