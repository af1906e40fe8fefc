/*
 * Fills a ComposeScope from pairs of a retrieval choice and a note record, split into two sections
 * by note kind. Entries whose record type maps to NOTE are gathered first and the rest second,
 * each pass keeping the list's order. Each non-empty section gets a header item and then one sheet
 * item per pair. Note rows use ConfirmAction and other rows use OtherItemAction; both capture the
 * choice, the context and the record.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.data.protocols.AskAICompletionChoice;

import java.util.ArrayList;
import java.util.ListIterator;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ProtocolSyncAction implements Function1 {
   public final SnapshotStateList items;
   public final Context context;

   public ProtocolSyncAction(SnapshotStateList items, Context context) {
      this.items = items;
      this.context = context;
   }

   @Override
   public final Object invoke(Object scope) {
      this.invoke((ComposeScope)scope);
      return Unit.INSTANCE;
   }

   public final void invoke(ComposeScope scope) {
      scope.getClass();
      ArrayList notes = new ArrayList();
      ListIterator noteIterator = this.items.listIterator();

      while(noteIterator.hasNext()) {
         // Every item must be a Pair whose second value is a NoteRecord; anything else throws
         // ClassCastException.
         Object item = noteIterator.next();
         if (NoteKind.COMPANION.fromValue(((NoteRecord)((Pair)item).getSecond()).getType2()) == NoteKind.NOTE) {
            notes.add(item);
         }
      }

      ArrayList others = new ArrayList();
      ListIterator otherIterator = this.items.listIterator();

      while(otherIterator.hasNext()) {
         Object item = otherIterator.next();
         if (NoteKind.COMPANION.fromValue(((NoteRecord)((Pair)item).getSecond()).getType2()) != NoteKind.NOTE) {
            others.add(item);
         }
      }

      Context context = this.context;
      // An empty section adds nothing, not even its header.
      if (!notes.isEmpty()) {
         NotesHeader header = new NotesHeader();
         // The false flag marks the header lambda as untracked; row lambdas pass true.
         ComposeScope.addItem(scope, null, new ComposableLambdaImpl(1247927599, false, header), 3);

         for (Pair pair : (ArrayList<Pair>)notes) {
            AskAICompletionChoice.RetrievalData choice = (AskAICompletionChoice.RetrievalData)pair.getFirst();
            NoteRecord note = (NoteRecord)pair.getSecond();
            ConfirmAction action = new ConfirmAction(choice, context, note);
            SheetContentComposable content = new SheetContentComposable(action, note, choice);
            // Rows in both sections share one lambda key. They differ only in the captured action,
            // record and choice.
            ComposeScope.addItem(scope, null, new ComposableLambdaImpl(-1706772808, true, content), 3);
         }
      }

      if (!others.isEmpty()) {
         OthersHeader header = new OthersHeader();
         ComposeScope.addItem(scope, null, new ComposableLambdaImpl(-97754728, false, header), 3);

         for (Pair pair : (ArrayList<Pair>)others) {
            AskAICompletionChoice.RetrievalData choice = (AskAICompletionChoice.RetrievalData)pair.getFirst();
            NoteRecord note = (NoteRecord)pair.getSecond();
            OtherItemAction action = new OtherItemAction(choice, context, note);
            SheetContentComposable content = new SheetContentComposable(action, note, choice);
            ComposeScope.addItem(scope, null, new ComposableLambdaImpl(-1706772808, true, content), 3);
         }
      }

   }
}
