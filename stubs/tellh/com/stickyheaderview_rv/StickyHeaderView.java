// Stand-in for RecyclerStickyHeaderView's StickyHeaderView: the frame around the list (no row here asks to stick).
package tellh.com.stickyheaderview_rv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickyHeaderView extends FrameLayout {
    public StickyHeaderView(Context context) { super(context); }

    public StickyHeaderView(Context context, AttributeSet attrs) { super(context, attrs); }

    public StickyHeaderView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
