package unnamed;

import java.io.File;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.settings.devices.SettingsRingDeviceViewModel$startFirmwareOta$firmware$1", f = "SettingsRingDeviceViewModel.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ValidateFirmwareFile extends SuspendLambda2 implements Function2 {
    public final File tempFile;
    public final FirmwareInfo latestFirmwareInfo;

    public ValidateFirmwareFile(File file, FirmwareInfo firmwareInfo, Continuation4<? super ValidateFirmwareFile> continuation) {
        super(2, (Continuation4) continuation);
        this.tempFile = file;
        this.latestFirmwareInfo = firmwareInfo;
    }

    @Override
    public final Continuation4<Unit> create(Object obj, Continuation4<?> continuation) {
        return (Continuation4<Unit>) (Continuation4) new ValidateFirmwareFile(this.tempFile, this.latestFirmwareInfo, (Continuation4) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ValidateFirmwareFile) (Object) create((CoroutineScope3) obj, (Continuation4) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        File file = this.tempFile;
        if (FirmwareValidator.isValid(file, this.latestFirmwareInfo)) {
            return FileHelper.readBytes(file);
        }
        AppLog.error("Firmware file validation failed");
        return null;
    }
}
