package app.di;

import generated.GeneratedComponent;

/**
 * Groups the interfaces that AppComponent implements, including AppInjector.
 */
public abstract class ActivityRetainedComponentBase implements AppInjector,
        dagger.hilt.android.internal.managers.c_2.a_2, GeneratedComponent {
}
