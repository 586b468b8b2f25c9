package ads

import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

/**
 * Shows the full-page ad once it is loaded and calls onShown when it closes; calls onError with
 * the ad's message when it fails to load.
 */
class FullpageAdListener(
    private val ad: StartAppAd,
    private val onShown: () -> Unit,
    private val onError: (String) -> Unit
) : AdEventListener {
    override fun onReceiveAd(ad: StartAppAd) {
        // Shows the ad passed to the constructor, not the listener's parameter.
        this.ad.showAd(AdDisplayListener { onShown() })
    }

    override fun onFailedToReceiveAd(ad: StartAppAd) {
        // An ad without an error message reports the empty string, so onError never gets null.
        onError(this.ad.errorMessage ?: "")
    }
}
