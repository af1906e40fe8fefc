package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Converts FfiSystemControlInfo to and from the flat byte layout used in a RustBuffer. The field
 * order must be the same in allocationSize, write and read, and must match the other side of the
 * boundary. Reordering or retyping any one field shifts every field after it.
 */
public final class FfiConverterTypeFfiSystemControlInfo implements FfiConverterRustBuffer<FfiSystemControlInfo> {
  public static final FfiConverterTypeFfiSystemControlInfo INSTANCE = new FfiConverterTypeFfiSystemControlInfo();

  private FfiConverterTypeFfiSystemControlInfo() {
  }
  /**
   * lower, lift and their RustBuffer variants only pass to the shared defaults. The
   * record-specific logic is in allocationSize, write and read below.
   */
  @Override
  public RustBuffer.ByValue lower(FfiSystemControlInfo value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }
  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(FfiSystemControlInfo value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }
  @Override
  public FfiSystemControlInfo lift(RustBuffer.ByValue rbuf) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
  }
  @Override
  public FfiSystemControlInfo liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
  }
  /**
   * The fixed-width fields add 23 bytes: fifteen one-byte values, one four-byte value and two
   * two-byte values. The two strings, the byte array and the optionals add whatever their own
   * converters report. This total must cover everything write puts, or the buffer overflows.
   */
  @Override
  public long allocationSize_I7RO_PI(FfiSystemControlInfo value) {
    return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getFirmwareVersion())
        + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getHardwareVersion())
        + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getBattery_w2LRezQ())
        + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getCharging_w2LRezQ())
        + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getCollectInterval_pVg5ArA())
        + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getStep_Mh2AYeg())
        + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getKeySelfTest_Mh2AYeg())
        + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getHidCode())
        + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getHidTouch_w2LRezQ())
        + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getHidGesture_w2LRezQ())
        + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getHidSystem_w2LRezQ())
        + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getHeartRate_w2LRezQ())
        + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getBloodOxygen_w2LRezQ())
        + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getHrv_w2LRezQ())
        + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getPressure_w2LRezQ())
        + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getTemperature_w2LRezQ())
        + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getFemaleHealth_w2LRezQ())
        + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getVibration_w2LRezQ())
        + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getEcg_w2LRezQ())
        + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getMicrophone_w2LRezQ())
        + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getSport_w2LRezQ())
        + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getBloodPressure_7PGSa80())
        + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getBloodSugar_7PGSa80())
        + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getFileSystem_7PGSa80())
        + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getGomoreSleep_7PGSa80())
        + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getAge_7PGSa80())
        + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getGender_7PGSa80())
        + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getGomoreHeight_7PGSa80())
        + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getGomoreWeight_7PGSa80())
        + FfiConverterOptionalUShort.INSTANCE.allocationSize_I7RO_PI(value.getGomoreMaxHeartRate_XRpZGF0())
        + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getGomoreNormalHeartRate_7PGSa80())
        + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getGomoreBloodOxygen_7PGSa80())
        + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getBloodPressureSupport_7PGSa80())
        + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getGomoreAuthorization_7PGSa80());
  }
  /**
   * Writes fields in exactly the order read consumes them. The buffer needs at least
   * allocationSize bytes remaining, or ByteBuffer.put throws BufferOverflowException partway
   * through the record.
   */
  @Override
  public void write(FfiSystemControlInfo value, ByteBuffer buf) {
    FfiConverterString.INSTANCE.write(value.getFirmwareVersion(), buf);
    FfiConverterString.INSTANCE.write(value.getHardwareVersion(), buf);
    FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getBattery_w2LRezQ(), buf);
    FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getCharging_w2LRezQ(), buf);
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getCollectInterval_pVg5ArA(), buf);
    FfiConverterUShort.INSTANCE.write_vckuEUM(value.getStep_Mh2AYeg(), buf);
    FfiConverterUShort.INSTANCE.write_vckuEUM(value.getKeySelfTest_Mh2AYeg(), buf);
    FfiConverterByteArray.INSTANCE.write(value.getHidCode(), buf);
    FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getHidTouch_w2LRezQ(), buf);
    FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getHidGesture_w2LRezQ(), buf);
    FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getHidSystem_w2LRezQ(), buf);
    FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getHeartRate_w2LRezQ(), buf);
    FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getBloodOxygen_w2LRezQ(), buf);
    FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getHrv_w2LRezQ(), buf);
    FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getPressure_w2LRezQ(), buf);
    FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getTemperature_w2LRezQ(), buf);
    FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getFemaleHealth_w2LRezQ(), buf);
    FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getVibration_w2LRezQ(), buf);
    FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getEcg_w2LRezQ(), buf);
    FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getMicrophone_w2LRezQ(), buf);
    FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getSport_w2LRezQ(), buf);
    FfiConverterOptionalUByte.INSTANCE.write(value.getBloodPressure_7PGSa80(), buf);
    FfiConverterOptionalUByte.INSTANCE.write(value.getBloodSugar_7PGSa80(), buf);
    FfiConverterOptionalUByte.INSTANCE.write(value.getFileSystem_7PGSa80(), buf);
    FfiConverterOptionalUByte.INSTANCE.write(value.getGomoreSleep_7PGSa80(), buf);
    FfiConverterOptionalUByte.INSTANCE.write(value.getAge_7PGSa80(), buf);
    FfiConverterOptionalUByte.INSTANCE.write(value.getGender_7PGSa80(), buf);
    FfiConverterOptionalUByte.INSTANCE.write(value.getGomoreHeight_7PGSa80(), buf);
    FfiConverterOptionalUByte.INSTANCE.write(value.getGomoreWeight_7PGSa80(), buf);
    // This is the only optional carried as an unsigned short rather than an unsigned byte. Using
    // the byte converter here would misalign every later field.
    FfiConverterOptionalUShort.INSTANCE.write(value.getGomoreMaxHeartRate_XRpZGF0(), buf);
    FfiConverterOptionalUByte.INSTANCE.write(value.getGomoreNormalHeartRate_7PGSa80(), buf);
    FfiConverterOptionalUByte.INSTANCE.write(value.getGomoreBloodOxygen_7PGSa80(), buf);
    FfiConverterOptionalUByte.INSTANCE.write(value.getBloodPressureSupport_7PGSa80(), buf);
    FfiConverterOptionalUByte.INSTANCE.write(value.getGomoreAuthorization_7PGSa80(), buf);
  }
  /**
   * Java evaluates constructor arguments left to right, so the order of the read calls in this
   * list is the wire order. It must mirror write field for field. A truncated buffer throws
   * BufferUnderflowException rather than returning a partial record.
   */
  @Override
  public FfiSystemControlInfo read(ByteBuffer buf) {
    // the trailing null is the marker argument of the constructor taking unsigned fields
    return new FfiSystemControlInfo(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterByteArray.INSTANCE.read(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterOptionalUByte.INSTANCE.read(buf), FfiConverterOptionalUByte.INSTANCE.read(buf), FfiConverterOptionalUByte.INSTANCE.read(buf), FfiConverterOptionalUByte.INSTANCE.read(buf), FfiConverterOptionalUByte.INSTANCE.read(buf), FfiConverterOptionalUByte.INSTANCE.read(buf), FfiConverterOptionalUByte.INSTANCE.read(buf), FfiConverterOptionalUByte.INSTANCE.read(buf), FfiConverterOptionalUShort.INSTANCE.read(buf), FfiConverterOptionalUByte.INSTANCE.read(buf), FfiConverterOptionalUByte.INSTANCE.read(buf), FfiConverterOptionalUByte.INSTANCE.read(buf), FfiConverterOptionalUByte.INSTANCE.read(buf), null);
  }
}
