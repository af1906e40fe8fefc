package unnamed

import android.content.Context

// Orders devices by whether they are the current device (non-current ones first)
class CurrentDeviceComparator<T>(private val context: Context) : Comparator<T> {

    override fun compare(first: T, second: T): Int {
        val firstDevice = first as OnlineDevice
        val isFirstCurrent = getPreferences(context).deviceId() == firstDevice.deviceId
        val secondDevice = second as OnlineDevice
        // false sorts before true, so the current device goes last; the preferences are read again
        // on every comparison.
        return compareValues(isFirstCurrent, getPreferences(context).deviceId() == secondDevice.deviceId)
    }
}
