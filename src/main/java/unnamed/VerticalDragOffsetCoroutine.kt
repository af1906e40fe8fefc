package unnamed

    /**
     * 垂拖偏移量变化 协程
     * @param state 垂拖控制器
     * @param scale 偏移量比例
     * @param offsetX 水平偏移量
     * @param offsetY 竖直偏移量
     */
    internal class VerticalDragOffsetCoroutine(
        private val state: DraggablePreviewerState,
        private val scale: Float,
        private val offsetX: Float,
        private val offsetY: Float
    ) {
        /**
         * The drag scale, X offset, Y offset and animator scale are applied in this order. The
         * same scale value drives both dragScale and scaleAnimatable.
         */
        suspend fun step() {
            // 拖拽缩放比例动画执行
            state.dragScale.animateTo(scale)
            // 水平偏移量动画执行
            state.offsetAnimator.offsetXAnimatable.animateTo(
                offsetX
            )
            // 竖直偏移量动画执行
            state.offsetAnimator.offsetYAnimatable.animateTo(
                offsetY
            )
            // 缩放比例动画执行
            state.offsetAnimator.scaleAnimatable.animateTo(
                scale
            )
        }
    }
