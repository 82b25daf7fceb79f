// Stand-in for the Solo SDK (the maker's SDK, not served): how a call's answer reaches its caller.
package com.ixravel.solosdk.api;

public interface ApiRequestListener {
    /** response is a JSONObject {"data": ...}. */
    void onSuccess(Object response);

    /** error is the backend's message (a String) or the exception that ended the call. */
    void onError(Object error);
}
