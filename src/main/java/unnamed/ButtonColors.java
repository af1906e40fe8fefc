/*
 * Holds ten colour values as longs and turns an enabled/pressed pair into a Compose state holding
 * a CalendarColor: one getter for the content colour and one for the border colour. Each getter
 * picks one of four fields with a two-level branch and wraps the state creation in its own
 * replaceable group. equals compares all ten fields through CalendarColor.colorEquals, and
 * hashCode folds all ten into one int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ButtonColors {
   public final long enabledContent;
   public final long enabledContentAlt;
   public final long enabledBorder;
   public final long enabledBorderAlt;
   public final long disabledContent;
   public final long disabledContentAlt;
   public final long disabledBorder;
   public final long disabledBorderAlt;
   public final long pressedTint;
   public final long pressedTintAlt;


   public ButtonColors(long enabledContent, long enabledContentAlt, long enabledBorder, long enabledBorderAlt, long disabledContent, long disabledContentAlt, long disabledBorder, long disabledBorderAlt, long pressedTint, long pressedTintAlt) {
      this.enabledContent = enabledContent;
      this.enabledContentAlt = enabledContentAlt;
      this.enabledBorder = enabledBorder;
      this.enabledBorderAlt = enabledBorderAlt;
      this.disabledContent = disabledContent;
      this.disabledContentAlt = disabledContentAlt;
      this.disabledBorder = disabledBorder;
      this.disabledBorderAlt = disabledBorderAlt;
      this.pressedTint = pressedTint;
      this.pressedTintAlt = pressedTintAlt;
   }

   /**
    * Picks from the disabledBorder pair when enabled and from the pressedTint pair when not,
    * taking the first field of the pair when pressed; for example enabled=true, pressed=false
    * yields disabledBorderAlt.
    */
   public final MutableState getContentColor(boolean enabled, boolean pressed, Composer composer) {
      // The start and end group calls must stay balanced around createState so the slot table
      // finds this state under the same group on every composition.
      composer.startReplaceableGroup(-1491563694);
      long value;
      if(enabled) {
         if(pressed) {
            value = this.disabledBorder;
         } else {
            value = this.disabledBorderAlt;
         }
      } else if(pressed) {
         value = this.pressedTint;
      } else {
         value = this.pressedTintAlt;
      }

      MutableState result = SnapshotStateKt.createState(new CalendarColor(value), composer);
      composer.endReplaceableGroup();
      return result;
   }

   /**
    * Uses the enabledBorder pair when enabled and the disabledContent pair when not, again taking
    * the first field of the pair when pressed; enabled=false, pressed=true yields disabledContent.
    */
   public final MutableState getBorderColor(boolean enabled, boolean pressed, Composer composer) {
      composer.startReplaceableGroup(1575395620);
      long value;
      if(enabled) {
         if(pressed) {
            value = this.enabledBorder;
         } else {
            value = this.enabledBorderAlt;
         }
      } else if(pressed) {
         value = this.disabledContent;
      } else {
         value = this.disabledContentAlt;
      }

      MutableState result = SnapshotStateKt.createState(new CalendarColor(value), composer);
      composer.endReplaceableGroup();
      return result;
   }

   @Override
   public final boolean equals(Object obj) {
      // Requires the exact same class, then compares the ten fields in declaration order with
      // CalendarColor.colorEquals and returns false at the first mismatch without checking the
      // rest.
      return this == obj ? true : (obj != null && this.getClass() == obj.getClass() ? (
         !CalendarColor.colorEquals(this.enabledContent, ((ButtonColors)obj).enabledContent) ? false : (
            !CalendarColor.colorEquals(this.enabledContentAlt, ((ButtonColors)obj).enabledContentAlt) ? false : (
               !CalendarColor.colorEquals(this.enabledBorder, ((ButtonColors)obj).enabledBorder) ? false : (
                  !CalendarColor.colorEquals(this.enabledBorderAlt, ((ButtonColors)obj).enabledBorderAlt) ? false : (
                     !CalendarColor.colorEquals(this.disabledContent, ((ButtonColors)obj).disabledContent) ? false : (
                        !CalendarColor.colorEquals(this.disabledContentAlt, ((ButtonColors)obj).disabledContentAlt) ? false : (
                           !CalendarColor.colorEquals(this.disabledBorder, ((ButtonColors)obj).disabledBorder) ? false : (
                              !CalendarColor.colorEquals(this.disabledBorderAlt, ((ButtonColors)obj).disabledBorderAlt) ? false : (
                                 !CalendarColor.colorEquals(this.pressedTint, ((ButtonColors)obj).pressedTint) ? false : CalendarColor.colorEquals(this.pressedTintAlt, ((ButtonColors)obj).pressedTintAlt)
                              )
                           )
                        )
                     )
                  )
               )
            )
         )
      ) : false);
   }

   @Override
   public final int hashCode() {
      int classInitMarker = CalendarColor.initMarker;
      // Starts from the first field's Long.hashCode, folds the next eight fields through
      // HashUtils2.combine, then adds the last field's hash without a further multiply.
      int result = Long.hashCode(this.enabledContent);
      result = HashUtils2.combine(result * 31, 31, this.enabledContentAlt);
      result = HashUtils2.combine(result, 31, this.enabledBorder);
      result = HashUtils2.combine(result, 31, this.enabledBorderAlt);
      result = HashUtils2.combine(result, 31, this.disabledContent);
      result = HashUtils2.combine(result, 31, this.disabledContentAlt);
      result = HashUtils2.combine(result, 31, this.disabledBorder);
      result = HashUtils2.combine(result, 31, this.disabledBorderAlt);
      result = HashUtils2.combine(result, 31, this.pressedTint);
      return result + Long.hashCode(this.pressedTintAlt);
   }
}
