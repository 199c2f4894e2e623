// Stand-in for StickyLayoutManager of stickyheaders (com.brandongogetap), which no registry serves.
// A vertical LinearLayoutManager that keeps the header of the rows at the top of the list drawn over
// them: the last StickyHeader item of the handler's data at or before the first visible row. The
// next header pushes it up as it arrives. The kept header is a copy bound by the adapter and drawn
// (it takes no touches); elevateHeaders draws a shadow under it.
package com.brandongogetap.stickyheaders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderListener;

import java.util.List;

public class StickyLayoutManager extends LinearLayoutManager {

    private final StickyHeaderHandler handler;
    private StickyHeaderListener listener;
    private boolean elevate;
    private RecyclerView list;
    private RecyclerView.ViewHolder header;
    private int headerPosition = RecyclerView.NO_POSITION;
    private int headerOffset;
    private final Paint shadow = new Paint();

    /**
     * The library puts the header's own view into the list's parent, where it is a live view that
     * gets touches and clicks; this stub only paints a bound copy over the rows.
     */
    private final RecyclerView.ItemDecoration drawer = new RecyclerView.ItemDecoration() {
        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (header == null) return;
            View view = header.itemView;
            c.save();
            c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + headerOffset);
            view.draw(c);
            if (elevate) {
                float size = 4 * parent.getResources().getDisplayMetrics().density;
                shadow.setShader(new LinearGradient(0, view.getHeight(), 0, view.getHeight() + size,
                        0x40000000, 0x00000000, Shader.TileMode.CLAMP));
                c.drawRect(0, view.getHeight(), view.getWidth(), view.getHeight() + size, shadow);
            }
            c.restore();
        }
    };

    public StickyLayoutManager(Context context, StickyHeaderHandler handler) {
        super(context);
        this.handler = handler;
    }

    /**
     * The library lifts the header's view with the platform's view elevation; this stub only
     * paints a gradient of about 4 dp under the painted copy.
     */
    public void elevateHeaders(boolean elevate) {
        this.elevate = elevate;
        if (list != null) list.invalidate();
    }

    public void setStickyHeaderListener(StickyHeaderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        list = view;
        view.addItemDecoration(drawer);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeItemDecoration(drawer);
        dropHeader();
        list = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        updateHeader(true);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        updateHeader(false);
        return scrolled;
    }

    private void updateHeader(boolean rebind) {
        RecyclerView.Adapter adapter = list == null ? null : list.getAdapter();
        List<?> data = handler.getAdapterData();
        int first = findFirstVisibleItemPosition();
        if (adapter == null || data == null || first == RecyclerView.NO_POSITION || first >= data.size()) {
            dropHeader();
            return;
        }
        int position = first;
        while (position >= 0 && !(data.get(position) instanceof StickyHeader)) position--;
        if (position < 0) {
            dropHeader();
            return;
        }
        if (position != headerPosition) {
            dropHeader();
            header = adapter.createViewHolder(list, adapter.getItemViewType(position));
            bind(adapter, position);
            headerPosition = position;
            if (listener != null) listener.headerAttached(header.itemView, position);
        } else if (rebind) {
            bind(adapter, position);
        }
        // The next header, once it reaches the kept one, pushes it up.
        headerOffset = 0;
        for (int i = position + 1; i < data.size() && i <= findLastVisibleItemPosition(); i++) {
            if (!(data.get(i) instanceof StickyHeader)) continue;
            View next = findViewByPosition(i);
            if (next != null) {
                int top = getDecoratedTop(next) - list.getPaddingTop();
                headerOffset = Math.min(0, top - header.itemView.getHeight());
            }
            break;
        }
        list.invalidate();
    }

    @SuppressWarnings("unchecked")
    private void bind(RecyclerView.Adapter adapter, int position) {
        adapter.bindViewHolder(header, position);
        View view = header.itemView;
        int width = list.getWidth() - list.getPaddingLeft() - list.getPaddingRight();
        view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private void dropHeader() {
        if (header != null && listener != null) listener.headerDetached(header.itemView, headerPosition);
        header = null;
        headerPosition = RecyclerView.NO_POSITION;
        if (list != null) list.invalidate();
    }
}
