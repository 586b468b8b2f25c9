/*
 * Binds a help list item by finding its logo and title children under the given view, which must
 * itself be the ConstraintLayout root. A missing child ends the binding with an exception instead
 * of returning a partial object.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.vfplus.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemHelpBinding {
    /**
     * The fields are typed Object, so callers must cast them back to ShapeableImageView,
     * AppCompatTextView or the root layout.
     */
    public final Object root;

    public final Object logo;

    public final Object title;

    public ItemHelpBinding(
            ViewGroup root,
            Object logo,
            Object title) {
        this.root = root;
        this.title = title;
        this.logo = logo;
    }

    public static ItemHelpBinding bind(View view) {
        // i tracks the id currently being looked up, so the exception names the first view that is
        // missing: the logo id when the logo is absent, otherwise the title id.
        int i = R.id.itemHelpLogo;
        ShapeableImageView logo = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.itemHelpLogo);
        if (logo != null) {
            i = R.id.itemHelpTitle;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.itemHelpTitle);
            if (title != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                return new ItemHelpBinding(root, logo, title);

            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
