/*
 * Coroutine body that checks a temp firmware file against the expected FirmwareInfo. If the check
 * passes it returns the file's bytes; otherwise it logs an error and returns null. The body
 * finishes in one step with no suspension, so it keeps no resume label.
 */
package unnamed;

import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.settings.devices.SettingsRingDeviceViewModel$startFirmwareOta$firmware$1", f = "SettingsRingDeviceViewModel.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ValidateFirmwareFile extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File tempFile;
    public final FirmwareInfo latestFirmwareInfo;

    public ValidateFirmwareFile(File file, FirmwareInfo firmwareInfo, Continuation<? super ValidateFirmwareFile> continuation) {
        super(2, (Continuation) continuation);
        this.tempFile = file;
        this.latestFirmwareInfo = firmwareInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh copy carrying the same file and firmware info, so the lambda
        // instance holds no per-run state.
        return (Continuation<Unit>) (Continuation) new ValidateFirmwareFile(this.tempFile, this.latestFirmwareInfo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, and the body runs at once with Unit as its input.
        return ((ValidateFirmwareFile) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure, before any file is touched.
        ResultKt.throwOnFailure(obj);
        File file = this.tempFile;
        if (FirmwareValidator.isValid(file, this.latestFirmwareInfo)) {
            return FileHelper.readBytes(file);
        }
        AppLog.error("Firmware file validation failed");
        return null;
    }
}
