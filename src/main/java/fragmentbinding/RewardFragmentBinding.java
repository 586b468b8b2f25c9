/*
 * Inflates the Rewards layout and checks that its list and progress indicator are present before
 * wrapping them with the root. If either is missing, inflation stops with an exception that names
 * the missing view's resource. The public constructor wraps views the caller has already found.
 */
package fragmentbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.vfplus.app.R;

/**
 * Holds the Rewards screen's views (fragment_reward); every field is final and set once by the
 * constructor.
 */
public final class RewardFragmentBinding {
    public RewardFragmentBinding(ConstraintLayout root, RecyclerView rewardItems, CircularProgressIndicator rewardProgress) {
        this.root = root;
        this.rewardItems = rewardItems;
        this.rewardProgress = rewardProgress;
    }

    public final ConstraintLayout root;

    public final RecyclerView rewardItems;

    public final CircularProgressIndicator rewardProgress;

    /**
     * Throws naming the first required ID that is missing.
     */
    public static RewardFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_reward, parent, attachToParent);
        // id always holds the view being looked up, so after a failed lookup it names that view in
        // the message.
        int id = R.id.reward_items;
        RecyclerView rewardItems = ViewBindings.findChildViewById(view, id);
        if (rewardItems != null) {
            id = R.id.reward_progress;
            CircularProgressIndicator rewardProgress = ViewBindings.findChildViewById(view, id);
            if (rewardProgress != null) {
                // The cast relies on the layout's top view being a ConstraintLayout.
                return new RewardFragmentBinding((ConstraintLayout) view, rewardItems, rewardProgress);
            }
        }
        // Reached only when a lookup returned null; for example, if reward_items is found but
        // reward_progress is not, id is reward_progress.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
