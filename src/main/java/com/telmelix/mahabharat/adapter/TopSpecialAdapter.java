/*
 * Lists a fixed set of YouTube videos in a RecyclerView, with a banner row inserted before each
 * group of seven videos. Row positions are divided into ads at multiples of eight and videos
 * elsewhere. getItemCount, getItemViewType and the index position - position / 8 - 1 together map
 * each video row to one VideoID entry. Binding a video row starts an asynchronous thumbnail load
 * whose loader is stored on the holder. The play button starts CustomPlayerControlActivity with
 * the row's ID.
 */
package com.telmelix.mahabharat.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.telmelix.mahabharat.Config;
import com.telmelix.mahabharat.R;
import com.telmelix.mahabharat.activity.CustomPlayerControlActivity;

public class TopSpecialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Video IDs in the order they are shown. Some IDs appear more than once, and each copy gets
     * its own row. The array length alone determines how many rows and ads there are.
     */
    String[] VideoID = {"yUAt8xTggM8", "HoQsj0q9qko", "cdcDv_FEWf4", "nR0cVA3KHOQ", "YCuhzjK11iA", "rTatsmUgmiA", "EDJhglwpefo", "XQMaYG4A0_Y", "ecCwEoTllVI", "k4U13jYUdvQ", "6_ozhnYqD3s", "SnMv2Y-4lyo", "cc6F255MHg8", "kGmEwa9HC2w", "pKsD2GiQhOo", "uNt18l9UfjE", "VbXBBitapBg", "KfCBgb8RLXM", "J0R0_cBKNMU", "lqWluOMsJNQ", "6t1UNFrjRHs", "sOag9bC5hGY", "W_2FZJ3pyoo", "AF4v3HmmT3o", "oBJiL7g59kk", "zuPoUsdXrqM", "-2zS5rBczQI", "WalB_66y3-E", "So6j-bV4n-E", "OMoU0Pfibc4", "dhA97LHrq5Q", "mwSIldJfgII", "zbET5EsM_gs", "aMOvGwJQ9aI", "_NyhCA6BJsM", "0tjVtYtZ384", "BrIkUBI_37I", "Byiy_Vs2OVE", "p5jvLT7wod4", "-lDmXk8pBNI", "rgqeiEqU77s", "Rcu2AAjdTjE", "5Ue85EzaU9k", "_zk4Medsrwk", "FNpV3DQWUf8", "B2aHXbnu9dI", "ox2Mtg7QzSw", "grEbWOEZuqA", "8MAgLoj3zDo", "bF6hbHRN0uc", "4BsefMSIdbU", "okBlGUShBzc", "qfdKb0_rb3A", "_QGb9WVYISI", "yr4tT3OqOuo", "xHXD29MvJB4", "eMGXu_JFwZE", "HKDZySj9twc", "ypO90Qmg3c0", "hSEjv0Q_D6Y", "E8028TSNjEc", "5zVmwLPvSGI", "7_4aZVTtDZs", "y0VVbViKjjM", "PIF6tCE39Gc", "P5gPQBbZpuA", "3WnOKmBM96w", "TTkjBxrJDEg", "eIPrsWWdhSU", "Mf7f-xPOvwo", "txEPjAe8Vh0", "5M1vTiEeSoY", "-NQV4vIdkrc", "QsNaKUnCF8o", "tKuGxad2xdA", "Qf-Qj2keGz0", "nPXSxYhqmoY", "RFHo2jU3hn8", "3462nGSSHnE", "0GbzslPe8X8", "h_fCN4pinqs", "h6xpqJT74BU", "6iVqikzTqQM", "I6DJ0AIKXKo", "a1xSfwrHk88", "dHtmtC5Fqxs", "ASQmR7SYzkY", "gSVA4HqY24U", "x3rpM-zrLf4", "wjmoMhMZqWs", "322FOeeonf4", "If9B0RsP12s", "EGxJr68XhR0", "rKTxqCKxjEI", "H2EFJzYuMIc", "1BLfVtRCAQ0", "_m3pq91ekO8", "J2jJgS85HBg", "4SJydLXspII", "85DTpdRcyTY", "snWivFL9zMg", "_jQaes9v0G8", "kEOUm9EP4aw", "BI4epqjTOLw", "1LgWytgAMUI", "GTvabyuR-1A", "j7tD6Arkv4I", "t7BRyYHPRcs", "BsAqTXYjisA", "iq0QRyhtJ9A", "APlgNI03wTA", "iqrkv5R7woo", "OjMapNmkG00", "hH_DpIIkDW4", "jRNoE3b5_5E", "d19z9qT-I-U", "fawb8FbICrs", "0DlBRpal8Zk", "73zXjEdGd1Q", "q8jbrY7sybE", "p5FJYf3KtFg", "lMhIOEuD6NI", "E51--HuJNro", "4piorqrWOSI", "_f9kIjhuYMo", "fgaZ13_TERk", "dWBeY94hL1s", "aH6CM_AAW-Q", "DLYp9GWowYQ", "TL17Sw9Q5uQ", "9ZWn8sJanMQ", "AA-OQTqVHRg", "3NE5w10zV8g", "HwqFQn0nck8", "RAZn0NDwGf4", "k6hlV0iUhRo", "-aMgmlXHoT4", "OxamnTFg3gw", "g8N1gXeLBH8", "-oW0pRxVul4", "cQT6mrb3u1I", "iDr9KB_fnr4", "9EJDliaFkQo", "aiRDQlN_afw", "k0xJHD0ojgI", "g683jEByee0", "HE5zJ2uU5Q0", "SeK-BK1GkIY", "t8Lbc_WvUb8", "yAvjJEk2iZ0", "mjBORgMQyEs", "bZ-MNY8w2ns", "XWpxMLCUF3Q", "0B0YOzzcO-o", "ZH1D21VZt3c", "81gzsl7aLBw", "j-chUb7IOp0", "PDnCiL_B4t4", "iVxllbCr1Js", "P87IAiJmo4A", "fRcxsohoTB0", "6_ozhnYqD3s", "SnMv2Y-4lyo", "cc6F255MHg8", "J0R0_cBKNMU", "lqWluOMsJNQ", "6t1UNFrjRHs", "sOag9bC5hGY", "W_2FZJ3pyoo", "EA5E0cXgcxg", "toBOKtBMwiY", "bstcXs5l1LI"
    };
    /**
     * Needed when holders are created, because the banner field initializer uses it, and when a
     * play button is tapped.
     */
    Context ctx;

    /**
     * Returned by getItemViewType and matched in onCreateViewHolder.
     */
    final int AD_TYPE = 0;
    final int CONTENT_TYPE = 1;

    public TopSpecialAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public int getItemViewType(int position) {
        // Gives an ad at positions 0, 8, 16 and so on, and a video at every other position.
        return position % 8 == 0 ? AD_TYPE : CONTENT_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This remains null only if a view type other than AD_TYPE or CONTENT_TYPE arrives.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case AD_TYPE:
                View v0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.admob_list_banner, parent, false);
                viewHolder = new TopSpecialAdapter.ViewHolderAdMob(v0);
                break;
            case CONTENT_TYPE:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_video_item, parent, false);
                viewHolder = new VideoInfoHolder(v1);
                break;
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Banner rows are filled when their holder is built, so binding skips them.
        if (getItemViewType(position) == CONTENT_TYPE) {
            final VideoInfoHolder viewHolder = (VideoInfoHolder) holder;

            // Built for each bind so that it refers to the holder being bound now.
            final YouTubeThumbnailLoader.OnThumbnailLoadedListener onThumbnailLoadedListener = new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {

                @Override
                public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {

                    // thumbnail failed to load
                }

                @Override
                public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String videoId) {

                    // thumbnail loaded successfully
                    youTubeThumbnailView.setVisibility(View.VISIBLE);
                    // Reveals the overlay with the play button once the thumbnail has loaded.
                    viewHolder.relativeLayoutOverYouTubeThumbnailView.setVisibility(View.VISIBLE);

                }
            };

            // Starts an asynchronous initialisation with Config.KEY each time a row is bound.
            viewHolder.youTubeThumbnailView.initialize(Config.KEY, new YouTubeThumbnailView.OnInitializedListener() {

                @Override
                public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {
                }

                @Override
                public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
                    // A holder reused for another row before this callback arrives has a different
                    // layout position, so this loader is released unused.
                    if (viewHolder.getLayoutPosition() != position) {
                        youTubeThumbnailLoader.release();
                        return;
                    }
                    // Frees the loader from the previous bind before the holder takes the new one.
                    if (viewHolder.youTubeThumbnailLoader != null) {
                        viewHolder.youTubeThumbnailLoader.release();
                    }
                    viewHolder.youTubeThumbnailLoader = youTubeThumbnailLoader;
                    // Removes the ads before this row from the index. For example, position 17
                    // gives 17 - 2 - 1 = 14, and position 1 gives 0.
                    youTubeThumbnailLoader.setVideo(VideoID[position - position / 8 - 1]);
                    youTubeThumbnailLoader.setOnThumbnailLoadedListener(onThumbnailLoadedListener);
                }

            });
        }
    }

    @Override
    public int getItemCount() {
        // One ad per started block of seven videos, so rows = N + ceil(N / 7). For N = 14 that is
        // 16 rows, where the last row, 15, maps to index 13.
        return VideoID.length + (VideoID.length + 6) / 7;
    }

    /**
     * A video row that holds its views and the latest thumbnail loader.
     */
    public class VideoInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        YouTubeThumbnailView youTubeThumbnailView;
        YouTubeThumbnailLoader youTubeThumbnailLoader;
        protected RelativeLayout relativeLayoutOverYouTubeThumbnailView;
        protected ImageView playButton;

        public VideoInfoHolder(View itemView) {
            super(itemView);
            playButton = (ImageView) itemView.findViewById(R.id.btnYoutube_player);
            playButton.setOnClickListener(this);
            relativeLayoutOverYouTubeThumbnailView = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_over_youtube_thumbnail);
            youTubeThumbnailView = (YouTubeThumbnailView) itemView.findViewById(R.id.youtube_thumbnail);
        }

        @Override
        public void onClick(View v) {
            Intent goTo = new Intent(ctx, CustomPlayerControlActivity.class);
            // Uses the position at tap time and the same mapping as onBindViewHolder, then passes
            // the ID as "vidId".
            goTo.putExtra("vidId", VideoID[getLayoutPosition() - getLayoutPosition() / 8 - 1]);
            ctx.startActivity(goTo);
        }
    }

    public class ViewHolderAdMob extends RecyclerView.ViewHolder {
        /**
         * Created before the constructor body runs: a 50dp Facebook banner that uses the placement
         * ID from the fb_banner string resource.
         */
        public AdView adView = new AdView(ctx, ctx.getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

        public ViewHolderAdMob(View itemView) {
            super(itemView);
            LinearLayout adContainer = (LinearLayout) itemView.findViewById(R.id.banner_container);
            adContainer.addView(adView);
            adView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            // The banner is requested once per holder. The empty callbacks mean neither errors nor
            // clicks are handled.
            adView.loadAd();
        }
    }


}
