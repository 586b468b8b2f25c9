package app.di;

/**
 * The extra constructor argument of AppComponent's components and builders; always passed null.
 */
public interface ComponentAccess {
}
