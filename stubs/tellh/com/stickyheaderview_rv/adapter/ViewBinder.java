// Stand-in for RecyclerStickyHeaderView's ViewBinder: makes the holder for one row layout and binds a row into it.
package tellh.com.stickyheaderview_rv.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewBinder<T, VH extends RecyclerView.ViewHolder> {
    public abstract VH provideViewHolder(View itemView);

    public abstract void bindView(StickyHeaderViewAdapter adapter, VH holder, int position, T entity);

    public abstract int getItemLayoutId(StickyHeaderViewAdapter adapter);

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) { super(itemView); }
    }
}
