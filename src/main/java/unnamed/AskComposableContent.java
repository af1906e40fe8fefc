/*
 * Renders a reference-sources panel for one piece of an ask message, as a Compose content lambda
 * called with the text, modifier, message metadata, composer and change flags. The constructor
 * captures the styling, the message items and position, the answer, the session config, and the
 * scope, view model and message used for the open-source callback. On each call, invoke first uses
 * the change flags to decide whether to recompute. If it does, it derives colors, an enabled flag,
 * a remaining character budget, an optional highlight query and a size variant, remembers a
 * callback, and passes everything to ReferenceSourcesPanel; otherwise it skips the group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;

public final class AskComposableContent implements Function5 {
  public final MessageStyle styleInfo;
  public final boolean enabled;
  /**
   * Total budget for the answer; when null, no remaining count is computed and sizeUsed stays
   * null.
   */
  public final Integer maxLength;
  public final List items;
  /**
   * Number of leading entries of items counted toward the budget; entries at this position and
   * after are ignored.
   */
  public final int index;
  public final com.lorleto.prirelia.common.ui.ask.AskMessagePart.Text2 answer;
  public final String unit;
  public final String query;
  public final SessionState config;
  public final CoroutineScope scope;
  public final com.lorleto.prirelia.common.ui.ask.AskViewModel2 callbacks;
  public final AskMessage handler;

  public AskComposableContent(
      MessageStyle styleInfo,
      boolean enabled,
      Integer maxLength,
      List items,
      int index,
      com.lorleto.prirelia.common.ui.ask.AskMessagePart.Text2 answer,
      String unit,
      String query,
      SessionState config,
      CoroutineScope scope,
      com.lorleto.prirelia.common.ui.ask.AskViewModel2 callbacks,
      AskMessage handler) {
    this.styleInfo = styleInfo;
    this.enabled = enabled;
    this.maxLength = maxLength;
    this.items = items;
    this.index = index;
    this.answer = answer;
    this.unit = unit;
    this.query = query;
    this.config = config;
    this.scope = scope;
    this.callbacks = callbacks;
    this.handler = handler;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
    String text = (String) obj;
    Modifier modifier = (Modifier) obj2;
    MessageMeta messageMeta = (MessageMeta) obj3;
    Composer composer = (Composer) obj4;
    int changed = ((Integer) obj5).intValue();
    text.getClass();
    modifier.getClass();
    messageMeta.getClass();
    boolean fullyResolved = messageMeta.fullyResolved;
    // Each parameter owns a slot in changed: bits 1-2 for text, 4-5 for modifier and 7-8 for
    // messageMeta. A zero slot means the caller did not know, so the composer is asked and fills
    // in 4/32/256 for changed or 2/16/128 for same.
    if ((changed & 6) == 0) {
      changed |=
          composer.changedInstance(text) ? 4 : 2;
    }
    if ((changed & 48) == 0) {
      changed |=
          composer.changedInstance(modifier) ? 32 : 16;
    }
    if ((changed & 0x180) == 0) {
      changed |=
          composer.changedInstance(messageMeta)
              ? 256
              : 128;
    }
    // The body runs unless the masked bits equal 1170, the pattern where the tracked slots all
    // read same and bit 0 is clear; in that case the group is skipped below.
    if (composer.shouldExecute((changed & 0x493) != 1170, changed & 1)) {
      int sizeLimit;
      boolean guard;
      int stripped;
      // With no style, fixed fallback resource values are used for both colors.
      if (styleInfo != null) {
        sizeLimit = styleInfo.primaryColorRes;
      } else {
        sizeLimit = 2131099920;
      }
      if (styleInfo != null) {
        stripped = styleInfo.secondaryColorRes;
      } else {
        stripped = 2131099924;
      }
      // The panel is enabled only once the message is fully resolved; a disabled owner or a
      // partial message both give false.
      if (enabled && fullyResolved) {
        guard = true;
      } else {
        guard = false;
      }
      Integer sizeUsed = null;
      // The budget is computed only while the message is still resolving. Example: maxLength 100,
      // earlier text parts counting 30 units and an answer prefix counting 20 give sizeUsed 70; a
      // negative result is passed on unchanged.
      if (!fullyResolved) {
        int sizeLimitValue;
        Integer sizeLimitBoxed = maxLength;
        if (sizeLimitBoxed != null) {
          sizeLimitValue = sizeLimitBoxed.intValue();
          // take keeps the first index entries, or all of them if there are fewer; only Text2
          // parts contribute, each counted after stripMarkdown.
          Iterable threads = (Iterable) CollectionsKt.take((Iterable) items, index);
          ArrayList<com.lorleto.prirelia.common.ui.ask.AskMessagePart.Text2> filtered
              = new ArrayList<com.lorleto.prirelia.common.ui.ask.AskMessagePart.Text2>();
          for (Object element : threads) {
            if (element instanceof com.lorleto.prirelia.common.ui.ask.AskMessagePart.Text2) {
              filtered.add((com.lorleto.prirelia.common.ui.ask.AskMessagePart.Text2) element);
            }
          }
          Iterator iter = filtered.iterator();
          int totalChars = 0;
          while (iter.hasNext()) {
            totalChars += com.lorleto.prirelia.common.ui.ask.AskTextUtils.countOccurrences(
                com.lorleto.prirelia.common.ui.ask.AskTextUtils.stripMarkdown(
                    ((com.lorleto.prirelia.common.ui.ask.AskMessagePart.Text2) iter.next()).text),
                unit);
          }
          // Only the part of the answer before the first match of text is counted; when indexOf
          // returns -1, the prefix is the empty string.
          int answerStripped =
              com.lorleto.prirelia.common.ui.ask.AskTextUtils.countOccurrences(
                  com.lorleto.prirelia.common.ui.ask.AskTextUtils.stripMarkdown(
                      StringUtils2.indexOf(
                          answer.text, text, 0, false, 6) == -1
                          ? ""
                          : answer.text.substring(0,
                          StringUtils2.indexOf(
                              answer.text, text, 0, false, 6))),
                  unit);
          sizeUsed =
              sizeLimitValue - (answerStripped + totalChars);
        }
      }
      // The query is forwarded for highlighting only when matchesText accepts it for this text;
      // otherwise null is passed.
      Object guardValue2 = query;
      if (guardValue2 != null && StringUtils2.matchesText(text, (String) guardValue2, true)) {
        guardValue2 = query;
      } else {
        guardValue2 = null;
      }
      List suggestions = config.suggestions;
      List proofList = config.attachments;
      boolean remaining = messageMeta.remaining;
      boolean layout = messageMeta.layout;
      int sizeVariant;
      // Maps the three sizeMode ordinals to panel variants: 0 to 5, 1 to 3 and 2 to 6. Any other
      // ordinal hits Assertions.unreachable and returns null.
      switch (messageMeta.sizeMode.ordinal()) {
        case 0:
          sizeVariant = 5;
          break;
        case 1:
          sizeVariant = 3;
          break;
        case 2:
          sizeVariant = 6;
          break;
        default:
          Assertions.unreachable();
          return null;
      }
      CoroutineScope scope = this.scope;
      boolean guardFix = composer.changed(scope);
      com.lorleto.prirelia.common.ui.ask.AskViewModel2 callbacks = this.callbacks;
      boolean guardFix2 = guardFix | composer.changed(callbacks);
      AskMessage handler = this.handler;
      // The non-short-circuit | makes every changed call run on each pass, so the composer sees
      // the same sequence of checks whatever the earlier ones returned.
      guardFix2 |= composer.changedInstance(handler)
          | composer.changed(config);
      Object callbackStub = composer.rememberedValue();
      // The OpenSourceAction is rebuilt when any of its four inputs changed or nothing is
      // remembered yet; otherwise the instance from the previous composition is reused, keeping
      // the callback identity stable.
      if (guardFix2 || callbackStub == Composer.Companion.getEmpty()) {
        callbackStub = new OpenSourceAction(scope, callbacks, handler, config);
        composer.updateRememberedValue(callbackStub);
      }
      Object j = callbackStub;
      // changed & 126 forwards only the text and modifier slots, the two arguments passed through
      // in their own first two positions.
      com.lorleto.prirelia.common.ui.ask.AskComposablesKt.ReferenceSourcesPanel(
          text, modifier, sizeLimit, stripped, (Function1) j, 0.0F,
          guard, sizeUsed, false, false, (String) guardValue2, suggestions, proofList, remaining, layout, sizeVariant,
          composer, changed & 126,
          800);
      return Unit.INSTANCE;
    }
    // Reached when nothing tracked changed, so the previous output of this group is kept.
    composer.skipToGroupEnd();
    return Unit.INSTANCE;
  }
}
