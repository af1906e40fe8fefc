package com.prirelia.ring.internal;

import unnamed.UnitValue;
import unnamed.Continuation4;

public interface FfiRecordingSessionInterface {
    Companion COMPANION = Companion.INSTANCE;

    /**
     * abort and start deliver UnitValue and finish delivers a String; droppedFrames returns at
     * once without a continuation.
     */
    Object abort(Continuation4<? super UnitValue> continuation);

    long droppedFrames();

    Object finish(Continuation4<? super String> continuation);

    Object start(FfiRecordingOptions options, FfiPcmSink sink, Continuation4<? super UnitValue> continuation);

    /**
     * The private constructor allows only INSTANCE, which COMPANION refers to.
     */
    public final class Companion {
        static final Companion INSTANCE = new Companion();
        private Companion() {}
    }
}
