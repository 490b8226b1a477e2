/*
 * Feeds a RecyclerView with one header row at position 0 followed by the news items, so adapter
 * position p shows newsList[p - 1]. onCreateViewHolder picks the layout by view type and, for the
 * header, by hasMainBtns. onBindViewHolder fills text, image and click handling, and reports
 * through AdapterItemClickListener when the last item is bound. setMeasures and setTextHeader do
 * not notify the adapter, so their values reach only rows bound afterwards.
 */
package com.weltarex.estet.adapters;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weltarex.estet.R;
import com.weltarex.estet.api.model.news.OneNews;
import com.weltarex.estet.databinding.ItemMainHeaderBinding;
import com.weltarex.estet.databinding.ItemNewsHeaderBinding;
import com.weltarex.estet.databinding.ItemPromotionsAndNewsBinding;

import java.util.List;

/**
 * News feed: a header row (the main page's own header, or the news header with setTextHeader's
 * text), then one row per news item. Click ids are indexes into the news list.
 */
public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NEWS = 1;

    /**
     * True picks the main page header layout and false the news header layout; both end up as a
     * HeaderViewHolder wrapping one TextView.
     */
    private final boolean hasMainBtns;
    private List<OneNews> newsList;
    private DisplayMetrics measures;
    private String textHeader;
    private AdapterItemClickListener newsItemClickListener;

    public MainAdapter(boolean hasMainBtns) {
        this.hasMainBtns = hasMainBtns;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_NEWS) {
            return new NewsViewHolder(ItemPromotionsAndNewsBinding.inflate(inflater, parent, false));
        }
        if (hasMainBtns) {
            ItemMainHeaderBinding header = ItemMainHeaderBinding.inflate(inflater, parent, false);
            return new HeaderViewHolder(header.getRoot(), header.promotionsAndNews);
        }
        ItemNewsHeaderBinding header = ItemNewsHeaderBinding.inflate(inflater, parent, false);
        return new HeaderViewHolder(header.getRoot(), header.newHeader);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            TextView header = ((HeaderViewHolder) holder).header;
            // Without setTextHeader's text, the header falls back to the news_promotions string
            // resource.
            header.setText(textHeader != null ? textHeader : header.getContext().getString(R.string.news_promotions));
            return;
        }
        ItemPromotionsAndNewsBinding binding = ((NewsViewHolder) holder).binding;
        // Position 0 is the header, so position 3 binds newsList.get(2).
        int index = position - 1;
        OneNews news = newsList.get(index);

        binding.newsTitle.setText(fromHtml(news.getTitle()));
        binding.newsDescription.setText(fromHtml(news.getDescription()));
        // The image height is two thirds of the screen width: a screen 1080 px wide gives 720 px.
        // Without setMeasures, the layout's own height stays.
        if (measures != null) binding.newsImage.getLayoutParams().height = measures.widthPixels * 2 / 3;
        // Rows are recycled, so visibility is set in both branches; a null or empty path hides the
        // image.
        if (news.getImage() == null || news.getImage().isEmpty()) {
            binding.newsImage.setVisibility(View.GONE);
        } else {
            binding.newsImage.setVisibility(View.VISIBLE);
            Glide.with(binding.newsImage.getContext())
                    .load("https://clinic-media.example/storage/" + news.getImage())
                    .into(binding.newsImage);
        }
        // The position is read at click time, not bind time, so a row moved since binding still
        // reports its current index. The > 0 check skips both the header and NO_POSITION.
        binding.newsPromotionItem.setOnClickListener(v -> {
            if (newsItemClickListener != null && holder.getAdapterPosition() > 0) {
                newsItemClickListener.onNewsItemClickListener(v, holder.getAdapterPosition() - 1);
            }
        });

        // Fires each time the last row is bound, including rebinds on scroll back or
        // notifyDataSetChanged, so the listener may get repeated calls for the same index.
        if (index == newsList.size() - 1 && newsItemClickListener != null) {
            newsItemClickListener.onLastItemReached(index);
        }
    }

    private static CharSequence fromHtml(String html) {
        // Null text becomes an empty string instead of reaching HtmlCompat.
        return html == null ? "" : HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_NEWS;
    }

    @Override
    public int getItemCount() {
        // The header row comes with the first news list, so a null list shows nothing.
        return newsList == null ? 0 : newsList.size() + 1;
    }

    public List<OneNews> getNewsList() {
        return newsList;
    }

    /**
     * Keeps the caller's list, not a copy, and redraws every row.
     */
    public void setNewsList(List<OneNews> newsList) {
        this.newsList = newsList;
        notifyDataSetChanged();
    }

    public void setMeasures(DisplayMetrics measures) {
        this.measures = measures;
    }

    public void setTextHeader(String textHeader) {
        this.textHeader = textHeader;
    }

    public void setNewsItemClickListener(AdapterItemClickListener newsItemClickListener) {
        this.newsItemClickListener = newsItemClickListener;
    }

    /**
     * Holds the header's TextView directly because the two header layouts name it differently.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView header;

        HeaderViewHolder(View view, TextView header) {
            super(view);
            this.header = header;
        }
    }

    static class NewsViewHolder extends RecyclerView.ViewHolder {
        final ItemPromotionsAndNewsBinding binding;

        NewsViewHolder(ItemPromotionsAndNewsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface AdapterItemClickListener {
        /**
         * id is the item's index in the news list, not its adapter position.
         */
        void onNewsItemClickListener(View view, int id);

        void onLastItemReached(int pos);

        void onSlideItemClickListener(int id, String name);
    }
}
