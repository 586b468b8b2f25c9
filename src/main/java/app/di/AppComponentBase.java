/*
 * Abstract component base that combines AppInjector, Hilt's activity-retained component builder
 * entry point and GeneratedComponent in one type.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

public abstract class AppComponentBase implements AppInjector,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
