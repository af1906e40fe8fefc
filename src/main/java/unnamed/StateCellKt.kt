/*
 * Helpers around a SnapshotStateList's state record. updateState copies the current list and lets
 * the updater edit the copy. It then commits the copy through tryUpdateState, which writes only if
 * the record version still matches the one that was read. Both the version read and the version
 * check hold the shared lock.
 */
@file:JvmName("StateCellKt")

package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.Snapshot

fun checkIndex(index: Int, size: Int) {
    // Valid indices run from 0 to size minus 1, so with size 3, both index 3 and index -1 throw.
    if (index < 0 || index >= size) throw IndexOutOfBoundsException("index ($index) is out of bound of [0, $size)")
}

@JvmField
val lock = Any()

fun <T> StateRecord<T>.tryUpdateState(
    expectedVersion: Int,
    newValue: ImmutableList2<T>,
    incrementSubscribers: Boolean
): Boolean {
    synchronized(lock) {
        val version = this.version
        if (version != expectedVersion) return false
        this.value = newValue
        if (incrementSubscribers) this.subscriberCount++
        this.version = version + 1
        return true
    }
}

fun <T> SnapshotStateList<T>.getStateSlot(): StateRecord<T> = readable(firstRecord, this)

fun <T> SnapshotStateList<T>.getSubscriberCount(): Int = current(firstRecord).subscriberCount

// Retries until the update is applied against an unchanged record version.
fun <T> SnapshotStateList<T>.updateState(updater: Function1<MutableList<T>, Boolean>): Boolean {
    while (true) {
        val version: Int
        val oldValue: ImmutableList2<T>
        synchronized(lock) {
            with(current(firstRecord)) {
                version = this.version
                oldValue = this.value
            }
        }

        val newValueMutableList = oldValue.toMutableList()
        val result = updater(newValueMutableList)
        val newValue = newValueMutableList.toPersistentList()
        // An unchanged list skips the write, so the version is not bumped and no write
        // notification is sent.
        if (newValue == oldValue) return result

        var snapshot: Snapshot
        val success = synchronized(sync) {
            snapshot = currentSnapshot()
            writable(firstRecord, this, snapshot).tryUpdateState(version, newValue, true)
        }

        notifyWrite(snapshot, this)
        // On failure the loop rereads the record and runs the updater again, so the updater may
        // run more than once.
        if (success) return result
    }
}
