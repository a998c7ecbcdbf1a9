/*
 * Starts process-wide services when the app launches: two analytics SDKs, bundled emoji rendering
 * and a shared Picasso image loader. It also gives WorkManager a configuration that builds workers
 * through the Hilt-injected factory.
 */
package app.maxfocus

import androidx.emoji2.bundled.BundledEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.maxfocus.SharedValues.AnalyticsApiKey
import com.my.tracker.MyTracker
import com.squareup.picasso.Picasso
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class Application : Hilt_Application(), Configuration.Provider {

    // WorkManager builds NotificationWorker through this factory, which the component injects.
    @Inject lateinit var workerFactory: HiltWorkerFactory

    /**
     * WorkManager reads this when it starts on demand, so workerFactory must already be set; Hilt
     * injects it during super.onCreate.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        super.onCreate()

        initAnalytics()
        val config = BundledEmojiCompatConfig(this)
        // With replace-all on, EmojiCompat draws every emoji it supports, not only those the
        // system font lacks.
        config.setReplaceAll(true)
        config.setUseEmojiAsDefaultStyle(false)
        // Create the shared instance once, guarded by its lock
        EmojiCompat.init(config)
        // Picasso allows setting the singleton only once, and it throws if an instance already
        // exists, so this must run before any Picasso.get call.
        setupPicasso()
    }

    private fun initAnalytics() {
        MyTracker.initTracker(AnalyticsApiKey.MYTRACKER_API_KEY, this)
        // Creating an extended library configuration.
        val config = YandexMetricaConfig.newConfigBuilder(AnalyticsApiKey.METRICA_API_KEY)
            .build()
            // Initializing the AppMetrica SDK.
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)
    }

    private fun setupPicasso() {
        val picasso = Picasso.Builder(applicationContext).build()

        Picasso.setSingletonInstance(picasso)
    }
}
