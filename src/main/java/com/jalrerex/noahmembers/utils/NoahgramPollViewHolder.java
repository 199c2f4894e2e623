/*
 * Shows a post's poll and sends the user's vote. bind picks one of two states. If the post holds
 * per-answer results, it shows bars, percent labels and a check on the recorded answer. Otherwise
 * it shows a voting state with an empty circle on each answer. Tapping an answer while the post
 * has no recorded vote calls postData, which posts the choice behind a progress dialog. On a
 * success reply, postData fills the bars, stores the results and the chosen answer on the post,
 * then calls OnCallBack.updatePollView. Answer n maps to results index n-1 and to the string
 * "answer" plus n. The host context must be an Activity that implements OnCallBack.
 */
package com.jalrerex.noahmembers.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NoahGramAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.NoahGramPost;
import com.jalrerex.noahmembers.models.NoahgramPoll;
import com.jalrerex.noahmembers.models.PollResultAnsObj;
import com.jalrerex.noahmembers.models.PollResults;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View holder for poll posts. Fields such as gson, dBHelper and the media views it hides come from
 * NoahGramViewHolder. Each group of four bound views below forms one answer slot, and slots run
 * from 1 to 6.
 */
public class NoahgramPollViewHolder extends NoahGramViewHolder {

    /**
     * Tag for every Log call here. It comes from the class's simple name, so it follows a rename.
     */
    public static final String TAG = NoahgramPollViewHolder.class.getSimpleName();
    /**
     * Outer container for the question and all six answer rows. It stays hidden unless bind finds
     * results or a poll with a positive id. These annotated fields must already be bound when
     * super(itemView) returns, because the constructor sets pollLayout's visibility right after
     * it.
     */
    @BindView(R.id.pollLayout)
    RelativeLayout pollLayout;
    /**
     * Bar n fills with the percentage of answer n. It is hidden in the voting state and shows a
     * value only once results exist, whether they come from the post or from a vote reply.
     */
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;
    @BindView(R.id.progressBar3)
    ProgressBar progressBar3;
    @BindView(R.id.progressBar4)
    ProgressBar progressBar4;
    @BindView(R.id.progressBar5)
    ProgressBar progressBar5;
    @BindView(R.id.progressBar6)
    ProgressBar progressBar6;
    /**
     * Holds the poll question. Every path that shows the poll sets it, so an earlier post's
     * question is never left showing.
     */
    @BindView(R.id.question)
    TextView question;
    /**
     * Text of answer 1. Slots 2 to 6 repeat the same four views: the answer text, the percent
     * label, the marker image and the row layout that takes the click.
     */
    @BindView(R.id.ans1)
    TextView ans1;
    /**
     * Shows the answer's percentage with a percent sign appended. It is hidden in the voting
     * state.
     */
    @BindView(R.id.ans1PercText)
    TextView ans1PercText;
    /**
     * Marker for answer 1. It shows the circle drawable while voting and the poll_check drawable
     * when this is the recorded or just-chosen answer. It is gone for the other answers once
     * results show.
     */
    @BindView(R.id.ans1ImageView)
    ImageView ans1ImageView;
    /**
     * Row for answer 1 and the click target that votes "answer1". It is hidden whenever the poll's
     * answer 1 text is empty.
     */
    @BindView(R.id.ans1Layout)
    LinearLayout ans1Layout;
    @BindView(R.id.ans2)
    TextView ans2;
    @BindView(R.id.ans2PercText)
    TextView ans2PercText;
    @BindView(R.id.ans2ImageView)
    ImageView ans2ImageView;
    @BindView(R.id.ans2Layout)
    LinearLayout ans2Layout;
    @BindView(R.id.ans3)
    TextView ans3;
    @BindView(R.id.ans3PercText)
    TextView ans3PercText;
    @BindView(R.id.ans3ImageView)
    ImageView ans3ImageView;
    @BindView(R.id.ans3Layout)
    LinearLayout ans3Layout;
    @BindView(R.id.ans4)
    TextView ans4;
    @BindView(R.id.ans4PercText)
    TextView ans4PercText;
    @BindView(R.id.ans4ImageView)
    ImageView ans4ImageView;
    @BindView(R.id.ans4Layout)
    LinearLayout ans4Layout;
    @BindView(R.id.ans5)
    TextView ans5;
    @BindView(R.id.ans5PercText)
    TextView ans5PercText;
    @BindView(R.id.ans5ImageView)
    ImageView ans5ImageView;
    @BindView(R.id.ans5Layout)
    LinearLayout ans5Layout;
    @BindView(R.id.ans6)
    TextView ans6;
    @BindView(R.id.ans6PercText)
    TextView ans6PercText;
    @BindView(R.id.ans6ImageView)
    ImageView ans6ImageView;
    /**
     * Last answer slot. Both bind and postData read only answer1 to answer6, so these six rows are
     * all a poll can fill.
     */
    @BindView(R.id.ans6Layout)
    LinearLayout ans6Layout;

    /**
     * The host context, cast to OnCallBack in the constructor. postData calls it after a success
     * reply, passing the post's id.
     */
    OnCallBack callback;
    /**
     * Results parsed from the latest vote reply, in answer order. postData replaces it with a
     * fresh list on each reply before handing it to the post's PollResults.
     */
    List<PollResultAnsObj> pollResultAnsObjs = new ArrayList<>();

    /**
     * Hides the inherited media, like, share, comment and throwback views, then captures the host
     * callback. It throws if the context lacks OnCallBack, so a wrong host fails when the holder
     * is created rather than on the first vote.
     */
    NoahgramPollViewHolder(final View itemView) {
        super(itemView);
        // This holder shows only a poll, so the parent's other content is hidden once here. bind
        // re-hides only pollLayout, commentLayout, the two throwback layouts and relLayout2.
        carouselView.setVisibility(View.GONE);
        youtubeView.setVisibility(View.GONE);
        youtubeThumbContainer.setVisibility(View.GONE);
        heartLayout.setVisibility(View.GONE);
        comment.setVisibility(View.GONE);
        likes.setVisibility(View.GONE);
        singlePostImage.setVisibility(View.GONE);
        sharePost.setVisibility(View.GONE);
        // Stays gone until bind finds a poll to show.
        pollLayout.setVisibility(View.GONE);
        commentLayout.setVisibility(View.GONE);
        throwBackPostLayout.setVisibility(View.GONE);
        throwbackShareLayout.setVisibility(View.GONE);
        relLayout2.setVisibility(View.GONE);

        // The row's context is the host and must implement OnCallBack. postData also casts this
        // same context to Activity, so the host must be both.
        if (itemView.getContext() instanceof OnCallBack) {
            callback = (OnCallBack) itemView.getContext();
        } else {
            throw new RuntimeException(itemView.getContext().toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Redraws the poll for item through one of three paths. The first runs when the post's
     * PollResults list is non-empty. The second runs when PollResults exists, its list is null and
     * the poll id is above 0. The third runs when there is no PollResults and the poll id is above
     * 0. Every other case leaves the poll hidden. Click listeners are set last on every path.
     */
    @Override
    public void bind(final NoahGramAdapter adapter, final NoahGramPost item, List<Object> payloads,
                     int pos, final int th_id, int poll_id, final int sp_id, final boolean isRecyclerviewScrolling) {
        // The parent bind runs first, so the hides that follow override any visibility it sets on
        // these shared layouts.
        super.bind(adapter, item, payloads, pos, th_id, poll_id, sp_id, isRecyclerviewScrolling);

        // Everything starts hidden, so a holder bound earlier to another post keeps none of its
        // old rows. Each path below re-shows only what it needs.
        pollLayout.setVisibility(View.GONE);
        commentLayout.setVisibility(View.GONE);
        throwbackShareLayout.setVisibility(View.GONE);
        throwBackPostLayout.setVisibility(View.GONE);
        relLayout2.setVisibility(View.GONE);
        // All six rows start hidden. A row reappears only when its answer text is non-empty and,
        // in the results state, its index is in the list.
        ans1Layout.setVisibility(View.GONE);
        ans2Layout.setVisibility(View.GONE);
        ans3Layout.setVisibility(View.GONE);
        ans4Layout.setVisibility(View.GONE);
        ans5Layout.setVisibility(View.GONE);
        ans6Layout.setVisibility(View.GONE);
        NoahgramPoll noahgramPoll;
        // A non-null PollResults whose list is non-empty selects the results state, whatever the
        // poll id is.
        if (item.getPollResults() != null) {
            if (item.getPollResults().getPollResultAnsObjList() != null) {
                // A non-null but empty list shows nothing. The else-if further down belongs to the
                // null-list check, not to this size check.
                if (item.getPollResults().getPollResultAnsObjList().size() > 0) {
                    // Poll already answered: show results
                    pollLayout.setVisibility(View.VISIBLE);
                    // The poll takes the place of the single image in this row.
                    singlePostImage.setVisibility(View.GONE);
                    PollResults pollResults = item.getPollResults();
                    // The results state takes the question and answer texts from the poll itself.
                    // The result entries supply only the percentages.
                    noahgramPoll = item.getNoahgramPoll();

                    // An empty question clears the text view.
                    if (!noahgramPoll.getQuestion().equals("")) {
                        question.setText(noahgramPoll.getQuestion());
                    } else {
                        question.setText("");
                    }

                    // Repeats, on the same list, the checks made just above.
                    if (pollResults.getPollResultAnsObjList() != null) {
                        if (pollResults.getPollResultAnsObjList().size() > 0) {
                            // The body reads fixed indexes 0 to 5 and never uses i, so every pass
                            // draws the same rows with the same values. With 3 entries, rows 1 to
                            // 3 end up exactly as after one pass.
                            for (int i = 0; i < pollResults.getPollResultAnsObjList().size(); i++) {
                                // Index i of the results list belongs to answer i+1, so 0 is ans1
                                // and 5 is ans6. The reads below go up to index 5 and skip any
                                // index past the end of the list.
                                if (pollResults.getPollResultAnsObjList().get(0) != null) {
                                    // Index 0 needs no size guard, because the list is already
                                    // known to hold at least one entry.
                                    PollResultAnsObj pollResultAnsObj = pollResults.getPollResultAnsObjList().get(0);
                                    // An empty answer text hides the row even when a result exists
                                    // for it. A row shows only when both the result and the text
                                    // are present.
                                    if (!noahgramPoll.getAns1().equals("")) {
                                        ans1Layout.setVisibility(View.VISIBLE);
                                        progressBar1.setVisibility(View.VISIBLE);
                                        // The bar is set to 0 and then to the percentage cast to
                                        // int, since setProgress takes an int. A percentage of 40
                                        // fills the bar to 40 of its maximum.
                                        progressBar1.setProgress(0);
                                        progressBar1.setProgress((int) pollResultAnsObj.getPercentage());
                                        ans1PercText.setVisibility(View.VISIBLE);
                                        // The label shows the percentage as stored, with "%"
                                        // appended. It is not the int value given to the bar.
                                        ans1PercText.setText(pollResultAnsObj.getPercentage() + "%");
                                        // The post's vote marker uses the same "answer1" to
                                        // "answer6" strings that the click handlers send and
                                        // postData stores. Only the matching row gets the check.
                                        if (item.getIsVotedForPoll().equals("answer1")) {
                                            ans1ImageView.setVisibility(View.VISIBLE);
                                            ans1ImageView.setImageResource(R.drawable.poll_check);
                                        } else {
                                            // Every other answer loses its marker, so no circle
                                            // from the voting state is left showing.
                                            ans1ImageView.setVisibility(View.GONE);
                                        }
                                        ans1Layout.setVisibility(View.VISIBLE);
                                        ans1.setText(noahgramPoll.getAns1());
                                    } else {
                                        // An empty answer 1 text keeps its row hidden.
                                        ans1Layout.setVisibility(View.GONE);
                                    }
                                }
                                // Each later index is guarded by the list size. With 2 entries,
                                // indexes 2 to 5 are skipped and rows 3 to 6 stay hidden from the
                                // reset above, whatever the poll's answer texts are.
                                if (pollResults.getPollResultAnsObjList().size() > 1 && pollResults.getPollResultAnsObjList().get(1) != null) {
                                    PollResultAnsObj pollResultAnsObj1 = pollResults.getPollResultAnsObjList().get(1);
                                    if (!noahgramPoll.getAns2().equals("")) {
                                        ans2Layout.setVisibility(View.VISIBLE);
                                        progressBar2.setVisibility(View.VISIBLE);
                                        progressBar2.setProgress(0);
                                        progressBar2.setProgress((int) pollResultAnsObj1.getPercentage());

                                        ans2PercText.setVisibility(View.VISIBLE);
                                        ans2PercText.setText(pollResultAnsObj1.getPercentage() + "%");

                                        // The check goes only on answer 2 when the post's marker
                                        // is "answer2".
                                        if (item.getIsVotedForPoll().equals("answer2")) {
                                            ans2ImageView.setVisibility(View.VISIBLE);
                                            ans2ImageView.setImageResource(R.drawable.poll_check);
                                        } else {
                                            ans2ImageView.setVisibility(View.GONE);
                                        }

                                        ans2.setText(noahgramPoll.getAns2());
                                    } else {
                                        ans2Layout.setVisibility(View.GONE);
                                    }
                                }
                                // Answer 3 is read from index 2 and shows only when the list holds
                                // at least 3 entries.
                                if (pollResults.getPollResultAnsObjList().size() > 2 && pollResults.getPollResultAnsObjList().get(2) != null) {
                                    PollResultAnsObj pollResultAnsObj2 = pollResults.getPollResultAnsObjList().get(2);
                                    if (!noahgramPoll.getAns3().equals("")) {
                                        ans3Layout.setVisibility(View.VISIBLE);

                                        progressBar3.setVisibility(View.VISIBLE);
                                        progressBar3.setProgress(0);
                                        progressBar3.setProgress((int) pollResultAnsObj2.getPercentage());
                                        ans3PercText.setVisibility(View.VISIBLE);
                                        ans3PercText.setText(pollResultAnsObj2.getPercentage() + "%");

                                        if (item.getIsVotedForPoll().equals("answer3")) {
                                            ans3ImageView.setVisibility(View.VISIBLE);
                                            ans3ImageView.setImageResource(R.drawable.poll_check);
                                        } else {
                                            ans3ImageView.setVisibility(View.GONE);
                                        }

                                        ans3.setText(noahgramPoll.getAns3());
                                    } else {
                                        ans3Layout.setVisibility(View.GONE);
                                    }
                                }
                                // Answer 4 is read from index 3 and shows only when the list holds
                                // at least 4 entries.
                                if (pollResults.getPollResultAnsObjList().size() > 3 && pollResults.getPollResultAnsObjList().get(3) != null) {
                                    PollResultAnsObj pollResultAnsObj3 = pollResults.getPollResultAnsObjList().get(3);
                                    if (!noahgramPoll.getAns4().equals("")) {
                                        ans4Layout.setVisibility(View.VISIBLE);

                                        progressBar4.setVisibility(View.VISIBLE);
                                        progressBar4.setProgress(0);
                                        progressBar4.setProgress((int) pollResultAnsObj3.getPercentage());

                                        ans4PercText.setVisibility(View.VISIBLE);
                                        ans4PercText.setText(pollResultAnsObj3.getPercentage() + "%");

                                        if (item.getIsVotedForPoll().equals("answer4")) {
                                            ans4ImageView.setVisibility(View.VISIBLE);
                                            ans4ImageView.setImageResource(R.drawable.poll_check);
                                        } else {
                                            ans4ImageView.setVisibility(View.GONE);
                                        }

                                        ans4.setText(noahgramPoll.getAns4());
                                    } else {
                                        ans4Layout.setVisibility(View.GONE);
                                    }
                                }
                                // Answer 5 is read from index 4.
                                if (pollResults.getPollResultAnsObjList().size() > 4 && pollResults.getPollResultAnsObjList().get(4) != null) {
                                    PollResultAnsObj pollResultAnsObj4 = pollResults.getPollResultAnsObjList().get(4);
                                    if (!noahgramPoll.getAns5().equals("")) {
                                        ans5Layout.setVisibility(View.VISIBLE);

                                        progressBar5.setVisibility(View.VISIBLE);
                                        progressBar5.setProgress(0);
                                        progressBar5.setProgress((int) pollResultAnsObj4.getPercentage());

                                        ans5PercText.setVisibility(View.VISIBLE);
                                        ans5PercText.setText(pollResultAnsObj4.getPercentage() + "%");

                                        if (item.getIsVotedForPoll().equals("answer5")) {
                                            ans5ImageView.setVisibility(View.VISIBLE);
                                            ans5ImageView.setImageResource(R.drawable.poll_check);
                                        } else {
                                            ans5ImageView.setVisibility(View.GONE);
                                        }

                                        ans5.setText(noahgramPoll.getAns5());
                                    } else {
                                        ans5Layout.setVisibility(View.GONE);
                                    }
                                }
                                // Answer 6 is read from index 5, the last index used. Any entries
                                // past it are never drawn.
                                if (pollResults.getPollResultAnsObjList().size() > 5 && pollResults.getPollResultAnsObjList().get(5) != null) {
                                    PollResultAnsObj pollResultAnsObj5 = pollResults.getPollResultAnsObjList().get(5);
                                    if (!noahgramPoll.getAns6().equals("")) {
                                        ans6Layout.setVisibility(View.VISIBLE);

                                        progressBar6.setVisibility(View.VISIBLE);
                                        progressBar6.setProgress(0);
                                        progressBar6.setProgress((int) pollResultAnsObj5.getPercentage());

                                        ans6PercText.setVisibility(View.VISIBLE);
                                        ans6PercText.setText(pollResultAnsObj5.getPercentage() + "%");

                                        if (item.getIsVotedForPoll().equals("answer6")) {
                                            ans6ImageView.setVisibility(View.VISIBLE);
                                            ans6ImageView.setImageResource(R.drawable.poll_check);
                                        } else {
                                            ans6ImageView.setVisibility(View.GONE);
                                        }

                                        ans6.setText(noahgramPoll.getAns6());
                                    } else {
                                        ans6Layout.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (item.getNoahgramPoll() != null) {
                // Reached when PollResults exists but its list is null. Only a poll with an id
                // above 0 is shown, in the voting state with no bars or percentages.
                if (item.getNoahgramPoll().getId() > 0) {

                    pollLayout.setVisibility(View.VISIBLE);
                    singlePostImage.setVisibility(View.GONE);
                    // Logs the post id, so this path can be told apart in the log from the branch
                    // further down.
                    Log.d(TAG, "bind:insode:list null: " + item.getId());
                    noahgramPoll = item.getNoahgramPoll();

                    // An empty question sets blank text, as in the results state.
                    if (!noahgramPoll.getQuestion().equals("")) {
                        question.setText(noahgramPoll.getQuestion());
                    } else {
                        question.setText("");
                    }

                    // In the voting state each non-empty answer gets a circle marker. The bar and
                    // percent label are hidden, so nothing from a results bind shows through.
                    if (!noahgramPoll.getAns1().equals("")) {
                        ans1Layout.setVisibility(View.VISIBLE);
                        ans1ImageView.setVisibility(View.VISIBLE);
                        ans1ImageView.setImageResource(R.drawable.circle);
                        // The bar is hidden rather than set to 0, so no empty track shows before a
                        // vote.
                        progressBar1.setVisibility(View.GONE);
                        ans1PercText.setVisibility(View.GONE);
                        ans1.setText(noahgramPoll.getAns1());
                    } else {
                        ans1Layout.setVisibility(View.GONE);
                    }
                    // Answer 2 sets the same views as answer 1 in a different order. Since none
                    // depend on each other, the result is the same.
                    if (!noahgramPoll.getAns2().equals("")) {
                        ans2Layout.setVisibility(View.VISIBLE);
                        ans2.setText(noahgramPoll.getAns2());
                        ans2ImageView.setVisibility(View.VISIBLE);
                        ans2ImageView.setImageResource(R.drawable.circle);
                        progressBar2.setVisibility(View.GONE);
                        ans2PercText.setVisibility(View.GONE);
                    } else {
                        ans2Layout.setVisibility(View.GONE);
                    }
                    if (!noahgramPoll.getAns3().equals("")) {
                        ans3Layout.setVisibility(View.VISIBLE);
                        ans3ImageView.setVisibility(View.VISIBLE);
                        ans3ImageView.setImageResource(R.drawable.circle);
                        progressBar3.setVisibility(View.GONE);
                        ans3.setText(noahgramPoll.getAns3());
                        ans3PercText.setVisibility(View.GONE);
                    } else {
                        ans3Layout.setVisibility(View.GONE);
                    }
                    if (!noahgramPoll.getAns4().equals("")) {
                        ans4Layout.setVisibility(View.VISIBLE);
                        ans4ImageView.setVisibility(View.VISIBLE);
                        ans4ImageView.setImageResource(R.drawable.circle);
                        progressBar4.setVisibility(View.GONE);
                        ans4.setText(noahgramPoll.getAns4());
                        ans4PercText.setVisibility(View.GONE);
                    } else {
                        ans4Layout.setVisibility(View.GONE);
                    }
                    if (!noahgramPoll.getAns5().equals("")) {
                        ans5Layout.setVisibility(View.VISIBLE);
                        ans5ImageView.setVisibility(View.VISIBLE);
                        ans5ImageView.setImageResource(R.drawable.circle);
                        progressBar5.setVisibility(View.GONE);
                        ans5.setText(noahgramPoll.getAns5());
                        ans5PercText.setVisibility(View.GONE);
                    } else {
                        ans5Layout.setVisibility(View.GONE);
                    }
                    // Answer 6 is the last slot shown in the voting state.
                    if (!noahgramPoll.getAns6().equals("")) {
                        ans6Layout.setVisibility(View.VISIBLE);
                        ans6ImageView.setVisibility(View.VISIBLE);
                        ans6ImageView.setImageResource(R.drawable.circle);
                        progressBar6.setVisibility(View.GONE);
                        ans6.setText(noahgramPoll.getAns6());
                        ans6PercText.setVisibility(View.GONE);
                    } else {
                        ans6Layout.setVisibility(View.GONE);
                    }
                }
            }
        } else if (item.getNoahgramPoll() != null) {
            // Reached when the post has no PollResults at all. It draws the same voting state as
            // the branch above, again only when the poll id is above 0.
            if (item.getNoahgramPoll().getId() > 0) {

                pollLayout.setVisibility(View.VISIBLE);
                singlePostImage.setVisibility(View.GONE);
                // Its log text differs from the other voting branch, so the two paths can be told
                // apart.
                Log.d(TAG, "bind:insode: " + item.getId());
                noahgramPoll = item.getNoahgramPoll();

                // A blank question is set explicitly, so text from an earlier bind never remains.
                if (!noahgramPoll.getQuestion().equals("")) {
                    question.setText(noahgramPoll.getQuestion());
                } else {
                    question.setText("");
                }

                // Each non-empty answer gets a circle and neither a bar nor a label. An empty
                // answer text hides its row.
                if (!noahgramPoll.getAns1().equals("")) {
                    ans1Layout.setVisibility(View.VISIBLE);
                    ans1ImageView.setVisibility(View.VISIBLE);
                    ans1ImageView.setImageResource(R.drawable.circle);
                    progressBar1.setVisibility(View.GONE);
                    ans1.setText(noahgramPoll.getAns1());
                    ans1PercText.setVisibility(View.GONE);
                } else {
                    ans1Layout.setVisibility(View.GONE);
                }
                if (!noahgramPoll.getAns2().equals("")) {
                    ans2Layout.setVisibility(View.VISIBLE);
                    ans2ImageView.setVisibility(View.VISIBLE);
                    ans2ImageView.setImageResource(R.drawable.circle);
                    progressBar2.setVisibility(View.GONE);
                    ans2.setText(noahgramPoll.getAns2());
                    ans2PercText.setVisibility(View.GONE);
                } else {
                    ans2Layout.setVisibility(View.GONE);
                }
                if (!noahgramPoll.getAns3().equals("")) {
                    ans3Layout.setVisibility(View.VISIBLE);
                    ans3ImageView.setVisibility(View.VISIBLE);
                    ans3ImageView.setImageResource(R.drawable.circle);
                    progressBar3.setVisibility(View.GONE);
                    ans3.setText(noahgramPoll.getAns3());
                    ans3PercText.setVisibility(View.GONE);
                } else {
                    ans3Layout.setVisibility(View.GONE);
                }
                if (!noahgramPoll.getAns4().equals("")) {
                    ans4Layout.setVisibility(View.VISIBLE);
                    ans4ImageView.setVisibility(View.VISIBLE);
                    ans4ImageView.setImageResource(R.drawable.circle);
                    progressBar4.setVisibility(View.GONE);
                    ans4.setText(noahgramPoll.getAns4());
                    ans4PercText.setVisibility(View.GONE);
                } else {
                    ans4Layout.setVisibility(View.GONE);
                }
                if (!noahgramPoll.getAns5().equals("")) {
                    ans5Layout.setVisibility(View.VISIBLE);
                    ans5ImageView.setVisibility(View.VISIBLE);
                    ans5ImageView.setImageResource(R.drawable.circle);
                    progressBar5.setVisibility(View.GONE);
                    ans5.setText(noahgramPoll.getAns5());
                    ans5PercText.setVisibility(View.GONE);
                } else {
                    ans5Layout.setVisibility(View.GONE);
                }
                if (!noahgramPoll.getAns6().equals("")) {
                    ans6Layout.setVisibility(View.VISIBLE);
                    ans6ImageView.setVisibility(View.VISIBLE);
                    ans6ImageView.setImageResource(R.drawable.circle);
                    progressBar6.setVisibility(View.GONE);
                    ans6.setText(noahgramPoll.getAns6());
                    ans6PercText.setVisibility(View.GONE);
                } else {
                    ans6Layout.setVisibility(View.GONE);
                }
            }
        }

        // Listeners are set on every bind, even when the poll stays hidden. They capture this
        // item, so a tap always acts on the post bound last.
        ans1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a post whose vote marker is the empty string can vote. postData sets the
                // marker after a success reply, and from then on taps on the rows do nothing.
                if (item.getIsVotedForPoll().equals("")) {
                    // Sends the answer key and its 1-based slot. The slot decides which row gets
                    // the check when the reply arrives.
                    postData(item, "answer1", 1);
                }
            }
        });
        ans2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getIsVotedForPoll().equals("")) {
                    postData(item, "answer2", 2);
                }
            }
        });
        ans3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getIsVotedForPoll().equals("")) {
                    postData(item, "answer3", 3);
                }
            }
        });
        ans4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getIsVotedForPoll().equals("")) {
                    postData(item, "answer4", 4);
                }
            }
        });
        ans5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getIsVotedForPoll().equals("")) {
                    postData(item, "answer5", 5);
                }
            }
        });
        ans6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getIsVotedForPoll().equals("")) {
                    postData(item, "answer6", 6);
                }
            }
        });
    }

    /**
     * Posts the chosen answer for the post's poll and draws the returned results. answer is the
     * key sent to the server and ansView is the 1-based slot it belongs to. With no connection it
     * only shows a toast. It must run on the main thread, because it builds and shows a dialog
     * directly.
     */
    private void postData(final NoahGramPost post, String answer, final int ansView) {
        // Checks connectivity first, so no dialog or request starts while offline.
        if (CommonHelper.isNetworkAvailable(itemView.getContext())) {
            ((Activity) itemView.getContext()).runOnUiThread(new Runnable() {
                // Clicks arrive on the main thread, so runOnUiThread runs this at once. It keeps
                // the poll container visible while the vote is in flight.
                @Override
                public void run() {
                    pollLayout.setVisibility(View.VISIBLE);
                }
            });
            // Exceptions raised while building the dialog or the request are only printed.
            try {
                final MaterialDialog progress;
                MaterialDialog.Builder builder = new MaterialDialog.Builder(itemView.getContext());
                builder.title(itemView.getContext().getString(R.string.loading));
                builder.content("Please wait...");
                // An indeterminate spinner, since no progress figure is reported while waiting.
                builder.progress(true, 0);
                builder.progressIndeterminateStyle(true);
                // Shown before the request. Each reply path below dismisses it on the main thread.
                progress = builder.show();
                JSONObject obj = new JSONObject();
                // The body holds the poll's id and the answer key, for example a pollId of 12 with
                // the answer "answer3".
                obj.put("pollId", post.getNoahgramPoll().getId());
                obj.put("answer", answer);
                // Logs the request body through the parent's gson instance.
                Log.d(TAG, "postData: " + gson.toJson(obj));
                // Sent as a POST to the poll-result endpoint through the parent's dBHelper.
                // enqueue returns at once and the reply arrives in the callback.
                dBHelper.formSubmit(itemView.getContext(), "member/poll/result/create", obj, "POST")
                        .enqueue(new Callback() {
                            // Handles network and I/O failures. OkHttp calls this off the main
                            // thread, so the dismiss and the toast are posted to it.
                            @Override
                            public void onFailure(okhttp3.Call call, IOException e) {
                                ((Activity) itemView.getContext()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.dismiss();
                                        // Every I/O failure shows the no-connection message,
                                        // whatever its cause.
                                        Toast.makeText(itemView.getContext(), itemView.getContext().getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            // Reads the whole body as text, parses it as JSON, then does all view
                            // work on the main thread. A read or parse error only dismisses the
                            // dialog.
                            @Override
                            public void onResponse(okhttp3.Call call, Response response) {
                                try {
                                    // The body is consumed here into jStr and cannot be read a
                                    // second time.
                                    final String jStr = response.body().string();
                                    response.body().close();
                                    Log.d(TAG, jStr);
                                    try {
                                        // A reply that isn't valid JSON is printed by the catch
                                        // below, which only dismisses the progress dialog.
                                        final JSONObject jsonObj = new JSONObject(jStr);
                                        ((Activity) itemView.getContext()).runOnUiThread(new Runnable() {
                                            // Runs on the main thread with the parsed reply. From
                                            // here on, views can be touched directly.
                                            @Override
                                            public void run() {
                                                // A failed dismiss is only printed, so the reply is
                                                // still handled.
                                                try {
                                                    progress.dismiss();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    // matches tests the whole string as a pattern, so
                                                    // only a status of exactly "success" counts. A
                                                    // status with a trailing space does not.
                                                    if (jsonObj.getString("status").matches("success")) {
                                                        Log.d(TAG, "run: " + jsonObj.toString());
                                                        try {
                                                            // The results sit under data.pollResults, as objects
                                                            // keyed answer1 to answer6.
                                                            JSONObject objRes = jsonObj.getJSONObject("data");
                                                            JSONObject jsonObject;

                                                            // A fresh list for each reply, so entries from an
                                                            // earlier vote are never mixed in.
                                                            pollResultAnsObjs = new ArrayList<>();
                                                            // Starts empty and gets a list only when at least
                                                            // one answer was parsed.
                                                            PollResults pollResults = new PollResults();
                                                            if (objRes.has("pollResults") && !objRes.isNull("pollResults")) {
                                                                // objRes now points at the pollResults object. The
                                                                // outer data object is not read again.
                                                                objRes = objRes.getJSONObject("pollResults");

                                                                // Each answer key that is present and non-null
                                                                // becomes one entry. An absent key leaves its row as
                                                                // it was.
                                                                if (objRes.has("answer1") && !objRes.isNull("answer1")) {
                                                                    jsonObject = objRes.getJSONObject("answer1");
                                                                    PollResultAnsObj pollResultAnsObj = new PollResultAnsObj();
                                                                    // Every field is optional. A missing or null field
                                                                    // leaves the entry's default value.
                                                                    if (jsonObject.has("count") && !jsonObject.isNull("count")) {
                                                                        pollResultAnsObj.setCount(jsonObject.getInt("count"));
                                                                    }
                                                                    if (jsonObject.has("pollId") && !jsonObject.isNull("pollId")) {
                                                                        pollResultAnsObj.setPollId(jsonObject.getInt("pollId"));
                                                                    }
                                                                    if (jsonObject.has("totalCount") && !jsonObject.isNull("totalCount")) {
                                                                        pollResultAnsObj.setTotalCount(jsonObject.getInt("totalCount"));
                                                                    }
                                                                    if (jsonObject.has("answer") && !jsonObject.isNull("answer")) {
                                                                        // Only a non-empty answer text is stored on the
                                                                        // entry.
                                                                        if (!jsonObject.getString("answer").equals("") && jsonObject.getString("answer") != null) {
                                                                            pollResultAnsObj.setAns(jsonObject.getString("answer"));
                                                                        }
                                                                    }
                                                                    if (jsonObject.has("percent") && !jsonObject.isNull("percent")) {
                                                                        // getInt reduces a fractional percent to an int, so
                                                                        // 33.7 in the reply becomes 33.
                                                                        pollResultAnsObj.setPercentage(jsonObject.getInt("percent"));
                                                                    }

                                                                    // The bars are drawn from the reply directly, before
                                                                    // the host refresh, so the result shows as soon as
                                                                    // the reply lands.
                                                                    progressBar1.setVisibility(View.VISIBLE);
                                                                    progressBar1.setProgress(0);
                                                                    progressBar1.setProgress((int) pollResultAnsObj.getPercentage());
                                                                    ans1PercText.setVisibility(View.VISIBLE);
                                                                    ans1PercText.setText(pollResultAnsObj.getPercentage() + "%");
                                                                    // Only the tapped slot gets the check and sets the
                                                                    // post's vote marker. Every other parsed slot loses
                                                                    // its marker image.
                                                                    if (ansView == 1) {
                                                                        ans1ImageView.setVisibility(View.VISIBLE);
                                                                        ans1ImageView.setImageResource(R.drawable.poll_check);
                                                                        // From here on, the guard in bind's click handlers
                                                                        // blocks further votes on this post.
                                                                        post.setIsVotedForPoll("answer1");
                                                                    } else {
                                                                        ans1ImageView.setVisibility(View.GONE);
                                                                    }
                                                                    // Inserts at index 0 of the fresh, empty list.
                                                                    pollResultAnsObjs.add(0, pollResultAnsObj);
                                                                }
                                                                if (objRes.has("answer2") && !objRes.isNull("answer2")) {
                                                                    jsonObject = objRes.getJSONObject("answer2");
                                                                    PollResultAnsObj pollResultAnsObj = new PollResultAnsObj();
                                                                    if (jsonObject.has("count") && !jsonObject.isNull("count")) {
                                                                        pollResultAnsObj.setCount(jsonObject.getInt("count"));
                                                                    }
                                                                    if (jsonObject.has("pollId") && !jsonObject.isNull("pollId")) {
                                                                        pollResultAnsObj.setPollId(jsonObject.getInt("pollId"));
                                                                    }
                                                                    if (jsonObject.has("totalCount") && !jsonObject.isNull("totalCount")) {
                                                                        pollResultAnsObj.setTotalCount(jsonObject.getInt("totalCount"));
                                                                    }
                                                                    if (jsonObject.has("answer") && !jsonObject.isNull("answer")) {
                                                                        if (!jsonObject.getString("answer").equals("") && jsonObject.getString("answer") != null) {
                                                                            pollResultAnsObj.setAns(jsonObject.getString("answer"));
                                                                        }
                                                                    }
                                                                    if (jsonObject.has("percent") && !jsonObject.isNull("percent")) {
                                                                        pollResultAnsObj.setPercentage(jsonObject.getInt("percent"));
                                                                    }

                                                                    progressBar2.setVisibility(View.VISIBLE);
                                                                    progressBar2.setProgress(0);
                                                                    progressBar2.setProgress((int) pollResultAnsObj.getPercentage());
                                                                    ans2PercText.setVisibility(View.VISIBLE);
                                                                    ans2PercText.setText(pollResultAnsObj.getPercentage() + "%");
                                                                    if (ansView == 2) {
                                                                        ans2ImageView.setVisibility(View.VISIBLE);
                                                                        ans2ImageView.setImageResource(R.drawable.poll_check);
                                                                        post.setIsVotedForPoll("answer2");
                                                                    } else {
                                                                        ans2ImageView.setVisibility(View.GONE);
                                                                    }
                                                                    // add(1, ...) needs one entry already in the list,
                                                                    // so answer2 is stored only when answer1 came first.
                                                                    // In general, answer n needs answers 1 to n-1.
                                                                    // Otherwise add throws, and the empty catch below
                                                                    // stops parsing, leaving later rows and the post's
                                                                    // results untouched.
                                                                    pollResultAnsObjs.add(1, pollResultAnsObj);
                                                                }
                                                                if (objRes.has("answer3") && !objRes.isNull("answer3")) {
                                                                    jsonObject = objRes.getJSONObject("answer3");
                                                                    PollResultAnsObj pollResultAnsObj = new PollResultAnsObj();
                                                                    if (jsonObject.has("count") && !jsonObject.isNull("count")) {
                                                                        pollResultAnsObj.setCount(jsonObject.getInt("count"));
                                                                    }
                                                                    if (jsonObject.has("pollId") && !jsonObject.isNull("pollId")) {
                                                                        pollResultAnsObj.setPollId(jsonObject.getInt("pollId"));
                                                                    }
                                                                    if (jsonObject.has("totalCount") && !jsonObject.isNull("totalCount")) {
                                                                        pollResultAnsObj.setTotalCount(jsonObject.getInt("totalCount"));
                                                                    }
                                                                    if (jsonObject.has("answer") && !jsonObject.isNull("answer")) {
                                                                        if (!jsonObject.getString("answer").equals("") && jsonObject.getString("answer") != null) {
                                                                            pollResultAnsObj.setAns(jsonObject.getString("answer"));
                                                                        }
                                                                    }
                                                                    if (jsonObject.has("percent") && !jsonObject.isNull("percent")) {
                                                                        pollResultAnsObj.setPercentage(jsonObject.getInt("percent"));
                                                                    }

                                                                    progressBar3.setVisibility(View.VISIBLE);
                                                                    progressBar3.setProgress(0);
                                                                    progressBar3.setProgress((int) pollResultAnsObj.getPercentage());
                                                                    ans3PercText.setVisibility(View.VISIBLE);
                                                                    ans3PercText.setText(pollResultAnsObj.getPercentage() + "%");
                                                                    if (ansView == 3) {
                                                                        ans3ImageView.setVisibility(View.VISIBLE);
                                                                        ans3ImageView.setImageResource(R.drawable.poll_check);
                                                                        post.setIsVotedForPoll("answer3");
                                                                    } else {
                                                                        ans3ImageView.setVisibility(View.GONE);
                                                                    }
                                                                    // Inserts at index 2, which needs answers 1 and 2
                                                                    // before it.
                                                                    pollResultAnsObjs.add(2, pollResultAnsObj);
                                                                }
                                                                if (objRes.has("answer4") && !objRes.isNull("answer4")) {
                                                                    jsonObject = objRes.getJSONObject("answer4");
                                                                    PollResultAnsObj pollResultAnsObj = new PollResultAnsObj();
                                                                    if (jsonObject.has("count") && !jsonObject.isNull("count")) {
                                                                        pollResultAnsObj.setCount(jsonObject.getInt("count"));
                                                                    }
                                                                    if (jsonObject.has("pollId") && !jsonObject.isNull("pollId")) {
                                                                        pollResultAnsObj.setPollId(jsonObject.getInt("pollId"));
                                                                    }
                                                                    if (jsonObject.has("totalCount") && !jsonObject.isNull("totalCount")) {
                                                                        pollResultAnsObj.setTotalCount(jsonObject.getInt("totalCount"));
                                                                    }
                                                                    if (jsonObject.has("answer") && !jsonObject.isNull("answer")) {
                                                                        if (!jsonObject.getString("answer").equals("") && jsonObject.getString("answer") != null) {
                                                                            pollResultAnsObj.setAns(jsonObject.getString("answer"));
                                                                        }
                                                                    }
                                                                    if (jsonObject.has("percent") && !jsonObject.isNull("percent")) {
                                                                        pollResultAnsObj.setPercentage(jsonObject.getInt("percent"));
                                                                    }
                                                                    progressBar4.setVisibility(View.VISIBLE);
                                                                    progressBar4.setProgress(0);
                                                                    progressBar4.setProgress((int) pollResultAnsObj.getPercentage());

                                                                    ans4PercText.setVisibility(View.VISIBLE);
                                                                    ans4PercText.setText(pollResultAnsObj.getPercentage() + "%");
                                                                    if (ansView == 4) {
                                                                        ans4ImageView.setVisibility(View.VISIBLE);
                                                                        ans4ImageView.setImageResource(R.drawable.poll_check);
                                                                        post.setIsVotedForPoll("answer4");
                                                                    } else {
                                                                        ans4ImageView.setVisibility(View.GONE);
                                                                    }
                                                                    // Inserts at index 3, which needs answers 1 to 3
                                                                    // before it.
                                                                    pollResultAnsObjs.add(3, pollResultAnsObj);
                                                                }
                                                                if (objRes.has("answer5") && !objRes.isNull("answer5")) {
                                                                    jsonObject = objRes.getJSONObject("answer5");
                                                                    PollResultAnsObj pollResultAnsObj = new PollResultAnsObj();
                                                                    if (jsonObject.has("count") && !jsonObject.isNull("count")) {
                                                                        pollResultAnsObj.setCount(jsonObject.getInt("count"));
                                                                    }
                                                                    if (jsonObject.has("pollId") && !jsonObject.isNull("pollId")) {
                                                                        pollResultAnsObj.setPollId(jsonObject.getInt("pollId"));
                                                                    }
                                                                    if (jsonObject.has("totalCount") && !jsonObject.isNull("totalCount")) {
                                                                        pollResultAnsObj.setTotalCount(jsonObject.getInt("totalCount"));
                                                                    }
                                                                    if (jsonObject.has("answer") && !jsonObject.isNull("answer")) {
                                                                        if (!jsonObject.getString("answer").equals("") && jsonObject.getString("answer") != null) {
                                                                            pollResultAnsObj.setAns(jsonObject.getString("answer"));
                                                                        }
                                                                    }
                                                                    if (jsonObject.has("percent") && !jsonObject.isNull("percent")) {
                                                                        pollResultAnsObj.setPercentage(jsonObject.getInt("percent"));
                                                                    }

                                                                    progressBar5.setVisibility(View.VISIBLE);
                                                                    progressBar5.setProgress(0);
                                                                    progressBar5.setProgress((int) pollResultAnsObj.getPercentage());

                                                                    ans5PercText.setVisibility(View.VISIBLE);
                                                                    ans5PercText.setText(pollResultAnsObj.getPercentage() + "%");
                                                                    if (ansView == 5) {
                                                                        ans5ImageView.setVisibility(View.VISIBLE);
                                                                        ans5ImageView.setImageResource(R.drawable.poll_check);
                                                                        post.setIsVotedForPoll("answer5");
                                                                    } else {
                                                                        ans5ImageView.setVisibility(View.GONE);
                                                                    }
                                                                    // Inserts at index 4, which needs answers 1 to 4
                                                                    // before it.
                                                                    pollResultAnsObjs.add(4, pollResultAnsObj);
                                                                }
                                                                if (objRes.has("answer6") && !objRes.isNull("answer6")) {
                                                                    jsonObject = objRes.getJSONObject("answer6");
                                                                    PollResultAnsObj pollResultAnsObj = new PollResultAnsObj();
                                                                    if (jsonObject.has("count") && !jsonObject.isNull("count")) {
                                                                        pollResultAnsObj.setCount(jsonObject.getInt("count"));
                                                                    }
                                                                    if (jsonObject.has("pollId") && !jsonObject.isNull("pollId")) {
                                                                        pollResultAnsObj.setPollId(jsonObject.getInt("pollId"));
                                                                    }
                                                                    if (jsonObject.has("totalCount") && !jsonObject.isNull("totalCount")) {
                                                                        pollResultAnsObj.setTotalCount(jsonObject.getInt("totalCount"));
                                                                    }
                                                                    if (jsonObject.has("answer") && !jsonObject.isNull("answer")) {
                                                                        if (!jsonObject.getString("answer").equals("") && jsonObject.getString("answer") != null) {
                                                                            pollResultAnsObj.setAns(jsonObject.getString("answer"));
                                                                        }
                                                                    }
                                                                    if (jsonObject.has("percent") && !jsonObject.isNull("percent")) {
                                                                        pollResultAnsObj.setPercentage(jsonObject.getInt("percent"));
                                                                    }

                                                                    progressBar6.setVisibility(View.VISIBLE);
                                                                    progressBar6.setProgress(0);
                                                                    progressBar6.setProgress((int) pollResultAnsObj.getPercentage());

                                                                    ans6PercText.setVisibility(View.VISIBLE);
                                                                    ans6PercText.setText(pollResultAnsObj.getPercentage() + "%");
                                                                    if (ansView == 6) {
                                                                        ans6ImageView.setVisibility(View.VISIBLE);
                                                                        ans6ImageView.setImageResource(R.drawable.poll_check);
                                                                        post.setIsVotedForPoll("answer6");
                                                                    } else {
                                                                        ans6ImageView.setVisibility(View.GONE);
                                                                    }
                                                                    // Inserts at index 5, the last slot filled from a
                                                                    // reply.
                                                                    pollResultAnsObjs.add(5, pollResultAnsObj);
                                                                }

                                                                // An empty list is not attached, so a reply without
                                                                // answers leaves the new PollResults with no list
                                                                // set.
                                                                if (pollResultAnsObjs.size() > 0) {
                                                                    pollResults.setPollResultAnsObjList(pollResultAnsObjs);
                                                                }
                                                            }
                                                            // The post keeps these results, so the next bind of
                                                            // this post can draw the results state from them.
                                                            post.setPollResults(pollResults);
                                                            // Logs each parsed entry through gson.
                                                            for (int i = 0; i < pollResultAnsObjs.size(); i++) {
                                                                Log.d(TAG, "run:pollResultAnsObjs: " + gson.toJson(pollResultAnsObjs.get(i)));
                                                            }
                                                        } catch (Exception e) {
                                                        }
                                                        // Runs for every success status, even when parsing
                                                        // above threw, because that catch is empty. The host
                                                        // receives the post's id.
                                                        callback.updatePollView(post.getId());
                                                        // Set after a successful vote. Taps on the answer
                                                        // rows are blocked separately by the vote marker.
                                                        pollLayout.setClickable(false);
                                                    } else {
                                                        try {
                                                            // For any other status, the reply's errors field is
                                                            // shown. A reply without that field only prints the
                                                            // JSONException.
                                                            CommonHelper.showError(itemView.getContext(), jsonObj.getString("errors"));
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    // Errors from reading status, such as a reply with
                                                    // no status key, are only printed. The dialog has
                                                    // already been dismissed by then.
                                                    e.printStackTrace();
                                                }

                                            }
                                        });
                                    } catch (Exception e) {
                                        // Reached when jStr is not valid JSON. The dialog is
                                        // dismissed and nothing else changes.
                                        e.printStackTrace();
                                        ((Activity) itemView.getContext()).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progress.dismiss();
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    // Reached when the body cannot be read. As above, the dialog
                                    // is dismissed on the main thread and nothing else changes.
                                    e.printStackTrace();
                                    ((Activity) itemView.getContext()).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progress.dismiss();
                                        }
                                    });
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Offline: shows a long toast with the check-connection message and sends no request.
            Toast.makeText(itemView.getContext(), itemView.getContext().getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Callback the host Activity implements. The constructor rejects any context that lacks it.
     */
    public interface OnCallBack {
        /**
         * Receives the id of the post whose vote reply came back with a success status.
         */
        void updatePollView(int postId);
    }
}
