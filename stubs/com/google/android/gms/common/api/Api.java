// Stand-in for play-services-base's Api (Google sign-in surface; that library is not used here).
package com.google.android.gms.common.api;

public class Api<O> {
    /** A connected client of an API. */
    public interface AnyClient {
    }

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
