/*
 * Composable modifier factory that attaches a key handler. Inside a replaceable group it remembers
 * a KeyEventState and a FocusTracker once, and on every call it builds a KeyEventProcessor from
 * them and the captured fields. It keeps a function reference to the processor's process method
 * and recreates it only when the composer reports the processor changed. The remembered slots are
 * read in a fixed order, so the rememberedValue calls must keep this sequence across
 * recompositions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class KeyEventHandlerFactory implements Function3 {
   public final MediaSession2 keyEventSource;
   public final TextFieldState settings;
   public final TextFieldValue navigator;
   public final boolean allowRepeat;
   public final boolean allowLongPress;
   public final OffsetMapping dispatcher;
   public final TextHistory focusState;
   public final Function1 handlerScope;
   public final int mode;

   public KeyEventHandlerFactory(MediaSession2 keyEventSource, TextFieldState settings, TextFieldValue navigator, boolean allowRepeat, boolean allowLongPress, OffsetMapping dispatcher, TextHistory focusState, Function1 handlerScope, int mode) {
      this.keyEventSource = keyEventSource;
      this.settings = settings;
      this.navigator = navigator;
      this.allowRepeat = allowRepeat;
      this.allowLongPress = allowLongPress;
      this.dispatcher = dispatcher;
      this.focusState = focusState;
      this.handlerScope = handlerScope;
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changed) {
      Modifier modifier = (Modifier)receiver;
      Composer composer = (Composer)composerArg;
      ((Integer)changed).getClass();
      composer.startReplaceableGroup(851809892);
      Object remembered = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      // Empty marks a slot with nothing stored yet, so this state is created on first composition
      // and reused afterwards.
      if (remembered == empty) {
         remembered = new KeyEventState();
         composer.updateRememberedValue(remembered);
      }

      KeyEventState keyEventState = (KeyEventState)remembered;
      Object rememberedTracker = composer.rememberedValue();
      if (rememberedTracker == empty) {
         rememberedTracker = new FocusTracker();
         composer.updateRememberedValue(rememberedTracker);
      }

      FocusTracker focusTracker = (FocusTracker)rememberedTracker;
      KeyEventProcessor processor = new KeyEventProcessor(this.keyEventSource, this.settings, this.navigator, this.allowRepeat, this.allowLongPress, keyEventState, this.dispatcher, this.focusState, focusTracker, this.handlerScope, this.mode);
      boolean processorChanged = composer.changed(processor);
      Object rememberedHandler = composer.rememberedValue();
      // The reference is rebuilt when the new processor differs from the one last seen, so the
      // handler does not keep calling a processor built from stale values.
      if (processorChanged || rememberedHandler == empty) {
         FunctionReferenceAdapter reference = new FunctionReferenceAdapter(1, processor, KeyEventProcessor.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0);
         composer.updateRememberedValue(reference);
         rememberedHandler = reference;
      }

      Function1 handler = (Function1)rememberedHandler;
      // The returned modifier starts from Modifier.Companion rather than from the receiver passed
      // in.
      modifier = ModifierHelper.withKeyHandler(Modifier.Companion, handler);
      composer.endReplaceableGroup();
      return modifier;
   }
}
