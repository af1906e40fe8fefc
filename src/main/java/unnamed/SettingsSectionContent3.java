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
        if(!c.m(((int)n) & v2, (((int)n) & 3) != 2)) {
            c.f();
        } else {
            if(this.showAdvanced) {
                c.z(-1805868042);
                String string = Field25519.g(2132018345, c);
                boolean z1 = c.y(this.onBackup);
                Object obj2 = c.p();
                if(z1 || obj2 == Composer.a.a) {
                    obj2 = new BackupClickAction(this.onBackup, this.navigator);
                    c.G(obj2);
                }

                LongAudioComposeKt.ConfirmSheet(string, ((Function0)obj2), c);
                String string1 = Field25519.g(2132018589, c);
                boolean v3 = c.y(this.onRestore);
                Object obj3 = c.p();
                if(v3 || obj3 == Composer.a.a) {
                    obj3 = new RestoreClickAction(this.onRestore, this.navigator);
                    c.G(obj3);
                }

                LongAudioComposeKt.ConfirmSheet(string1, ((Function0)obj3), c);
                String string2 = Field25519.g(2132018687, c);
                boolean v4 = c.q(this.context) | c.y(this.onExport);
                Object obj4 = c.p();
                if(v4 || obj4 == Composer.a.a) {
                    obj4 = new ExportClickAction(this.onExport, this.navigator, this.context);
                    c.G(obj4);
                }

                LongAudioComposeKt.ConfirmSheet(string2, ((Function0)obj4), c);
                c.g();
            }
            else {
                c.z(-1895880572);
                c.g();
            }

            String string3 = Field25519.g(2132019834, c);
            boolean v5 = c.y(this.onClear);
            Object obj5 = c.p();
            if(v5 || obj5 == Composer.a.a) {
                obj5 = new ClearClickAction(this.onClear, this.navigator);
                c.G(obj5);
            }

            LongAudioComposeKt.ConfirmSheet(string3, ((Function0)obj5), c);
            String string4 = Field25519.g(2132018680, c);
            boolean v6 = c.q(this.context) | c.y(this.onDelete);
            Object obj6 = c.p();
            if(v6 || obj6 == Composer.a.a) {
                obj6 = new DeleteClickAction(this.onDelete, this.navigator, this.context);
                c.G(obj6);
            }

            LongAudioComposeKt.ConfirmSheet(string4, ((Function0)obj6), c);
            String string5 = Field25519.g(2132020033, c);
            boolean v7 = c.y(this.onSync);
            Object obj7 = c.p();
            if(v7 || obj7 == Composer.a.a) {
                obj7 = new SyncClickAction(this.onSync, this.navigator);
                c.G(obj7);
            }

            LongAudioComposeKt.ConfirmSheet(string5, ((Function0)obj7), c);
            boolean v8 = c.y(this.onReset);
            Object obj8 = c.p();
            if(v8 || obj8 == Composer.a.a) {
                obj8 = new ResetClickAction(this.onReset, this.navigator);
                c.G(obj8);
            }

            SurfaceHelper.actionButton(((Function0)obj8), null, false, null, SettingsSectionSingletons.resetLabel, c, 0b110000000000000000, 30);
        }

        return Unit.INSTANCE;
    }
}
