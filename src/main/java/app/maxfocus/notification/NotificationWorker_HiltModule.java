package app.maxfocus.notification;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

/**
 * Binds the assisted factory into HiltWorkerFactory's map under the worker's fully qualified name,
 * which is the class name WorkManager asks for.
 */
public interface NotificationWorker_HiltModule {
  WorkerAssistedFactory<? extends ListenableWorker> bind(NotificationWorker_AssistedFactory factory);
}
