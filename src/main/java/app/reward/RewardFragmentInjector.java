package app.reward;

/**
 * Implemented by AppComponent.FragmentComponentImpl for RewardFragment, which needs no fields.
 */
public interface RewardFragmentInjector {
    /**
     * The fragment comes from the caller; none of its fields change.
     */
    void injectRewardFragment(RewardFragment rewardFragment);
}
