/*
 * Captures a RecordingService's current state as a six-element list, building new lists for
 * blocks, each block's image ids and snapshots rather than returning the live collections.
 */
package unnamed

import com.lorleto.prirelia.common.service.RecordingService

public class ServiceSnapshotFactory(val obj: RecordingService) : () -> Any? {
    override fun invoke(): Any? {
        val value = obj.valueState.value
        return listOf(
            value,
            obj.textFieldValue.value.text,
            obj.blockList.map { it.copy(imageIds = it.imageIds?.toList()) },
            obj.snapshotList.toList(),
            obj.payload,
            obj.textState.value
        )
    }
}
