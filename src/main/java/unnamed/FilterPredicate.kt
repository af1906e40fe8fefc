/*
 * Accepts a BookDevice only if its key is set but missing from keyIndex, lookup finds an equal
 * device for its MAC, and no entry in excluded matches that MAC.
 */
package unnamed

class FilterPredicate(

    val keyIndex: LinkedHashMap<String, *>,
    val lookup: CardBoundBook,
    val excluded: LinkedHashSet<String>,
) : (BookDevice) -> Boolean {

    override fun invoke(device: BookDevice): Boolean {
        val key = device.key
        val mac = device.mac

        val isUnknownAlias =
            key != null &&
                    !keyIndex.containsKey(key) &&
                    lookup.findDeviceByMac(mac) == device

        return isUnknownAlias &&
                excluded.none { mac.macAddressesEqual(it) }
    }
}
