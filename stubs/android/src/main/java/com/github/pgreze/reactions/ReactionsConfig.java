// Stand-in for ReactionsConfig of android-reactions (com.github.pgreze), which no registry serves.
// The reactions a ReactionPopup offers, as drawable resources in order.
package com.github.pgreze.reactions;

public class ReactionsConfig {

    final int[] reactions;

    ReactionsConfig(int[] reactions) {
        this.reactions = reactions;
    }
}
