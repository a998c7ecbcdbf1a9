package app.maxfocus

import app.maxfocus.SharedValues.AnalyticsApiKey
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import dagger.hilt.android.HiltAndroidApp
import n9.h_2
import n9.l_2
import n9.p_2
import n9.q_2
import n9.r_2
import n9.w_2
import z1.a_2

/**
 * Application-wide setup runs here once per process, before any activity starts.
 */
@HiltAndroidApp
class Application : android.app.Application() {

    override fun onCreate() {
        super.onCreate()

        initAnalytics()
        // Flags are set on the config before the shared instance is built from it.
        val config = a_2(this)
        config.b = true
        config.c = null
        // Create the shared instance once, guarded by its lock
        if (a2.a_2.k == null) {
            synchronized(a2.a_2.j) {
                // Checked again under the lock, since another thread may have created it after the
                // first check.
                if (a2.a_2.k == null) {
                    a2.a_2.k = a2.a_2(config)
                }
            }
        }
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
        val context = applicationContext
        val downloader = p_2(context)
        val lruCache = l_2(context)
        val service = r_2()
        val strategy = q_2.d_2.a
        val stats = w_2(lruCache)
        val dispatcher = h_2(
            context,
            service,
            q_2.l,
            downloader,
            lruCache,
            stats
        )
        val picasso =
            q_2(
                context,
                dispatcher,
                lruCache,
                strategy,
                stats,
                false,
            )

        // Registering a second instance throws IllegalStateException, so this must run only once;
        // onCreate gives that.
        synchronized(q_2::class.java) {
            if (q_2.m != null) {
                throw IllegalStateException("Singleton instance already exists.")
            }
            q_2.m = picasso
        }
    }
}
