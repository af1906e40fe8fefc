/*
 * After construction, only cachedVersion can change. scopes is a read-only view, pending is the
 * empty map, state is AccountState.DEFAULT and allScopes is built once.
 */
package unnamed;

import android.accounts.Account;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Holds an account together with its requested scopes and auth strings. */
public final class SyncAccount {

    /**
     * Separate mutable holder with public fields that stay unset until assigned. The constructor
     * below does not read it.
     */
    public static final class SyncAccountOptions {
        public Account account;
        public ScopeSet options;
        public String token;
        public String tokenType;
    }

    public final Account account;
    public final Set scopes;
    public final Map pending;
    public final String authToken;
    public final String authType;
    public final AccountState state;
    public final Set allScopes;
    public Integer cachedVersion;

    public SyncAccount(
            Account account,
            Set scopesCollection,
            String authToken,
            String authType) {
        this.account = account;
        // A null scope set becomes the shared empty set. Otherwise the caller's set is wrapped
        // rather than copied, so later changes the caller makes show through scopes.
        this.scopes = (scopesCollection == null)
                ? Collections.EMPTY_SET
                : Collections.unmodifiableSet(scopesCollection);
        this.pending = Collections.EMPTY_MAP;
        this.authToken = authToken;
        this.authType = authType;
        this.state = AccountState.DEFAULT;

        // Unlike scopes, allScopes is a snapshot copy taken now. Because pending was just set to
        // the empty map, it holds exactly the elements of scopes at construction.
        HashSet union = new HashSet(this.scopes);
        for (Object entry : this.pending.values()) {
            PendingScope pendingScope = (PendingScope) entry;
            union.addAll(null);
        }
        this.allScopes = Collections.unmodifiableSet(union);
    }
}
