/*
 * Abstract fragment-level component type that combines the Home and Reward fragment injectors with
 * Hilt's fragment entry point; AppComponent.FragmentComponentImpl extends it.
 */
package app.di;

import app.reward.HomeFragmentInjector;
import app.reward.RewardFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements HomeFragmentInjector, RewardFragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, FragmentComponent {
}
