/*
 * Abstract view-model component type exposing Hilt's view-model map entry point;
 * AppComponent.ViewModelComponentImpl extends it.
 */
package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent, ViewModelComponent {
}
