/*
 * Callback run once per NTFS extra-field attribute. For tag 1 it fills the access, modified and
 * create refs in that order. Other tags are ignored and nothing is read.
 */
package unnamed

import kotlin.jvm.internal.Ref

class NtfsExtraFieldParser(val reader: ZipDataReader, val accessTime: Ref.ObjectRef<Long?>, val modifiedTime: Ref.ObjectRef<Long?>, val createTime: Ref.ObjectRef<Long?>) : Function2<Int, Long, Unit> {
    override fun invoke(tag: Int, size: Long) {
        if (tag == 1) {
            // A repeat of tag 1, or a size other than 24, is reported and nothing is read.
            if (accessTime.element != null) {
                Diagnostics.reportError("bad zip: NTFS extra attribute tag 0x0001 repeated")
            } else if (size != 24L) {
                Diagnostics.reportError("bad zip: NTFS extra attribute tag 0x0001 size != 24")
            } else {
                accessTime.element = reader.readLong()
                modifiedTime.element = reader.readLong()
                createTime.element = reader.readLong()
            }
        }
    }
}
