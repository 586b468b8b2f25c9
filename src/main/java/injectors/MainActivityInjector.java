package injectors;

import com.vfplus.app.activity.MainActivity;

/**
 * Implemented by AppComponent.ActivityComponentImpl: hands MainActivity its fragments.
 */
public interface MainActivityInjector {
    /**
     * Works on the given activity in place; nothing is returned.
     */
    void injectMainActivity(MainActivity mainActivity);
}
