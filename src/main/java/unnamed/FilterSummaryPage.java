package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode$a;

public final class FilterSummaryPage implements pbh {
    public final SearchViewModel2 viewModel;
    public final CoroutineScope3 scope;
    public final zju navigator;
    public final StatsState stats;
    public final Context context;

    public FilterSummaryPage(SearchViewModel2 viewModel, CoroutineScope3 scope, zju navigator, StatsState stats, Context context) {
        this.viewModel = viewModel;
        this.scope = scope;
        this.navigator = navigator;
        this.stats = stats;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        int intValue = (Integer) obj2;
        // The column is emitted only when composer.m allows; otherwise composer.f() is called and
        // nothing is drawn.
        if (composer.m(intValue & 1, (intValue & 3) != 2)) {
            zxl.a companion = zxl.a.a;
            zxl modifier = v3p.h(androidx.compose.foundation.layout.b.g(companion, 1.0F), 16.0F, 0.0F, 2);
            sdc measurePolicy = qdc.a(p51.c, mc0.a.m, composer, 0);
            int hashCode = Long.hashCode(composer.s());
            pep localMap = composer.t();
            zxl materializedModifier = ozc.c(composer, modifier);
            LayoutNode$a nodeConstructor = hzc.a.b_3;
            // Throws through ayc.b() when composer.C() is null, before any node is started.
            if (composer.C() == null) {
                ayc.b();
                throw null;
            }
            composer.v();
            // A new node is created only when composer.A() is true; otherwise the existing node is
            // reused.
            if (composer.A()) {
                composer.I(nodeConstructor);
            } else {
                composer.c();
            }
            // The measure policy, locals, key hash and modifier are set on the node in this order
            // before its children.
            ixx.b(composer, hzc.a.f_3, measurePolicy);
            ixx.b(composer, hzc.a.e_3, localMap);
            Integer keyHash = hashCode;
            ixx.b(composer, hzc.a.g, keyHash);
            ixx.a(composer, hzc.a.h);
            ixx.b(composer, hzc.a.d_3, materializedModifier);
            // Spacers of 10 and 24 separate two sections. Each section is a title, a content
            // container and a hint.
            o6v.a(composer, androidx.compose.foundation.layout.b.i(companion, 10.0F));
            int ignoredValue = zyj.b;
            SettingsComposeKt.SectionTitle("漂流范围", composer, 0);
            SettingsComposables.ContentContainer(RememberContainers.rememberRestartable(-1512597604, true, new FilterSummaryContent(this.viewModel, this.scope, navigator, stats, context), composer), composer, 6);
            ShellEchoSheetUI.ShellEchoHint("每日 0 点，自动更新闪念漂流内容。", composer, 0);
            o6v.a(composer, androidx.compose.foundation.layout.b.i(companion, 24.0F));
            SettingsComposeKt.SectionTitle("内容设定", composer, 0);
            SettingsComposables.ContentContainer(RememberContainers.rememberRestartable(303639621, true, new FilterSettingsContent(this.viewModel, this.stats, this.context), composer), composer, 6);
            ShellEchoSheetUI.ShellEchoHint("开启后，在漂流范围内，自动切换并播放音频。", composer, 0);
            // Closes the node opened by composer.v().
            composer.u();
        } else {
            composer.f();
        }
        return jvx.a;
    }
}
