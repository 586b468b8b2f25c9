// Stand-in for the StartApp ad SDK's banner view (an ad service, not served here): a plain grey
// strip that shows no ad.
package com.startapp.sdk.ads.banner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

class Banner(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    init {
        setBackgroundColor(Color.LTGRAY)
    }
}
