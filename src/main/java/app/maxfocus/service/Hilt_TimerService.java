/*
 * Base service that gives `TimerService` its Hilt dependency injection. A component manager is
 * created lazily under a lock, and its component is cast to `TimerService_GeneratedInjector` to
 * fill the service's fields. `onCreate` runs this injection before the lifecycle starts.
 */
package app.maxfocus.service;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_TimerService extends LifecycleService implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * manager, and the second check inside the lock stops two threads from each creating one.
     */
    public final ServiceComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so repeated calls to `inject` do nothing after the
            // first.
            this.injected = true;
            ((TimerService_GeneratedInjector) generatedComponent()).injectTimerService((TimerService) this);
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before `super.onCreate()`, so the injected fields are set before the
        // lifecycle callbacks begin.
        inject();
        super.onCreate();
    }
}
