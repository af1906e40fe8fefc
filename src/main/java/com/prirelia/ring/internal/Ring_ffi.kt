package com.prirelia.ring.internal

import com.sun.jna.Callback
import com.sun.jna.Structure
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

// The runtime half of the UniFFI bindings to the native core `ring_ffi`: library lookup, the
// integrity checks IntegrityCheckingUniffiLib runs, call status checks, handle maps, the cleaner
// and the bridge from Rust futures to coroutines.

/** The contract version these bindings were written against; the library must report the same. */
internal const val UNIFFI_CONTRACT_VERSION = 30

fun findLibraryName(componentName: String): String =
    System.getProperty("uniffi.component.$componentName.libraryOverride") ?: "ring_ffi"

fun uniffiCheckContractApiVersion(lib: IntegrityCheckingUniffiLib) {
    val scaffoldingContractVersion = lib.ffi_ring_ffi_uniffi_contract_version()
    if (UNIFFI_CONTRACT_VERSION != scaffoldingContractVersion) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

/**
 * Each checksum the library reports must equal the one the bindings were generated with: the CRC-16
 * (CCITT) of the symbol's name below its `uniffi_ring_ffi_checksum_` prefix, the same rule the
 * native side follows.
 */
fun uniffiCheckApiChecksums(lib: IntegrityCheckingUniffiLib) {
    for (method in IntegrityCheckingUniffiLib::class.java.declaredMethods) {
        val name = method.name
        if (!name.startsWith("uniffi_ring_ffi_checksum_")) continue
        if (method.invoke(lib) as Int != uniffiChecksum(name.removePrefix("uniffi_ring_ffi_checksum_"))) {
            throw RuntimeException("UniFFI API checksum mismatch in $name: try cleaning and rebuilding your project")
        }
    }
}

internal fun uniffiChecksum(name: String): Int {
    var crc = 0xFFFF
    for (b in name.toByteArray()) {
        crc = crc xor ((b.toInt() and 0xFF) shl 8)
        repeat(8) { crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1 }
        crc = crc and 0xFFFF
    }
    return crc
}

interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E
}

object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        uniffiRustCall { UniffiLib.ffi_ring_ffi_rustbuffer_free(error_buf, it) }
        return InternalException("Unexpected CALL_ERROR")
    }
}

fun <E : Exception> uniffiCheckCallStatus(errorHandler: UniffiRustCallStatusErrorHandler<E>, status: UniffiRustCallStatus) {
    if (status.isSuccess) {
        return
    } else if (status.isError) {
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic) {
        if (status.error_buf.len > 0) {
            throw InternalException(FfiConverterString.lift(status.error_buf))
        }
        throw InternalException("Rust panic")
    }
    throw InternalException("Unknown rust call status: ${status.code}")
}

fun <U, E : Exception> uniffiRustCallWithError(errorHandler: UniffiRustCallStatusErrorHandler<E>, callback: (UniffiRustCallStatus) -> U): U {
    val status = UniffiRustCallStatus()
    val value = callback(status)
    uniffiCheckCallStatus(errorHandler, status)
    return value
}

fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U =
    uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)

/** Handles to Kotlin objects held by the native side. They are odd, so they never equal a native handle. */
class UniffiHandleMap<T : Any> {
    private val map = ConcurrentHashMap<Long, T>()
    private val counter = AtomicLong(1)

    val size: Int
        get() = map.size

    fun insert(obj: T): Long {
        val handle = counter.getAndAdd(2)
        map[handle] = obj
        return handle
    }

    fun clone(handle: Long): Long = insert(get(handle))

    fun get(handle: Long): T = map[handle] ?: throw InternalException("UniffiHandleMap.get: Invalid handle")

    fun remove(handle: Long): T = map.remove(handle) ?: throw InternalException("UniffiHandleMap: Invalid handle")
}

/** Marks the constructor that takes over a handle the native side returned. */
object UniffiWithHandle

interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    fun register(value: Any, cleanUpTask: Runnable): Cleanable
}

interface UniffiCallbackInterfaceFree : Callback {
    fun callback(handle: Long)
}

interface UniffiRustFutureContinuationCallback : Callback {
    fun callback(data: Long, pollResult: Byte)
}

internal const val UNIFFI_RUST_FUTURE_POLL_READY = 0.toByte()

internal val uniffiContinuationHandleMap = UniffiHandleMap<CancellableContinuation<Byte>>()

internal object uniffiRustFutureContinuationCallbackImpl : UniffiRustFutureContinuationCallback {
    override fun callback(data: Long, pollResult: Byte) {
        uniffiContinuationHandleMap.remove(data).resume(pollResult)
    }
}

/**
 * Awaits a native future: polls it until the native side reports it ready, completes it (which
 * yields its value or fills the call status), lifts the value and frees the future.
 */
suspend fun <T, F, E : Exception> uniffiRustCallAsync(
    rustFuture: Long,
    pollFunc: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit,
    completeFunc: (Long, UniffiRustCallStatus) -> F,
    freeFunc: (Long) -> Unit,
    liftFunc: (F) -> T,
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
): T {
    try {
        do {
            val pollResult = suspendCancellableCoroutine<Byte> { continuation ->
                pollFunc(rustFuture, uniffiRustFutureContinuationCallbackImpl, uniffiContinuationHandleMap.insert(continuation))
            }
        } while (pollResult != UNIFFI_RUST_FUTURE_POLL_READY)
        return liftFunc(uniffiRustCallWithError(errorHandler) { status -> completeFunc(rustFuture, status) })
    } finally {
        freeFunc(rustFuture)
    }
}

// Async methods of Kotlin callback interfaces: the native side passes a completion callback and
// gets back a handle with which it can drop (cancel) the running job.

interface UniffiForeignFutureCompleteVoid : Callback {
    fun callback(callbackData: Long, result: UniffiForeignFutureResultVoid.UniffiByValue)
}

interface UniffiForeignFutureDroppedCallback : Callback {
    fun callback(handle: Long)
}

@Structure.FieldOrder("handle", "free")
open class UniffiForeignFutureDroppedCallbackStruct(
    @JvmField var handle: Long = 0,
    @JvmField var free: UniffiForeignFutureDroppedCallback? = null,
) : Structure() {
    class UniffiByValue(handle: Long = 0, free: UniffiForeignFutureDroppedCallback? = null) :
        UniffiForeignFutureDroppedCallbackStruct(handle, free), Structure.ByValue

    fun uniffiSetValue(other: UniffiForeignFutureDroppedCallbackStruct) {
        handle = other.handle
        free = other.free
    }
}

internal val uniffiForeignFutureHandleMap = UniffiHandleMap<Job>()

internal object uniffiForeignFutureDroppedCallbackImpl : UniffiForeignFutureDroppedCallback {
    override fun callback(handle: Long) {
        uniffiForeignFutureHandleMap.remove(handle).cancel()
    }
}

/** Runs one synchronous callback method, reporting a failure through the call status. */
internal inline fun uniffiTraitInterfaceCall(callStatus: UniffiRustCallStatus, makeCall: () -> Unit) {
    try {
        makeCall()
    } catch (e: Exception) {
        callStatus.code = 2
        callStatus.error_buf = FfiConverterString.lower(e.toString())
    }
}

// The core's plain functions.

/** The canonical (lower-case, 128-bit) form of a Bluetooth UUID, as the core keys characteristics. */
fun canonicalBleUuid(uuid: String): String =
    FfiConverterString.lift(uniffiRustCall { UniffiLib.uniffi_ring_ffi_fn_func_canonical_ble_uuid(FfiConverterString.lower(uuid), it) })

/** Why the radio can no longer be used, or null while it still can. */
fun evaluateRadioLoss(snapshot: FfiRadioSnapshot): FfiRadioReadiness? =
    FfiConverterOptionalTypeFfiRadioReadiness.lift(
        uniffiRustCall { UniffiLib.uniffi_ring_ffi_fn_func_evaluate_radio_loss(FfiConverterTypeFfiRadioSnapshot.lower(snapshot), it) },
    )

/** The options a gesture recording session starts from when the app sets none. */
fun gestureRecordingDefaults(): FfiGestureRecordingSessionOptions =
    FfiConverterTypeFfiGestureRecordingSessionOptions.lift(uniffiRustCall { UniffiLib.uniffi_ring_ffi_fn_func_gesture_recording_defaults(it) })

/** The PCM in a downloaded file. */
@Throws(FfiException::class)
fun decodeDownloadedAudio(file: FfiDownloadResult, sampleRateHint: UInt?): FfiDecodedRingAudio =
    FfiConverterTypeFfiDecodedRingAudio.lift(
        uniffiRustCallWithError(FfiException.ErrorHandler) {
            UniffiLib.uniffi_ring_ffi_fn_func_decode_downloaded_audio(
                FfiConverterTypeFfiDownloadResult.lower(file),
                FfiConverterOptionalUInt.lower(sampleRateHint),
                it,
            )
        },
    )
