package unnamed

/**
 * 联系人选择结果
 */
sealed class SelectionOutcome {
    /**
     * 成功选择联系人
     */
    data class Result(val contact: ContactRecord?) : SelectionOutcome()

    /**
     * 选择已取消
     */
    data object Cancel : SelectionOutcome()
}
