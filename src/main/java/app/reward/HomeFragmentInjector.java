package app.reward;

/**
 * Implemented by AppComponent.FragmentComponentImpl for HomeFragment, which needs no fields.
 */
public interface HomeFragmentInjector {
    /**
     * The fragment comes from the caller; none of its fields change.
     */
    void injectHomeFragment(HomeFragment homeFragment);
}
