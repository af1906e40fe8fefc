/*
 * Merges a book of devices with known serial-number bindings, but only when the enabled check
 * returns true. It filters the incoming book, adjusts names against the reference state, then
 * appends bound devices that are still missing and picks an active device.
 */
package unnamed

class DeviceListMerger(
    private val enabledCheck: Function0<Any?>,
    private val excludedKeys: Set<String>,
    private val knownDevices: List<DeviceBindingItem>,
    private val state: CardBoundBook,
    private val filter: Function1<BookDevice, Any?>
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        val cardBoundBook = p0 as CardBoundBook
        if (!(enabledCheck.invoke() as Boolean)) {
            return cardBoundBook
        }
        val remaining = cardBoundBook.devices.filterNot { filter.invoke(it) as Boolean }
        // MACs of the devices that the filter rejects are added to the excluded keys given to the
        // filter predicate.
        val excludedSet = excludedKeys + remaining.map { it.mac }
        // Known bindings keyed by their trimmed serial number
        val bySn = knownDevices.associateBy { it.sn?.trim() }
        val filtered = cardBoundBook.applyFilter(
            FilterPredicate(
                bySn,
                state,
                excludedSet
            )
        )
        val merged = ArrayList(filtered.devices.map { device ->
            val binding = bySn[device.sn]
            if (binding == null) {
                // An unbound device that is the very entry state holds for its MAC loses its
                // alias.
                if (state.findDeviceByMac(device.mac) == device) {
                    device.copy(alias = null)
                } else {
                    device
                }
            } else if (device.alias == null && state.findDeviceByMac(device.mac) == device) {
                device.copy(displayName = binding.meta?.displayName ?: device.displayName)
            } else {
                device
            }
        })
        // Add bound devices that are not yet listed, neither by serial number nor by MAC address
        for (binding in knownDevices) {
            // A binding is skipped when it has no serial, when its serial is already listed in
            // merged or state, or when its normalized MAC is null or already present.
            val trimmedSn = binding.sn?.trim() ?: continue
            if (merged.any { it.sn == trimmedSn }) {
                continue
            }
            if (state.devices.any { it.sn == trimmedSn }) {
                continue
            }
            val mac = normalizeMac(binding.meta?.mac) ?: continue
            if (merged.any { macAddressesEqual(it.mac, mac) }) {
                continue
            }
            merged.add(
                BookDevice(
                    mac,
                    trimmedSn,
                    binding.meta?.displayName,
                    null,
                    "",
                    true
                )
            )
        }
        // Falls back to the first merged device; with an empty list the active MAC is null.
        val active = filtered.getActiveDevice() ?: merged.firstOrNull()
        return CardBoundBook(merged, active?.mac)
    }
}
