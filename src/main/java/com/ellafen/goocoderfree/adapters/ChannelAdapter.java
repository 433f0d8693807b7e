/*
 * Turns a list of Channel objects into grid rows. Each bind sets the name, hands the thumbnail URL
 * to a NetworkImageView and installs a click handler that passes that row's Channel to the
 * listener given at construction. One Volley ImageLoader, with its own request queue and a small
 * in-memory cache, is built lazily on the first onCreateViewHolder and shared by every row.
 */
package com.ellafen.goocoderfree.adapters;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.ellafen.goocoderfree.R;
import com.ellafen.goocoderfree.models.Channel;

import java.util.List;

/**
 * Binds each channel's name and thumbnail (loaded through Volley) and reports taps to the listener.
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> {

    public interface OnChannelClickListener {
        void onChannelClick(Channel channel);
    }

    /**
     * Kept by reference, not copied; getItemCount and binding read it on each call, so its current
     * contents decide the rows.
     */
    private final List<Channel> channelList;
    private final OnChannelClickListener listener;
    /**
     * Null until the first view holder is created, then reused for the adapter's life.
     */
    private ImageLoader imageLoader;

    public ChannelAdapter(List<Channel> channelList, OnChannelClickListener listener) {
        this.channelList = channelList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Built here because the parent view is the first place a Context is available.
        if (imageLoader == null) {
            imageLoader = new ImageLoader(Volley.newRequestQueue(parent.getContext()), new ImageLoader.ImageCache() {
                // LruCache counts each entry as 1 by default, so this holds fifty bitmaps whatever
                // their byte size.
                private final LruCache<String, Bitmap> cache = new LruCache<>(50);

                @Override
                public Bitmap getBitmap(String url) {
                    // On a miss this returns null, and ImageLoader then fetches the image through
                    // the queue and stores it with putBitmap.
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        Channel channel = channelList.get(position);
        holder.channelName.setText(channel.getName());
        holder.channelThumb.setImageUrl(channel.getThumbUrl(), imageLoader);
        // The lambda captures the channel bound now, so a recycled holder's listener is replaced
        // on every bind.
        holder.itemView.setOnClickListener(v -> listener.onChannelClick(channel));
    }

    @Override
    public int getItemCount() {
        return channelList.size();
    }

    /**
     * Looks up both child views once per inflated row, so binding does no view search.
     */
    static class ChannelViewHolder extends RecyclerView.ViewHolder {
        final NetworkImageView channelThumb;
        final TextView channelName;

        ChannelViewHolder(View itemView) {
            super(itemView);
            channelThumb = itemView.findViewById(R.id.channelThumb);
            channelName = itemView.findViewById(R.id.channelName);
        }
    }
}
