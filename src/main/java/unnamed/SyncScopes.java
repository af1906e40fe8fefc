/*
 * Two fixed single-element scope sets: one holding PRIMARY, the other holding SECONDARY.
 */
package unnamed;

import java.util.Set;

public final class SyncScopes {
    public static final Set<SyncScopeType> PRIMARY_SCOPES = SetUtils.setOf(SyncScopeType.PRIMARY);

    public static final Set<SyncScopeType> SECONDARY_SCOPES = SetUtils.setOf(SyncScopeType.SECONDARY);
}
