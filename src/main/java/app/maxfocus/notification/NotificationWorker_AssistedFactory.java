package app.maxfocus.notification;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * The assisted factory that @HiltWorker implies: HiltWorkerFactory calls it with the Context and
 * WorkerParameters of each run.
 */
public interface NotificationWorker_AssistedFactory extends WorkerAssistedFactory<NotificationWorker> {
}
