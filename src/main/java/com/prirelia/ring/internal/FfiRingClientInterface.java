package com.prirelia.ring.internal;

import java.util.List;

import unnamed.UnsignedByte;
import unnamed.UnsignedInt;
import unnamed.UnitValue;
import unnamed.UnsignedShort;
import unnamed.Continuation4;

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

    Object accelerationShimi(Continuation4<? super Boolean> continuation);

    Object appBindDevice(long userId, Continuation4<? super FfiSystemControlInfo> continuation);

    Object appConnectDevice(long userId, long timestamp, Continuation4<? super FfiSystemControlInfo> continuation);

    Object appRefreshDevice(long userId, long timestamp, Continuation4<? super FfiSystemControlInfo> continuation);

    Object clearHardLine(Continuation4<? super Boolean> continuation);

    void clearListener();

    Object closeTouchTest(Continuation4<? super UnitValue> continuation);

    /**
     * Delivers an FfiLoopbackRateResult, while communicationUploadSpeed delivers only UnitValue.
     */
    Object communicationLoopbackRate(long packetCount, byte[] payload, Continuation4<? super FfiLoopbackRateResult> continuation);

    Object communicationUploadSpeed(long packetCount, long packetSize, Continuation4<? super UnitValue> continuation);

    Object connect(String address, Continuation4<? super UnitValue> continuation);

    Object deleteFile(String fileName, Continuation4<? super UnitValue> continuation);

    Object disconnect(Continuation4<? super UnitValue> continuation);

    Object downloadAllFiles(Continuation4<? super UnitValue> continuation);

    Object downloadFile(String fileName, Continuation4<? super UnitValue> continuation);

    /**
     * Unlike downloadFile, which delivers only UnitValue, this reports through progressHandler and
     * delivers FfiDownloadedRingAudio.
     */
    Object downloadFileFull(String fileName, FfiDownloadProgressHandler progressHandler, Continuation4<? super FfiDownloadedRingAudio> continuation);

    long droppedAudioFrames();

    Object formatFs(Continuation4<? super UnitValue> continuation);

    Object getAlarmClock(Continuation4<? super List<FfiAlarmClockRecord>> continuation);

    Object getBattery(Continuation4<? super UnsignedByte> continuation);

    Object getBatteryStatus(Continuation4<? super FfiBatteryStatus> continuation);

    Object getBtName(Continuation4<? super String> continuation);

    Object getCloseWifi(Continuation4<? super Boolean> continuation);

    Object getCollection(Continuation4<? super UnsignedInt> continuation);

    Object getFileContent(String fileName, Continuation4<? super UnitValue> continuation);

    Object getFileMemory(Continuation4<? super UnitValue> continuation);

    Object getFileState(Continuation4<? super UnitValue> continuation);

    Object getGomoreAuthorization(Continuation4<? super FfiGomoreKeyResult> continuation);

    Object getGomoreSleep(Continuation4<? super String> continuation);

    Object getGomoreUserinfo(Continuation4<? super FfiGomoreUserInfo> continuation);

    Object getHardLine(Continuation4<? super FfiHardLineInfo> continuation);

    Object getHardwareVersion(Continuation4<? super String> continuation);

    /**
     * Both times are boxed Long, so either may be null; primitive long parameters cannot be.
     */
    Object getHeartRate(Long startTime, Long endTime, Continuation4<? super UnsignedByte> continuation);

    Object getHid(Continuation4<? super FfiHidMode> continuation);

    Object getHidCode(long mode, Continuation4<? super FfiHidCode> continuation);

    Object getHidFenda(Continuation4<? super FfiHidFendaSetting> continuation);

    Object getHolidaySetting(long index, Continuation4<? super FfiHolidaySetting> continuation);

    Object getJmCollection(Continuation4<? super FfiJmCollectionState> continuation);

    Object getLaohuaModel(Continuation4<? super FfiLaohuaModelInfo> continuation);

    Object getOpenAcceleration(Continuation4<? super Boolean> continuation);

    Object getOpenGyroscope(Continuation4<? super Boolean> continuation);

    Object getOpenPpg(Continuation4<? super Boolean> continuation);

    Object getOpenTemperature(Continuation4<? super Boolean> continuation);

    Object getOpenWifi(Continuation4<? super Boolean> continuation);

    Object getPpgAutomaticCollection(Continuation4<? super Boolean> continuation);

    Object getPpgFrequency(Continuation4<? super UnsignedShort> continuation);

    Object getPpgRawData(Continuation4<? super UnsignedInt> continuation);

    Object getScheduledStartup(Continuation4<? super FfiScheduledStartup> continuation);

    Object getSensorFrequency(Continuation4<? super FfiSensorFrequency> continuation);

    Object getSn(Continuation4<? super String> continuation);

    /**
     * startTime is boxed and may be null.
     */
    Object getSpo2(Long startTime, Continuation4<? super UnsignedByte> continuation);

    FfiConnectionState getState();

    Object getSteps(Continuation4<? super UnsignedInt> continuation);

    Object getTemperature(Continuation4<? super Double> continuation);

    Object getTouchShieldSeconds(Continuation4<? super UnsignedByte> continuation);

    Object getUid(Continuation4<? super String> continuation);

    Object getVersion(Continuation4<? super String> continuation);

    Object hello(Continuation4<? super UnitValue> continuation);

    /**
     * All three arguments are boxed Long and may be null.
     */
    Object initializeGestureRecording(Long mode, Long duration, Long interval, Continuation4<? super FfiSystemControlInfo> continuation);

    Object keyVerificationFd(List<Long> key, Continuation4<? super UnsignedByte> continuation);

    Object listFilesFull(Continuation4<? super List<FfiFileListEntry>> continuation);

    Object mcuIdFd(Continuation4<? super byte[]> continuation);

    Object openTouchTest(Continuation4<? super UnitValue> continuation);

    Object pauseDeviceRecording(Continuation4<? super UnitValue> continuation);

    Object pauseRecording(Continuation4<? super UnitValue> continuation);

    Object read3AxisSensorsShimi(Continuation4<? super UnitValue> continuation);

    Object read6AxisSensorsShimi(Continuation4<? super UnitValue> continuation);

    Object readHistory(Long startTime, Long endTime, Continuation4<? super UnitValue> continuation);

    /**
     * The result is a boxed Short, unlike the unsigned types other getters deliver.
     */
    Object readRssi(Continuation4<? super Short> continuation);

    FfiRecordingSession recordingSession();

    Object requestFileList(Continuation4<? super UnitValue> continuation);

    Object resetDevice(Continuation4<? super UnitValue> continuation);

    Object resumeDeviceRecording(Continuation4<? super UnitValue> continuation);

    Object resumeRecording(Continuation4<? super UnitValue> continuation);

    Object setBreathLight(long mode, Continuation4<? super UnitValue> continuation);

    Object setBtName(String name, Continuation4<? super UnitValue> continuation);

    Object setCollection(long mode, Continuation4<? super Boolean> continuation);

    Object setGomoreAuthorization(String key, Continuation4<? super FfiGomoreKeyResult> continuation);

    Object setGomoreUser(long age, long gender, long height, long weight, long restingHeartRate, long maxHeartRate, long birthYear, Continuation4<? super Boolean> continuation);

    /**
     * extra is boxed and may be null, while mode and code must be given.
     */
    Object setHid(long mode, long code, Long extra, Continuation4<? super UnitValue> continuation);

    Object setHidFenda(long mode, long singleTap, long doubleTap, long longPress, Continuation4<? super Boolean> continuation);

    Object setHolidaySetting(FfiHolidaySetting setting, Continuation4<? super Boolean> continuation);

    Object setJmCollection(long mode, long interval, long duration, Continuation4<? super FfiJmCollectionState> continuation);

    Object setLaohuaModel(Continuation4<? super UnitValue> continuation);

    Object setLed(boolean enabled, Continuation4<? super UnitValue> continuation);

    Object setLight(byte[] pattern, Continuation4<? super UnitValue> continuation);

    /**
     * setListener and clearListener take effect without a continuation.
     */
    void setListener(FfiRingClientListener listener);

    Object setLocalRecording(boolean enabled, long interval, long duration, Continuation4<? super Boolean> continuation);

    Object setMotorParam(long strength, long duration, long interval, long count, Continuation4<? super UnitValue> continuation);

    Object setOpenPpgAutomaticCollection(boolean enabled, Continuation4<? super Boolean> continuation);

    Object setOpenPpgRawData(long mode, Continuation4<? super Boolean> continuation);

    Object setPpgFrequency(long frequency, Continuation4<? super Boolean> continuation);

    Object setScheduledStartup(long mode, long hour, long minute, Continuation4<? super Boolean> continuation);

    Object setSerial(byte[] serial, Continuation4<? super Boolean> continuation);

    Object setTouchShieldSeconds(long seconds, Continuation4<? super UnitValue> continuation);

    Object setUid(String uid, Continuation4<? super UnitValue> continuation);

    Object setUserInfo(long age, long gender, long height, long weight, Continuation4<? super UnitValue> continuation);

    Object shutdown(Continuation4<? super UnitValue> continuation);

    /**
     * type and duration are boxed and may be null.
     */
    Object startExercise(Long type, Long duration, Continuation4<? super UnitValue> continuation);

    /**
     * The firmware bytes go with their fileName, version, checksum and tuning in one call.
     */
    Object startOta(String fileName, byte[] firmware, String version, String checksum, FfiOtaTuning tuning, Continuation4<? super UnitValue> continuation);

    Object startRecording(Continuation4<? super UnitValue> continuation);

    Object startSport(Continuation4<? super UnitValue> continuation);

    Object stopExercise(Continuation4<? super UnitValue> continuation);

    Object stopPlayShimi(Continuation4<? super Boolean> continuation);

    Object stopRecording(Continuation4<? super UnitValue> continuation);

    Object stopSport(Continuation4<? super UnitValue> continuation);

    Object syncTime(long timestamp, Continuation4<? super UnitValue> continuation);

    /**
     * timeZone is a Java byte, so only values from -128 to 127 can be passed.
     */
    Object syncTimeZone(byte timeZone, long timestamp, Continuation4<? super UnitValue> continuation);

    Object systemControl(Continuation4<? super FfiSystemControlInfo> continuation);

    /**
     * Returns the List directly rather than through a continuation.
     */
    List<FfiLogEntry> takeLogs();

    Object vibrateOnce(Continuation4<? super UnitValue> continuation);

    public final class Companion {
        static final Companion INSTANCE = new Companion();
        private Companion() {}
    }
}
