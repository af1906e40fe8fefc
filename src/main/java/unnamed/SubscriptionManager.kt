/*
 * Runs a block while a read observer attributes the snapshot state it reads to a channel. A
 * manager starts out tracking subscriptions for one channel; when runAndWatch is called with a
 * second, different channel, it builds a multi-channel state, copies every existing subscriber
 * into it under the old channel, seals it and releases the old state. Each call then asks the
 * current state for a callback, enters a snapshot observed by it, runs the block, restores and
 * disposes the snapshot and ends watching. A null subscriptions field marks a disposed manager.
 */
package unnamed

class SubscriptionManager {

    /**
     * Null once disposed; replaced by a MultiChannelSubscriptions on promotion.
     */
    var subscriptions: SubscriptionState? = null

    public fun runAndWatch(channel: WatchChannel, block: Function0<Any?>): Any? {
        if (this.subscriptions == null) {
            fail("Called runAndWatch on a manager that has been disposed of")
        }

        val manager = this.subscriptions
        if (manager is SingleChannelSubscriptions) {
            val current = manager.channel
            // Promotion only happens when a channel is already set and differs; the same channel,
            // or no channel yet, keeps the single-channel state.
            if (current != null && current != channel) {
                val promoted = MultiChannelSubscriptions()
                val previousChannel = manager.channel ?: run {
                    fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }
                val subscriberSet = manager.subscriberSet
                val entries = promoted.entries
                if (subscriberSet == null) {
                    // With no subscriber set, the single subscriber field must be non-null, or !!
                    // throws.
                    val subscriber = manager.subscriber!!
                    entries.add(MultiChannelSubscriptions.Entry(subscriber, previousChannel))
                } else {
                    // Walks the set's packed metadata words; a control byte below 0x80 marks an occupied slot
                    val elements = subscriberSet.elements
                    val metadata = subscriberSet.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var word = metadata[index]
                            // Words failing this test hold no occupied slot and are skipped as a
                            // whole.
                            if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                val distance = index - lastIndex
                                // Every word before the last scans 8 slots; for the last word
                                // distance is 0, its inv() is -1, ushr 31 gives 1, so only 7 slots
                                // are scanned.
                                val slots = 8 - (distance.inv() ushr 31)
                                for (slot in 0 until slots) {
                                    if ((word and 0xffL) < 128L) {
                                        val element = elements[(index shl 3) + slot]
                                        entries.add(MultiChannelSubscriptions.Entry(element, previousChannel))
                                    }
                                    word = word shr 8
                                }
                                // Only the last word scans fewer than 8 slots, so this ends the
                                // walk.
                                if (slots != 8) break
                            }
                            if (index == lastIndex) break
                            index = index + 1
                        }
                    }
                }
                // The new state is sealed before the old one is released and the field switched,
                // so later calls see only the promoted state.
                promoted.seal()
                manager.release()
                this.subscriptions = promoted
            }
        }

        val state: SubscriptionState = subscriptions!!
        val callback = state.createCallback(channel)
        val snapshot = currentSnapshot().withReadObserver(callback)
        // Watching begins before the snapshot is entered, so every read made by block goes through
        // the callback for this channel.
        state.beginWatching(channel)
        val result = try {
            val previous = snapshot.enter()
            try {
                block.invoke()
            } finally {
                // The previous snapshot is restored even when block throws, before the observing
                // snapshot is disposed.
                ReadSnapshot.restore(previous)
            }
        } finally {
            try {
                snapshot.dispose()
            } finally {
                // Reached whether block returns normally or throws.
                state.endWatching()
            }
        }
        return result
    }
}
