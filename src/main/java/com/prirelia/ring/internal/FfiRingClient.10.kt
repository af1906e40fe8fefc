/*
 * Exposes the setters of a native ring client as suspending Kotlin calls, each of which starts a
 * native future and then awaits it. Every method follows the same path: reserve a slot on
 * callCounter, lower the Kotlin arguments through FfiConverter objects, pass them with
 * uniffiCloneHandle() to a UniffiLib start function, release the slot, then hand the returned
 * future to uniffiRustCallAsync. The shared callCounter and cleanable tie cleanup to in-flight
 * call starts, so whichever release brings the count to zero runs the cleaner. Results come back
 * as Unit, as a Boolean lifted from an i8, or as a record lifted from a buffer, and native errors
 * surface as FfiException.
 */
package com.prirelia.ring.internal

import java.util.concurrent.atomic.AtomicLong

/**
 * Implements Disposable and AutoCloseable as well as FfiRingClientInterface; every setter below
 * refuses to run once callCounter has reached zero.
 */
open class FfiRingClient : Disposable, AutoCloseable, FfiRingClientInterface
{
    // Counts live references to the native handle, where zero means destroyed and each method adds
    // one while it starts its call. For example, a count of 1 moves to 2 during a call and back to
    // 1, so the cleaner does not run.
    private val callCounter: AtomicLong
    // Nullable, so a missing cleanable simply skips cleanup; clean() is reached only from a
    // release that drops callCounter to zero.
    private val cleanable: UniffiCleaner.Cleanable?

    @Throws(FfiException::class) override suspend fun `setBreathLight`(`on`: kotlin.Long)
        {
        // Hold a call reference so the object stays alive; the last release runs the cleaner.
        do {
            // The count is read fresh on each pass, and a failed compareAndSet below means another
            // thread changed it, so both checks rerun on the new value.
            val count = callCounter.get()
            if (count == 0L) {
                // A zero count means the last reference was already released and the cleaner may
                // have run, so the handle must not be used.
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                // Refusing here keeps the count from wrapping to a negative value, which would
                // break the zero test used for cleanup.
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        // The future is created inside try so that the slot is released even when lowering or the
        // start call throws.
        val rustFuture = try {
            // Takes the result of uniffiCloneHandle() plus the lowered argument and returns a
            // future handle without waiting for it.
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_breath_light(
                uniffiCloneHandle(),
                FfiConverterLong.lower(`on`),
            )
        } finally {
            // The slot is released before awaiting, so the count guards only the start of the
            // call. If a destroy arrived meanwhile and took the count from 2 to 1, this decrement
            // reaches 0 and runs the cleaner here.
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        // Awaits the native future using the void poll, complete and free functions, which match
        // the start function's result type; the lift returns Unit, and FfiException.ErrorHandler
        // turns a native error status into a thrown FfiException.
        uniffiRustCallAsync(
            rustFuture,
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )
    }

    // Same reserve, start, release and await sequence as setBreathLight, with the name lowered
    // through FfiConverterString.
    @Throws(FfiException::class) override suspend fun `setBtName`(`name`: kotlin.String)
        {
        // Hold a call reference so the object stays alive; the last release runs the cleaner.
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        val rustFuture = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_bt_name(
                uniffiCloneHandle(),
                FfiConverterString.lower(`name`),
            )
        } finally {
            // Runs even if the string lowering threw, so a failed call still gives back its slot.
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        uniffiRustCallAsync(
            rustFuture,
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )
    }

    // Returns the native Boolean answer for collect; a native error is thrown as FfiException
    // instead of being returned.
    @Throws(FfiException::class) override suspend fun `setCollection`(`collect`: kotlin.Long)
        :  kotlin.Boolean {
        // Hold a call reference so the object stays alive; the last release runs the cleaner.
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        val rustFuture = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_collection(
                uniffiCloneHandle(),
                FfiConverterLong.lower(`collect`),
            )
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        // Boolean results travel as i8, so the i8 poll, complete and free functions are paired
        // with FfiConverterBoolean.lift to turn the byte into true or false.
        return uniffiRustCallAsync(
            rustFuture,
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            FfiException.ErrorHandler,
        )
    }

    // Returns an FfiGomoreKeyResult record decoded from the completed future.
    @Throws(FfiException::class) override suspend fun `setGomoreAuthorization`(`authorization`: kotlin.String)
        :  FfiGomoreKeyResult {
        // Hold a call reference so the object stays alive; the last release runs the cleaner.
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        val rustFuture = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_gomore_authorization(
                uniffiCloneHandle(),
                FfiConverterString.lower(`authorization`),
            )
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        // Record results travel in a rust_buffer, so the buffer variants are paired with
        // FfiConverterTypeFfiGomoreKeyResult.lift; functions from another variant would not match
        // this future's result type.
        return uniffiRustCallAsync(
            rustFuture,
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeFfiGomoreKeyResult.lift(it) },
            FfiException.ErrorHandler,
        )
    }

    // All seven Long arguments are lowered in declaration order, and that order must match the
    // parameters of the native start function.
    @Throws(FfiException::class) override suspend fun `setGomoreUser`(`uid`: kotlin.Long, `age`: kotlin.Long, `height`: kotlin.Long, `weight`: kotlin.Long, `sex`: kotlin.Long, `segmentPositionMode`: kotlin.Long, `track`: kotlin.Long)
        :  kotlin.Boolean {
        // Hold a call reference so the object stays alive; the last release runs the cleaner.
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        val rustFuture = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_gomore_user(
                uniffiCloneHandle(),
                FfiConverterLong.lower(`uid`),FfiConverterLong.lower(`age`),FfiConverterLong.lower(`height`),FfiConverterLong.lower(`weight`),FfiConverterLong.lower(`sex`),FfiConverterLong.lower(`segmentPositionMode`),FfiConverterLong.lower(`track`),
            )
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        return uniffiRustCallAsync(
            rustFuture,
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            FfiException.ErrorHandler,
        )
    }

    // Unlike the other arguments, init is nullable, and the call returns nothing.
    @Throws(FfiException::class) override suspend fun `setHid`(`enhanced`: kotlin.Long, `heatbeats`: kotlin.Long, `init`: kotlin.Long?)
        {
        // Hold a call reference so the object stays alive; the last release runs the cleaner.
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        val rustFuture = try {
            // init goes through FfiConverterOptionalLong so that null is passed as an absent value
            // instead of being rejected; the two required Longs use the plain converter.
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_hid(
                uniffiCloneHandle(),
                FfiConverterLong.lower(`enhanced`),FfiConverterLong.lower(`heatbeats`),FfiConverterOptionalLong.lower(`init`),
            )
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        uniffiRustCallAsync(
            rustFuture,
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )
    }

    // Four Long arguments are lowered in declaration order, and the native result comes back as a
    // Boolean.
    @Throws(FfiException::class) override suspend fun `setHidFenda`(`tsMillis`: kotlin.Long, `lastMacLow`: kotlin.Long, `reconnectFlag`: kotlin.Long, `readinessFlag`: kotlin.Long)
        :  kotlin.Boolean {
        // Hold a call reference so the object stays alive; the last release runs the cleaner.
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        val rustFuture = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_hid_fenda(
                uniffiCloneHandle(),
                FfiConverterLong.lower(`tsMillis`),FfiConverterLong.lower(`lastMacLow`),FfiConverterLong.lower(`reconnectFlag`),FfiConverterLong.lower(`readinessFlag`),
            )
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        return uniffiRustCallAsync(
            rustFuture,
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            FfiException.ErrorHandler,
        )
    }

    // The FfiHolidaySetting record is lowered through its own type converter before the start
    // call, and the Boolean result uses the i8 future functions.
    @Throws(FfiException::class) override suspend fun `setHolidaySetting`(`setting`: FfiHolidaySetting)
        :  kotlin.Boolean {
        // Hold a call reference so the object stays alive; the last release runs the cleaner.
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        val rustFuture = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_holiday_setting(
                uniffiCloneHandle(),
                FfiConverterTypeFfiHolidaySetting.lower(`setting`),
            )
        } finally {
            // Same release as in the other setters; the cleaner runs here if this was the last
            // remaining reference.
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        return uniffiRustCallAsync(
            rustFuture,
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            FfiException.ErrorHandler,
        )
    }
}
