package unnamed

internal class OrientationSizeFraction(
    private val listState: AskChatChannel,
) : () -> Float {
    override fun invoke(): Float {
            val info = listState.currentInfo()
            // The packed size keeps one axis in the upper and the other in the lower 32 bits
            return when (info.getOrientation().ordinal) {
                    1 -> (info.packedSize() shr 32).toInt()
                    // The mask keeps only the low 32 bits.
                    0 -> (info.packedSize() and
        4294967295L).toInt()
                    else -> throw NoWhenBranchMatchedException()
                } * 0.05f
    }
}
