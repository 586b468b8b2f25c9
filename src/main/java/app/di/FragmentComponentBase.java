package app.di;

import app.reward.HomeFragmentInjector;
import app.reward.RewardFragmentInjector;
import factories.ViewModelFactories;
import generated.GeneratedComponent;

/**
 * Groups the interfaces that AppComponent.FragmentComponentImpl has to implement.
 */
public abstract class FragmentComponentBase implements HomeFragmentInjector, RewardFragmentInjector,
        ViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
