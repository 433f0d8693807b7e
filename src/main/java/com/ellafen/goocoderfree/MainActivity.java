/*
 * Shows channels as a three-column grid filled from a JSON array fetched over HTTP, and opens a
 * video player with the stream URL of the tapped channel. onCreate builds the grid around an empty
 * list shared with the adapter. fetchChannels fills that list in the Volley response callback and
 * then tells the adapter to redraw. Each orientation check registers a global-layout listener that
 * moves the name text below or beside each visible thumbnail. The "channels.url" system property
 * can replace the default endpoint.
 */
package com.ellafen.goocoderfree;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.ellafen.goocoderfree.adapters.ChannelAdapter;
import com.ellafen.goocoderfree.models.Channel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements ChannelAdapter.OnChannelClickListener {

    private RecyclerView recyclerViewChannels;
    private ChannelAdapter channelAdapter;
    /**
     * The adapter holds this same list instance. The response callback mutates it in place and
     * then notifies, so assigning a new list here would detach it from the adapter.
     */
    private List<Channel> channelList;

    private static final String URL = "https://channels.example/iptv/get_canales.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyclerViewChannels = findViewById(R.id.recyclerViewChannels);
        recyclerViewChannels.setHasFixedSize(true);
        // The grid keeps three columns in both orientations; only where the name sits changes.
        recyclerViewChannels.setLayoutManager(new GridLayoutManager(this, 3));

        channelList = new ArrayList<>();
        channelAdapter = new ChannelAdapter(channelList, this);
        recyclerViewChannels.setAdapter(channelAdapter);

        // The request is asynchronous, so the grid stays empty until onResponse runs, and the
        // layout adjustment below does not wait for it.
        fetchChannels();
        adjustLayoutBasedOnOrientation();
    }

    private void fetchChannels() {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, System.getProperty("channels.url", URL), null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // The list is cleared before refilling so a repeated response replaces the
                        // channels instead of appending duplicates.
                        channelList.clear();
                        for (int i = 0; i < response.length(); i++) {
                            // Each item has its own try block. getString throws when any of the
                            // five keys is missing, so that object is skipped while the rest still
                            // load. For example, 10 objects with one lacking "canales_thumbs" give
                            // 9 channels.
                            try {
                                JSONObject jsonObject = response.getJSONObject(i);
                                String idTv = jsonObject.getString("id_tv");
                                String catId = jsonObject.getString("cat_id");
                                String canalesNombre = jsonObject.getString("canales_nombre");
                                String canalesUrl = jsonObject.getString("canales_url");
                                String canalesThumbs = jsonObject.getString("canales_thumbs");
                                Channel channel = new Channel(idTv, catId, canalesNombre, canalesUrl, canalesThumbs);
                                channelList.add(channel);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // This runs once after the loop, even when every item was skipped, so an
                        // empty array leaves an empty grid.
                        channelAdapter.notifyDataSetChanged();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Volley", error.toString());
                        // On failure, the current channel list is left unchanged.
                        Toast.makeText(MainActivity.this, "Failed to fetch data", Toast.LENGTH_SHORT).show();
                    }
                });

        requestQueue.add(jsonArrayRequest);
    }

    @Override
    public void onChannelClick(Channel channel) {
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        // The stream URL travels under the extra key "video_url", and the receiving activity has
        // to read that same key.
        intent.putExtra("video_url", channel.getUrl());
        startActivity(intent);
    }

    private void adjustLayoutBasedOnOrientation() {
        // Any value other than portrait, including an undefined orientation, takes the landscape
        // branch.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            adjustLayoutForPortrait();
        } else {
            adjustLayoutForLandscape();
        }
    }

    // Places each visible channel name below its thumbnail
    private void adjustLayoutForPortrait() {
        // The listener fires on every layout pass, so rows laid out later, after data arrives or
        // on scrolling, also get the rule. findViewByPosition returns null for positions not
        // currently laid out, and those are skipped.
        recyclerViewChannels.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            for (int position = 0; position < channelAdapter.getItemCount(); position++) {
                View itemView = recyclerViewChannels.getLayoutManager().findViewByPosition(position);
                if (itemView != null) {
                    TextView channelNameTextView = itemView.findViewById(R.id.channelName);
                    // The cast requires the item layout to place channelName inside a
                    // RelativeLayout.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) channelNameTextView.getLayoutParams();
                    params.addRule(RelativeLayout.BELOW, R.id.channelThumb);
                    // The opposite rule is removed so that switching from landscape does not leave
                    // END_OF combined with BELOW.
                    params.removeRule(RelativeLayout.END_OF);
                    channelNameTextView.setLayoutParams(params);
                }
            }
        });
    }

    // Places each visible channel name beside (after) its thumbnail
    private void adjustLayoutForLandscape() {
        recyclerViewChannels.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            for (int position = 0; position < channelAdapter.getItemCount(); position++) {
                View itemView = recyclerViewChannels.getLayoutManager().findViewByPosition(position);
                if (itemView != null) {
                    TextView channelNameTextView = itemView.findViewById(R.id.channelName);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) channelNameTextView.getLayoutParams();
                    params.addRule(RelativeLayout.END_OF, R.id.channelThumb);
                    params.removeRule(RelativeLayout.BELOW);
                    channelNameTextView.setLayoutParams(params);
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The placement is re-applied when the activity receives the configuration change itself
        // instead of being recreated.
        adjustLayoutBasedOnOrientation();
    }
}
