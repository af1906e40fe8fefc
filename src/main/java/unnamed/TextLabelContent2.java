package unnamed;

import androidx.compose.ui.node.LayoutNode$a;

public final class TextLabelContent2 implements TriFunction {

  public final QuickOpenTarget state;
  public final boolean enabled;

  public TextLabelContent2(QuickOpenTarget quickOpenTarget, boolean bl) {
    this.state = quickOpenTarget;
    this.enabled = bl;
  }

  @Override
  public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
    UnitValue result;
    pzc composer = (pzc)composerArg;
    int n = (Integer)changedArg;
    if (!composer.m(n & 1, (n & 0x11) != 16)) {
      composer.f();
      result = UnitValue.UNIT;
      return result;
    }
    RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.rowStart, AlignmentDefaults.AlignmentsCompanion.rowCenter, composer, 48);
    n = Long.hashCode(composer.s());
    LocalValueMap localValueMap = composer.t();
    zxl.a modifierCompanion = zxl.a.a;
    zxl modifier = ComposeLayout2.materialize(composer, modifierCompanion);
    hzc.g0.getClass();
    LayoutNode$a layoutNode$a = hzc.a.b_3;
    if (composer.C() == null) {
      ComposerUtils.failInvalidApplier();
      throw null;
    }
    composer.v();
    if (composer.A()) {
      composer.I(layoutNode$a);
    } else {
      composer.c();
    }
    ixx.b(composer, hzc.a.f_3, rowPolicy);
    ixx.b(composer, hzc.a.e_3, localValueMap);
    Integer compositeKeyHash = n;
    ixx.b(composer, hzc.a.g, compositeKeyHash);
    ixx.a(composer, hzc.a.h);
    ixx.b(composer, hzc.a.d_3, modifier);
    QuickOpenTarget target = this.state;
    boolean isEnabled = this.enabled;
    TopicUiKt.typeIcon(target, isEnabled, composer, 0, 0);
    String name = target.name;
    zxl padding = v3p.j(modifierCompanion, 8.0f, 0.0f, 0.0f, 0.0f, 14);
    long color;
    if (isEnabled) {
      color = DefaultPluginProvider.timedMeasure(composer, 276612586, 2131099779, composer);
    } else {
      composer.z(276614296);
      color = ((ModifierChain)composer.x(ThemeLocals.colors)).textColor();
      composer.g();
    }
    TextHelper.text(name, padding, color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 48, 3120, 120824);
    composer.u();
    result = UnitValue.UNIT;
    return result;
  }
}
