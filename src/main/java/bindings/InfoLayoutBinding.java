/*
 * Holds the five views of one info row: the root layout, title, description, image and see-more
 * button, each passed to the constructor and never reassigned.
 */
package bindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of one info row (info_layout); every field is final and set once by the
 * constructor.
 */
public final class InfoLayoutBinding {
    /**
     * Finds no views and checks none for null, so the caller must pass every view after looking it
     * up.
     */
    public InfoLayoutBinding(
            ConstraintLayout root,
            MaterialTextView infoDesc,
            AppCompatImageView infoImg,
            MaterialButton infoSeeMore,
            MaterialTextView infoTitle) {
        this.root = root;
        this.infoDesc = infoDesc;
        this.infoImg = infoImg;
        this.infoSeeMore = infoSeeMore;
        this.infoTitle = infoTitle;
    }

    public final ConstraintLayout root;

    public final MaterialTextView infoDesc;

    public final AppCompatImageView infoImg;

    public final MaterialButton infoSeeMore;

    public final MaterialTextView infoTitle;
}
