// Stand-in for ReactionsConfigBuilder of android-reactions (com.github.pgreze), which no registry
// serves. Builds the ReactionsConfig of a ReactionPopup.
package com.github.pgreze.reactions;

import android.content.Context;

public class ReactionsConfigBuilder {

    private int[] reactions = new int[0];

    public ReactionsConfigBuilder(Context context) {
    }

    /** The reactions' drawable resources, in the order their positions are reported. */
    public ReactionsConfigBuilder withReactions(int[] reactions) {
        this.reactions = reactions.clone();
        return this;
    }

    public ReactionsConfig build() {
        return new ReactionsConfig(reactions);
    }
}
