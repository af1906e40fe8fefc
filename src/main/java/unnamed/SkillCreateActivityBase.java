package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.ask.skill.SkillCreateActivity;

public abstract class SkillCreateActivityBase extends BaseActivity implements GestureRegion {
    public volatile fi componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public SkillCreateActivityBase() {
        D(new SkillCreateListener((SkillCreateActivity) this));
    }

    @Override // unnamed.GestureRegion
    public final Object component() {
        return getComponentManager().p();
    }

    public final fi getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new fi(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getComponentManager().c();
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().a();
    }

    @Override
    public final androidx.lifecycle.b0.b y() {
        return ViewModelFactoryHelper.activityFactory(this, super.y());
    }
}
