/*
 * Finds running processes that share the app's uid through ActivityManager and wraps each one in
 * ProcessDetails, marking the one named like the application's process as the default.
 * currentProcess searches that list for this process's pid. When the pid isn't listed, it builds a
 * fallback entry with importance 0 and a process name taken from the platform.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

object ProcessInfoUtil {

    fun listSameUidProcesses(context: Context): ArrayList<ProcessDetails> {
        val uid = context.applicationInfo.uid
        val packageName = context.applicationInfo.processName
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // If no ActivityManager is available, the result is an empty list rather than a failure.
        val runningProcesses =
            (activityManager?.runningAppProcesses ?: emptyList()).filterNotNull().filter { it.uid == uid }
        return runningProcesses.map {
            ProcessDetails(
                isDefaultProcess = it.processName == packageName,
                pid = it.pid,
                importance = it.importance,
                processName = it.processName
            )
        } as ArrayList<ProcessDetails>
    }

    fun currentProcess(context: Context): ProcessDetails {
        val pid = Process.myPid()
        return listSameUidProcesses(context).find {
            it.pid == pid
        } ?: ProcessDetails(
            isDefaultProcess = false,
            pid = pid,
            importance = 0,
            processName = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                Process.myProcessName()
            } else {
                // If Application.getProcessName returns null, the cached name is used instead. The
                // cache is filled by calling getProcessName again only while it is empty, and
                // orEmpty turns any remaining null into an empty string.
                Application.getProcessName() ?: run {
                    if (ProcessNameCache.cachedName == null) {
                        ProcessNameCache.cachedName = Application.getProcessName()
                    }
                    ProcessNameCache.cachedName
                }.orEmpty()
            }
        )
    }
}
