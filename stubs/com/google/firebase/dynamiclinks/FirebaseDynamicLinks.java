// Stand-in for Firebase Dynamic Links (the service no longer exists): resolves the link from the
// intent itself instead of asking a server.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    /**
     * The intent's data URI is the deep link, or a long dynamic link carrying it in its "link"
     * query parameter; its utm_* parameters come along. An intent without data resolves to null;
     * a long link whose "link" is no absolute URI fails.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) return Tasks.forResult(null);
        Bundle utm = new Bundle();
        String link = null;
        if (data.isHierarchical()) {
            link = data.getQueryParameter("link");
            for (String name : data.getQueryParameterNames()) {
                if (name.startsWith("utm_")) utm.putString(name, data.getQueryParameter(name));
            }
        }
        if (link != null && !Uri.parse(link).isAbsolute()) {
            return Tasks.forException(new IllegalArgumentException("Invalid dynamic link: " + link));
        }
        return Tasks.forResult(new PendingDynamicLinkData(link != null ? Uri.parse(link) : data, utm));
    }
}
