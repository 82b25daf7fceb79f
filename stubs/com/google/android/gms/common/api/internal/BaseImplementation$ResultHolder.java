// Stand-in for play-services-base's result holder, top-level under the name that the app's
// BaseImplementation$ApiMethodImpl uses.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public interface BaseImplementation$ResultHolder<R> {
    void setResult(R result);

    void setFailedResult(Status status);
}
