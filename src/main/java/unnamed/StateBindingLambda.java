/*
 * Pager page content for a calendar: it turns the page index into a year and month, derives date
 * parts from the state holder's timeline value and draws MonthGrid with them. A ClockSyncCallback
 * around the holder is passed as the grid's one-argument callback. Both derived values are cached
 * in the composer's remembered slots, so they are rebuilt only when their inputs change.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.pager.PagerScope;
import kotlin.jvm.functions.Function4;

public final class StateBindingLambda implements Function4 {
    /**
     * Shared by every page this lambda renders; its timeline value drives the date parts on all of
     * them.
     */
    public final ClockSync stateHolder;
    
    public StateBindingLambda(final ClockSync stateHolder) {
        this.stateHolder = stateHolder;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        final PagerScope pageScope = (PagerScope)o;
        // Only this value varies per page; the year and month come from it alone.
        final int offset = (Integer)o2;
        final Composer composer = (Composer)o3;
        ((Integer)o4).getClass();
        pageScope.getClass();
        final Pair yearMonthForOffset = CalendarUiKt.getYearMonthForOffset(offset);
        final int year = ((Number)yearMonthForOffset.getFirst()).intValue();
        final int month = ((Number)yearMonthForOffset.getSecond()).intValue();
        final ClockSync stateHolder = this.stateHolder;
        // date parts are remembered per timeline value, the callback per state holder
        final boolean timelineChanged = composer.changed(((Number)stateHolder.timeline.getValue()).longValue());
        // The two rememberedValue reads take consecutive slots, so the order of the two remember
        // blocks must not change.
        Object dateParts = composer.rememberedValue();
        final Object empty = Composer.Companion.getEmpty();
        // On first composition the slot holds the Empty sentinel, so the parts are computed even
        // when nothing is reported as changed.
        if (timelineChanged || dateParts == empty) {
            dateParts = CalendarUiKt.getDateParts(((Number)stateHolder.timeline.getValue()).longValue());
            composer.updateRememberedValue(dateParts);
        }
        final rpx parts = (rpx)dateParts;
        // changedInstance compares by identity, so the same holder reuses one callback across
        // recompositions and a new holder gets a new one.
        final boolean holderChanged = composer.changedInstance(stateHolder);
        Object callback = composer.rememberedValue();
        if (holderChanged || callback == empty) {
            callback = new ClockSyncCallback(stateHolder);
            composer.updateRememberedValue(callback);
        }
        // Flags 0 give MonthGrid no change hints, so it compares its own arguments.
        CalendarUiKt.MonthGrid(year, month, parts, (Function1)callback, composer, 0);
        return Unit.INSTANCE;
    }
}
