/*
 * Builds the app's dependency graph as a tree of nested component classes rooted in
 * SingletonCImpl, which Builder creates from the application context module. Each child component
 * comes from a builder obtained from its parent and keeps references to its ancestors, so it can
 * reach their providers. The retained component hands out activity builders; activities hand out
 * fragment, view and view model builders; fragments hand out view-with-fragment builders; services
 * hang straight off the singleton. The singleton's initialize wires every provider in dependency
 * order, and the Application, MainActivity and TimerService get their fields through the inject
 * methods. View models and the notification worker are reached through string-keyed collections
 * that Hilt's factories consult by class name.
 */
package app.maxfocus;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import app.maxfocus.db.Database;
import app.maxfocus.db.DatabaseModule;
import app.maxfocus.db.DatabaseModule_ProvideBotEventRecordDaoFactory;
import app.maxfocus.db.DatabaseModule_ProvideDatabaseFactory;
import app.maxfocus.db.DatabaseModule_ProvideTaskRecordDaoFactory;
import app.maxfocus.db.DatabaseModule_ProvideTimerRecordDaoFactory;
import app.maxfocus.db.botevent.BotEventRecordDao;
import app.maxfocus.db.task.TaskRecordDao;
import app.maxfocus.db.timer.TimerRecordDao;
import app.maxfocus.notification.NotificationDatabase;
import app.maxfocus.notification.NotificationDatabaseModule;
import app.maxfocus.notification.NotificationDatabaseModule_ProvideNotificationDatabaseFactory;
import app.maxfocus.notification.NotificationDatabaseModule_ProvideNotificationScheduleDaoFactory;
import app.maxfocus.notification.NotificationScheduler;
import app.maxfocus.notification.NotificationScheduler_Factory;
import app.maxfocus.notification.NotificationWorker_AssistedFactory;
import app.maxfocus.notification.NotificationWorker_AssistedFactory_Impl;
import app.maxfocus.notification.NotificationWorker_Factory;
import app.maxfocus.notification.ScheduleRecordDao;
import app.maxfocus.repository.ChatRepository_Factory;
import app.maxfocus.repository.DataStoreModule_ProvidePreferencesDataStoreFactory;
import app.maxfocus.repository.DbRepository;
import app.maxfocus.repository.DbRepository_Factory;
import app.maxfocus.repository.PreferencesRepository;
import app.maxfocus.repository.PreferencesRepository_Factory;
import app.maxfocus.service.TimerService;
import app.maxfocus.service.TimerService_MembersInjector;
import app.maxfocus.utils.Timer;
import app.maxfocus.utils.Timer_Factory;
import app.maxfocus.view.ChatFragment;
import app.maxfocus.view.EditTaskFragment;
import app.maxfocus.view.MainActivity;
import app.maxfocus.view.MainActivity_MembersInjector;
import app.maxfocus.view.ReportFragment;
import app.maxfocus.view.SettingsFragment;
import app.maxfocus.view.StartTaskFragment;
import app.maxfocus.view.TasksFragment;
import app.maxfocus.view.TimerFragment;
import app.maxfocus.viewmodel.ChatViewModel;
import app.maxfocus.viewmodel.ChatViewModel_Factory;
import app.maxfocus.viewmodel.ChatViewModel_HiltModules_KeyModule_ProvideFactory;
import app.maxfocus.viewmodel.ReportViewModel;
import app.maxfocus.viewmodel.ReportViewModel_Factory;
import app.maxfocus.viewmodel.ReportViewModel_HiltModules_KeyModule_ProvideFactory;
import app.maxfocus.viewmodel.SettingsViewModel;
import app.maxfocus.viewmodel.SettingsViewModel_Factory;
import app.maxfocus.viewmodel.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import app.maxfocus.viewmodel.TasksViewModel;
import app.maxfocus.viewmodel.TasksViewModel_Factory;
import app.maxfocus.viewmodel.TasksViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The singleton component and the components below it. Scoped bindings are held through
 * DoubleCheck in the component that owns their scope: the DataStore, the Timer, both Room
 * databases in SingletonCImpl, the retained lifecycle in ActivityRetainedCImpl. Everything else is
 * built anew on each request.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerApplication_HiltComponents_SingletonC {
  // Only the static builder creates the graph; this outer class holds no state of its own.
  private DaggerApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws at this call on a null module, rather than later inside a
     * provider.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Application_HiltComponents.SingletonC build() {
      // Throws if applicationContextModule was never set, since every context-dependent provider
      // below is built from it. The two database modules take no arguments, so they are made here
      // rather than supplied by the caller.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule, new DatabaseModule(), new NotificationDatabaseModule());
    }
  }

  // Needs nothing but the singleton, so each build yields a fresh retained component with its own
  // lifecycle provider.
  private static final class ActivityRetainedCBuilder implements Application_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public Application_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  private static final class ActivityCBuilder implements Application_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set through activity() before build; build throws if it is still null.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Application_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Carries the whole ancestor chain, which the fragment component passes on to any
  // view-with-fragment builder it makes.
  private static final class FragmentCBuilder implements Application_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public Application_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Sits below a fragment, so it carries four ancestors; build throws if view() was not called
  // first.
  private static final class ViewWithFragmentCBuilder implements Application_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Application_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Views attached directly to the activity get this builder, whose chain stops at the activity
  // and has no fragment link.
  private static final class ViewCBuilder implements Application_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Application_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Hangs off the retained component, not the activity, so the view models it builds get no
  // activity or fragment link.
  private static final class ViewModelCBuilder implements Application_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }

    @Override
    public Application_HiltComponents.ViewModelC build() {
      // Both the saved state handle and the view model lifecycle are required; build checks them
      // in this order and throws on the first one missing.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Services sit directly under the singleton, with no retained or activity parent, so only the
  // singleton is carried.
  private static final class ServiceCBuilder implements Application_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public Application_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Provides no bindings of its own; it only keeps the chain of ancestors it was built with.
  private static final class ViewWithFragmentCImpl extends Application_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * The fragments have no injected fields; their injectors are empty, and their view models come
   * through getHiltInternalFactoryFactory.
   */
  private static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectChatFragment(ChatFragment chatFragment) {
    }

    @Override
    public void injectEditTaskFragment(EditTaskFragment editTaskFragment) {
    }

    @Override
    public void injectReportFragment(ReportFragment reportFragment) {
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
    }

    @Override
    public void injectStartTaskFragment(StartTaskFragment startTaskFragment) {
    }

    @Override
    public void injectTasksFragment(TasksFragment tasksFragment) {
    }

    @Override
    public void injectTimerFragment(TimerFragment timerFragment) {
    }

    /**
     * Delegates to the activity, so view models requested from a fragment use the same key set and
     * builder setup as the activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes itself as the fragment link, so views inside this fragment reach the same ancestors
     * as the fragment.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Like the view-with-fragment component, this holds only its ancestors and provides no bindings.
  private static final class ViewCImpl extends Application_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  private static final class ActivityCImpl extends Application_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed as the activity link to every fragment and view builder this component makes.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * MainActivity's injection sets just the preferences repository.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * The key set lets Hilt's factory tell its own view models from those it hands to the
     * delegate factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Returns a new builder on each call, so each ViewModelC built from it gets its own set of
     * providers.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Sized for the four Hilt view models. This set has to carry the same keys as
      // getHiltViewModelMap, or a view model named in one would not be found in the other.
      return SetBuilder.<String>newSetBuilder(4).add(ChatViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ReportViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TasksViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // A new fragment builder per request; each fragment gets its own component under this
      // activity.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Reads the provider at injection time, so each MainActivity instance gets a new
     * PreferencesRepository wrapping the one shared DataStore.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectPreferencesRepository(instance, singletonCImpl.preferencesRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * A new ViewModelC is built for each view model Hilt creates, so the providers here are unscoped;
   * the Timer, DataStore and databases they reach are the singletons of SingletonCImpl.
   */
  private static final class ViewModelCImpl extends Application_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Assigned in initialize, which the constructor calls, so no provider is read before it is
     * set.
     */
    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<ReportViewModel> reportViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<TasksViewModel> tasksViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Runs after the ancestor fields are set, because the factories read providers from
      // singletonCImpl.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // ChatRepository has no dependencies and no DoubleCheck holder, so each ChatViewModel gets
      // its own. The preferences and database repositories come through the singleton's providers.
      this.chatViewModelProvider = ChatViewModel_Factory.create(ChatRepository_Factory.create(), singletonCImpl.preferencesRepositoryProvider, singletonCImpl.dbRepositoryProvider);
      this.reportViewModelProvider = ReportViewModel_Factory.create(singletonCImpl.dbRepositoryProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(singletonCImpl.preferencesRepositoryProvider);
      // The timer provider here is the DoubleCheck one, so every TasksViewModel built from this
      // component drives the same Timer instance.
      this.tasksViewModelProvider = TasksViewModel_Factory.create(singletonCImpl.timerProvider, singletonCImpl.dbRepositoryProvider, singletonCImpl.preferencesRepositoryProvider);
    }

    /**
     * Keyed by each view model's fully qualified class name, which is what Hilt's factory looks
     * up.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The raw Provider casts widen each typed provider to Provider<ViewModel>, which the generic
      // types would not allow directly.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(4).put(ChatViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ((Provider) chatViewModelProvider)).put(ReportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ((Provider) reportViewModelProvider)).put(SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ((Provider) settingsViewModelProvider)).put(TasksViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ((Provider) tasksViewModelProvider)).build();
    }
  }

  // Holds the single lifecycle object shared by everything built beneath one retained component.
  private static final class ActivityRetainedCImpl extends Application_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    private void initialize() {
      // DoubleCheck creates the lifecycle on the first get and then returns it again, so every
      // call to getActivityRetainedLifecycle on this component sees the same object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Passes itself as the retained link, so all activities built from here share this
      // component's lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  // Made by ServiceCBuilder each time a service is injected; it links only to the singleton.
  private static final class ServiceCImpl extends Application_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * TimerService's only injected field is the Timer.
     */
    @Override
    public void injectTimerService(TimerService timerService) {
      injectTimerService2(timerService);
    }

    /**
     * The service gets the singleton Timer, the same one TasksViewModel runs, so its notification
     * follows the running timer.
     */
    private TimerService injectTimerService2(TimerService instance) {
      TimerService_MembersInjector.injectTimer(instance, singletonCImpl.timerProvider.get());
      return instance;
    }
  }

  // Root of the graph. Its provider fields are private, yet the sibling nested classes read them
  // directly, which Java allows within one top-level class.
  private static final class SingletonCImpl extends Application_HiltComponents.SingletonC {
    private final SingletonCImpl singletonCImpl = this;

    private Provider<DataStore<Preferences>> providePreferencesDataStoreProvider;

    private Provider<PreferencesRepository> preferencesRepositoryProvider;

    private Provider<Timer> timerProvider;

    private Provider<Database> provideDatabaseProvider;

    private Provider<BotEventRecordDao> provideBotEventRecordDaoProvider;

    private Provider<TaskRecordDao> provideTaskRecordDaoProvider;

    private Provider<TimerRecordDao> provideTimerRecordDaoProvider;

    private Provider<DbRepository> dbRepositoryProvider;

    private Provider<NotificationDatabase> provideNotificationDatabaseProvider;

    private Provider<ScheduleRecordDao> provideNotificationScheduleDaoProvider;

    private Provider<NotificationScheduler> notificationSchedulerProvider;

    /**
     * Kept as a field because the assisted factory wraps it. The scheduler and schedule DAO come
     * from here, while the worker's context and parameters are supplied when the worker is
     * created.
     */
    private NotificationWorker_Factory notificationWorker_Factory;

    private Provider<NotificationWorker_AssistedFactory> notificationWorker_AssistedFactoryProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        DatabaseModule databaseModuleParam,
        NotificationDatabaseModule notificationDatabaseModuleParam) {

      // Every provider is assigned here before the constructor returns, so no later lookup sees a
      // null provider.
      initialize(applicationContextModuleParam, databaseModuleParam, notificationDatabaseModuleParam);

    }

    /**
     * One DataStore and one Room instance per database file for the whole app: a second store on
     * the same file fails, and a second Room instance would not see the other's writes in its
     * observed queries.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final DatabaseModule databaseModuleParam,
        final NotificationDatabaseModule notificationDatabaseModuleParam) {
      // The context factory wraps the module and calls it on get, so the DataStore is built from
      // the application context the first time a repository needs it.
      this.providePreferencesDataStoreProvider = DoubleCheck.provider(DataStoreModule_ProvidePreferencesDataStoreFactory.create(ApplicationContextModule_ProvideContextFactory.create(applicationContextModuleParam)));
      // Unscoped: each get builds a new PreferencesRepository, but all of them wrap the one
      // DataStore above.
      this.preferencesRepositoryProvider = PreferencesRepository_Factory.create(providePreferencesDataStoreProvider);
      this.timerProvider = DoubleCheck.provider(Timer_Factory.create());
      this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModuleParam, ApplicationContextModule_ProvideContextFactory.create(applicationContextModuleParam)));
      // The DAO providers are unscoped and each asks the held Database, so they all read one Room
      // instance. They must follow provideDatabaseProvider, because create captures the field's
      // current value and an earlier call would capture null.
      this.provideBotEventRecordDaoProvider = DatabaseModule_ProvideBotEventRecordDaoFactory.create(databaseModuleParam, provideDatabaseProvider);
      this.provideTaskRecordDaoProvider = DatabaseModule_ProvideTaskRecordDaoFactory.create(databaseModuleParam, provideDatabaseProvider);
      this.provideTimerRecordDaoProvider = DatabaseModule_ProvideTimerRecordDaoFactory.create(databaseModuleParam, provideDatabaseProvider);
      // DbRepository receives all three main-database DAOs and is built anew on each request.
      this.dbRepositoryProvider = DbRepository_Factory.create(provideBotEventRecordDaoProvider, provideTaskRecordDaoProvider, provideTimerRecordDaoProvider);
      this.provideNotificationDatabaseProvider = DoubleCheck.provider(NotificationDatabaseModule_ProvideNotificationDatabaseFactory.create(notificationDatabaseModuleParam, ApplicationContextModule_ProvideContextFactory.create(applicationContextModuleParam)));
      this.provideNotificationScheduleDaoProvider = NotificationDatabaseModule_ProvideNotificationScheduleDaoFactory.create(notificationDatabaseModuleParam, provideNotificationDatabaseProvider);
      // The scheduler spans both databases, bot events from the main one and schedules from the
      // notification one, so both database providers must already be assigned.
      this.notificationSchedulerProvider = NotificationScheduler_Factory.create(provideBotEventRecordDaoProvider, provideNotificationScheduleDaoProvider);
      this.notificationWorker_Factory = NotificationWorker_Factory.create(notificationSchedulerProvider, provideNotificationScheduleDaoProvider);
      // Must come last, since it captures notificationWorker_Factory, which in turn captured the
      // scheduler and schedule DAO providers.
      this.notificationWorker_AssistedFactoryProvider = NotificationWorker_AssistedFactory_Impl.create(notificationWorker_Factory);
    }

    /**
     * Keyed by the worker's fully qualified class name, which is what WorkManager passes to
     * HiltWorkerFactory.
     */
    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
      return Collections.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>singletonMap("app.maxfocus.notification.NotificationWorker", ((Provider) notificationWorker_AssistedFactoryProvider));
    }

    /**
     * Builds a new HiltWorkerFactory on each call over the one-entry worker map;
     * injectApplication2 is its only caller.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    @Override
    public void injectApplication(Application application) {
      injectApplication2(application);
    }

    /**
     * An empty set means no binding supplies this flag, so Hilt keeps its default fragment context
     * behavior.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call makes a new builder; retained and service components are not cached in the
      // singleton.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Hands the Application a factory whose map holds only NotificationWorker. For that class name
     * the map yields the assisted factory, which builds the worker with the scheduler and schedule
     * DAO; any other worker class name has no entry.
     */
    private Application injectApplication2(Application instance) {
      Application_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }
  }
}
