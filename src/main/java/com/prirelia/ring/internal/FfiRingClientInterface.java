package com.prirelia.ring.internal;

import java.util.List;

import unnamed.UnsignedByte;
import unnamed.UnsignedInt;
import unnamed.UnsignedShort;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Suspending calls deliver their result through the trailing continuation.
public interface FfiRingClientInterface {
    /**
     * COMPANION is the only Companion instance, since its constructor is private.
     */
    Companion COMPANION = Companion.INSTANCE;

    /**
     * Returns at once without a continuation, as do droppedAudioFrames, getState, recordingSession
     * and takeLogs.
     */
    int audioQueueCapacity();

    Object accelerationShimi(Continuation<? super Boolean> continuation);

    Object appBindDevice(long userId, Continuation<? super FfiSystemControlInfo> continuation);

    Object appConnectDevice(long userId, long timestamp, Continuation<? super FfiSystemControlInfo> continuation);

    Object appRefreshDevice(long userId, long timestamp, Continuation<? super FfiSystemControlInfo> continuation);

    Object clearHardLine(Continuation<? super Boolean> continuation);

    void clearListener();

    Object closeTouchTest(Continuation<? super Unit> continuation);

    /**
     * Delivers an FfiLoopbackRateResult, while communicationUploadSpeed delivers only UnitValue.
     */
    Object communicationLoopbackRate(long packetCount, byte[] payload, Continuation<? super FfiLoopbackRateResult> continuation);

    Object communicationUploadSpeed(long packetCount, long packetSize, Continuation<? super Unit> continuation);

    Object connect(String address, Continuation<? super Unit> continuation);

    Object deleteFile(String fileName, Continuation<? super Unit> continuation);

    Object disconnect(Continuation<? super Unit> continuation);

    Object downloadAllFiles(Continuation<? super Unit> continuation);

    Object downloadFile(String fileName, Continuation<? super Unit> continuation);

    /**
     * Unlike downloadFile, which delivers only UnitValue, this reports through progressHandler and
     * delivers FfiDownloadedRingAudio.
     */
    Object downloadFileFull(String fileName, FfiDownloadProgressHandler progressHandler, Continuation<? super FfiDownloadedRingAudio> continuation);

    long droppedAudioFrames();

    Object formatFs(Continuation<? super Unit> continuation);

    Object getAlarmClock(Continuation<? super List<FfiAlarmClockRecord>> continuation);

    Object getBattery(Continuation<? super UnsignedByte> continuation);

    Object getBatteryStatus(Continuation<? super FfiBatteryStatus> continuation);

    Object getBtName(Continuation<? super String> continuation);

    Object getCloseWifi(Continuation<? super Boolean> continuation);

    Object getCollection(Continuation<? super UnsignedInt> continuation);

    Object getFileContent(String fileName, Continuation<? super Unit> continuation);

    Object getFileMemory(Continuation<? super Unit> continuation);

    Object getFileState(Continuation<? super Unit> continuation);

    Object getGomoreAuthorization(Continuation<? super FfiGomoreKeyResult> continuation);

    Object getGomoreSleep(Continuation<? super String> continuation);

    Object getGomoreUserinfo(Continuation<? super FfiGomoreUserInfo> continuation);

    Object getHardLine(Continuation<? super FfiHardLineInfo> continuation);

    Object getHardwareVersion(Continuation<? super String> continuation);

    /**
     * Both times are boxed Long, so either may be null; primitive long parameters cannot be.
     */
    Object getHeartRate(Long startTime, Long endTime, Continuation<? super UnsignedByte> continuation);

    Object getHid(Continuation<? super FfiHidMode> continuation);

    Object getHidCode(long mode, Continuation<? super FfiHidCode> continuation);

    Object getHidFenda(Continuation<? super FfiHidFendaSetting> continuation);

    Object getHolidaySetting(long index, Continuation<? super FfiHolidaySetting> continuation);

    Object getJmCollection(Continuation<? super FfiJmCollectionState> continuation);

    Object getLaohuaModel(Continuation<? super FfiLaohuaModelInfo> continuation);

    Object getOpenAcceleration(Continuation<? super Boolean> continuation);

    Object getOpenGyroscope(Continuation<? super Boolean> continuation);

    Object getOpenPpg(Continuation<? super Boolean> continuation);

    Object getOpenTemperature(Continuation<? super Boolean> continuation);

    Object getOpenWifi(Continuation<? super Boolean> continuation);

    Object getPpgAutomaticCollection(Continuation<? super Boolean> continuation);

    Object getPpgFrequency(Continuation<? super UnsignedShort> continuation);

    Object getPpgRawData(Continuation<? super UnsignedInt> continuation);

    Object getScheduledStartup(Continuation<? super FfiScheduledStartup> continuation);

    Object getSensorFrequency(Continuation<? super FfiSensorFrequency> continuation);

    Object getSn(Continuation<? super String> continuation);

    /**
     * startTime is boxed and may be null.
     */
    Object getSpo2(Long startTime, Continuation<? super UnsignedByte> continuation);

    FfiConnectionState getState();

    Object getSteps(Continuation<? super UnsignedInt> continuation);

    Object getTemperature(Continuation<? super Double> continuation);

    Object getTouchShieldSeconds(Continuation<? super UnsignedByte> continuation);

    Object getUid(Continuation<? super String> continuation);

    Object getVersion(Continuation<? super String> continuation);

    Object hello(Continuation<? super Unit> continuation);

    /**
     * All three arguments are boxed Long and may be null.
     */
    Object initializeGestureRecording(Long mode, Long duration, Long interval, Continuation<? super FfiSystemControlInfo> continuation);

    Object keyVerificationFd(List<Long> key, Continuation<? super UnsignedByte> continuation);

    Object listFilesFull(Continuation<? super List<FfiFileListEntry>> continuation);

    Object mcuIdFd(Continuation<? super byte[]> continuation);

    Object openTouchTest(Continuation<? super Unit> continuation);

    Object pauseDeviceRecording(Continuation<? super Unit> continuation);

    Object pauseRecording(Continuation<? super Unit> continuation);

    Object read3AxisSensorsShimi(Continuation<? super Unit> continuation);

    Object read6AxisSensorsShimi(Continuation<? super Unit> continuation);

    Object readHistory(Long startTime, Long endTime, Continuation<? super Unit> continuation);

    /**
     * The result is a boxed Short, unlike the unsigned types other getters deliver.
     */
    Object readRssi(Continuation<? super Short> continuation);

    FfiRecordingSession recordingSession();

    Object requestFileList(Continuation<? super Unit> continuation);

    Object resetDevice(Continuation<? super Unit> continuation);

    Object resumeDeviceRecording(Continuation<? super Unit> continuation);

    Object resumeRecording(Continuation<? super Unit> continuation);

    Object setBreathLight(long mode, Continuation<? super Unit> continuation);

    Object setBtName(String name, Continuation<? super Unit> continuation);

    Object setCollection(long mode, Continuation<? super Boolean> continuation);

    Object setGomoreAuthorization(String key, Continuation<? super FfiGomoreKeyResult> continuation);

    Object setGomoreUser(long age, long gender, long height, long weight, long restingHeartRate, long maxHeartRate, long birthYear, Continuation<? super Boolean> continuation);

    /**
     * extra is boxed and may be null, while mode and code must be given.
     */
    Object setHid(long mode, long code, Long extra, Continuation<? super Unit> continuation);

    Object setHidFenda(long mode, long singleTap, long doubleTap, long longPress, Continuation<? super Boolean> continuation);

    Object setHolidaySetting(FfiHolidaySetting setting, Continuation<? super Boolean> continuation);

    Object setJmCollection(long mode, long interval, long duration, Continuation<? super FfiJmCollectionState> continuation);

    Object setLaohuaModel(Continuation<? super Unit> continuation);

    Object setLed(boolean enabled, Continuation<? super Unit> continuation);

    Object setLight(byte[] pattern, Continuation<? super Unit> continuation);

    /**
     * setListener and clearListener take effect without a continuation.
     */
    void setListener(FfiRingClientListener listener);

    Object setLocalRecording(boolean enabled, long interval, long duration, Continuation<? super Boolean> continuation);

    Object setMotorParam(long strength, long duration, long interval, long count, Continuation<? super Unit> continuation);

    Object setOpenPpgAutomaticCollection(boolean enabled, Continuation<? super Boolean> continuation);

    Object setOpenPpgRawData(long mode, Continuation<? super Boolean> continuation);

    Object setPpgFrequency(long frequency, Continuation<? super Boolean> continuation);

    Object setScheduledStartup(long mode, long hour, long minute, Continuation<? super Boolean> continuation);

    Object setSerial(byte[] serial, Continuation<? super Boolean> continuation);

    Object setTouchShieldSeconds(long seconds, Continuation<? super Unit> continuation);

    Object setUid(String uid, Continuation<? super Unit> continuation);

    Object setUserInfo(long age, long gender, long height, long weight, Continuation<? super Unit> continuation);

    Object shutdown(Continuation<? super Unit> continuation);

    /**
     * type and duration are boxed and may be null.
     */
    Object startExercise(Long type, Long duration, Continuation<? super Unit> continuation);

    /**
     * The firmware bytes go with their fileName, version, checksum and tuning in one call.
     */
    Object startOta(String fileName, byte[] firmware, String version, String checksum, FfiOtaTuning tuning, Continuation<? super Unit> continuation);

    Object startRecording(Continuation<? super Unit> continuation);

    Object startSport(Continuation<? super Unit> continuation);

    Object stopExercise(Continuation<? super Unit> continuation);

    Object stopPlayShimi(Continuation<? super Boolean> continuation);

    Object stopRecording(Continuation<? super Unit> continuation);

    Object stopSport(Continuation<? super Unit> continuation);

    Object syncTime(long timestamp, Continuation<? super Unit> continuation);

    /**
     * timeZone is a Java byte, so only values from -128 to 127 can be passed.
     */
    Object syncTimeZone(byte timeZone, long timestamp, Continuation<? super Unit> continuation);

    Object systemControl(Continuation<? super FfiSystemControlInfo> continuation);

    /**
     * Returns the List directly rather than through a continuation.
     */
    List<FfiLogEntry> takeLogs();

    Object vibrateOnce(Continuation<? super Unit> continuation);

    public final class Companion {
        static final Companion INSTANCE = new Companion();
        private Companion() {}
    }
}
