/*
 * Answers a yes-or-no condition chosen by kind: 0 checks an attachment limit, and any other value
 * checks a ring scope.
 */
package unnamed

class ConditionCheck(
    val target: Any,
    val kind: Int,
) : Thunk {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val vm = target as AttachmentViewModel
                vm.selectedCount.value
                vm.selectedUris.size
                // True at ten or more file infos, so nine gives false.
                vm.fileInfos.size >= 10
            }

            else -> {
                val activity = target as RingScope
                // Unrestricted only when state matches current(), nothing is modified and
                // dismissed is false.
                val isActivityRestricted = !(activity.state.value == activity.activity.current() &&
                    !activity.isModified() &&
                    !(activity.dismissed.value as Boolean))
                isActivityRestricted
            }
        }
    }
}
