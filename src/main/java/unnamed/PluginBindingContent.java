/*
 * A composable body that shows a plugin's rendered content once it is ready and falls back to
 * Preview until then. It remembers a size state, then runs BindingReadyProducer through
 * produceState, starting from false, to decide readiness. The producer is rebuilt when the state,
 * context or size state changes. Once ready, it remembers a ChannelFlowBuilder driven by
 * GlanceRunner and collects it. Each non-null content function collected is rendered by
 * PluginContentHost with the current size. After either branch it records a BindingSideEffect for
 * the state, which Compose runs after the composition is applied.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;

public final class PluginBindingContent extends Lambda implements Function2 {
   public final PluginBindingState $state;
   public final Context $context;

   public PluginBindingContent(PluginBindingState $state, Context $context) {
      super(2);
      this.$state = $state;
      this.$context = $context;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // A value of 2 in the low two bits means no argument changed, so a skipping composer jumps
      // past the whole body.
      if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Every startReplaceableGroup here is paired with an endReplaceableGroup on the same
         // path. Removing either one unbalances the composer's groups.
         composer.startReplaceableGroup(1881995740);
         Object remembered = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (remembered == empty) {
            // Created once per slot. The same MutableState goes to the producer and is read when
            // rendering, so both share one size value.
            remembered = SnapshotStateKt.mutableStateOf(new SizeValue(0L), SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
         }

         MutableState sizeState = (MutableState) remembered;
         composer.endReplaceableGroup();
         Boolean initialReady = Boolean.FALSE;
         composer.startReplaceableGroup(1881999935);
         PluginBindingState state = this.$state;
         boolean stateChanged = composer.changed(state);
         Context context = this.$context;
         boolean invalid = stateChanged | composer.changed(context) | composer.changed(sizeState);
         Object producer = composer.rememberedValue();
         Unit rendered = null;
         if (invalid || producer == empty) {
            producer = new BindingReadyProducer(state, context, sizeState, null);
            composer.updateRememberedValue(producer);
         }

         Function2 readyProducer = (Function2) producer;
         composer.endReplaceableGroup();
         if ((Boolean) SnapshotStateKt.produceState(composer, readyProducer, initialReady).getValue()) {
            composer.startReplaceableGroup(-1786326291);
            composer.startReplaceableGroup(1882039614);
            Object flow = composer.rememberedValue();
            // The flow is built only on first composition, so later changes to state.source or
            // state.environment do not rebuild it.
            if (flow == empty) {
               PluginSource source = state.source;
               PluginEnvironment environment = state.environment;
               GlanceRunner runner = new GlanceRunner(source, context, environment, null);
               BufferOverflow bufferOverflow = BufferOverflow.SUSPEND;
               EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
               flow = new ChannelFlowBuilder<>(runner, emptyContext, -2, bufferOverflow);
               composer.updateRememberedValue(flow);
            }

            CollectableFlow contentFlow = (CollectableFlow) flow;
            composer.endReplaceableGroup();
            Function2 content = (Function2) SnapshotStateKt.collectAsState(contentFlow, null, null, composer, 48, 2).getValue();
            composer.startReplaceableGroup(1882043230);
            if (content != null) {
               PluginHostOptions options = state.hostOptions;
               PluginContentHost.render(0, ((SizeValue) sizeState.getValue()).value, composer, content, options);
               rendered = Unit.INSTANCE;
            }

            composer.endReplaceableGroup();
            // rendered stays null until a non-null content function has been collected, so the
            // ready branch still shows Preview meanwhile.
            if (rendered == null) {
               PluginBindingContentKt.Preview(0, composer);
            }

            composer.endReplaceableGroup();
         } else {
            composer.startReplaceableGroup(-1786102688);
            PluginBindingContentKt.Preview(0, composer);
            composer.endReplaceableGroup();
         }

         composer.startReplaceableGroup(1882053955);
         boolean stateChangedAgain = composer.changed(state);
         Object effect = composer.rememberedValue();
         // The effect object is rebuilt only when the state changes, but recordSideEffect
         // schedules it on every composition that reaches this point.
         if (stateChangedAgain || effect == empty) {
            effect = new BindingSideEffect(state);
            composer.updateRememberedValue(effect);
         }

         Function0 sideEffect = (Function0) effect;
         composer.endReplaceableGroup();
         composer.recordSideEffect(sideEffect);
      }

      return Unit.INSTANCE;
   }
}
