/*
 * Exposes suspend methods on a native ring client object. Each method guards the object's lifetime
 * with a shared call counter, lowers its Kotlin arguments through FfiConverter objects, starts a
 * native future with a cloned handle, and then awaits that future through uniffiRustCallAsync.
 * Every method follows the same order: acquire the counter with a compare-and-set, create the
 * future inside try, release the counter in finally, and only then suspend. The counter is shared
 * by all methods and by whatever destroys the object, so whichever caller makes the last release
 * is the one that runs the cleaner. The methods differ in how results come back: setJmCollection
 * uses rust_buffer, Boolean results use i8, and Unit results use void poll, complete and free
 * functions.
 */
package com.prirelia.ring.internal

import java.util.concurrent.atomic.AtomicLong
import unnamed.ObjectDescriber
import unnamed.StateFailure

// Every call below keeps the native object alive while the handle is cloned: the call counter is
// raised with a compare-and-set retry loop, and dropping it back to zero runs the cleaner.
open class FfiRingClient : Disposable, AutoCloseable, FfiRingClientInterface
{

    // Shared count of active users of the native object. The value zero marks the object as
    // destroyed, and no method here ever raises it from zero, so once it reaches zero every later
    // call ends in the destroyed failure.
    private val callCounter: AtomicLong
    // Cleanup is invoked only from the finally blocks here, and only by the caller whose decrement
    // brings callCounter to zero. When it is null, the safe call skips cleanup entirely.
    private val cleanable: UniffiCleaner.Cleanable?

    override suspend fun setJmCollection(collectionCode: kotlin.Long, fileId: kotlin.Long, period: kotlin.Long) : FfiJmCollectionState {
        // The loop repeats only when compareAndSet loses a race. Each pass rereads the counter, so
        // a concurrent acquire, release or destroy is seen before trying again.
        while (true) {
            val count = callCounter.get()
            // Zero means the object is gone, so the loop exits to the destroyed failure after the
            // loop instead of reviving a released object.
            if (count == 0L) {
                break
            }
            // Refuses the increment at Long.MAX_VALUE, because count + 1 would wrap to
            // Long.MIN_VALUE and the counter would no longer mean a number of users.
            if (count == Long.MAX_VALUE) {
                StateFailure.fail(ObjectDescriber.describe(this, " call counter would overflow"))
            }
            // Succeeds only if no other thread changed the counter since the get. For example, if
            // another call moves it from 1 to 2 first, this compareAndSet(1, 2) fails and the next
            // pass tries compareAndSet(2, 3).
            if (callCounter.compareAndSet(count, count + 1L)) {
                // Only the creation of the native future happens while the counter is held; the
                // returned future is what uniffiRustCallAsync drives afterwards.
                val future = try {
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_jm_collection(
                        uniffiCloneHandle(),
                        FfiConverterLong.lower(collectionCode),
                        FfiConverterLong.lower(fileId),
                        FfiConverterLong.lower(period),
                    )
                } finally {
                    // Released in finally so that a throw from lowering or from the native call
                    // still gives the count back. Example: with the counter at 1, this call raised
                    // it to 2; if a destroy dropped it to 1 meanwhile, this decrement reaches 0
                    // and this caller runs the cleaner.
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                // Awaiting happens after the counter is already released, so a suspended call does
                // not keep the count raised. The three lambdas poll, complete and free the future
                // in its rust_buffer form, the lift turns the buffer into FfiJmCollectionState,
                // and native errors go through FfiException.ErrorHandler.
                return uniffiRustCallAsync(
                    future,
                    { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
                    { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
                    { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
                    // lift function
                    { FfiConverterTypeFfiJmCollectionState.lift(it) },
                    // Error FFI converter
                    FfiException.ErrorHandler,
                )
            }
        }
        // Reached only when the loop saw a zero counter, meaning the object was destroyed before
        // this call could acquire it.
        StateFailure.fail(ObjectDescriber.describe(this, " object has already been destroyed"))
    }


    // Takes no arguments, so only the cloned handle crosses to the native call. The result uses
    // the void future functions, and the lift simply returns Unit.
    override suspend fun setLaohuaModel() : kotlin.Unit {
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                StateFailure.fail(ObjectDescriber.describe(this, " call counter would overflow"))
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                val future = try {
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_laohua_model(
                        uniffiCloneHandle(),
                    )
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                // Same await-after-release order as the other methods. The void poll, complete and
                // free functions match a native call that produces no value.
                return uniffiRustCallAsync(
                    future,
                    { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
                    { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
                    { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
                    // lift function
                    { Unit },

                    // Error FFI converter
                    FfiException.ErrorHandler,
                )
            }
        }
        StateFailure.fail(ObjectDescriber.describe(this, " object has already been destroyed"))
    }


    // The single Boolean is lowered with FfiConverterBoolean before crossing, and the call itself
    // resolves to Unit through the void future functions.
    override suspend fun setLed(enabled: kotlin.Boolean) : kotlin.Unit {
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                StateFailure.fail(ObjectDescriber.describe(this, " call counter would overflow"))
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                val future = try {
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_led(
                        uniffiCloneHandle(),
                        FfiConverterBoolean.lower(enabled),
                    )
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                return uniffiRustCallAsync(
                    future,
                    { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
                    { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
                    { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
                    // lift function
                    { Unit },

                    // Error FFI converter
                    FfiException.ErrorHandler,
                )
            }
        }
        StateFailure.fail(ObjectDescriber.describe(this, " object has already been destroyed"))
    }


    // The byte array goes through FfiConverterByteArray.lower and is passed as given, with no
    // length or content check on the Kotlin side.
    override suspend fun setLight(bytes: kotlin.ByteArray) : kotlin.Unit {
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                StateFailure.fail(ObjectDescriber.describe(this, " call counter would overflow"))
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                val future = try {
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_light(
                        uniffiCloneHandle(),
                        FfiConverterByteArray.lower(bytes),
                    )
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                return uniffiRustCallAsync(
                    future,
                    { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
                    { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
                    { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
                    // lift function
                    { Unit },

                    // Error FFI converter
                    FfiException.ErrorHandler,
                )
            }
        }
        StateFailure.fail(ObjectDescriber.describe(this, " object has already been destroyed"))
    }


    // startSecondsSinceEpoch and startSubsecondNanos are lowered as two separate Longs in that
    // order, after the enabled flag. The Boolean result comes back through the i8 future
    // functions.
    override suspend fun setLocalRecording(enabled: kotlin.Boolean, startSecondsSinceEpoch: kotlin.Long, startSubsecondNanos: kotlin.Long) : kotlin.Boolean {
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                StateFailure.fail(ObjectDescriber.describe(this, " call counter would overflow"))
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                val future = try {
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_local_recording(
                        uniffiCloneHandle(),
                        FfiConverterBoolean.lower(enabled),
                        FfiConverterLong.lower(startSecondsSinceEpoch),
                        FfiConverterLong.lower(startSubsecondNanos),
                    )
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                // Boolean results use the i8 variants of poll, complete and free, and
                // FfiConverterBoolean.lift turns that value back into a Kotlin Boolean.
                return uniffiRustCallAsync(
                    future,
                    { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
                    { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, continuation) },
                    { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
                    // lift function
                    { FfiConverterBoolean.lift(it) },
                    // Error FFI converter
                    FfiException.ErrorHandler,
                )
            }
        }
        StateFailure.fail(ObjectDescriber.describe(this, " object has already been destroyed"))
    }


    // All four parameters are lowered as Longs in the order amplitude, duration, frequency, count,
    // which is the order the native function receives them.
    override suspend fun setMotorParam(amplitude: kotlin.Long, duration: kotlin.Long, frequency: kotlin.Long, count: kotlin.Long) : kotlin.Unit {
        while (true) {
            // The local is named calls rather than count because the parameter count would
            // otherwise be shadowed. The counter logic is otherwise the same as in every other
            // method.
            val calls = callCounter.get()
            if (calls == 0L) {
                break
            }
            if (calls == Long.MAX_VALUE) {
                StateFailure.fail(ObjectDescriber.describe(this, " call counter would overflow"))
            }
            if (callCounter.compareAndSet(calls, calls + 1L)) {
                val future = try {
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_motor_param(
                        uniffiCloneHandle(),
                        FfiConverterLong.lower(amplitude),
                        FfiConverterLong.lower(duration),
                        FfiConverterLong.lower(frequency),
                        FfiConverterLong.lower(count),
                    )
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                // The result is Unit through the void future functions, so failures reported by
                // the native side surface only through FfiException.ErrorHandler.
                return uniffiRustCallAsync(
                    future,
                    { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
                    { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
                    { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
                    // lift function
                    { Unit },

                    // Error FFI converter
                    FfiException.ErrorHandler,
                )
            }
        }
        StateFailure.fail(ObjectDescriber.describe(this, " object has already been destroyed"))
    }


    // The enabled flag is lowered the same way as in setLed, but unlike setLed this call returns
    // the native Boolean, lifted from an i8 future.
    override suspend fun setOpenPpgAutomaticCollection(enabled: kotlin.Boolean) : kotlin.Boolean {
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                StateFailure.fail(ObjectDescriber.describe(this, " call counter would overflow"))
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                val future = try {
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_open_ppg_automatic_collection(
                        uniffiCloneHandle(),
                        FfiConverterBoolean.lower(enabled),
                    )
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                return uniffiRustCallAsync(
                    future,
                    { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
                    { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, continuation) },
                    { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
                    // lift function
                    { FfiConverterBoolean.lift(it) },
                    // Error FFI converter
                    FfiException.ErrorHandler,
                )
            }
        }
        StateFailure.fail(ObjectDescriber.describe(this, " object has already been destroyed"))
    }


    // value is lowered unchanged as a Long, with no range check before it crosses.
    override suspend fun setOpenPpgRawData(value: kotlin.Long) : kotlin.Boolean {
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                StateFailure.fail(ObjectDescriber.describe(this, " call counter would overflow"))
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                val future = try {
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_open_ppg_raw_data(
                        uniffiCloneHandle(),
                        FfiConverterLong.lower(value),
                    )
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                // The Boolean is produced by the native side; this method only lifts it and does
                // not interpret it.
                return uniffiRustCallAsync(
                    future,
                    { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
                    { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, continuation) },
                    { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
                    // lift function
                    { FfiConverterBoolean.lift(it) },
                    // Error FFI converter
                    FfiException.ErrorHandler,
                )
            }
        }
        StateFailure.fail(ObjectDescriber.describe(this, " object has already been destroyed"))
    }


    // Same shape as setOpenPpgRawData: one Long passed through unchecked and a Boolean lifted from
    // an i8 future.
    override suspend fun setPpgFrequency(value: kotlin.Long) : kotlin.Boolean {
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                StateFailure.fail(ObjectDescriber.describe(this, " call counter would overflow"))
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                val future = try {
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_ppg_frequency(
                        uniffiCloneHandle(),
                        FfiConverterLong.lower(value),
                    )
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                return uniffiRustCallAsync(
                    future,
                    { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
                    { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, continuation) },
                    { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
                    // lift function
                    { FfiConverterBoolean.lift(it) },
                    // Error FFI converter
                    FfiException.ErrorHandler,
                )
            }
        }
        // The same destroyed-object failure ends every method here. It is reached only by the
        // break on a zero counter, never after a successful compareAndSet.
        StateFailure.fail(ObjectDescriber.describe(this, " object has already been destroyed"))
    }

}
