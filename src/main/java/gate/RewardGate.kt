package gate

import android.app.Activity
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

/**
 * Puts a rewarded ad in front of an action: onSuccess runs when its video completes, onError with
 * the ad's message when it fails to load.
 */
object RewardGate {
    fun request(activity: Activity, onSuccess: () -> Unit, onError: (String) -> Unit) {
        val ad = StartAppAd(activity)
        // The video listener is set before loading, so it is in place by the time showAd plays the
        // video.
        ad.setVideoListener { onSuccess() }
        ad.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, object : AdEventListener {
            // The ad is shown as soon as it loads.
            override fun onReceiveAd(ad: StartAppAd) = ad.showAd(null)
            // A null error message reaches onError as an empty string.
            override fun onFailedToReceiveAd(ad: StartAppAd) = onError(ad.errorMessage ?: "")
        })
    }
}
