package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import unnamed.Assertions;
import unnamed.FatalErrorReporter;
import kotlin.Unit;

public final class FfiConverterTypeFfiRadioReadiness implements FfiConverterRustBuffer<FfiRadioReadiness> {
    public static final FfiConverterTypeFfiRadioReadiness INSTANCE = new FfiConverterTypeFfiRadioReadiness();

    private FfiConverterTypeFfiRadioReadiness() {
    }

    /**
     * A 4-byte tag, plus a reason string for every variant except Ready. Ready alone takes 4
     * bytes.
     */
    public long allocationSize_I7RO_PI(FfiRadioReadiness value) {
        if (value instanceof FfiRadioReadiness.Ready) {
            return 4L;
        }
        if (value instanceof FfiRadioReadiness.PermissionDenied) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((FfiRadioReadiness.PermissionDenied) value).getReason());
        }
        if (value instanceof FfiRadioReadiness.RadioOff) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((FfiRadioReadiness.RadioOff) value).getReason());
        }
        if (value instanceof FfiRadioReadiness.Unsupported) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((FfiRadioReadiness.Unsupported) value).getReason());
        }
        Assertions.fail();
        return 0L;
    }

    public FfiRadioReadiness read(ByteBuffer buf) {
        // Tag mapping, shared with write: 1 is Ready, 2 is PermissionDenied, 3 is RadioOff, 4 is
        // Unsupported. Each of the last three is followed by its reason string.
        int i = buf.getInt();
        if (i == 1) {
            return FfiRadioReadiness.Ready.INSTANCE;
        }
        if (i == 2) {
            // The reason string starts immediately after the tag.
            return new FfiRadioReadiness.PermissionDenied(FfiConverterString.INSTANCE.read(buf));
        }
        if (i == 3) {
            return new FfiRadioReadiness.RadioOff(FfiConverterString.INSTANCE.read(buf));
        }
        if (i == 4) {
            return new FfiRadioReadiness.Unsupported(FfiConverterString.INSTANCE.read(buf));
        }
        // Tags 0, 5 and above are reported as fatal. The null is returned only if report returns.
        FatalErrorReporter.report("invalid enum value, something is very wrong!!");
        return null;
    }

    public void write(FfiRadioReadiness value, ByteBuffer buf) {
        if (value instanceof FfiRadioReadiness.Ready) {
            buf.putInt(1);
        } else if (value instanceof FfiRadioReadiness.PermissionDenied) {
            buf.putInt(2);
            // The tag comes first, then the reason, matching what read expects at each tag.
            FfiConverterString.INSTANCE.write(((FfiRadioReadiness.PermissionDenied) value).getReason(), buf);
        } else if (value instanceof FfiRadioReadiness.RadioOff) {
            buf.putInt(3);
            FfiConverterString.INSTANCE.write(((FfiRadioReadiness.RadioOff) value).getReason(), buf);
        } else if (value instanceof FfiRadioReadiness.Unsupported) {
            buf.putInt(4);
            FfiConverterString.INSTANCE.write(((FfiRadioReadiness.Unsupported) value).getReason(), buf);
        } else {
            // An unlisted subtype cannot be encoded, and no bytes follow the failure.
            Assertions.fail();
            return;
        }
        Unit unit = Unit.INSTANCE;
    }

    @Override
    public RustBuffer.ByValue lower(FfiRadioReadiness value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiRadioReadiness value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiRadioReadiness lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiRadioReadiness liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }
}
