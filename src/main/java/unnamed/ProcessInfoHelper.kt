/*
 * Lists the running processes that share this app's uid as ProcessDetails records. getAppProcesses
 * builds one record for each matching ActivityManager entry and sets a bit in setBits after the
 * pid, importance and default-process fields. getCurrentProcess looks up this process's pid in
 * that list, and otherwise builds a fallback record.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import unnamed.CrashReport.Session.Event.AppInfo.ProcessDetails

object ProcessInfoHelper {

    /**
     * Reports and returns null if any matching process has a null name.
     */
    @JvmStatic
    fun getAppProcesses(context: Context): ArrayList<ProcessDetails>? {
        val uid = context.applicationInfo.uid
        val currentProcessName = context.applicationInfo.processName
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager gives an empty list, not null.
        val runningAppProcesses = am?.runningAppProcesses ?: ArrayList()
        val processInfoList = runningAppProcesses.filter { it.uid == uid }

        return processInfoList.map { appProcessInfo ->
            ProcessDetailsValue.Builder()
                .apply {
                    val processName = appProcessInfo.processName
                    if (processName == null) {
                        ErrorReporter2.report("Null processName")
                        // map and apply are inline, so this returns from getAppProcesses itself
                        // and discards the entries built so far.
                        return null
                    }
                    this.processName = processName
                    this.pid = appProcessInfo.pid
                    // each bit marks a required property as set
                    this.setBits = (this.setBits.toInt() or 1).toByte()
                    this.importance = appProcessInfo.importance
                    this.setBits = (this.setBits.toInt() or 2).toByte()
                    // A process is the default one when its name equals the application's
                    // processName.
                    this.isDefaultProcess = processName == currentProcessName
                    this.setBits = (this.setBits.toInt() or 4).toByte()
                }
                .build()
        }.toCollection(ArrayList(processInfoList.size))
    }

    fun getCurrentProcess(context: Context): ProcessDetails {
        val pid = Process.myPid()
        // The !! throws when getAppProcesses returned null.
        return getAppProcesses(context)!!.firstOrNull { it.getPid() == pid }
            ?: ProcessDetailsValue.Builder()
                .apply {
                    // myProcessName is used only above TIRAMISU, not at it.
                    this.processName =
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                            Process.myProcessName()
                        } else {
                            Application.getProcessName() ?: ""
                        }
                    this.pid = pid
                    this.setBits = (this.setBits.toInt() or 1).toByte()
                    this.importance = 0
                    this.isDefaultProcess = false
                    // The fallback has importance 0, is not the default process and has all three
                    // bits set.
                    this.setBits = (this.setBits.toInt() or 2 or 4).toByte()
                }
                .build()
    }
}
