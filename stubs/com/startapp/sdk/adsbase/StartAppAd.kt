// Stand-in for the StartApp ad SDK's StartAppAd (an ad service, not served here): a load succeeds
// and a shown ad closes at once, a rewarded one completing its video first. Only a test sets
// loadError, which makes loads fail with that message.
package com.startapp.sdk.adsbase

import android.content.Context
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.startapp.sdk.adsbase.adlisteners.VideoListener

class StartAppAd(val context: Context) {
    enum class AdMode { FULLPAGE, REWARDED_VIDEO }

    private var mode = AdMode.FULLPAGE
    private var videoListener: VideoListener? = null
    var errorMessage: String? = null
        private set

    fun setVideoListener(listener: VideoListener) {
        videoListener = listener
    }

    /**
     * Unlike the SDK, which loads over the network, this calls the listener before returning.
     */
    fun loadAd(mode: AdMode, listener: AdEventListener) {
        this.mode = mode
        errorMessage = loadError
        if (errorMessage == null) listener.onReceiveAd(this) else listener.onFailedToReceiveAd(this)
    }

    fun showAd(listener: AdDisplayListener?) {
        if (mode == AdMode.REWARDED_VIDEO) videoListener?.onVideoCompleted()
        listener?.adHidden(this)
    }

    companion object {
        @JvmField
        var loadError: String? = null
    }
}
