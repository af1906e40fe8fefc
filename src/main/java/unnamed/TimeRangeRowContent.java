/*
 * Row content for a calendar widget entry. It shows the entry's source label in a 12 sp,
 * weight-500, dark-palette style. For entries that are not all-day it adds a 10 sp green row with
 * the formatted time range. Both branches open a replaceable group under different keys and share
 * one endReplaceableGroup after the if, so every path opens and closes exactly one group.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TimeRangeRowContent implements Function3 {
   public final Context context;
   public final CalendarWidgetEntry state;
   public final CalendarWidgetDayItem config;

   public TimeRangeRowContent(CalendarWidgetDayItem config, CalendarWidgetEntry state, Context context) {
      this.context = context;
      this.state = state;
      this.config = config;
   }

   @Override
   public final Object invoke(Object object, Object object2, Object object3) {
      Transformer rowScope = (Transformer)object;
      Composer composer = (Composer)object2;
      ((Integer)object3).getClass();
      // getClass throws on a null row scope before anything is drawn.
      rowScope.getClass();
      Context context = this.context;
      CalendarWidgetEntry state = this.state;
      String label = CalendarWidgetUi.sourceLabel(context, state);
      ColorSpec labelColor = CalendarWidgetUi.darkPalette(state.color);
      long labelSize = TextUnits.fromSp(12);
      TextUnitValue labelUnit = new TextUnitValue(labelSize);
      FontWeight labelWeight = new FontWeight(500);
      LabelledRowKt.LabelledRow(label, null, new TextStyle2(labelColor, labelUnit, labelWeight, null, 120), 1, composer, 3072, 2);
      if (!state.allDay) {
         composer.startReplaceableGroup(-1352268087);
         CalendarWidgetDayItem config = this.config;
         // The end time is only shown when the entry has no todo attached.
         String range = StringRow.concat(TimeFormatter.format(context, config.startTime),
               state.todoId == null ? KeyBuilder2.concat("\u2013", TimeFormatter.format(context, config.endTime)) : "");
         ColorSpec rangeColor = CalendarWidgetUi.paletteGreen;
         long rangeSize = TextUnits.fromSp(10);
         TextUnitValue rangeUnit = new TextUnitValue(rangeSize);
         LabelledRowKt.LabelledRow(range, null, new TextStyle2(rangeColor, rangeUnit, null, null, 124), 1, composer, 3072, 2);
      } else {
         // The all-day branch draws nothing but still opens a group under its own key, which keeps
         // the shared end call balanced.
         composer.startReplaceableGroup(1014461464);
      }

      composer.endReplaceableGroup();
      return Unit.INSTANCE;
   }
}
