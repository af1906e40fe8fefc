/*
 * Click handler for an import action that does nothing unless isImport is set. When over the
 * limit, it sets openPayDialog to true and reports true through onShowDialogChanged. Otherwise it
 * logs a transcribe click with a source label and the current note's normalized source, then
 * starts the billing screen.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ImportLimitAction implements Function0 {
    public final boolean $isImport;

    public final boolean $limitOverOrNot;

    public final ObservableState $openPayDialog;

    public final Function1 $onShowDialogChanged;

    public final Context $this_configureCategory;

    public final boolean $isFromImport;

    public final AudioPlayViewModel $viewModel;

    public ImportLimitAction(boolean isImport, boolean limitOverOrNot, ObservableState openPayDialog, Function1 onShowDialogChanged, Context context, boolean isFromImport, AudioPlayViewModel viewModel) {
        this.$isImport = isImport;
        this.$limitOverOrNot = limitOverOrNot;
        this.$openPayDialog = openPayDialog;
        this.$onShowDialogChanged = onShowDialogChanged;
        this.$this_configureCategory = context;
        this.$isFromImport = isFromImport;
        this.$viewModel = viewModel;
    }
    @Override
    public final Object invoke(){
        if ($isImport) {
            if ($limitOverOrNot) {
                // The same boxed true goes to both the state and the listener.
                Boolean pay = true;
                this.$openPayDialog.setValue(pay);
                this.$onShowDialogChanged.invoke((Object)pay);
            }
            else {
                boolean isFromImport = this.$isFromImport;
                // When isFromImport is true, both the log and the billing call use voice_import;
                // when it is false, the log uses over_1h but billing uses voice_over_1h.
                String source = isFromImport ? "voice_import" : "over_1h";
                NoteRecord record = (NoteRecord)$viewModel.getAudioPlayPageState().state.getValue();
                // When there is no note record yet, normalizeSource receives null.
                String normalizedSource = WatchSourceKt.normalizeSource(record != null ? record.getSource() : null);
                Context context = this.$this_configureCategory;
                TranscribeScreens.logTranscribeClick(context, source, normalizedSource);
                InAppBillingViewModelKt.startBillingActivity(context, !isFromImport ? "voice_over_1h" : "voice_import", null, 62);
            }
        }
        return Unit.INSTANCE;
    }
}
