/*
 * Composable body that lays out a full-size lazy column attached to a nested-scroll connection,
 * with spacing as its top padding. Every input arrives through the constructor and is held
 * unchanged. On each run the composer compares the inputs with the previous composition and
 * rebuilds the list content object only when one differs or nothing is remembered yet. The
 * remembered NoteDetailContent3 then serves as the LazyColumn's item builder.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingValues;

public final class MainScreenContent implements Function2 {
   public final Context context;
   public final PlaybackController colors;
   public final int count;
   public final boolean enabled;
   public final Function0 onBack;
   public final Function0 onDismiss;
   public final Function0 onConfirm;
   public final Function1 onAction;
   public final NoteDetailImageItems theme;
   public final ScrollConnection modifier;
   public final BooleanState focusState;
   public final float spacing;
   public final CoroutineScope scope;
   public final BillingItemLoader state;
   public final List items;
   public final Function2 content;
   public final String title;
   public final NoteDetailViewModel viewModel;
   public final AutoSaveWorker styles;
   public final MutableState launcher;
   public final MutableState label;
   public final MutableState icon;
   public final TtsSpeaker shape;
   public final LanguageOption tint;
   public final boolean visible;
   public final MutableState config;

   public MainScreenContent(ScrollConnection modifier, BillingItemLoader state, float spacing, MutableState config, Context context, NoteDetailViewModel viewModel, MutableState launcher, CoroutineScope scope, NoteDetailImageItems theme, Function1 onAction, List items, Function2 content, Function0 onBack, Function0 onDismiss, Function0 onConfirm, String title, int count, PlaybackController colors, TtsSpeaker shape, boolean enabled, boolean visible, BooleanState focusState, MutableState label, AutoSaveWorker styles, MutableState icon, LanguageOption tint) {
      this.modifier = modifier;
      this.state = state;
      this.spacing = spacing;
      this.config = config;
      this.context = context;
      this.viewModel = viewModel;
      this.launcher = launcher;
      this.scope = scope;
      this.theme = theme;
      this.onAction = onAction;
      this.items = items;
      this.content = content;
      this.onBack = onBack;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.title = title;
      this.count = count;
      this.colors = colors;
      this.shape = shape;
      this.enabled = enabled;
      this.visible = visible;
      this.focusState = focusState;
      this.label = label;
      this.styles = styles;
      this.icon = icon;
      this.tint = tint;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         // Fills the whole available size first, then applies nested scrolling with the stored
         // ScrollConnection.
         Modifier listModifier = NestedScrollModifiers.nestedScroll(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), this.modifier, null);
         // spacing is the second argument and the other sides are given as zero.
         PaddingValues padding = PaddingKt.createPaddingValues(0.0F, this.spacing, 0.0F, 0.0F, 13);
         // Any changed input invalidates the remembered list content.
         boolean invalid = composer.changed(this.config) | composer.changedInstance(this.context) | composer.changedInstance(this.viewModel) | composer.changed(this.launcher) | composer.changedInstance(this.scope) | composer.changedInstance(this.theme) | composer.changed(this.onAction) | composer.changedInstance(this.items) | composer.changed(this.content) | composer.changed(this.onBack) | composer.changed(this.onDismiss) | composer.changed(this.onConfirm) | composer.changed(this.title) | composer.changed(this.count) | composer.changed(this.colors) | composer.changedInstance(this.shape) | composer.changed(this.enabled) | composer.changed(this.visible) | composer.changed(this.focusState) | composer.changed(this.label) | composer.changedInstance(this.styles) | composer.changed(this.icon) | composer.changedInstance(this.tint);
         // label, styles, icon and tint are passed to the content and are part of the check above.
         // A change to any of those rebuilds the remembered content.
         Object listContent = composer.rememberedValue();
         // The flags above are combined with | rather than ||, so every changed call runs and each
         // input's stored value is updated on every run.
         if (invalid || listContent == Composer.Companion.getEmpty()) {
            // Receives every input except modifier, state and spacing, which only shape the column
            // itself, and the arguments follow a different order from this class's constructor.
            NoteDetailContent3 created = new NoteDetailContent3(this.items, this.config, this.context, this.viewModel, this.colors, this.label, this.shape, this.enabled, this.visible, this.focusState, this.launcher, this.styles, this.icon, this.scope, this.theme, this.onAction, this.tint, this.content, this.onBack, this.onDismiss, this.onConfirm, this.title, this.count);
            composer.updateRememberedValue(created);
            // The new object is used right away, so this run does not read the slot again.
            listContent = created;
         }

         // The list state and padding go to the column along with the remembered builder, cast to
         // Function1.
         LazyColumnKt.LazyColumn(listModifier, this.state, padding, null, null, null, false, null, (Function1)listContent, composer, 0, 504);
      } else {
         // When skipped, the column and its remembered content stay as last composed.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
