package app.reward

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt's fragment base: the fragment's own component, and Hilt's view-model factory as the
 * default one, so view models come with their repositories.
 */
abstract class BaseFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Built lazily, on the first generatedComponent call.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * View models that Hilt does not provide fall back to the fragment's own default factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
}
