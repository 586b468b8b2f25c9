/*
 * Hand-built component graph for Hilt. The root AppComponent holds the context module, the app
 * module and a Firestore provider. Its builders create children in the order activity-retained,
 * activity, then fragment, and each activity also hands out builders for view-model components.
 * Every child keeps references to its parents, so a provider deep in the tree reaches shared state
 * through them; for example, both repositories get Firestore from appComponent.firestoreProvider.
 * Providers choose what to build by an integer id in a switch. Hilt's view-model factory receives
 * a set of two view-model class names, and each view-model component maps those same names to
 * providers.
 */
package app.di;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import activitymodule.ActivityModule;

import app.reward.HelpFragment;
import app.reward.HomeFragment;
import app.reward.RewardFragment;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import caching.CachedProvider;

import collect.ImmutableSet;
import collect.RegularImmutableMap;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirestoreMultiDbComponent;
import com.vfplus.app.App;
import com.vfplus.app.activity.MainActivity;
import com.vfplus.app.viewmodel.HomeViewModel;
import com.vfplus.app.viewmodel.RewardViewModel;

import com.google.firebase.FirebaseApp;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import repository.HomeRepository;
import repository.HomeRepositoryImpl;
import repository.RewardRepository;
import repository.RewardRepositoryImpl;

import setup.AppModule;

import util.Checks;

public final class AppComponent extends AppComponentBase {
    public final ApplicationContextModule contextModule; // 定义了 ApplicationContext
    public final AppModule appModule;
    /**
     * Alias of this. Instance field initializers run before the constructor body, so it is already
     * set when the constructor passes it to FirestoreProvider.
     */
    public final AppComponent self = this;
    /**
     * Assigned once in the constructor. The repository cases of
     * ViewModelComponentImpl.ViewModelProvider read it each time they build a repository.
     */
    public Provider<FirebaseFirestore> firestoreProvider;

    @SuppressWarnings("unchecked")
    public AppComponent(AppModule appModule, ApplicationContextModule contextModule, ComponentAccess access) {
        this.contextModule = contextModule;
        this.appModule = appModule;
        Provider<FirebaseFirestore> provider = new FirestoreProvider<>(self, 0);
        // Wraps the provider in CachedProvider only if it is not one already, so no provider is
        // ever wrapped twice; every wrapped provider in this file uses the same check.
        firestoreProvider = !(provider instanceof CachedProvider) ? new CachedProvider<>(provider) : provider;
    }

    /**
     * Returned by retainedComponentBuilder. Each build() makes a new ActivityRetainedComponentImpl
     * over the same root, so two builds share only the root.
     */
    public static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        public final AppComponent appComponent;

        /**
         * access is ignored. Only the root component is kept.
         */
        public ActivityRetainedComponentBuilderImpl(AppComponent appComponent, ComponentAccess access) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponentImpl build() {
            return new ActivityRetainedComponentImpl(appComponent, null);
        }
    }

    /**
     * Handed to Hilt's factory by ActivityComponentImpl.getHiltInternalFactoryFactory. On build,
     * the handle given to savedStateHandle is passed to ViewModelComponentImpl, or null if it was
     * never set.
     */
    public static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        public final AppComponent appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public SavedStateHandle savedStateHandle;

        public ViewModelComponentBuilderImpl(
                AppComponent appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent,
                ComponentAccess access
        ) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        /**
         * Stores the handle for the next build() and returns this so the call can be chained.
         */
        @Override
        public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle savedStateHandle) {
            this.savedStateHandle = savedStateHandle;
            return this;
        }

        @Override
        public ViewModelComponentImpl build() {
            return new ViewModelComponentImpl(appComponent, activityRetainedComponent, savedStateHandle, null);
        }
    }

    /**
     * Stores only the activity component, which is all getHiltInternalFactoryFactory needs.
     */
    public static final class FragmentComponentImpl extends FragmentComponentBase {
        public final ActivityComponentImpl activityComponent;

        public FragmentComponentImpl (
                AppComponent appComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl,
                Fragment fragment
        ) {
            this.activityComponent = activityComponentImpl;
        }

        @Override
        public void injectHomeFragment(HomeFragment homeFragment) {
        }

        @Override
        public void injectRewardFragment(RewardFragment rewardFragment) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegating gives fragments the same application, view-model key set and view-model
            // builder wiring as their activity, though each call builds a fresh factory.
            return activityComponent.getHiltInternalFactoryFactory();
        }
    }

    /**
     * One instance per ActivityComponentBuilderImpl.build(). It holds the root and retained
     * parents plus three fragment providers made in the constructor, and fills MainActivity from
     * those providers.
     */
    public static final class ActivityComponentImpl extends ActivityComponentBase {
        public final AppComponent appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public final ActivityComponentImpl self = this;
        public final ActivityModule activityModule;
        public Provider<HomeFragment> homeFragmentProvider;
        public Provider<RewardFragment> rewardFragmentProvider;
        public Provider<HelpFragment> helpFragmentProvider;

        @SuppressWarnings("unchecked")
        public ActivityComponentImpl(
                AppComponent appComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityModule activityModule,
                Activity activity,
                ComponentAccess access
        ) {
            this.activityRetainedComponent = activityRetainedComponentImpl;
            this.appComponent = appComponent;
            this.activityModule = activityModule;
            // The id selects the type in ActivityProvider.get: 0 gives HomeFragment, 1
            // RewardFragment and 2 HelpFragment. The cast there is unchecked, so a mismatched id
            // here builds the wrong type without an error at that point.
            Provider<HomeFragment> homeFragment = new ActivityProvider<>(appComponent, activityRetainedComponentImpl, self, 0);
            this.homeFragmentProvider = !(homeFragment instanceof CachedProvider) ? new CachedProvider<>(homeFragment) : homeFragment;
            Provider<RewardFragment> rewardFragment = new ActivityProvider<>(appComponent, activityRetainedComponentImpl, self, 1);
            this.rewardFragmentProvider = !(rewardFragment instanceof CachedProvider) ? new CachedProvider<>(rewardFragment) : rewardFragment;
            Provider<HelpFragment> helpFragment = new ActivityProvider<>(appComponent, activityRetainedComponentImpl, self, 2);
            this.helpFragmentProvider = !(helpFragment instanceof CachedProvider) ? new CachedProvider<>(helpFragment) : helpFragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Contexts.getApplication resolves the Application from the context held by the root's
            // context module. requireNonNull turns a null result into a NullPointerException
            // carrying this message.
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule));
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            // The leading 2 is the element count. These class-name strings are the same keys that
            // getHiltViewModelMap puts in its map, so adding a view model means adding its name in
            // both places.
            ImmutableSet<String> viewModelKeys = ImmutableSet.construct(2, "com.vfplus.app.viewmodel.HomeViewModel",
                    "com.vfplus.app.viewmodel.RewardViewModel");
            // A new builder is made on every call, with this activity's retained component as
            // parent. View models created through the factory therefore hang off that retained
            // component, not the activity.
            ViewModelComponentBuilderImpl viewModelComponentBuilder = new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponent, null);
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, viewModelComponentBuilder);
        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            // All three fields come from CachedProvider wrappers.
            mainActivity.homeFragment = this.homeFragmentProvider.get();
            mainActivity.rewardFragment = this.rewardFragmentProvider.get();
            mainActivity.helpFragment = this.helpFragmentProvider.get();
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Each call returns a new builder with this component as parent; the fragment set
            // through fragment() is passed on at build().
            return new FragmentComponentBuilderImpl(appComponent, activityRetainedComponent, self, null);
        }

        /**
         * The id, fixed at construction, decides which fragment get() creates; only the activity
         * component is kept.
         */
        public static final class ActivityProvider<T> implements Provider<T> {
            public final ActivityComponentImpl activityComponent;
            public final int id;

            @SuppressWarnings({"unchecked", "raw"})
            public ActivityProvider(
                    AppComponent appComponent,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    ActivityComponentImpl activityComponent,
                    int id
            ) {
                this.activityComponent = activityComponent;
                this.id = id;
            }

            @SuppressWarnings({"unchecked", "raw"})
            @Override
            public T get() {
                switch (id) {
                    case 0:
                        // Throws NullPointerException if the component was built with a null
                        // ActivityModule; ActivityComponentBuilderImpl always passes a new one.
                        Objects.requireNonNull(activityComponent.activityModule);
                        return (T) new HomeFragment();
                    case 1:
                        Objects.requireNonNull(activityComponent.activityModule);
                        return (T) new RewardFragment();
                    case 2:
                        Objects.requireNonNull(activityComponent.activityModule);
                        return (T) new HelpFragment();
                    default:
                        // Any id other than 0, 1 or 2 throws, carrying the id.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Made by ActivityComponentImpl.fragmentComponentBuilder. fragment() must be called before
     * build() to pass a fragment; otherwise null is passed.
     */
    public static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        public final AppComponent appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public final ActivityComponentImpl activityComponent;
        public Fragment fragment;

        public FragmentComponentBuilderImpl(
                AppComponent appComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponent,
                ComponentAccess access // unused
        ) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponentImpl;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponentImpl build() {
            return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragment);
        }
    }

    /**
     * One instance per ActivityRetainedComponentBuilderImpl.build(). It owns the lifecycle
     * provider and is the parent given to every activity builder created beneath it.
     */
    public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
        public final AppComponent appComponent;
        public final ActivityRetainedComponentImpl self = this;
        /**
         * Raw type, so the result has to be cast on use (see getActivityRetainedLifecycle()).
         */
        public Provider lifecycleProvider;

        @SuppressWarnings("unchecked") // 强转
        public ActivityRetainedComponentImpl(AppComponent component, ComponentAccess access) {
            appComponent = component;
            Provider provider = new LifecycleProvider<>(component, this, 0);
            lifecycleProvider = !(provider instanceof CachedProvider) ? new CachedProvider(provider) : provider;
        }

        public static final class LifecycleProvider<T> implements Provider<T> {
            @SuppressWarnings("unused")
            public LifecycleProvider(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent, int id) { }

            @SuppressWarnings({"unchecked", "raw"})
            @Override
            public T get() {
                // Each call creates a new lifecycle object through Hilt's factory. Callers reach
                // it through the CachedProvider wrapper set in the constructor.
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The cast fails with ClassCastException if the provider returns something that is not
            // an ActivityRetainedLifecycle.
            return (ActivityRetainedLifecycle) lifecycleProvider.get();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Returns a new builder on each call, with this component as the retained parent of
            // the activity it builds.
            return new ActivityComponentBuilderImpl(appComponent, self, null);
        }
    }

    /**
     * One instance per ViewModelComponentBuilderImpl.build(). It holds the repository and
     * view-model providers and exposes the view-model map that Hilt's factory reads.
     */
    public static final class ViewModelComponentImpl extends ViewModelComponentBase {
        public final AppComponent appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public final ViewModelComponentImpl self = this;

        public Provider<HomeRepositoryImpl> homeRepositoryImplProvider;
        public Provider<HomeRepository> homeRepositoryProvider;
        public Provider<HomeViewModel> homeViewModelProvider;
        public Provider<RewardRepositoryImpl> rewardRepositoryImplProvider;
        public Provider<RewardRepository> rewardRepositoryProvider;
        public Provider<RewardViewModel> rewardViewModelProvider;

        @SuppressWarnings("unchecked")
        public ViewModelComponentImpl(
                AppComponent appComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                // 和其他不同，此处是个具体类而不是接口
                SavedStateHandle savedStateHandle, // unused
                ComponentAccess access // unused
        ) {

            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponentImpl;

            // Id 1 builds HomeRepositoryImpl. homeRepositoryImplProvider keeps the unwrapped provider,
            // and homeRepositoryProvider keeps the wrapped one.
            Provider homeRepository = new ViewModelProvider<HomeRepositoryImpl>(appComponent, activityRetainedComponentImpl, self, 1);
            this.homeRepositoryImplProvider = homeRepository;
            this.homeRepositoryProvider = !(homeRepository instanceof CachedProvider) ? new CachedProvider(homeRepository) : homeRepository;

            // Not wrapped, so each get() builds a new HomeViewModel; each one takes its repository
            // from homeRepositoryProvider.
            this.homeViewModelProvider = new ViewModelProvider<HomeViewModel>(appComponent, activityRetainedComponentImpl, self, 0);

            // The reward chain mirrors the home chain: id 3 builds RewardRepositoryImpl, kept
            // unwrapped in one field and wrapped in the other.
            Provider rewardRepository = new ViewModelProvider<RewardRepositoryImpl>(appComponent, activityRetainedComponentImpl, self, 3);
            this.rewardRepositoryImplProvider = rewardRepository;
            this.rewardRepositoryProvider = !(rewardRepository instanceof CachedProvider) ? new CachedProvider(rewardRepository) : rewardRepository;

            // Id 2 builds RewardViewModel; like the home view model, this provider is not wrapped.
            this.rewardViewModelProvider = new ViewModelProvider<RewardViewModel>(appComponent, activityRetainedComponentImpl, self, 2);
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Copies the providers into locals and checks that each entry is non-null. It then
            // builds the map from a flat key, value array, so 2 entries take 4 slots.
            Provider<HomeViewModel> homeProvider = this.homeViewModelProvider;
            Provider<RewardViewModel> rewardProvider = this.rewardViewModelProvider;
            Checks.checkEntryNotNull("com.vfplus.app.viewmodel.HomeViewModel", homeProvider);
            Checks.checkEntryNotNull("com.vfplus.app.viewmodel.RewardViewModel", rewardProvider);
            return RegularImmutableMap.create(
                    2,
                    new Object[]{"com.vfplus.app.viewmodel.HomeViewModel", homeProvider,
                    "com.vfplus.app.viewmodel.RewardViewModel", rewardProvider}
            );
        }

        public static final class ViewModelProvider<T> implements Provider<T> {
            public final ViewModelComponentImpl viewModelImpl;
            public final int providerId;

            public ViewModelProvider(
                    AppComponent appComponent,
                    ActivityRetainedComponentImpl activityRetainedComponent,
                    ViewModelComponentImpl viewModelComponent,
                    int providerId
            ) {
                this.viewModelImpl = viewModelComponent;
                this.providerId = providerId;
            }

            @SuppressWarnings("raw")
            @Override
            public T get() {
                // Traced for id 0: HomeViewModel takes homeRepositoryProvider.get(), which runs id
                // 1 and builds HomeRepositoryImpl from the root's firestoreProvider. Ids 2 and 3
                // do the same for rewards.
                switch (providerId) {
                    case 0:
                        return (T) new HomeViewModel(
                            viewModelImpl.homeRepositoryProvider.get()
                        );
                    case 1:
                        return (T) new HomeRepositoryImpl(
                            viewModelImpl.appComponent.firestoreProvider.get()
                        );
                    case 2:
                        return (T) new RewardViewModel(
                            viewModelImpl.rewardRepositoryProvider.get()
                        );
                    case 3:
                        return (T) new RewardRepositoryImpl(
                            viewModelImpl.appComponent.firestoreProvider.get()
                        );
                }
                // Ids without a case leave the switch and throw here, carrying the id.
                throw new AssertionError(providerId);
            }
        }
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder rooted at this component.
        return new ActivityRetainedComponentBuilderImpl(self,null);
    }

    @Override
    public void inject(App application) {
    }

    /**
     * Returns the Firestore instance stored under "(default)" in the default FirebaseApp's
     * multi-database component, creating and storing it on first use.
     */
    @SuppressWarnings("unused")
    public static final class FirestoreProvider<T> implements Provider<T> {
        public final AppComponent appComponent;

        public FirestoreProvider(AppComponent appComponent, int id) {
            this.appComponent = appComponent;
        }

        @Override @SuppressWarnings("unchecked")
        public T get() {
            // Throws NullPointerException if the root was built without an AppModule.
            Objects.requireNonNull(appComponent.appModule);
            // getInstance returns the default FirebaseApp, and checkNotDeleted makes get() fail if
            // that app was deleted.
            FirebaseApp app = FirebaseApp.getInstance();
            app.checkNotDeleted();
            FirestoreMultiDbComponent component =
                    (FirestoreMultiDbComponent) app.componentRuntime.get(FirestoreMultiDbComponent.class);
            // Fails with this message if the runtime has no multi-database component registered.
            Checks.checkNotNull(component, "Firestore component is not present.");
            FirebaseFirestore firestore;
            // The lookup and the insert run under one lock on the component, so two concurrent
            // callers cannot both miss and each create an instance. Later calls return the stored
            // one.
            synchronized (component) {
                firestore = component.instances.get("(default)");
                if (firestore == null) {
                    firestore = FirebaseFirestore.newInstance(component.context, component.app, component.authProvider, component.appCheckProvider, "(default)", component, component.metadataProvider);
                    component.instances.put("(default)", firestore);
                }
            }
            return (T) firestore;
        }
    }

    /**
     * Made by ActivityRetainedComponentImpl.activityComponentBuilder; activity() stores the
     * activity that build() passes on.
     */
    public static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        public final AppComponent appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public Activity activity;

        /**
         * access is ignored.
         */
        public ActivityComponentBuilderImpl(
                AppComponent appComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ComponentAccess access // unused
        ) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponentImpl;
        }

        @Override
        public ActivityComponentBuilderImpl activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponentImpl build() {
            // A new ActivityModule is made for each build, so the non-null checks in
            // ActivityProvider.get pass for components made here.
            return new ActivityComponentImpl(appComponent, activityRetainedComponent, new ActivityModule(), activity, null);
        }
    }
}
