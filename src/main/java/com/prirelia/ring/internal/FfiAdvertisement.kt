/*
 * Holds the six mutable fields of an advertisement record and gives it hand-written equality and
 * hashing that cover every field in declaration order.
 */
package com.prirelia.ring.internal

data class FfiAdvertisement(
        var id: String,
        var name: String?,
        var localName: String?,
        var rssi: Short,
    var manufacturerData: List<ByteArray>,
    var serviceUuids: List<String>,
    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The two lists are compared element by element, but ByteArray equality is reference
        // identity, so two records whose manufacturer data holds equal bytes in separate arrays
        // are unequal.
        return other is FfiAdvertisement &&
            id == other.id &&
            name == other.name &&
            localName == other.localName &&
            rssi == other.rssi &&
            manufacturerData == other.manufacturerData &&
            serviceUuids == other.serviceUuids
    }
    override fun hashCode(): Int {
        var value = id.hashCode()
        // A null name or localName adds 0 to the hash, matching equals, which treats two nulls as
        // equal.
        value = 31 * value + (name?.hashCode() ?: 0)
        value = 31 * value + (localName?.hashCode() ?: 0)
        value = 31 * value + rssi.hashCode()
        value = 31 * value + manufacturerData.hashCode()
        value = 31 * value + serviceUuids.hashCode()
        return value
    }

    companion object
}
