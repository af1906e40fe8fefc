package unnamed;

import androidx.compose.ui.node.LayoutNode$a;

public final class SettingsHeaderLambda implements rbh {
  @Override
  public Object invoke(Object obj, Object obj2, Object obj3) {
    Modifier3 modifier3 = (Modifier3) obj;
    pzc composer = (pzc) obj2;
    int flags = (Integer) obj3;
    modifier3.getClass();
    // Bits 1-2 are the modifier's slot. The composer is queried only when the caller left that
    // slot empty (flags & 6 == 0).
    if ((flags & 6) == 0) {
      flags |= composer.y(modifier3) ? 4 : 2;
    }
    // 19 = 1 + 2 + 16. The header is skipped only when "flags & 19" equals 18.
    if (!composer.m(flags & 1, (flags & 19) != 18)) {
      composer.f();
    } else {
      zxl paddedModifier = v3p.h(modifier3.a(), (float) 36.0d, 0.0f, 2);
      sdc columnPolicy = qdc.a(p51.e, mc0.a.m, composer, 6);
      int currentCompositeKeyHash = Long.hashCode(composer.s());
      pep currentCompositionLocalMap = composer.t();
      zxl materializedModifier = ozc.c(composer, paddedModifier);
      hzc.g0.getClass();
      LayoutNode$a nodeFactory = hzc.a.b_3;
      // A node cannot be emitted without an applier; ayc.b() handles that case.
      if (composer.C() == null) {
        ayc.b();
        throw null;
      }
      composer.v();
      // A() chooses between building a new node from nodeFactory and reusing the current one.
      if (composer.A()) {
        composer.I(nodeFactory);
      } else {
        composer.c();
      }
      ixx.b(composer, hzc.a.f_3, columnPolicy);
      ixx.b(composer, hzc.a.e_3, currentCompositionLocalMap);
      Integer keyHash = currentCompositeKeyHash;
      ixx.b(composer, hzc.a.g, keyHash);
      ixx.a(composer, hzc.a.h);
      ixx.b(composer, hzc.a.d_3, materializedModifier);
      String title = aiv.g(2132017790, composer);
      long titleSize = vow.d(18);
      olw.b(title, null, hcc.a(2131099922, composer), titleSize, null, l4h.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
      // Reading this static field makes ColorPalette initialize before the label is formatted; the
      // local is unused.
      DurationSettings durationSettings = ColorPalette.settings;
      String strFormatLabel = LabelFormatter.formatLabel(12.0f, 2132017789, composer, composer, zxl.a.a);
      long bodySize = vow.d(15);
      olw.b(strFormatLabel, null, hcc.a(2131099923, composer), bodySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
      // Closes the column node opened above. It must follow both text calls so they stay inside
      // the column.
      composer.u();
    }
    return jvx.a;
  }
}
