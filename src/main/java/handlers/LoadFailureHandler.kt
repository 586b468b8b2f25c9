package handlers

import com.vfplus.app.viewmodel.HomeViewModel

/**
 * Puts the message of a failed load into the model's error.
 */
class LoadFailureHandler(private val model: HomeViewModel) : (String) -> Unit {
    override fun invoke(message: String) {
        // Each failure overwrites the previous message rather than adding to it.
        model.error.value = message
    }
}
