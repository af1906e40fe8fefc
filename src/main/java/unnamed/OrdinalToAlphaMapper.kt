/*
 * Turns a scroll phase into an alpha of 1 or 0; FavoriteVault is always visible, the others only
 * while their state has nothing selected.
 */
package unnamed

class OrdinalToAlphaMapper(val recentScroll: ScrollFn, val sessionsScroll: ScrollStateHolder): Function1<ScrollPhase, Float> {
    override fun invoke(base: ScrollPhase): Float {
        return when (base){
            ScrollPhase.RecentChats -> if (recentScroll.current().selectedId == null) 1f else 0f
            ScrollPhase.FavoriteVault -> 1f
            ScrollPhase.AllSessionsCard -> if (sessionsScroll.snapshot().selectedKey == null) 1f else 0f
        }
    }
}
