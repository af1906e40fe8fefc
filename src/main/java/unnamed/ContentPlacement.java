package unnamed;

public final class ContentPlacement implements pbh {

    public final SettingsRingIntroViewModel viewModel;
    public final bbh onBack;
    public final zah topBar;
    public final zah content;
    public final zah bottomBar;

    public ContentPlacement(
            SettingsRingIntroViewModel viewModel,
            bbh onBack,
            zah topBar,
            zah content,
            zah bottomBar,
            int changed
    ) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.topBar = topBar;
        this.content = content;
        this.bottomBar = bottomBar;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        pzc c = (pzc) composer;
        ((Integer) changed).getClass();

        int i = pmq.b(1);

        SettingsRingIntroViewModel viewModel = this.viewModel;
        bbh onBack = this.onBack;
        zah topBar = this.topBar;
        zah content = this.content;
        zah bottomBar = this.bottomBar;

        RingSettingsScreensKt.SettingsRingIntroPage(
                viewModel,
                onBack,
                topBar,
                content,
                bottomBar,
                c,
                i
        );

        return jvx.a;
    }
}
