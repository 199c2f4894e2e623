// Stand-in for the reaction listener of android-reactions (com.github.pgreze), which no registry
// serves. Told the position of the picked reaction; returning true closes the popup.
package com.github.pgreze.reactions;

public interface ReactionSelectedListener {
    boolean invoke(int position);
}
