package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the info detail sheet (fragment_fullscreen); every field is final and set
 * once by the constructor.
 */
public final class FullscreenBinding {
    /**
     * Stores the views as given; none of them is checked for null here, unlike the bindings that
     * inflate.
     */
    public FullscreenBinding(
            NestedScrollView root,
            AppCompatTextView desc,
            MaterialButton dismiss,
            AppCompatImageView fullscreenImg,
            AppCompatTextView title) {
        this.root = root;
        this.desc = desc;
        this.dismiss = dismiss;
        this.fullscreenImg = fullscreenImg;
        this.title = title;
    }

    public final NestedScrollView root;

    public final AppCompatTextView desc;

    public final MaterialButton dismiss;

    public final AppCompatImageView fullscreenImg;

    public final AppCompatTextView title;
}
