/*
 * Injection hook for the App; HiltApplicationBase calls it during onCreate.
 */
package app.di;

import com.vfplus.app.App;

public interface AppInjector {
    void inject(App application);
}
