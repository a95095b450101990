/*
 * Collects sign-in options in mutable fields and turns them into a GoogleSignInOptions with build.
 * The second constructor seeds every field from existing options so they can be edited and
 * rebuilt.
 */
package unnamed;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class GoogleSignInOptionsBuilder {
    /**
     * Public and mutable; build copies it into a new ArrayList, so later changes don't reach
     * options already built.
     */
    public Set scopes;
    private boolean serverAuthCodeRequested;
    private boolean forceCodeForRefreshToken;
    private boolean idTokenRequested;
    private String serverClientId;
    private Account account;
    private String hostedDomain;
    private Map extensions;
    public String logSessionId;

    public GoogleSignInOptionsBuilder() {
        this.scopes = new HashSet();
        this.extensions = new HashMap();
    }

    public final GoogleSignInOptions build() {
        // When scope d is present, scope c is dropped, so a builder holding both yields options
        // with only d.
        if (this.scopes.contains(GoogleSignInOptions.d) && this.scopes.contains(GoogleSignInOptions.c)) {
            this.scopes.remove(GoogleSignInOptions.c);
        }

        // An ID token request adds scope b unless an account is set and no scopes were requested.
        // For example, idTokenRequested with a null account always adds b.
        if (this.idTokenRequested && (this.account == null || !this.scopes.isEmpty())) {
            addDefaultScope();
        }

        // The version passed is 3; the list is filled from a HashSet, so scope order is not
        // defined.
        return new GoogleSignInOptions(3, new ArrayList(this.scopes), this.account, this.idTokenRequested, this.serverAuthCodeRequested, this.forceCodeForRefreshToken, this.serverClientId, this.hostedDomain, this.extensions, this.logSessionId);
    }

    public final void addDefaultScope() {
        this.scopes.add(GoogleSignInOptions.b);
    }

    public final void requestScopes(Scope scope, Scope... moreScopes) {
        this.scopes.add(scope);
        this.scopes.addAll(Arrays.asList(moreScopes));
    }

    public GoogleSignInOptionsBuilder(GoogleSignInOptions options) {
        this.scopes = new HashSet();
        this.extensions = new HashMap();
        // Replaces the empty set created just above with a copy of the given options' scopes.
        this.scopes = new HashSet(options.g);
        this.serverAuthCodeRequested = options.j;
        this.forceCodeForRefreshToken = options.k;
        this.idTokenRequested = options.i;
        this.serverClientId = options.l;
        this.account = options.h;
        this.hostedDomain = options.m;
        this.extensions = GoogleSignInOptions.c(options.n);
        this.logSessionId = options.o;
    }
}
