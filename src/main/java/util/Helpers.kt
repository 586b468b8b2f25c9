package util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import com.bumptech.glide.Glide

/**
 * The app's shared helpers: links, toasts and images.
 */
object Helpers {
    /** Opens url in whatever app handles it. */
    @JvmStatic
    fun openUrl(activity: Activity, url: String) {
        // startActivity throws ActivityNotFoundException when no installed app handles the URL.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens url in a custom tab. */
    @JvmStatic
    fun openInCustomTab(activity: Activity, url: String) {
        CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url))
    }

    /**
     * duration is Toast.LENGTH_SHORT unless given; JvmOverloads adds the two-argument form for
     * Java callers.
     */
    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, text: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, text, duration).show()
    }

    /** Loads the image at url into imageView. */
    @JvmStatic
    fun loadImage(context: Context, url: String, imageView: ImageView) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(url).into(imageView)
    }
}
