// Stand-in for the StartApp ad SDK's load listener (an ad service, not served here).
package com.startapp.sdk.adsbase.adlisteners

import com.startapp.sdk.adsbase.StartAppAd

interface AdEventListener {
    fun onReceiveAd(ad: StartAppAd)

    fun onFailedToReceiveAd(ad: StartAppAd)
}
