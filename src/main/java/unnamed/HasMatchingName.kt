package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * 특정 아이템 ID가 일정 목록 또는 루틴 그룹 안에 이미 존재하는지 확인하는 클래스.
 *
 * @property scheduleList 단일 스케줄 아이템 목록
 * @property routineGroupList 루틴 그룹 형태의 스케줄 아이템 목록
 * @property targetId 찾으려는 아이템 ID
 */
class HasMatchingName(
    val scheduleList: SnapshotStateList<TodoRecord>?,
    val routineGroupList: SnapshotStateList<TodoCardModel>?,
    val targetId: String
) : () -> Boolean {

    /**
     * 일정 아이템 목록이나 루틴 그룹 내부에 같은 ID가 있는지 순회하며 찾습니다.
     *
     * @return 같은 ID의 아이템이 있으면 true, 없으면 false
     */
    override fun invoke(): Boolean {
        val scheduleItems = scheduleList
        if (scheduleItems != null && scheduleItems.isNotEmpty()) {
            val iterator = scheduleItems!!.iterator()
            while (iterator.hasNext()) {
                // Returns on the first match, so duplicate IDs don't matter, and single schedule
                // items are checked before routine groups.
                if (iterator.next().id == targetId) {
                    return true
                }
            }
        }

        val routineGroups = routineGroupList
        if (routineGroups != null && routineGroups.isNotEmpty()) {
            val groupIterator = routineGroups!!.iterator()
            while (groupIterator.hasNext()) {
                val routines = groupIterator.next().list
                // A group whose routine list is empty is skipped with continue, and the search
                // goes on with the next group.
                val routineIterator = if (routines == null || !routines.isEmpty()) {
                    routines!!.iterator()
                } else {
                    continue
                }

                while (routineIterator.hasNext()) {
                    if (routineIterator.next().id == targetId) {
                        return true
                    }
                }
            }
        }

        // Reached only when neither the schedule list nor any routine group holds targetId.
        return false
    }
}
