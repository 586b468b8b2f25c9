/*
 * Shows the three content fragments and switches among them from the navigation drawer. The
 * Facebook and Telegram items first load a full-page ad and pass their action to it, along with an
 * error action for a failed load. The toolbar's navigation button opens the drawer through a
 * coroutine. The fragments are injected before any code reads them.
 */
package com.vfplus.app.activity

import ads.FullpageAdListener
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.activity.actions.OpenFacebookAction
import app.activity.actions.OpenNavDrawerCoroutine
import app.activity.actions.OpenTelegramAction
import app.activity.actions.ShowErrorMessageAction
import app.activity.actions.ShowErrorMessageAltAction
import app.reward.HelpFragment
import app.reward.HomeFragment
import app.reward.RewardFragment
import app.ui.binding.MainActivityBinding
import com.startapp.sdk.adsbase.StartAppAd
import com.vfplus.app.R
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import injectors.MainActivityInjector
import kotlinx.coroutines.launch

/**
 * The app's screen: a toolbar, the drawer, the banner, and the fragment container, which shows
 * Home first.
 */
class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    lateinit var binding: MainActivityBinding
    lateinit var homeFragment: HomeFragment
    lateinit var rewardFragment: RewardFragment
    lateinit var helpFragment: HelpFragment

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as MainActivityInjector).injectMainActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The views are looked up only after setContentView, because before it findViewById would
        // find nothing.
        binding = MainActivityBinding(findViewById(R.id.coordinator), findViewById(R.id.appbar), findViewById(R.id.banner),
            findViewById(R.id.fragment_container), findViewById(R.id.drawer), findViewById(R.id.navigation_view), findViewById(R.id.toolbar))
        binding.toolbar.setNavigationOnClickListener { lifecycleScope.launch { OpenNavDrawerCoroutine(this@MainActivity)() } }
        binding.navigationView.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_home -> show(homeFragment)
                R.id.nav_rewards -> show(rewardFragment)
                R.id.nav_help -> show(helpFragment)
                R.id.nav_facebook -> showFullpageAd(OpenFacebookAction(this), ShowErrorMessageAction(this))
                R.id.nav_telegram -> showFullpageAd(OpenTelegramAction(this), ShowErrorMessageAltAction(this))
            }
            // The drawer closes for every selection, including ids that no branch handles.
            binding.drawer.closeDrawers()
            // Returning true reports the item as handled, so the navigation view shows it as
            // selected.
            true
        }
        // This runs only on first creation, so after recreation the fragment manager restores
        // whatever fragment was showing.
        if (savedInstanceState == null) show(homeFragment)
    }

    private fun show(fragment: Fragment) {
        // replace removes whatever fragment is in the container. commit runs the change later, not
        // at once.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    private fun showFullpageAd(onShown: () -> Unit, onError: (String) -> Unit) {
        // Each tap builds a new ad object, so each tap loads its own ad.
        val ad = StartAppAd(this)
        ad.loadAd(StartAppAd.AdMode.FULLPAGE, FullpageAdListener(ad, onShown, onError))
    }
}
