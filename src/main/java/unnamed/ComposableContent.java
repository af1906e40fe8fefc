/*
 * Composable lambda that takes an icon slot, a Composer and a change bitmask, and passes the icon
 * together with its eight values fixed at construction to ChipStyles.renderFilled. Only the icon
 * slot varies from call to call. When the change bits show that nothing needs redrawing, the
 * composer may skip the call and jump to the end of the group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class ComposableContent implements Function3 {
  public final String title;

  public final boolean enabled;

  public final boolean selected;

  public final ItemShape colors;

  public final MutableInteractionSource shape;

  public final Function2 typography;

  public final ItemCreator interaction;

  public final age onClick;

  public ComposableContent(
      final String title,
      final boolean enabled,
      final boolean selected,
      final ItemShape colors,
      final MutableInteractionSource shape,
      final Function2 typography,
      final ItemCreator interaction,
      final age onClick) {
    this.title = title;
    this.enabled = enabled;
    this.selected = selected;
    this.colors = colors;
    this.shape = shape;
    this.typography = typography;
    this.interaction = interaction;
    this.onClick = onClick;
  }

  @Override
  public final Object invoke(final Object arg1, final Object arg2, final Object arg3) {
    final Function2 iconBlock = (Function2) arg1;
    Composer composer = (Composer) arg2;
    int changed = ((Integer) arg3).intValue();
    // When bits 1-2 are clear, the caller gave no change state for the icon slot, so the composer
    // compares the instance itself and records 4 if it changed or 2 if it did not.
    if ((changed & 6) == 0) {
      changed |= composer.changedInstance(iconBlock) ? 4 : 2;
    }

    // The first argument is false only when bits 2 and 16 are set and bit 0 is clear, so for
    // example changed=18 lets the composer skip, while changed=4 gives true and renders.
    if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
      ChipStyles chipStyles =
          ChipStyles.INSTANCE;
      // Shifting left by 3 and masking with 112 moves the icon slot's state into bits 4-6, the
      // position for renderFilled's second argument; for example, changed=4 gives childChanged=32.
      int childChanged = changed << 3 & 112;
      chipStyles.renderFilled(
              title,
              iconBlock,
              enabled,
              selected,
              colors,
              shape,
              typography,
              interaction,
              onClick,
              null,
              composer,
              childChanged);
    } else {
      composer.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }
}
