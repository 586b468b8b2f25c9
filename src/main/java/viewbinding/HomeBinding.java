package viewbinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the Home screen's views (fragment_home); every field is final and set once by the
 * constructor.
 */
public final class HomeBinding {
    /**
     * This binding has no inflate; callers pass views already found.
     */
    public HomeBinding(ConstraintLayout root, RecyclerView infoItems, CircularProgressIndicator progress) {
        this.root = root;
        this.infoItems = infoItems;
        this.progress = progress;
    }

    public final ConstraintLayout root;

    public final RecyclerView infoItems;

    public final CircularProgressIndicator progress;
}
