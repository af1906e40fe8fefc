package unnamed;

public final class ScopeLaunchAction3 implements zah {
    public final pgd $scope;
    public final NoteViewModel2 $state;

    public ScopeLaunchAction3(pgd coroutineScope, NoteViewModel2 noteViewModel2) {
        this.$scope = coroutineScope;
        this.$state = noteViewModel2;
    }

    @Override
    public final Object invoke() {
        ow3.c(this.$scope, null, null, new TitleAscEffect(null, this.$state), 3);
        return jvx.a;
    }
}
