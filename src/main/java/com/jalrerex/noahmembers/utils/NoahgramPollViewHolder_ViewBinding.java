/*
 * Extends the feed item binding with the poll views of a NoahgramPollViewHolder: a question, a
 * poll container and six answer rows. Each row has a layout, a progress bar, an answer text, an
 * image and a percentage text. The constructor first lets the base binding fill the shared feed
 * fields, then looks up the poll ids. unbind clears the poll fields first and then delegates to
 * the base unbind for the rest.
 */
package com.jalrerex.noahmembers.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalrerex.noahmembers.R;

public class NoahgramPollViewHolder_ViewBinding extends NoahGramViewHolder_ViewBinding {
    /**
     * This reference is separate from the base class's private target, so each class tracks its
     * own release state while both point at the same holder object.
     */
    private NoahgramPollViewHolder target;

    @UiThread
    public NoahgramPollViewHolder_ViewBinding(NoahgramPollViewHolder target, View source) {
        // The base constructor runs first and binds all the shared feed views. A poll layout must
        // therefore also hold every id that base binding requires, or construction fails there
        // before any poll view is looked up.
        super(target, source);
        this.target = target;
        target.question = Utils.findRequiredViewAsType(source, R.id.poll_question, "field 'question'", TextView.class);
        target.pollLayout = Utils.findRequiredViewAsType(source, R.id.poll_layout, "field 'pollLayout'", RelativeLayout.class);
        // All six answer rows, with their bars, texts, images and percentage labels, are required
        // lookups, so a poll layout must contain views for all six slots.
        target.ans1Layout = Utils.findRequiredViewAsType(source, R.id.ans1_layout, "field 'ans1Layout'", LinearLayout.class);
        target.ans2Layout = Utils.findRequiredViewAsType(source, R.id.ans2_layout, "field 'ans2Layout'", LinearLayout.class);
        target.ans3Layout = Utils.findRequiredViewAsType(source, R.id.ans3_layout, "field 'ans3Layout'", LinearLayout.class);
        target.ans4Layout = Utils.findRequiredViewAsType(source, R.id.ans4_layout, "field 'ans4Layout'", LinearLayout.class);
        target.ans5Layout = Utils.findRequiredViewAsType(source, R.id.ans5_layout, "field 'ans5Layout'", LinearLayout.class);
        target.ans6Layout = Utils.findRequiredViewAsType(source, R.id.ans6_layout, "field 'ans6Layout'", LinearLayout.class);
        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'progressBar1'", ProgressBar.class);
        target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'progressBar2'", ProgressBar.class);
        target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar3, "field 'progressBar3'", ProgressBar.class);
        target.progressBar4 = Utils.findRequiredViewAsType(source, R.id.progress_bar4, "field 'progressBar4'", ProgressBar.class);
        target.progressBar5 = Utils.findRequiredViewAsType(source, R.id.progress_bar5, "field 'progressBar5'", ProgressBar.class);
        target.progressBar6 = Utils.findRequiredViewAsType(source, R.id.progress_bar6, "field 'progressBar6'", ProgressBar.class);
        target.ans1 = Utils.findRequiredViewAsType(source, R.id.poll_ans1, "field 'ans1'", TextView.class);
        target.ans2 = Utils.findRequiredViewAsType(source, R.id.poll_ans2, "field 'ans2'", TextView.class);
        target.ans3 = Utils.findRequiredViewAsType(source, R.id.poll_ans3, "field 'ans3'", TextView.class);
        target.ans4 = Utils.findRequiredViewAsType(source, R.id.poll_ans4, "field 'ans4'", TextView.class);
        target.ans5 = Utils.findRequiredViewAsType(source, R.id.poll_ans5, "field 'ans5'", TextView.class);
        target.ans6 = Utils.findRequiredViewAsType(source, R.id.poll_ans6, "field 'ans6'", TextView.class);
        target.ans1ImageView = Utils.findRequiredViewAsType(source, R.id.ans1_image, "field 'ans1ImageView'", ImageView.class);
        target.ans2ImageView = Utils.findRequiredViewAsType(source, R.id.ans2_image, "field 'ans2ImageView'", ImageView.class);
        target.ans3ImageView = Utils.findRequiredViewAsType(source, R.id.ans3_image, "field 'ans3ImageView'", ImageView.class);
        target.ans4ImageView = Utils.findRequiredViewAsType(source, R.id.ans4_image, "field 'ans4ImageView'", ImageView.class);
        target.ans5ImageView = Utils.findRequiredViewAsType(source, R.id.ans5_image, "field 'ans5ImageView'", ImageView.class);
        target.ans6ImageView = Utils.findRequiredViewAsType(source, R.id.ans6_image, "field 'ans6ImageView'", ImageView.class);
        target.ans1PercText = Utils.findRequiredViewAsType(source, R.id.ans1_percentage, "field 'ans1PercText'", TextView.class);
        target.ans2PercText = Utils.findRequiredViewAsType(source, R.id.ans2_percentage, "field 'ans2PercText'", TextView.class);
        target.ans3PercText = Utils.findRequiredViewAsType(source, R.id.ans3_percentage, "field 'ans3PercText'", TextView.class);
        target.ans4PercText = Utils.findRequiredViewAsType(source, R.id.ans4_percentage, "field 'ans4PercText'", TextView.class);
        target.ans5PercText = Utils.findRequiredViewAsType(source, R.id.ans5_percentage, "field 'ans5PercText'", TextView.class);
        target.ans6PercText = Utils.findRequiredViewAsType(source, R.id.ans6_percentage, "field 'ans6PercText'", TextView.class);
    }

    @Override
    public void unbind() {
        NoahgramPollViewHolder target = this.target;
        // A repeated call throws here, from this class's own check, before it reaches the base
        // unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this reference first still lets the base unbind, reached at the end, find its
        // own target set and clear the shared fields.
        this.target = null;
        // Fields are cleared in the same order they were bound, covering all 32 poll fields before
        // the base ones.
        target.question = null;
        target.pollLayout = null;
        target.ans1Layout = null;
        target.ans2Layout = null;
        target.ans3Layout = null;
        target.ans4Layout = null;
        target.ans5Layout = null;
        target.ans6Layout = null;
        target.progressBar1 = null;
        target.progressBar2 = null;
        target.progressBar3 = null;
        target.progressBar4 = null;
        target.progressBar5 = null;
        target.progressBar6 = null;
        target.ans1 = null;
        target.ans2 = null;
        target.ans3 = null;
        target.ans4 = null;
        target.ans5 = null;
        target.ans6 = null;
        target.ans1ImageView = null;
        target.ans2ImageView = null;
        target.ans3ImageView = null;
        target.ans4ImageView = null;
        target.ans5ImageView = null;
        target.ans6ImageView = null;
        target.ans1PercText = null;
        target.ans2PercText = null;
        target.ans3PercText = null;
        target.ans4PercText = null;
        target.ans5PercText = null;
        target.ans6PercText = null;
        // Called last so the base clears the feed fields and its own target. Skipping it would
        // leave the holder pointing at every shared view.
        super.unbind();
    }
}
