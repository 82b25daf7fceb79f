// Stand-in for Firebase Dynamic Links (the service no longer exists): the link a router resolved.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

public class PendingDynamicLinkData {
    private final Uri link;
    private final Bundle utmParameters;

    public PendingDynamicLinkData(Uri link, Bundle utmParameters) {
        this.link = link;
        this.utmParameters = utmParameters;
    }

    public Uri getLink() {
        return link;
    }

    /** The utm_* query parameters of the link that was opened. */
    public Bundle getUtmParameters() {
        return utmParameters;
    }
}
