package app.di;

import factories.ViewModelFactories;
import generated.GeneratedComponent;
import injectors.MainActivityInjector;

/**
 * Groups the interfaces that AppComponent.ActivityComponentImpl has to implement.
 */
public abstract class ServiceComponentBase implements MainActivityInjector, ViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.f_2.a_2, GeneratedComponent {
}
