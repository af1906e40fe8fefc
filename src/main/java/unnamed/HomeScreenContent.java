/*
 * Column content with three link preference rows separated by dividers. Each row gets a click
 * action that is remembered in the composer and rebuilt only when one of its captured objects
 * changes instance. The top and bottom rows are enabled only while the note record reports no
 * content, and the middle row is passed false in that position. All three actions share scope,
 * navigator, repository and viewModel, and the lower two also take the repository's draftTracker
 * and context.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class HomeScreenContent implements Function3 {

   public final NoteRecord viewModel;
   public final CoroutineScope scope;
   public final FetchState navigator;
   public final SearchViewModel repository;
   public final Context context;

   public HomeScreenContent(CoroutineScope scope, FetchState navigator, NoteRecord viewModel, SearchViewModel repository, Context context) {
      this.viewModel = viewModel;
      this.scope = scope;
      this.navigator = navigator;
      this.repository = repository;
      this.context = context;
   }

   @Override
   public final Object invoke(Object columnArg, Object composerArg, Object flagsArg) {
      ColumnScope column = (ColumnScope) columnArg;
      Composer composer = (Composer) composerArg;
      int flags = ((Number) flagsArg).intValue();
      // getClass on the receiver fails fast with NullPointerException if the column scope is null.
      column.getClass();
      // Skipping requires the 16 bit set and the 1 bit clear; any other combination runs the body.
      if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
         NoteRecord viewModel = this.viewModel;
         // Re-evaluated on each pass, so the row's enabled state follows content appearing or
         // disappearing.
         boolean enabled = !viewModel.hasAnyContent();
         ItemState3.NormalItem topItem = ItemDefaults.topItem;
         CoroutineScope scope = this.scope;
         boolean changed = composer.changedInstance(scope);
         FetchState navigator = this.navigator;
         boolean changed1 = changed | composer.changedInstance(navigator);
         SearchViewModel repository = this.repository;
         // Keys are combined with bitwise | so every changedInstance check runs on each pass,
         // which keeps the composer's sequence of checks fixed.
         boolean changed2 = changed1 | composer.changedInstance(repository) | composer.changedInstance(viewModel);
         Object topAction = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (changed2 || topAction == empty) {
            topAction = new HomeScreenCallback(scope, navigator, repository, viewModel);
            composer.updateRememberedValue(topAction);
         }

         AccountDetailsDialogKt.LinkPreferenceItem(topItem, enabled, (Function0) topAction, composer, 0, 0);
         SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
         // Read from the repository on every pass and used as a key, so a replaced tracker
         // rebuilds both lower actions.
         DraftTracker draftTracker = repository.draftTracker;
         ItemState3.NormalItem middleItem = ItemDefaults.middleItem;
         boolean changed3 = composer.changedInstance(scope) | composer.changedInstance(navigator) | composer.changedInstance(draftTracker) | composer.changedInstance(viewModel);
         Context context = this.context;
         boolean changed4 = changed3 | composer.changedInstance(context) | composer.changedInstance(repository);
         Object middleAction = composer.rememberedValue();
         if (changed4 || middleAction == empty) {
            // Constructed from the fields, which hold the same objects as the keyed locals.
            middleAction = new SearchSectionAction(this.scope, this.navigator, draftTracker, this.viewModel, this.context, this.repository);
            composer.updateRememberedValue(middleAction);
         }

         // Passes false where the other rows pass the no-content check, and the last argument is 2
         // instead of 0.
         AccountDetailsDialogKt.LinkPreferenceItem(middleItem, false, (Function0) middleAction, composer, 0, 2);
         SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
         boolean enabled1 = !viewModel.hasAnyContent();
         ItemState3.NormalItem bottomItem = ItemDefaults.bottomItem;
         boolean changed5 = composer.changedInstance(scope) | composer.changedInstance(navigator) | composer.changedInstance(draftTracker);
         // Checks the same six instances as the middle row, in the same order.
         boolean changed6 = composer.changedInstance(viewModel) | changed5 | composer.changedInstance(context) | composer.changedInstance(repository);
         Object bottomAction = composer.rememberedValue();
         if (changed6 || bottomAction == empty) {
            bottomAction = new ScopeBlockAction(this.scope, this.navigator, draftTracker, this.viewModel, this.context, this.repository);
            composer.updateRememberedValue(bottomAction);
         }

         AccountDetailsDialogKt.LinkPreferenceItem(bottomItem, enabled1, (Function0) bottomAction, composer, 0, 0);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
