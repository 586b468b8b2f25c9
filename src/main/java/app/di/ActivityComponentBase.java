package app.di;

import components.RetainedComponent;
import generated.GeneratedComponent;

/**
 * Groups the interfaces that AppComponent.ActivityRetainedComponentImpl has to implement.
 */
public abstract class ActivityComponentBase implements RetainedComponent,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, GeneratedComponent {
}
