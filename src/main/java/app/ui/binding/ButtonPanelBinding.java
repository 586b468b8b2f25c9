/*
 * Holds the views of a button panel layout: a ConstraintLayout root, three MaterialButtons for
 * download, email and password, an image view and a text view. The constructor only stores the
 * references it is given and does no lookups or null checks, so callers must pass views they have
 * already found.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonPanelBinding {
    public ButtonPanelBinding(
            ConstraintLayout rootView,
            MaterialButton downloadButton,
            MaterialButton emailButton,
            AppCompatImageView imageView,
            MaterialButton passwordButton,
            AppCompatTextView textView) {
        this.rootView = rootView;
        this.downloadButton = downloadButton;
        this.emailButton = emailButton;
        this.imageView = imageView;
        this.passwordButton = passwordButton;
        this.textView = textView;
    }

    public final ConstraintLayout rootView;

    public final MaterialButton downloadButton;

    public final MaterialButton emailButton;

    public final AppCompatImageView imageView;

    public final MaterialButton passwordButton;

    public final AppCompatTextView textView;
}
