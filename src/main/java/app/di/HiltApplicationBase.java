/*
 * Application base that owns the root component through Hilt's ApplicationComponentManager. The
 * supplier builds an AppComponent from a new AppModule and a context module over this application,
 * and generatedComponent returns what the manager holds.
 */
package app.di;

import android.app.Application;

import com.vfplus.app.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import setup.AppModule;

public abstract class HiltApplicationBase extends Application implements GeneratedComponentManager {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return new AppComponent(new AppModule(), new ApplicationContextModule(HiltApplicationBase.this), null);
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((AppInjector) componentManager.generatedComponent()).inject((App) this);
    // Injection comes first, so anything set by inject is in place before Application.onCreate
    // runs. The cast to App throws ClassCastException if this application is not an App.
    super.onCreate();
  }
}
