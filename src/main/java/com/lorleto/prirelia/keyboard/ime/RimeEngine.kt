/*
 * Wraps a native Rime engine behind one handle. init installs the shared asset data, creates a
 * user data directory under filesDir and then opens the engine, and close releases it. Every
 * member that touches the handle is synchronized on the instance. A zero handle means not open, so
 * performAction returns null before init succeeds or after close. fromStrings turns the string
 * arrays returned by native actions into a RimeState.
 */
package com.lorleto.prirelia.keyboard.ime

import android.content.Context
import android.util.Log
import java.io.File
import unnamed.RimeAssetInstaller
import unnamed.RimeState

internal class RimeEngine(context: Context) : AutoCloseable {
    private val appContext = context.applicationContext
    private var nativeHandle = 0L

    @Synchronized
    fun init(): Boolean {
        // Repeated init calls are no-ops once a handle exists.
        if (nativeHandle != 0L) return true
        if (!nativeAvailable) {
            Log.w(TAG, "Rime native library unavailable")
            return false
        }

        return try {
            // The version sits in the directory name, so a different DATA_VERSION installs into
            // fresh shared and user directories.
            val sharedDataDir = File(appContext.filesDir, "keyboard-rime/shared-$DATA_VERSION")
            RimeAssetInstaller.installAssets(sharedDataDir) { path -> appContext.assets.open(path) }
            val userDataDir = File(appContext.filesDir, "keyboard-rime/user-$DATA_VERSION")
            // A failed check throws IllegalStateException, which the Exception catch below turns
            // into false.
            check(userDataDir.mkdirs() || userDataDir.isDirectory)
            nativeHandle = nativeInitialize(
                sharedDataDir = sharedDataDir.absolutePath,
                userDataDir = userDataDir.absolutePath,
            )
            if (nativeHandle == 0L) Log.w(TAG, "Rime initialization failed")
            nativeHandle != 0L
        } catch (error: Exception) {
            Log.w(TAG, "Rime data initialization failed", error)
            false
        } catch (error: LinkageError) {
            Log.w(TAG, "Rime native entry point unavailable")
            false
        }
    }

    @Synchronized
    override fun close() {
        if (nativeHandle != 0L) {
            nativeClose(nativeHandle)
            nativeHandle = 0L
        }
    }

    @Synchronized
    fun performAction(actionId: Int, argument: Int): Array<String>? =
        nativeHandle.takeIf { it != 0L }?.let { nativeAction(it, actionId, argument) }

    @Synchronized
    fun setChineseMode(enabled: Boolean) {
        fromStrings(performAction(2, if (enabled) 1 else 0))
    }

    private external fun nativeInitialize(sharedDataDir: String, userDataDir: String): Long

    private external fun nativeClose(handle: Long)

    private external fun nativeAction(handle: Long, actionId: Int, argument: Int): Array<String>?

    companion object {
        private const val TAG = "RimeEngine"
        private const val DATA_VERSION = "0.4"

        // Computed once when the companion initializes. A failed library load leaves it false, so
        // every init returns false.
        val nativeAvailable = try {
            System.loadLibrary("prirelia_rime")
            true
        } catch (error: LinkageError) {
            false
        }

        // The first four entries are fixed fields; everything after them is a candidate.
        fun fromStrings(values: Array<String>?): RimeState {
            // A null array or one with fewer than four entries gives an empty state that is not
            // accepted.
            if (values == null || values.size < 4) {
                return RimeState(
                    composition = "",
                    preedit = "",
                    candidates = emptyList(),
                    commitText = "",
                    accepted = false,
                )
            }
            // For a six-entry array, poolSize is 2, so the candidates are values[4] and values[5].
            // accepted is true only when values[3] is "1".
            val poolSize = values.size - 4
            return RimeState(
                composition = values[0],
                preedit = values[1],
                candidates = values.takeLast(poolSize),
                commitText = values[2],
                accepted = values[3] == "1",
            )
        }

    }
}
