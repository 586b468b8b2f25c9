/*
 * Abstract activity-level component type that joins the MainActivity injector, Hilt's activity
 * entry point for view-model factories and the fragment-builder entry point;
 * AppComponent.ActivityComponentImpl extends it.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import injectors.MainActivityInjector;

public abstract class ActivityComponentBase implements MainActivityInjector, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ActivityComponent {
}
