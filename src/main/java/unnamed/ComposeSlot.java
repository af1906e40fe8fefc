package unnamed;

public final class ComposeSlot implements pbh {
    public final int index;
    public final Object captured;

    public ComposeSlot(final f4m state) {
        this.index = 0;
        this.captured = state;
    }

    public ComposeSlot(final jic content, final int unused) {
        this.index = 1;
        this.captured = content;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        int idx = this.index;
        Object target = this.captured;

        switch (idx) {
            case 0: {
                xbv selectedApp = (f4m) target;
                pzc composer = (pzc) param1;
                int changed = (Integer) param2;
                boolean needSkip = (changed & 3) != 2;
                int skipFlag = changed & 1;
                if (composer.m(skipFlag, needSkip)) {
                    Object app = selectedApp.getValue();
                    if (app == null) {
                        composer.z(1722770779);
                        Modifier3 modifier = androidx.compose.foundation.layout.b.n(Modifier3.a.a, 18.0f);
                        eki.b(
                                t6p.a(2131231150, composer, 0),
                                null,
                                modifier,
                                0L,
                                composer,
                                440,
                                8);
                        composer.g();
                    } else {
                        composer.z(1646925993);
                        composer.g();
                    }
                } else {
                    composer.f();
                }
                return UnitValue.UNIT;
            }
            default: {
                jic content = (jic) target;
                pzc composer = (pzc) param1;
                ((Integer) param2).getClass();
                TransLanguageSheetKt.SheetContainer(content, composer, ChangedFlags.b(7));
                return UnitValue.UNIT;
            }
        }
    }
}
