// Stand-in for SwipeStack of swipestack (link.fls), which no registry serves.
// Shows its Adapter's views as a stack of cards, the current one on top and up to two behind it.
// Dragging the top card sideways moves it; let go past a third of the width it is swiped away to
// that side (the listener hears the card's position), else it springs back. When the last card is
// gone the listener hears onStackEmpty. resetStack starts again from the first card.
package link.fls.swipestack;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class SwipeStack extends FrameLayout {

    private static final int STACK_SIZE = 3;

    private Adapter adapter;
    private SwipeStackListener listener;
    private int top;
    private float downX;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public SwipeStack(Context context) {
        this(context, null);
    }

    public SwipeStack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fill();
    }

    public void setListener(SwipeStackListener listener) {
        this.listener = listener;
    }

    public void resetStack() {
        top = 0;
        fill();
    }

    /** Rebuilds the cards from the top one, the top card drawn last. */
    private void fill() {
        removeAllViews();
        if (adapter == null) return;
        int last = Math.min(adapter.getCount(), top + STACK_SIZE) - 1;
        for (int position = last; position >= top; position--) {
            View card = adapter.getView(position, null, this);
            int depth = position - top;
            card.setScaleX(1f - 0.05f * depth);
            card.setScaleY(1f - 0.05f * depth);
            card.setTranslationY(depth * 12 * getResources().getDisplayMetrics().density);
            addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private View topCard() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View card = topCard();
        if (card == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                card.setTranslationX(event.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dx = event.getX() - downX;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / 3f) {
                    swipeTop(dx < 0);
                } else {
                    card.animate().translationX(0).setDuration(200).start();
                }
                return true;
            default:
                return false;
        }
    }

    private void swipeTop(boolean toLeft) {
        int position = top++;
        fill();
        if (listener != null) {
            if (toLeft) listener.onViewSwipedToLeft(position);
            else listener.onViewSwipedToRight(position);
            if (top >= adapter.getCount()) listener.onStackEmpty();
        }
    }

    public interface SwipeStackListener {
        void onViewSwipedToLeft(int position);

        void onViewSwipedToRight(int position);

        void onStackEmpty();
    }

    public interface SwipeProgressListener {
        void onSwipeStart(int position);

        void onSwipeProgress(int position, float progress);

        void onSwipeEnd(int position);
    }
}
