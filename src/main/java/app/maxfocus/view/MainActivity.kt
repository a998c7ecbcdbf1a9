/*
 * Hosts the app's four-page pager, which is driven only by the bottom navigation, and keeps the
 * app bar menu, title and chat badge in step with the view models' LiveData. onCreate must run in
 * a fixed order: it reads the first-launch flag, inflates the layout, logs an analytics event,
 * sets inset padding, builds the UI, forwards any notification bot event and only then registers
 * the observers. Timer state changes are turned into start or stop intents for TimerService.
 * Periodic notification work is scheduled in onStop and cancelled in onResume, so reminders only
 * run while the activity is not in the foreground.
 */
package app.maxfocus.view

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.maxfocus.R
import app.maxfocus.SharedValues
import app.maxfocus.SharedValues.AnalyticsEvent
import app.maxfocus.SharedValues.PeriodicNotification
import app.maxfocus.adapter.PagerAdapter
import app.maxfocus.bot.BotActivity
import app.maxfocus.bot.BotAnalyticsEvent
import app.maxfocus.bot.BotEvent
import app.maxfocus.bot.BotLogic
import app.maxfocus.databinding.ActivityMainBinding
import app.maxfocus.notification.Notification
import app.maxfocus.notification.NotificationContent
import app.maxfocus.notification.NotificationWorker
import app.maxfocus.repository.PreferencesRepository
import app.maxfocus.service.TimerService
import app.maxfocus.viewmodel.ChatViewModel
import app.maxfocus.viewmodel.Resource
import app.maxfocus.viewmodel.TasksViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.ZoneId
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

  /**
   * Set in onCreate before initPager reads it; true selects the chat page and sends FIRST_LAUNCH
   * instead of LAUNCH.
   */
  private var firstLaunch: Boolean = false

  @Inject lateinit var preferencesRepository: PreferencesRepository

  private lateinit var binding: ActivityMainBinding
  private val chatViewModel: ChatViewModel by viewModels()
  private val tasksViewModel: TasksViewModel by viewModels()
  private lateinit var analytics: FirebaseAnalytics

  private fun addAppBarMenu() {
    // Runs only on page 0 with an empty menu, so repeated calls never add duplicate items; leaving
    // the timer page clears the menu, so returning here inflates it again.
    if (binding.pager.currentItem == 0 && binding.appBar.menu.size() == 0) {
      binding.appBar.inflateMenu(R.menu.timer_menu)
      binding.appBar.setOnMenuItemClickListener { menuItem ->
        if (menuItem.itemId == R.id.add_record) {
          tasksViewModel.editMode.setValue(TasksViewModel.EditMode.ADD_RECORD)
          true
        }
        else {
          false
        }
      }

      // If timerActive has no value yet, the add-record item keeps the visibility set in the menu
      // resource.
      val timerActive = tasksViewModel.timerActive.getValue()
      timerActive?.let { binding.appBar.menu.findItem(R.id.add_record).isVisible = !it }
    }
  }

  /**
   * Handles only ADD_RECORD and ignores other bot activities; selecting the timer tab runs the
   * navigation listener, which switches the page and restores the menu.
   */
  private fun chatActivityObserver(activity: BotActivity) {
    if (activity.name == BotActivity.ADD_RECORD) {
      binding.bottomNavigation.setSelectedItemId(R.id.navigation_timer)

      val args = activity.args
        if (args != null) {
          try {
            // args[0] and args[1] are epoch milliseconds read as UTC, so 0L becomes
            // 1970-01-01T00:00; a failed cast or a short list skips setting the interval.
            val intervalStart = Instant.ofEpochMilli(args[0] as Long).atZone(ZoneId.of("UTC")).toLocalDateTime()
            val intervalEnd = Instant.ofEpochMilli(args[1] as Long).atZone(ZoneId.of("UTC")).toLocalDateTime()
            tasksViewModel.interval.setValue(Pair(intervalStart, intervalEnd))
          } catch (e: Exception) {}
        }

      // Set even when args is null or could not be parsed, in which case the interval keeps its
      // previous value.
      tasksViewModel.editMode.setValue(TasksViewModel.EditMode.ADD_RECORD_FOR_INTERVAL)
    }
  }

  private fun initNotificationChannel() {
    // Name and description come from string resources; the channel is registered again on every
    // onCreate.
    val channel = NotificationChannel(SharedValues.NotificationChannel.MESSAGES_NOTIFICATION_CHANNEL_ID,
                                      getResources().getString(R.string.messages_notification_channel_name),
                                      NotificationManager.IMPORTANCE_HIGH)
    channel.description = getResources().getString(R.string.messages_notification_channel_description)

    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.createNotificationChannel(channel)
  }

  private fun initNotificationWork() {
    val gson = Gson()
    // The raw resource is a JSON object whose keys are notification types and whose values are
    // NotificationContent.
    val raw = resources.openRawResource(R.raw.notification).bufferedReader().use { reader -> reader.readText() }
    val type = object: TypeToken<HashMap<String, NotificationContent>>() {}.type
    val notification = Notification(gson.fromJson<HashMap<String, NotificationContent>>(raw, type))

    // Only the DEFAULT_TYPE entry is used; the bot and analytics events are stored as JSON strings
    // because work input data holds simple values, and onCreate parses them back from the launch
    // intent.
    val workInputData = workDataOf(*listOf(PeriodicNotification.NOTIFICATION_TITLE_KEY to notification.getTitle(PeriodicNotification.DEFAULT_TYPE),
                                           PeriodicNotification.NOTIFICATION_TEXT_KEY to notification.getText(PeriodicNotification.DEFAULT_TYPE),
                                           PeriodicNotification.BOT_EVENT_KEY to gson.toJson(notification.getBotEvent(PeriodicNotification.DEFAULT_TYPE)),
                                           PeriodicNotification.ANALYTICS_EVENT_KEY to gson.toJson(notification.getAnalyticsEvent(PeriodicNotification.DEFAULT_TYPE))).toTypedArray())

    // The repeat interval is SCHEDULER_WORK_INTERVAL, counted in minutes.
    val notificationSchedulerRequest = PeriodicWorkRequestBuilder<NotificationWorker>(PeriodicNotification.SCHEDULER_WORK_INTERVAL, TimeUnit.MINUTES).setInputData(workInputData).build()

    // UPDATE keeps one periodic job under this unique name and updates it, so calling this on
    // every onStop does not stack jobs.
    WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(PeriodicNotification.SCHEDULER_WORK_NAME,
                                                                          ExistingPeriodicWorkPolicy.UPDATE,
                                                                          notificationSchedulerRequest)
  }

  private fun initObservers() {
    // LiveData delivers the latest timerActive value once the activity starts, so the service is
    // started or stopped to match the restored state.
    tasksViewModel.timerActive.observe(this) { timerActiveObserver(it) }
    chatViewModel.activity.observe(this) { chatActivityObserver(it) }
    chatViewModel.newMessagesCount.observe(this) { newMessagesCountObserver(it) }

    // subscribe to the chat without handling its values
    chatViewModel.chat.observeForever { _: Resource.Success<Unit> -> }
  }

  private fun initPager() {
    // Swiping is disabled, so the page changes only through the bottom navigation listener below.
    binding.pager.setUserInputEnabled(false)
    binding.pager.setAdapter(PagerAdapter(this))

    // ViewPager2's first child is its internal RecyclerView; caching as many views as there are
    // pages keeps every page alive when switching tabs.
    val pagerSize = (binding.pager.getAdapter() as PagerAdapter).getItemCount()
    (binding.pager.getChildAt(0) as RecyclerView).setItemViewCacheSize(pagerSize)

    binding.bottomNavigation.setOnItemSelectedListener { item ->
      when (item.itemId) {
        R.id.navigation_timer -> {
          analytics.logEvent(AnalyticsEvent.TIMER_OPEN, null)
          // The pager indices are 0 timer, 1 chat, 2 report and 3 settings; false switches pages
          // without a scroll animation.
          binding.pager.setCurrentItem(0, false)
          addAppBarMenu()
        }
        R.id.navigation_chat -> {
          analytics.logEvent(AnalyticsEvent.BOT_OPEN, null)
          binding.pager.setCurrentItem(1, false)
        }
        R.id.navigation_report -> {
          analytics.logEvent(AnalyticsEvent.REPORT_OPEN, null)
          binding.pager.setCurrentItem(2, false)
        }
        R.id.navigation_settings -> {
          analytics.logEvent(AnalyticsEvent.SETTINGS_OPEN, null)
          binding.pager.setCurrentItem(3, false)
        }
      }

      if (item.itemId != R.id.navigation_timer) {
        binding.appBar.menu.clear()
      }

      // The title is read from the navigation menu at the pager index, so the menu order must
      // match the page order.
      setAppBarTitle()
      true
    }

    val initialEventId: BotLogic.Events
    if (firstLaunch) {
      // Selecting an item here runs the listener above, which logs the open event and moves the
      // pager.
      binding.bottomNavigation.setSelectedItemId(R.id.navigation_chat)
      initialEventId = BotLogic.Events.FIRST_LAUNCH
    }
    else {
      binding.bottomNavigation.setSelectedItemId(R.id.navigation_timer)
      initialEventId = BotLogic.Events.LAUNCH
    }

    chatViewModel.event(initialEventId)
  }

  private fun initUi() {
    // The pager has no adapter yet and reports page 0, so the timer menu is inflated first; on
    // first launch initPager then selects chat, which clears it.
    addAppBarMenu()
    initPager()
  }

  private fun newMessagesCountObserver(count: Int) {
    // A count of zero or less removes the badge entirely instead of showing 0.
    if (count > 0) {
      val badge = binding.bottomNavigation.getOrCreateBadge(R.id.navigation_chat)
      badge.setVisible(true)
      badge.setNumber(count)
    }
    else {
      binding.bottomNavigation.removeBadge(R.id.navigation_chat)
    }
  }

  private fun setAppBarTitle() {
    val currentPageIndex = binding.pager.currentItem
    binding.appBar.title = binding.bottomNavigation.menu[currentPageIndex].title
  }

  /**
   * A start intent carries the pomodoro preferences and the current task; a stop intent carries
   * only the command id, and the service acts on COMMAND_ID.
   */
  private fun startTimerService(startCommand: Boolean) {
    // common intent handler for service
    val serviceIntent = Intent(this, TimerService::class.java)

    // we starting service
    if (startCommand) {
      serviceIntent.putExtra(TimerService.COMMAND_ID, TimerService.COMMAND_START)
      serviceIntent.putExtra(TimerService.POMODORO_PREFERENCES, tasksViewModel.pomodoroPreferences)
      serviceIntent.putExtra(TimerService.TASK, tasksViewModel.taskItem.getValue())
    }
    // we stopping service
    else {
      serviceIntent.putExtra(TimerService.COMMAND_ID, TimerService.COMMAND_STOP)
    }

    // send start/stop intent to service
    startService(serviceIntent)
  }

  private fun timerActiveObserver(active: Boolean) {
    // findItem returns null while another page is shown, because the menu is cleared there, so the
    // visibility update is skipped.
    binding.appBar.menu.findItem(R.id.add_record)?.let { item ->
      item.isVisible = !active
    }

    // Every emitted value sends an intent, so the service receives a start or a stop each time the
    // timer flag changes.
    startTimerService(active)
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The layout draws behind the system bars, and the inset listeners below add the matching
    // padding.
    WindowCompat.setDecorFitsSystemWindows(getWindow(), false)

    // The flag is read once and immediately stored as false, so only the very first onCreate ever
    // sees true.
    runBlocking {
      firstLaunch = preferencesRepository.firstLaunchFlow.first()
      preferencesRepository.setFirstLaunch(false)
    }

    binding = ActivityMainBinding.inflate(getLayoutInflater())
    setContentView(binding.root)

    analytics = Firebase.analytics

    // notification analytics event logging
    if (intent.hasExtra(PeriodicNotification.ANALYTICS_EVENT_KEY)) {
      // The extra holds the JSON written by initNotificationWork; the event name must be non-null
      // and the value is added as a parameter only when it is not blank.
      val notificationAnalyticsEvent = Gson().fromJson<BotAnalyticsEvent>(intent.getStringExtra(PeriodicNotification.ANALYTICS_EVENT_KEY), object: TypeToken<BotAnalyticsEvent>() {}.type)
      var eventParams: Bundle? = null

      if (!notificationAnalyticsEvent.value.isNullOrBlank()) {
        eventParams = Bundle()
        eventParams.putString("value", notificationAnalyticsEvent.value!!)
      }

      analytics.logEvent(notificationAnalyticsEvent.name!!, eventParams)
    }
    else {
      analytics.logEvent("app_open", null)
    }

    // Only the top padding follows the status bar, and the other paddings keep their current
    // values.
    ViewCompat.setOnApplyWindowInsetsListener(binding.appBarWrapper) { view, windowInsets ->
      view.setPadding(view.paddingLeft, windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top, view.paddingRight, view.paddingBottom)
      windowInsets
    }
    // hide the bottom navigation while the keyboard is shown
    ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNavigation) { view, windowInsets ->
      view.setVisibility(if (!windowInsets.isVisible(WindowInsetsCompat.Type.ime())) View.VISIBLE else View.GONE)
      // The bottom padding follows the navigation bar inset and is applied again on every inset
      // change.
      view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
      windowInsets
    }

    initNotificationChannel()
    initUi()
    // bot event handler: after initUi, so the notification's event replaces the launch event
    if (intent.hasExtra(PeriodicNotification.BOT_EVENT_KEY)) {
      val notificationBotEvent: BotEvent = Gson().fromJson(intent.getStringExtra(PeriodicNotification.BOT_EVENT_KEY), object: TypeToken<BotEvent>() {}.type)
      chatViewModel.getBotReply(notificationBotEvent)
    }
    // Registered after the initial launch event has been sent.
    initObservers()
  }

  public override fun onDestroy() {
    // The stop is sent on every destroy; the view model outlives a configuration change, so the
    // timerActive observer can start the service again after the activity is recreated.
    startTimerService(false)
    super.onDestroy()
  }

  public override fun onResume() {
    super.onResume()
    // Cancelling on resume and scheduling again in onStop means the periodic notification never
    // fires while the activity is in the foreground.
    WorkManager.getInstance(applicationContext).cancelUniqueWork(PeriodicNotification.SCHEDULER_WORK_NAME)
  }

  public override fun onStop() {
    super.onStop()
    initNotificationWork()
  }

}
