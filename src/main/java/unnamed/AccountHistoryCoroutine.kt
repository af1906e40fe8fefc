/*
 * Stores the login provider and user info in AccountHistoryHolder, then navigates to
 * account_history; the holder is written first.
 */
package unnamed

class AccountHistoryCoroutine(
    private val loginProvider: LoginProvider,
    private val userInfo: UserInfo,
    private val deviceState: DeviceState3,
) {
    public suspend fun invokeSuspend() {
        AccountHistoryHolder.instance.value = AccountHistoryEntry(loginProvider, userInfo)
        deviceState.navigator.navigate("account_history")
    }
}
