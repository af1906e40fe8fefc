/*
 * Exposes ring commands as suspend functions over a native handle reached through UniffiLib. Each
 * method first claims a slot in callCounter. It then calls the matching UniffiLib method with a
 * clone of the handle and any lowered arguments to get a future. It releases the slot and hands
 * the future to uniffiRustCallAsync, along with the poll, complete and free functions for its
 * result type. Results are lifted with an FfiConverter or mapped to Unit, and
 * FfiException.ErrorHandler is passed as the error converter. callCounter and cleanable are shared
 * by every method, and whichever call drops the counter to zero runs the cleanable.
 */
package com.prirelia.ring.internal

import java.util.concurrent.atomic.AtomicLong

/**
 * All nine methods follow the same acquire, call, release and await sequence, so any change to the
 * counter protocol has to be made in each of them alike.
 */
open class FfiRingClient : Disposable, AutoCloseable, FfiRingClientInterface {
    // Number of calls currently using the handle; 0 once the object has been destroyed.
    private val callCounter: AtomicLong
    /**
     * A method runs this only when its decrement brings callCounter to zero; it is nullable, so
     * with no cleanable that point passes with no cleanup.
     */
    private val cleanable: UniffiCleaner.Cleanable?

    /**
     * Start recording on the ring.
     */
    @Throws(FfiException::class)
    override suspend fun startRecording() {
        // This compare-and-set loop claims one use of the handle. It reads the count, rejects the
        // call if the object is destroyed or the count is full, and retries whenever another
        // thread changed the count between the read and the swap.
        while (true) {
            val count = callCounter.get()
            // A count of zero means the object is destroyed, so no new call may start, and the
            // handle is not touched in that case.
            if (count == 0L) {
                // The message uses the runtime class name, so a subclass reports its own name
                // rather than FfiRingClient.
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            // This guards the increment below: at Long.MAX_VALUE, adding one would wrap to
            // Long.MIN_VALUE, so the call is refused instead.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
            // The swap succeeds only if the count still holds the value read above. For example,
            // if two callers both read 1, one swaps 1 to 2 and the other fails, rereads 2 and
            // swaps 2 to 3.
            if (callCounter.compareAndSet(count, count + 1L)) break
        }
        // The try covers only the synchronous FFI call that returns the future. The finally
        // releases the slot even if that call throws, so a failing call never leaves the count
        // raised.
        val future = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_start_recording(
                uniffiCloneHandle(),
                
            )
        } finally {
            // This call added one and now removes one, so reaching zero means the count was
            // lowered elsewhere while the call ran. For example, the count goes 1 to 2, drops to 1
            // meanwhile, and this decrement takes it to 0; that last user of the handle then runs
            // the cleanup.
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        // This runs after the slot is released, so the count covers the creation of the future but
        // not the wait. The void poll, complete and free functions go with a future that has no
        // result, and the lift just yields Unit.
        uniffiRustCallAsync(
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

    
    /**
     * Start a sport.
     */
    @Throws(FfiException::class)
    override suspend fun startSport() {
        // Same acquire loop as startRecording; only the UniffiLib function called below differs.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) break
        }
        val future = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_start_sport(
                uniffiCloneHandle(),
                
            )
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        uniffiRustCallAsync(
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

    
    /**
     * Stop exercise.
     */
    @Throws(FfiException::class)
    override suspend fun stopExercise() {
        // Same acquire, call and release steps as startRecording, ending in a void future.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) break
        }
        val future = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_stop_exercise(
                uniffiCloneHandle(),
                
            )
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        uniffiRustCallAsync(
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

    
    /**
     * Stop Play Shimi.
     */
    @Throws(FfiException::class)
    override suspend fun stopPlayShimi(): Boolean {
        // Same acquire loop as startRecording; this method differs only in awaiting an i8 result.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) break
        }
        val future = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_stop_play_shimi(
                uniffiCloneHandle(),
                
            )
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        // The i8 poll, complete and free functions are used for the future returned above, and
        // FfiConverterBoolean.lift turns the completed i8 into the Boolean returned to the caller.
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

    
    /**
     * Stop recording on the ring.
     */
    @Throws(FfiException::class)
    override suspend fun stopRecording() {
        // Same acquire loop as startRecording, followed by the stop_recording call and a void
        // future.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) break
        }
        val future = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_stop_recording(
                uniffiCloneHandle(),
                
            )
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        uniffiRustCallAsync(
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

    
    /**
     * Stop sport.
     */
    @Throws(FfiException::class)
    override suspend fun stopSport() {
        // Same acquire loop as startRecording, followed by the stop_sport call and a void future.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) break
        }
        val future = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_stop_sport(
                uniffiCloneHandle(),
                
            )
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        uniffiRustCallAsync(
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

    
    /**
     * Synchronize the current time to the ring.
     */
    @Throws(FfiException::class)
    override suspend fun syncTime(timeMs: kotlin.Long) {
        // Same acquire loop as startRecording. The slot is held before the handle is cloned and
        // before timeMs is lowered through FfiConverterLong as the second argument.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) break
        }
        val future = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_sync_time(
                uniffiCloneHandle(),
                FfiConverterLong.lower(timeMs),
            )
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        uniffiRustCallAsync(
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

    
    /**
     * Synchronize the time zone to the ring.
     */
    @Throws(FfiException::class)
    override suspend fun syncTimeZone(timeZone: UByte, time: kotlin.Long) {
        // Same acquire loop as startRecording, taken before either argument is lowered.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) break
        }
        val future = try {
            // After the cloned handle, the arguments are lowered in declaration order: timeZone
            // through FfiConverterUByte, then time through FfiConverterLong.
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_sync_time_zone(
                uniffiCloneHandle(),
                FfiConverterUByte.lower(timeZone),FfiConverterLong.lower(time),
            )
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        uniffiRustCallAsync(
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

    
    /**
     * Get the system control info of the ring.
     */
    @Throws(FfiException::class)
    override suspend fun systemControl(): FfiSystemControlInfo {
        // Same acquire loop as startRecording; only the result type of the future differs.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) break
        }
        val future = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_system_control(
                uniffiCloneHandle(),
                
            )
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        // The result comes back as a rust buffer, so the rust_buffer poll, complete and free
        // functions are used, and FfiConverterTypeFfiSystemControlInfo.lift turns it into the
        // returned FfiSystemControlInfo.
        return uniffiRustCallAsync(
            future,
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeFfiSystemControlInfo.lift(it) },
            
            // Error FFI converter
                FfiException.ErrorHandler,
            
        )
    }

}
