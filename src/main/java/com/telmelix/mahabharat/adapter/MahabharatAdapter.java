/*
 * Shows a fixed list of YouTube videos in a RecyclerView, with a Facebook Audience Network banner
 * row placed before every seven video rows. getItemViewType decides ad or video from the row
 * position alone. getItemCount and the index formula position - position / 8 - 1 must agree with
 * that rule, so that every non-ad row maps to exactly one entry of VideoID. Video rows load a
 * thumbnail through the YouTube thumbnail API and keep the loader on their holder. Tapping the
 * play button opens CustomPlayerControlActivity with the chosen video ID.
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

public class MahabharatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds one YouTube video ID per content row, in display order. Content rows read it through
     * position - position / 8 - 1, and its length alone sets the row count, so adding or removing
     * an ID needs no other change.
     */
    String[] VideoID = {"eWVAwy3wLi0", "W9l93tepp3M", "-MDaeuZsiYA", "vKTNv4KCQhs", "CYBLqFh3YUs", "4eDyCcPriRs",

            "lb2qju9tvIU", "WQa_zHNHXy8", "mPq6FdREltY", "Yn5tZleY2BQ", "8xKDI_ctu1k",

            "j02AuLsg_UU",

            "H89yXO80JGM", "D522-GRhF_Q", "Cg2dD9L2hgU", "vRURob2TCEQ",

            "gQfzP0qjJTY", "IWED0qcc8P8", "U6lNxOPJV4c", "kpE_yeTIvgc",

            "BSMMEVAmlBg", "yQrDYBIQRQQ",

            "pbJ_HvOQaWM", "6jr646gjY9E", "2uu9tfJay6A", "7tp5_N3Ponw",

            "hWoGUgXqRTA", "lSGphEQmenM",

            "qbIN0mykG9E", "d0HllTWfgT8", "-osx32zVGrE",

            "jDXHoNJ-1Io", "CeM4QVMfTr4", "hjj7B7tSi0g", "fRFJzYaFRmo",

            "rIi5dxStwZs", "k_a4lqHkZHo", "1_dC8zTGcfs", "uEMjmN5HYNE",

            "d2N9umPvasI", "mmQGVtjoGHA",

            "KB_0yP1UqhM", "D-GvV9JYJ1c", "yPWjcJNB7cM", "RnFCxJYxmdA",

            "NHBohybif3o", "sEEg24sifbg", "xZRPfZ-X17M", "NHrmjJwBzbg",

            "eyD7vIrAXzA", "iOFKqcXOi8M", "HnmECtj9zHk", "iqcClbRHpBA",

            "IFZ1NDMN7jg", "zN8ppwxfoiM", "4Ix1z8PB7zk", "_Kxb9FFdV-U",

            "IEJg8bMUxIY", "rBDSLFp8JDc", "9stQbdZ8XuQ", "3yOncUSltVg",

            "RHkH4g8TVn4", "woibub46Q9E", "LJoEvCNdFaE", "0I2FhlpS4jk", "wz5PM_nlOi4",

            "LNs1M8ukd40",

            "-z6pRF1Ztnw", "bBOVTCUAtn4", "ZbCS2xxfk6M", "YIjXfN4G4DY",

            "uUcArqe0t_U", "weAvVexMsvw", "cpZZkW9mOnc", "OMLtsy40qig", "SIoMPM2LSMs",

            "h-99oo7mlD0", "uUdiwDI2ljs", "BjH6DyiVq-Y", "4bF4QKWoDxg",

            "i9nYCmcl2ck", "MFzeCRFeSQA", "mCCSV7WG8yU",

            "rbqFFxJsaHY", "ZMN3jp7eqhg", "z1e_fY9dqqk", "N9Miv7Hf-9A",

            "03kFUe4l99Y", "7AjotLicwDE", "tzQn5dYZr2I", "o9q4McdQ5jo",

            "kfsLPwLtHB8", "K6hNd6MrdKQ", "M4NhF14M5Tg", "FDWxmmo8YbQ",

            "BnjL_SZSzqk", "Vs4GS9em7Vw", "9i0n9xG3Bh8", "gznSUOoBEc8",

            "hIvjfJxSlE4", "56S-FRk6LzQ", "w7388-6d6uU", "hQKmG0fOXxQ", "Nhv22EXrfkg",

            "c9kPyBmlFu0", "7e5XTvXhwq8", "fcFddFHX4zI", "EjRaEziC2WM",

            "X0Y0u3chA9I", "N33lLQ9yyVI", "ROwckFt7c48", "RccltSBKaJc",

            "tDCqdlnyaqA", "LmSdv3WjYNk",

            "ycHYUqW3IXI", "FRm0B2YWhAY", "LY5B67syrhU", "3mKD64MVoBw",

            "xUP2036PPvY",

            "QX3BEpxBV5k", "C9eE4_ZcGqE", "JHbaWFcm3S4", "rNNSYgv5Kq0",

            "hhGO4wbPOv4",

            "XUYqziMZIsg", "FMoM_eLmLRs", "PGbZZteQo3k", "D0OrzGiN26Y",

            "upJHH4mzDa4",

            "XRPhKPTrriM", "914_M3S9nww", "uwKoG32igYU", "TzZ1nH8YruU",

            "vP-VWeE8O8E",

            "rxZZ2KqDODs", "Yu5JjyYfceE", "9jBlsyl5MMs", "ugYnXuGWUyo"};


    /**
     * Used to start the player activity and to build each banner; ViewHolderAdMob reads it in a
     * field initializer, so it must be set before any holder is created.
     */
    Context ctx;

    /**
     * These view-type codes come from getItemViewType and are switched on in onCreateViewHolder;
     * the two values must stay distinct.
     */
    final int AD_TYPE = 0;
    final int CONTENT_TYPE = 1;

    public MahabharatAdapter(Context ctx) {
        this.ctx = ctx;
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 and every eighth position after it are ads: 0, 8 and 16 are ads, while 1–7
        // and 9–15 are videos.
        return position % 8 == 0 ? AD_TYPE : CONTENT_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stays null only for a view type other than the two that getItemViewType returns.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case AD_TYPE:
                View v0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.admob_list_banner, parent, false);
                viewHolder = new ViewHolderAdMob(v0);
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
        // Ad rows need no binding because their banner loads in the holder constructor, so a
        // recycled ad holder keeps its banner.
        if (getItemViewType(position) == CONTENT_TYPE) {
            final VideoInfoHolder viewHolder = (VideoInfoHolder) holder;

            // A new listener is built on each bind and captures this holder, so the visibility
            // changes hit the row that asked for the thumbnail.
            final YouTubeThumbnailLoader.OnThumbnailLoadedListener onThumbnailLoadedListener = new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {

                @Override
                public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {

                    // thumbnail failed to load
                }

                @Override
                public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String videoId) {


                    // thumbnail loaded successfully
                    youTubeThumbnailView.setVisibility(View.VISIBLE);
                    // The overlay holding the play button is made visible together with the
                    // thumbnail, once a thumbnail has arrived.
                    viewHolder.relativeLayoutOverYouTubeThumbnailView
                            .setVisibility(View.VISIBLE);

                }
            };

            // initialize is asynchronous and runs on every bind, so the callback below may arrive
            // after the holder has scrolled away.
            viewHolder.youTubeThumbnailView.initialize(
                    Config.KEY,
                    new YouTubeThumbnailView.OnInitializedListener() {

                        @Override
                        public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView,
                                                            YouTubeInitializationResult youTubeInitializationResult) {

                        }

                        @Override
                        public void onInitializationSuccess(
                                YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {

                            // If the holder has been rebound to another row by then, this loader
                            // belongs to a stale request; releasing it and returning stops the
                            // wrong video from being set.
                            if (viewHolder.getLayoutPosition() != position) {
                                youTubeThumbnailLoader.release();
                                return;
                            }
                            // Releases the loader kept from an earlier bind of this holder before
                            // the new one replaces it, so only one loader is kept per holder.
                            if (viewHolder.youTubeThumbnailLoader != null) {
                                viewHolder.youTubeThumbnailLoader.release();
                            }
                            viewHolder.youTubeThumbnailLoader = youTubeThumbnailLoader;
                            // Skips the ads before this row and the ad at position 0. For example,
                            // position 9 gives 9 - 1 - 1 = 7, which is the eighth video, and
                            // position 7 gives 6.
                            youTubeThumbnailLoader.setVideo(VideoID[position - position / 8 - 1]);
                            youTubeThumbnailLoader.setOnThumbnailLoadedListener(onThumbnailLoadedListener);


                        }

                    });


        }
    }

    @Override
    public int getItemCount() {
        // Adds one ad for each started group of seven videos, which is ceil(N / 7). For N = 7 this
        // gives 8 rows (an ad, then 7 videos), for N = 8 it gives 10 rows (the ad at 8 precedes
        // video 7), and for N = 0 it gives 0 rows.
        return VideoID.length + (VideoID.length + 6) / 7;
    }

    /**
     * Holds one video row. Only the play button listens for clicks, and the holder keeps the
     * current thumbnail loader for onBindViewHolder to release.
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
            // Recomputes the ID from the layout position at click time with the same formula used
            // when binding. The ID is passed to the player under the extra key "vidId".
            goTo.putExtra("vidId", VideoID[getLayoutPosition() - getLayoutPosition() / 8 - 1]);
            ctx.startActivity(goTo);
        }
    }

    /**
     * Builds a Facebook Audience Network banner, not an AdMob one, and puts it into the inflated
     * banner container.
     */
    public class ViewHolderAdMob extends RecyclerView.ViewHolder {

        /**
         * A field initializer runs after super(itemView) and before the constructor body, so the
         * view exists before it is added below. The placement ID is read from a string resource.
         */
        public com.facebook.ads.AdView adView = new AdView(ctx, ctx.getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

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
            // Each ad holder loads its banner once, at creation. All listener callbacks are empty,
            // so load errors leave the container as it is.
            adView.loadAd();
        }
    }


}
