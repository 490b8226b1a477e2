// Stand-in for RecyclerStickyHeaderView's DataBean: a list row that names its layout, which picks its ViewBinder.
package tellh.com.stickyheaderview_rv.adapter;

public abstract class DataBean {
    public abstract int getItemLayoutId(StickyHeaderViewAdapter adapter);
}
