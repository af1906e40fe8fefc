package unnamed;

public final class ConfirmDialogContent3 implements pbh {
    @Override
    public final Object invoke(Object p0, Object p1) {
        pzc compose = (pzc) p0;
        int local = (int) p1;
        // Composes only when shouldExecute allows it. Otherwise the group is skipped.
        if (compose.shouldExecute(local & 1, (local & 3) != 2)) {
            var image = PainterResources.load(2131231659, compose, 0);
            var image2 = PainterResources.load(2131231294, compose, 0);
            var message = aiv.g(2132018757, compose);
            var errorDetails = aiv.g(2132018756, compose);
            // Takes no caller input. Both images and both texts come from fixed resource ids.
            IntroActionSheets.showIntroSheet(image, image2, message, errorDetails, false, null, compose, 72, 48);
        } else {
            compose.skipToGroupEnd();
        }
        return UnitValue.UNIT;
    }
}
