/*
 * Collects the view model's state stream and turns each card link transition into a
 * connection-history record. For each emission the collector matches the link by device key and
 * generation and builds a record for the target state. It stores that record in the status
 * recorder's cache under the recorder's lock, keyed by MAC and link generation. Records for a link
 * with an owner go to onOwnedRecord; a Disconnected or Failed transition removes the cache entry
 * and writes a log line.
 */
package unnamed

object StartCardRecordingCoroutine {
    suspend fun startCardRecording(
        viewModel: BookState,
        recorder: DeviceConnectionHistoryRecorder,
    ) {
        viewModel.observeState()
            .collect(
                ConnectionHistoryCollector<Any?>(
                    viewModel = viewModel,
                    recorder = recorder,
                ),
            )
    }

    private class ConnectionHistoryCollector<T>(
        private val viewModel: BookState,
        private val recorder: DeviceConnectionHistoryRecorder,
    ) : Emitter {
        override suspend fun emit(value: Any?) {
            val transition = value as CardLinkTransition
            // The link counts only when its linkGen equals the transition's, so a link from
            // another generation gives null and explicit stays null.
            val link = viewModel.snapshot().links.value[deviceKey(transition.mac)]
                ?.takeIf { it.linkGen == transition.linkGen }
            val statusRecorder = recorder.statusRecorder
            val explicit = link?.explicit
            // A transition whose MAC normalizeMac turns into null is dropped without recording
            // anything.
            val mac = normalizeMac(transition.mac) ?: return
            val gattLabel = transition.gattStatus?.let { "gatt $it" }
            val record = when (transition.to) {
                // Tagged "auto" only when the link is known and explicit is false; an unmatched
                // link gives null, which is not false, so no tag.
                ConnectionState5.Connecting -> {
                    RssiCache.buildRssiMessage(
                        timestampSeconds = transition.atMillis,
                        mac = mac,
                        kind = ConnectionKind.CONNECTING,
                        failure = ("auto").takeIf { explicit == false },
                    )
                }
                ConnectionState5.Connected -> {
                    RssiCache.buildRssiMessage(
                        timestampSeconds = transition.atMillis,
                        mac = mac,
                        kind = ConnectionKind.CONNECTED,
                        failure = null,
                    )
                }
                ConnectionState5.Failed -> {
                    // Blank failure text becomes null before joining with the gatt label, and an
                    // empty joined text becomes null.
                    val failure = ArrayUtils2.toList(
                        arrayOf(
                            transition.failure?.trim()?.ifEmpty { null },
                            gattLabel,
                        ),
                    ).joinToString(" · ").ifEmpty { null }
                    RssiCache.buildRssiMessage(
                        timestampSeconds = transition.atMillis,
                        mac = mac,
                        kind = ConnectionKind.CONNECTION_FAILED,
                        failure = failure,
                    )
                }
                ConnectionState5.Disconnected -> {
                    // The first part is always "manual" or "unexpected", depending on whether the
                    // disconnect was active, followed by the gatt label.
                    val failure = CollectionUtils2.join(
                        ArrayUtils2.toList(
                            arrayOf(
                                if (transition.activeDisconnect) {
                                    "manual"
                                } else {
                                    "unexpected"
                                },
                                gattLabel,
                            ),
                        ),
                        " · ",
                    ).ifEmpty { null }
                    RssiCache.buildRssiMessage(
                        timestampSeconds = transition.atMillis,
                        mac = mac,
                        kind = ConnectionKind.DISCONNECTED,
                        failure = failure,
                    )
                }
                ConnectionState5.Unauthorized -> {
                    RssiCache.buildRssiMessage(
                        timestampSeconds = transition.atMillis,
                        mac = mac,
                        kind = ConnectionKind.UNAUTHORIZED,
                        failure = null,
                    )
                }
                ConnectionState5.BluetoothOff -> {
                    RssiCache.buildRssiMessage(
                        timestampSeconds = transition.atMillis,
                        mac = mac,
                        kind = ConnectionKind.BLUETOOTH_OFF,
                        failure = null,
                    )
                }
                // Idle yields no record, so the elvis return below skips caching, logging and
                // delivery.
                ConnectionState5.Idle -> null
                else -> {
                    // Any other state reaches Assertions.fail(); if that returns, the method exits
                    // without recording.
                    Assertions.fail()
                    return
                }
            } ?: return

            // Disconnected and Failed end a link generation, so their cache entry is removed after
            // this record is handled.
            val terminal =
                transition.to == ConnectionState5.Disconnected ||
                    transition.to == ConnectionState5.Failed
            // Keying by MAC and linkGen keeps records of separate connection generations of the
            // same device apart.
            val key = Pair(mac, transition.linkGen)
            var owner: String? = null
            synchronized(statusRecorder.lock) {
                // cardOwnerOnFirstSight runs only when the key has no entry yet, so the owner
                // stays fixed for that generation's entry.
                val entry = statusRecorder.cache.getOrPut(key) {
                    RssiCache.CacheEntry(owner = recorder.cardOwnerOnFirstSight(mac))
                }
                owner = entry.owner
                // Records are buffered (up to 32) only while the link has no owner yet
                if (owner == null && entry.history.size < 32) {
                    entry.history += record
                }
                if (terminal) {
                    statusRecorder.cache.remove(key)
                }
            }
            // Logged outside the lock; owner=true means the record went to onOwnedRecord rather
            // than into the buffer.
            if (terminal) {
                statusRecorder.logger(
                    "card_history ${transition.to.name.lowercase()} mac=$mac " +
                        "gen=${transition.linkGen} label=${record.label} owner=${owner != null}",
                )
            }
            owner?.let { statusRecorder.onOwnedRecord(it, record) }
        }
    }
}
