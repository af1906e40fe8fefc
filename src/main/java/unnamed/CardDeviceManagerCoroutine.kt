/*
 * After hardware access is enabled, feeds every card device emission to CardDeviceCollector.
 */
package unnamed

suspend fun CardDeviceManagerHolder.runCardDeviceManager() {
    val deviceContext = application
    HardwareEntryAccess.awaitEnabled(deviceContext)
    getPreferences(deviceContext).cardDevices.collect(CardDeviceCollector(this))
}
