/*
 * Wraps another ColorMapper, giving bullet list items a LeveledSpan and passing all other items to
 * the delegate.
 */
package unnamed

class BulletAwareInterceptor(
    val options: BulletSpanOptions,
    val delegate: ColorMapper,
) : ColorMapper {
    override fun createSpan(config: RenderConfig, props: RenderAttributes): Any {
        val context = config.style
        val isBullet = ListProps.ITEM_TYPE.read(props) == ListProps.ItemType.BULLET
        val level = if (isBullet) ListProps.BULLET_LEVEL.read(props) as Int else 0
        // A bullet counts as a summary bullet only when its props map holds true under
        // SUMMARY_BULLET; a missing entry reads as false.
        val isSummaryBullet = when {
            isBullet -> {
                val map = props.values as HashMap<*, *>
                (map[SummaryBullets.SUMMARY_BULLET] ?: false) == true
            }
            else -> false
        }

        return when {
            // && binds tighter than ||, so summary bullets take this branch at any level, even
            // with styleNested off.
            options.styleNested && level > 0 || isSummaryBullet -> {
                LeveledSpan(ScaledSpanLayoutManager(context, isSummaryBullet, false), level)
            }
            isBullet && options.styleAll -> {
                LeveledSpan(ScaledSpanLayoutManager(context, false, true), level)
            }
            else -> delegate.createSpan(config, props)
        }
    }
}
