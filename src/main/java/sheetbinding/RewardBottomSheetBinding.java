/*
 * Inflates the reward_bottom_sheet layout and looks up its title and its email, password and
 * download buttons by ID. inflate finds each required child in turn and throws on the first one
 * that is missing, so a binding is only ever built with all four views. The constructor only
 * stores the views it is given, which lets a caller pass views it already holds.
 */
package sheetbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.vfplus.app.R;

/**
 * Holds the reward sheet's views (reward_bottom_sheet); every field is final and set once by the
 * constructor.
 */
public final class RewardBottomSheetBinding {
    public RewardBottomSheetBinding(
            LinearLayout root,
            AppCompatTextView rewardBottomSheetTitle,
            MaterialButton rewardBottomSheetEmail,
            MaterialButton rewardBottomSheetPassword,
            MaterialButton rewardBottomSheetDownload) {
        this.root = root;
        this.rewardBottomSheetTitle = rewardBottomSheetTitle;
        this.rewardBottomSheetEmail = rewardBottomSheetEmail;
        this.rewardBottomSheetPassword = rewardBottomSheetPassword;
        this.rewardBottomSheetDownload = rewardBottomSheetDownload;
    }

    public final LinearLayout root;

    public final AppCompatTextView rewardBottomSheetTitle;

    public final MaterialButton rewardBottomSheetEmail;

    public final MaterialButton rewardBottomSheetPassword;

    public final MaterialButton rewardBottomSheetDownload;

    /**
     * Throws naming the first required ID that is missing.
     */
    public static RewardBottomSheetBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the view comes back detached, and the caller
        // has to add root wherever the sheet is shown.
        View view = inflater.inflate(R.layout.reward_bottom_sheet, null, false);
        // The order here fixes the casts below: views[0] is the title and views[1..3] are the
        // email, password and download buttons.
        int[] ids = {R.id.reward_bottom_sheet_title, R.id.reward_bottom_sheet_email, R.id.reward_bottom_sheet_password, R.id.reward_bottom_sheet_download};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the full "package:id/name" form. Nothing is returned once
                // any lookup fails.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The casts assume the layout root is a LinearLayout and the children have these widget
        // types; a layout that changes them throws ClassCastException here.
        return new RewardBottomSheetBinding((LinearLayout) view, (AppCompatTextView) views[0],
                (MaterialButton) views[1], (MaterialButton) views[2], (MaterialButton) views[3]);
    }
}
