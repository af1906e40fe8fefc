package com.prirelia.ring.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FfiRecordingSessionInterface {
    Companion COMPANION = Companion.INSTANCE;

    /**
     * abort and start deliver UnitValue and finish delivers a String; droppedFrames returns at
     * once without a continuation.
     */
    Object abort(Continuation<? super Unit> continuation);

    long droppedFrames();

    Object finish(Continuation<? super String> continuation);

    Object start(FfiRecordingOptions options, FfiPcmSink sink, Continuation<? super Unit> continuation);

    /**
     * The private constructor allows only INSTANCE, which COMPANION refers to.
     */
    public final class Companion {
        static final Companion INSTANCE = new Companion();
        private Companion() {}
    }
}
