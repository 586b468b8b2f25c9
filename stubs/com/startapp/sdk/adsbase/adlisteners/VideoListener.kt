// Stand-in for the StartApp ad SDK's video listener (an ad service, not served here).
package com.startapp.sdk.adsbase.adlisteners

fun interface VideoListener {
    fun onVideoCompleted()
}
