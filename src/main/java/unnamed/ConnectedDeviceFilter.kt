/*
 * From the given serial numbers, keeps those with no known device, plus known devices that are
 * paired but neither ready nor connected. The result is empty when the permission check fails.
 */
package unnamed

class ConnectedDeviceFilter(
    private val receiver: RingDeviceManagerHolder
) : (Collection<String>) -> List<String> {

    override fun invoke(serialNumbers: Collection<String>): List<String> {
        val ctx = receiver.appContext

        if (!PermissionChecker.instance.computeEnabled(ctx)) {
            return emptyList()
        }

        val result = mutableListOf<String>()
        for (sn in serialNumbers) {
            val device = receiver.holders.value[sn]
            if (device != null) {
                // These casts expect each state to hold exactly these types, and any other type
                // throws ClassCastException.
                val connState = device.connectionStatus.state.value as ConnectionState2
                val isReady = device.flagHolder.state.value as Boolean
                val isPaired = device.pairedState.state.value as Boolean

                if (isPaired && !isReady && connState != ConnectionState2.Connected) {
                    result.add(sn)
                }
            } else {
                result.add(sn)
            }
        }
        return result
    }
}
