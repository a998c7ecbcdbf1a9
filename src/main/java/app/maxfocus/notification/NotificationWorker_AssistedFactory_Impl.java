/*
 * Turns the two-argument create that HiltWorkerFactory calls into a call to
 * NotificationWorker_Factory.get. That call adds the worker's injected dependencies to the run's
 * Context and WorkerParameters. The static create wraps one instance in a Provider.
 */
package app.maxfocus.notification;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Hands the assisted arguments to NotificationWorker_Factory, which supplies the injected ones.
 */
public final class NotificationWorker_AssistedFactory_Impl implements NotificationWorker_AssistedFactory {
  private final NotificationWorker_Factory delegateFactory;

  NotificationWorker_AssistedFactory_Impl(NotificationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotificationWorker create(Context arg0, WorkerParameters arg1) {
    return delegateFactory.get(arg0, arg1);
  }

  public static Provider<NotificationWorker_AssistedFactory> create(
      NotificationWorker_Factory delegateFactory) {
    // InstanceFactory hands back this one instance on every get.
    return InstanceFactory.create(new NotificationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
