/*
 * On each animation update, copies the animated value into the slider position as a float, then
 * calls the owner's onValueChangeFinished, so that callback runs once per update.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderValueListener implements Function1 {
   public final SliderPosition slider;
   public final SliderController owner;

   public SliderValueListener(SliderPosition slider, SliderController owner) {
      this.slider = slider;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object animation) {
      float f = ((Number)((AnimatedValue)animation).currentValue()).floatValue();
      this.slider.setValue(f);
      this.owner.onValueChangeFinished.invoke();
      return Unit.INSTANCE;
   }
}
