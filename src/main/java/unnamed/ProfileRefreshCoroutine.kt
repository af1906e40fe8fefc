/*
 * Returns whatever CollectUtils.awaitValue yields for the given profile flow.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

public suspend fun refreshProfile(profileFlow: Flow<UserInfo>): Any? {
    return CollectUtils.awaitValue(profileFlow)
}
