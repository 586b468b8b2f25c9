package activitymodule;

/**
 * The activity module; ActivityComponentImpl's providers only check that it is there.
 */
public final class ActivityModule {
}
