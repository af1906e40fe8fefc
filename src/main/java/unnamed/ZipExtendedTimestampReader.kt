/*
 * Callback for ZIP extra fields. For the extended timestamp type, it reads a flags byte and then
 * each flagged little-endian time into the shared refs; other types are ignored.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ZipExtendedTimestampReader(
  val reader: ByteReader,
  val modTime: Ref.ObjectRef<Int?>,
  val accessTime: Ref.ObjectRef<Int?>,
  val createTime: Ref.ObjectRef<Int?>,
) : Function2<Int, Long, Unit?> {
  override fun invoke(type: Int, size: Long): Unit? {
    // Extended timestamp extra field (0x5455).
    if (type == 0x5455) {
      if (size < 1) {
        Diagnostics.log("bad zip: extended timestamp extra too short")
        return null
      }

      val flags = reader.readByte().toInt()
      val hasModificationTime = (flags and 0b00000001) == 0b00000001
      val hasAccessTime = (flags and 0b00000010) == 0b00000010
      val hasCreateTime = (flags and 0b00000100) == 0b00000100

      // The field needs one flags byte plus four bytes per set bit: flags 0b011 needs 9 bytes, so
      // size 5 is rejected before any time is read.
      var requiredSize = 1L
      if (hasModificationTime) requiredSize += 4L
      if (hasAccessTime) requiredSize += 4L
      if (hasCreateTime) requiredSize += 4L
      if (size < requiredSize) {
        Diagnostics.log("bad zip: extended timestamp extra too short")
        return null
      }

      if (hasModificationTime) modTime.element = reader.readIntLe()
      if (hasAccessTime) accessTime.element = reader.readIntLe()
      if (hasCreateTime) createTime.element = reader.readIntLe()
    }

    // Null signals a field that is too short; Unit means the field was handled or skipped.
    return Unit
  }
}
