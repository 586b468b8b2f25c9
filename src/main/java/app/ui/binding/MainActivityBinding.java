/*
 * Holds the main activity's views: a CoordinatorLayout root exposed as coordinator, along with the
 * fragment container, drawer, navigation view and toolbar. The constructor only stores references
 * and does no view lookups or null checks. Every field is final, so a new binding is needed
 * whenever these views change.
 */
package app.ui.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.ads.banner.Banner;

public final class MainActivityBinding {

    public MainActivityBinding(
            CoordinatorLayout rootView,
            AppBarLayout appbar,
            Banner banner,
            FragmentContainerView fragmentContainer,
            DrawerLayout drawer,
            NavigationView navigationView,
            MaterialToolbar toolbar
    ) {
        this.coordinator = rootView;
        this.fragmentContainer = fragmentContainer;
        this.drawer = drawer;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
    }

    public final CoordinatorLayout coordinator;
    public final FragmentContainerView fragmentContainer;
    public final DrawerLayout drawer;
    public final NavigationView navigationView;
    public final MaterialToolbar toolbar;
}
