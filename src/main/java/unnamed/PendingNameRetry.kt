/*
 * In one DataStore edit, reloads a MAC's stored device list, clears pendingName on entries
 * matching the expected binding, and saves it back as JSON.
 */
package unnamed

suspend fun pendingNameRetry(
    device: RingDeviceManagerHolder,
    it: CurrentValueMatcher,
    macAddress: String,
    expectedBinding: CachedRingDevice
) {
    val appContext = device.appContext
    val dataStore2 = MediaFiles.getDataStore2(appContext)
    val trimmedMac = macAddress
    dataStore2.edit { prefs ->
        if (!it.invoke()) {
            return@edit
        }
        val key = ConnectedDevices.deviceMacKey(trimmedMac)
        val gson = ApiRequests.gson
        val list = ConnectedDevices.loadDeviceList( prefs, trimmedMac)
        val destination: MutableList<Any?> = ArrayList (
            CollectionUtils.sizeOrDefault(list, 10)
        )
        for (item in list) {
            // Both the binding match and an equal pendingName are required; other entries pass
            // through unchanged.
            val updated = if (item.mac.matchesDeviceBindingSn(expectedBinding.mac) && item.pendingName == expectedBinding.pendingName) {
                item.copy( pendingName = null )
            } else {
                item
            }
            destination.add(updated)
        }
        prefs.setUnchecked( key, gson.toJson(destination))
    }
}
