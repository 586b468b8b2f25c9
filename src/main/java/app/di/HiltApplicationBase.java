package app.di;

import android.app.Application;

import com.vfplus.app.App;

import generated.GeneratedComponentManager;
import modules.ApplicationContextModule;
import setup.AppModule;

public abstract class HiltApplicationBase extends Application implements GeneratedComponentManager {
  /**
   * The AppComponent is built inside the supplier passed here. Its ComponentAccess argument is
   * null and is never read.
   */
  public final dagger.hilt.android.internal.managers.d componentManager =
      new dagger.hilt.android.internal.managers.d(new dagger.hilt.android.internal.managers.e_2() {
        @Override
        public Object get() {
          return new AppComponent(new AppModule(), new ApplicationContextModule(HiltApplicationBase.this), null);
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.b();
  }

  @Override
  public void onCreate() {
    ((AppInjector) componentManager.b()).inject((App) this);
    super.onCreate();
  }
}
