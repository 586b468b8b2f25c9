// Stand-in for the StartApp ad SDK's display listener (an ad service, not served here).
package com.startapp.sdk.adsbase.adlisteners

import com.startapp.sdk.adsbase.StartAppAd

fun interface AdDisplayListener {
    fun adHidden(ad: StartAppAd)
}
