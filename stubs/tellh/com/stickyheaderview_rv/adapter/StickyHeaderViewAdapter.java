// Stand-in for RecyclerStickyHeaderView's StickyHeaderViewAdapter: rows are DataBeans, each drawn by the ViewBinder registered for its layout.
package tellh.com.stickyheaderview_rv.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class StickyHeaderViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<?> displayList;
    private final SparseArray<ViewBinder> binders = new SparseArray<>();

    public StickyHeaderViewAdapter(List<?> displayList) { this.displayList = displayList; }

    public StickyHeaderViewAdapter RegisterItemType(ViewBinder<?, ?> binder) {
        binders.put(binder.getItemLayoutId(this), binder);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        return ((DataBean) displayList.get(position)).getItemLayoutId(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return binders.get(viewType).provideViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        binders.get(getItemViewType(position)).bindView(this, holder, position, displayList.get(position));
    }

    @Override
    public int getItemCount() { return displayList == null ? 0 : displayList.size(); }
}
