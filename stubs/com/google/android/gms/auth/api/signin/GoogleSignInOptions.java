// Stand-in for Google Sign-In (a sign-in service): the options, with the fields and statics that
// AccountActivity.logOut reads.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    /** The ID-token scope, added to every sign-in. */
    public static final Scope zab = new Scope("openid");
    /** The email scope. */
    public static final Scope zac = new Scope("email");
    /** The games-lite scope, dropped when the full games scope is asked for. */
    public static final Scope zad = new Scope("https://www.googleapis.com/auth/games_lite");
    /** The full games scope. */
    public static final Scope zae = new Scope("https://www.googleapis.com/auth/games");

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(3,
            new ArrayList<>(List.of(new Scope("profile"))), null, false, false, false, null, null,
            new HashMap<>(), null);

    public final int version;
    public final ArrayList<Scope> zag;
    public final Account zah;
    public final boolean zai;
    public final boolean zaj;
    public final boolean zak;
    public final String zal;
    public final String zam;
    public final ArrayList<GoogleSignInOptionsExtensionParcelable> zan;
    public final String zao;

    /**
     * version, scopes, account, ID token requested, server auth code requested, force code for
     * refresh token, server client id, hosted domain, extensions by type, log session id.
     */
    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
                               String hostedDomain, Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions,
                               String logSessionId) {
        this.version = version;
        this.zag = scopes;
        this.zah = account;
        this.zai = idTokenRequested;
        this.zaj = serverAuthCodeRequested;
        this.zak = forceCodeForRefreshToken;
        this.zal = serverClientId;
        this.zam = hostedDomain;
        this.zan = new ArrayList<>(extensions.values());
        this.zao = logSessionId;
    }

    /** The extensions by their type. */
    public static Map<Integer, GoogleSignInOptionsExtensionParcelable> zam(List<GoogleSignInOptionsExtensionParcelable> extensions) {
        Map<Integer, GoogleSignInOptionsExtensionParcelable> byType = new HashMap<>();
        if (extensions != null) {
            for (GoogleSignInOptionsExtensionParcelable extension : extensions) byType.put(extension.getType(), extension);
        }
        return byType;
    }
}
