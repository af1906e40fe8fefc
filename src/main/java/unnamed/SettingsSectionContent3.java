/*
 * Composable content for a settings section that lays out confirm-sheet entries, each bound to a
 * remembered click action wrapping one injected callback and the shared navigator state, followed
 * by a reset action button. Backup, restore and export entries appear only when showAdvanced is
 * set, while clear, delete, sync and reset always appear. Each action object is rebuilt only when
 * its callback changes (for export and delete, also the context) or nothing is remembered in its
 * slot yet.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsSectionContent3 implements Function2 {
    public final boolean showAdvanced;
    public final Function0 onBackup;
    public final Function0 onRestore;
    public final Context context;
    public final Function0 onExport;
    public final Function0 onClear;
    public final Function0 onDelete;
    public final Function0 onSync;
    public final Function0 onReset;
    public final MutableState navigator;

    public SettingsSectionContent3(boolean showAdvanced, Function0 onBackup, Function0 onRestore, Context context, Function0 onExport, Function0 onClear, Function0 onDelete, Function0 onSync, Function0 onReset, MutableState navigator) {
        this.showAdvanced = showAdvanced;
        this.onBackup = onBackup;
        this.onRestore = onRestore;
        this.context = context;
        this.onExport = onExport;
        this.onClear = onClear;
        this.onDelete = onDelete;
        this.onSync = onSync;
        this.onReset = onReset;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer c = (Composer) p0;
        Integer n = (Integer) p1;
        int v2 = 1;
        // Content is skipped when the low two bits of n equal 2, e.g. n of 6.
        if(!c.shouldExecute((((int)n) & 3) != 2, ((int)n) & v2)) {
            c.skipToGroupEnd();
        } else {
            if(this.showAdvanced) {
                // The two branches open replace groups with different keys, so the advanced
                // entries' remembered actions stay apart from the empty branch; the empty group
                // must still be opened and closed.
                c.startReplaceGroup(-1805868042);
                String string = Field25519.g(2132018345, c);
                boolean z1 = c.changed(this.onBackup);
                // rememberedValue reads the next slot in order, so the remember steps must keep
                // their sequence; reordering them would hand an entry another entry's cached
                // action.
                Object obj2 = c.rememberedValue();
                if(z1 || obj2 == Composer.Companion.getEmpty()) {
                    obj2 = new BackupClickAction(this.onBackup, this.navigator);
                    c.updateRememberedValue(obj2);
                }

                LongAudioComposeKt.ConfirmSheet(string, ((Function0)obj2), c);
                String string1 = Field25519.g(2132018589, c);
                boolean v3 = c.changed(this.onRestore);
                Object obj3 = c.rememberedValue();
                if(v3 || obj3 == Composer.Companion.getEmpty()) {
                    obj3 = new RestoreClickAction(this.onRestore, this.navigator);
                    c.updateRememberedValue(obj3);
                }

                LongAudioComposeKt.ConfirmSheet(string1, ((Function0)obj3), c);
                String string2 = Field25519.g(2132018687, c);
                // The single | evaluates both changed checks, so each records its slot even when
                // the first already returns true.
                boolean v4 = c.changedInstance(this.context) | c.changed(this.onExport);
                Object obj4 = c.rememberedValue();
                if(v4 || obj4 == Composer.Companion.getEmpty()) {
                    obj4 = new ExportClickAction(this.onExport, this.navigator, this.context);
                    c.updateRememberedValue(obj4);
                }

                LongAudioComposeKt.ConfirmSheet(string2, ((Function0)obj4), c);
                c.endReplaceGroup();
            }
            else {
                c.startReplaceGroup(-1895880572);
                c.endReplaceGroup();
            }

            String string3 = Field25519.g(2132019834, c);
            boolean v5 = c.changed(this.onClear);
            Object obj5 = c.rememberedValue();
            if(v5 || obj5 == Composer.Companion.getEmpty()) {
                obj5 = new ClearClickAction(this.onClear, this.navigator);
                c.updateRememberedValue(obj5);
            }

            LongAudioComposeKt.ConfirmSheet(string3, ((Function0)obj5), c);
            String string4 = Field25519.g(2132018680, c);
            boolean v6 = c.changedInstance(this.context) | c.changed(this.onDelete);
            Object obj6 = c.rememberedValue();
            if(v6 || obj6 == Composer.Companion.getEmpty()) {
                obj6 = new DeleteClickAction(this.onDelete, this.navigator, this.context);
                c.updateRememberedValue(obj6);
            }

            LongAudioComposeKt.ConfirmSheet(string4, ((Function0)obj6), c);
            String string5 = Field25519.g(2132020033, c);
            boolean v7 = c.changed(this.onSync);
            Object obj7 = c.rememberedValue();
            if(v7 || obj7 == Composer.Companion.getEmpty()) {
                obj7 = new SyncClickAction(this.onSync, this.navigator);
                c.updateRememberedValue(obj7);
            }

            LongAudioComposeKt.ConfirmSheet(string5, ((Function0)obj7), c);
            // The reset action has no label lookup here; its label comes from
            // SettingsSectionSingletons.resetLabel passed to actionButton.
            boolean v8 = c.changed(this.onReset);
            Object obj8 = c.rememberedValue();
            if(v8 || obj8 == Composer.Companion.getEmpty()) {
                obj8 = new ResetClickAction(this.onReset, this.navigator);
                c.updateRememberedValue(obj8);
            }

            SurfaceHelper.actionButton(((Function0)obj8), null, false, null, SettingsSectionSingletons.resetLabel, c, 0b110000000000000000, 30);
        }

        return Unit.INSTANCE;
    }
}
