package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the button panel's views; every field is final and set once by the constructor.
 */
public final class ButtonPanelBinding {
    /**
     * Arguments are stored exactly as given, with no null checks.
     */
    public ButtonPanelBinding(
            ConstraintLayout rootView,
            MaterialButton primaryButton,
            MaterialButton secondaryButton,
            AppCompatImageView imageView,
            MaterialButton thirdButton,
            AppCompatTextView textView) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.imageView = imageView;
        this.thirdButton = thirdButton;
        this.textView = textView;
    }

    public final ConstraintLayout rootView;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final AppCompatImageView imageView;

    public final MaterialButton thirdButton;

    public final AppCompatTextView textView;
}
