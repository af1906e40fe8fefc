package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import unnamed.Assertions;
import unnamed.FatalErrorReporter;
import kotlin.Unit;

public final class FfiConverterTypeFfiRadioDecision implements FfiConverterRustBuffer<FfiRadioDecision> {
    public static final FfiConverterTypeFfiRadioDecision INSTANCE = new FfiConverterTypeFfiRadioDecision();

    private FfiConverterTypeFfiRadioDecision() {
    }

    /**
     * The size is the 4-byte tag plus any payload. Only Fail carries one, its nested readiness, so
     * Fail(Ready) takes 4 + 4 = 8 bytes.
     */
    public long allocationSize_I7RO_PI(FfiRadioDecision value) {
        if (value instanceof FfiRadioDecision.Ready) {
            return 4L;
        }
        if (value instanceof FfiRadioDecision.WaitForUpdate) {
            return 4L;
        }
        if (value instanceof FfiRadioDecision.Fail) {
            return 4 + FfiConverterTypeFfiRadioReadiness.INSTANCE.allocationSize_I7RO_PI(((FfiRadioDecision.Fail) value).getReadiness());
        }
        Assertions.fail();
        return 0L;
    }

    public FfiRadioDecision read(ByteBuffer buf) {
        // Tags must match write: 1 is Ready, 2 is WaitForUpdate, 3 is Fail followed directly by
        // its readiness.
        int i = buf.getInt();
        if (i == 1) {
            return FfiRadioDecision.Ready.INSTANCE;
        }
        if (i == 2) {
            return FfiRadioDecision.WaitForUpdate.INSTANCE;
        }
        if (i == 3) {
            // The readiness is decoded from the bytes right after the tag, in the same buffer.
            return new FfiRadioDecision.Fail(FfiConverterTypeFfiRadioReadiness.INSTANCE.read(buf));
        }
        // Any other tag is reported as fatal. The null is returned only if report returns.
        FatalErrorReporter.report("invalid enum value, something is very wrong!!");
        return null;
    }

    public void write(FfiRadioDecision value, ByteBuffer buf) {
        if (value instanceof FfiRadioDecision.Ready) {
            buf.putInt(1);
        } else if (value instanceof FfiRadioDecision.WaitForUpdate) {
            buf.putInt(2);
        } else if (value instanceof FfiRadioDecision.Fail) {
            buf.putInt(3);
            // The payload must follow the tag, in the order read consumes it.
            FfiConverterTypeFfiRadioReadiness.INSTANCE.write(((FfiRadioDecision.Fail) value).getReadiness(), buf);
        } else {
            // No other subtype can be encoded, and nothing is written for it.
            Assertions.fail();
            return;
        }
        Unit unit = Unit.INSTANCE;
    }

    @Override
    public RustBuffer.ByValue lower(FfiRadioDecision value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiRadioDecision value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiRadioDecision lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiRadioDecision liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }
}
