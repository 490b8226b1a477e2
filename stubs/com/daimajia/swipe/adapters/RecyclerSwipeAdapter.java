// Stand-in for AndroidSwipeLayout's RecyclerSwipeAdapter: a RecyclerView adapter whose rows name their SwipeLayout.
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public abstract int getSwipeLayoutResourceId(int position);
}
