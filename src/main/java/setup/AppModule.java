package setup;

/**
 * The app-wide module; AppComponent only checks that it is there.
 */
public final class AppModule {
}
