package unnamed

/**
 * 鼠标滚轮停止触发器
 *
 * @param node 可滚动节点
 * @param velocity 滚动速度
 */
private class WheelScrollStopped(
    val node: ScrollableNode,
    val velocity: Long
) {
    /**
     * Forwards the stored velocity unchanged, always with true.
     */
    suspend operator fun invoke() {
        node.V.b(velocity, true)
    }
}
