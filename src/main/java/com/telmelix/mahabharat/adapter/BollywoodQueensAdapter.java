/*
 * Feeds a RecyclerView from a fixed array of YouTube video IDs and places a banner ad row before
 * every run of seven video rows. getItemViewType picks the row kind by position, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder starts an
 * asynchronous thumbnail load for video rows, using Config.KEY. The bind callback and the click
 * handler turn a row position into an array index with the same formula, so that formula,
 * getItemViewType and getItemCount must change together. Tapping a row's play button opens
 * CustomPlayerControlActivity with that row's video ID.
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

/**
 * Ad rows get no work in onBindViewHolder. All per-row work goes to content rows, whose holders
 * keep a thumbnail loader from one bind to the next.
 */
public class BollywoodQueensAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Every entry is shown: the ad rows are inserted between entries, so position p of a content
     * row shows index p - p / 8 - 1. For example, position 8 is an ad row, while positions 7 and 9
     * show indexes 6 and 7.
     */
    String[] VideoID = {"NdHTBLG5uII",
            "bYWJgi9G8Os",
            "no4cHbOpSGQ",
            "I0LQrwtdphk",
            "NM_PAszSlw0",
            "e-Ttv7H5ijI",
            "roPpfxetuYQ",
            "1NXbBX57D8A",
            "CpSfsIn9XmM",
            "Sv9O67KNtgM",
            "B0LExERlZOo",
            "bI5pwtWK37U",
            "2wZkJlSktHQ",
            "Bn5SiCc9P4U",
            "pEoSW1xCg-M",
            "PEbSW6mMWvE",
            "-g6k8OKvwRo",
            "h-ltjyo9Ae8",
            "oHs4IS0YrtQ",
            "ySLS6bYg_lc",
            "gcB67Z-r8H8",
            "Qh6WtwfMPdQ",
            "evxmc8_l1Lw",
            "IpxG5TIMpfM",
            "qPw6NZAzhIs",
            "UQfRhlGADo0",
            "gavPKwaMFyc",
            "Wn7d3a6s-Hk",
            "TWcSSDtSz0o",
            "ITtfFyQ1OL8",
            "BIX8Dfa05lQ",
            "upEd4ITqO2A",
            "J2Bh68GTUOU",
            "W2ACEjjc2-c",
            "j3YtFMnGFvk",
            "L-yNRFfvTN4",
            "xM-is3-BE24",
            "lPvP889hj8o",
            "Ovyo2GQdIB8",
            "AvXHl0uLigM",
            "u2e_w9YXbwE",
            "ZBDbVDBcDbU",
            "hr4G2xJytrY",
            "h-514wtRH54",
            "uCs9lbgirXY",
            "fzNwXkG4BOQ",
            "4TZL0NbCE3c",
            "UsU1ny7dgeU",
            "OEpFiDKqH7E",
            "u6bk53x2Kno",
            "eQdNHYSRcpM",
            "oOis4Gn8jJo",
            "PiqQAGTcrA0",
            "ltiVnd5dJCI",
            "x16LoUdc_IM",
            "IsPOtygII-Q",
            "bWNkpJdkOj4",
            "PV9mK4igJng",
            "7Ih1WPoUDJM",
            "5HeKnREWG9E",
            "zyVaheF55SM",
            "WAxsu_6lnkY",
            "s7qOjXlW7d4",
            "Zs9m-oz90OI",
            "FBKavrugnSA",
            "4DR6nEBy4Zo",
            "bsDtgV8xTko",
            "KF8TE2X6l8Q",
            "R5awUZ_XG3Q",
            "uGuwddiVFXY",
            "C5yA0REgx1Q",
            "F-vOkHHCA7k",
            "HU-mZYPhXfo",
            "rfGB4nm-r18",
            "JW49iK-crwY",
            "-aK8i4eQx5E",
            "SWeK7MmuX0Y",
            "F7jjpnte_Kg",
            "zzJE78-dlcA",
            "mcILZ21m6Wk",
            "VH5bqmCTd_M",
            "eqyPjKSxWec",
            "DdXN3V7bHMk",
            "5geH1Mzr7GI",
            "sHS2iqiqvHc",
            "VCPgN4rezi4",
            "Bmu_nPf7OE0",
            "dc5bEPnBZEk",
            "JBXLTxZgcbg",
            "YaBhC9_YunM",
            "8qhkBTGE_Wo",
            "Jbn39j-xa-k",
            "4cffm7ZnkXs",
            "mvx2FBfp24I",
            "xVViRaALOLM",
            "f9Yz3tvJiuQ",
            "mZwJs1YQ-Wk",
            "Ux7WD9FrmWQ",
            "gM3E0xRCaVk",
            "hkxcCXynDPc",
            "aan_TKVIdt8",
            "3UuSmbx6Xsg",
            "ZnSpPj2rasI",
            "lZ2PhyBF3GQ",
            "dGZb1kv5zW0",
            "IsPOtygII-Q",

            "6VBAGMkTjTs",
            "YJzT1KMjQ0k",
            "3Y1kouWRi1s",
            "NV_XDwH606c",
            "IOd-r67dRfw",
            "F05oD0gF1BI",
            "haabRzWqqOE",
            "zA5qa2MCNno",
            "ZzTzY3o251w",
            "6BBFHGesTM4",
            "Q-0NNaJ4SCc",
            "ymebDwCCCdc",
            "GDhST7eL3WQ",
            "V7e2JPieHy8",
            "Jpfj9FdOCRI",
            "OpLD97fG9Hw",
            "f-inKsB2Gf8",
            "8Dx4HoQIjUc",
            "EMOEjA6UMsQ",
            "GWpidQYRhkQ",
            "ECA_yxLTAAg",
            "ddqyBylsXQ0",
            "KHjYwFBkF0o",
            "qeOfhT44XWg",
            "UOTem2lJjSk",
            "QmHTmr8Kazs",
            "zMBdfhMzhTw",
            "LEXOw3mVqTU",
            "6Uzkpoxj5J0",
            "uCHhzFHISAs",
            "v67otk5uSvk",
            "Ua5AW2czRAE",
            "v0Rhlq-ABe0",
            "OepNlH9yOqs",
            "taBN_WgrOHk",
            "QKfGl39ZJWI",
            "Fk0j51B1rLc",
            "WYthoboxu0c",
            "TEqpxQ_tB5I",
            "2V56f0xZNqw",
            "DqxIFvsLcRQ",
            "KuysuMXViuE",
            "E4HtYArLiwc",
            "r7cUMWxS6Xo",
            "a3aNOVG6fmc",
            "6JnLxXDJvyY",
            "rHjh9lpcaAs",
            "iZ7dqAUcvwU",
            "Aa1fcUmxWl8",
            "PklGpvq0clY",
            "VRDYvCYtM4s",
            "VkSHmK9YELw",
            "Cpdh1zdZpWY",
            "WMW9tw_Zc5c",
            "OlW5gAKmOOU",
            "8nd5NLbUu44",
            "lMttqRuFmL8",
            "ji4S1NtRElo",
            "qn_2YSzXZwM",
            "VVr7dBYXLwA",
            "Be_It32jfOQ",
            "fg2LO0iJ42M",
            "rzjOLgb2U1U",
            "uWEzo27fsKA",
            "ayqTMMnfjSI",
            "DIbc7G-q6Rg",
            "govkRz6sM7A",
            "VRHPtfMNk6s",
            "6pDuR7U96sQ",
            "i83klB16LVM",

            "1LXaxeaEOkE",
            "cG__hNLcC1o",
            "NvtTlj3g_8A",
            "v88_gVY8EU0",
            "bEcSiTiPUeU",
            "-OEa_D6X_WY",
            "PriYgiqUOlE",
            "zrilE6HCmb8",
            "D5LA_ckXJbQ",
            "sI3l2o6y8vA",
            "tayIvLLTxJk",
            "maElJTwm5X4",
            "LFJEquyLVPg",
            "8HvgZ8XViHA",
            "SK5FdvcLaY0",
            "nKGpkYUXUZY",
            "PCwHSKplmaU",
            "qjLPZsfA9Os",
            "pXQQhqKmYgg",
            "w2JPMsqI1jk",
            "Bpzp390AJeQ",
            "dx57HiK1wUg",
            "aVBNiLQstmE",
            "u7H2rDbyIwQ",
            "EAf1zZdMiEM",
            "7DlYZQfM0I0",
            "ofykW0az_lI",
            "zPe9yAOXjOo",
            "oZ9UmKKiiAw",
            "5DSOdohCSKY",
            "cnR9gQ8nYh8",
            "jQKsGkUEZaQ",
            "vATLuNdCWgI",
            "AWs7LqmdM8U",
            "C2ZgsiV3-qE",
            "-BOWrHtthyc",
            "caoGNx1LF2Q",
            "q42IpVY_kNY",
            "wTgrZE9RWNY",
            "AX1ro0AJk_I",
            "Jbn39j-xa-k",
            "QfAFHZ2usIo",
            "yWETUyQZmIo",
            "9JDSGhhiOwI",
            "asw-wTDzGUQ",
            "zpsVpnvFfZQ",
            "0-ggsgFh5TI",
            "D_CJ4lJ12Us",
            "66VN2ZIWPnw",
            "gdmMCmbvWB4",
            "x4UjdNUjwoQ",
            "K9UUbq0SZcw",
            "snpV6awcBPo",
            "bE6tFgByTZ4",
            "D21Di3NXcYM",
            "s-_BENj1L4k",
            "J1SVvFhabwY",
            "QLv7dejOOqM",
            "r2LwEwLiRhc",
            "F_nczGXE7wg",
            "nIUBiiKLBp8",
            "T4tedh_11hg",
            "caoGNx1LF2Q",
            "0zVazPVVK08",
            "3X7AniM2Lz4",
            "9vkcYxbGdTE",
            "U0EYCJraNio",
            "5NM7VF0AOfo",
            "WPNpygFzjbg",
            "HVRs_bnFR0s",
            "AY-VxVTO23w",
            "gavPKwaMFyc",
            "MBW3Jo9yoxo",
            "won4qtytcgo",
            "9xfDW-dIN9Y",
            "xmU0s2QtaEY",
            "FjQk-2jHevs",
            "EEX_XM6SxmY",
            "wOlWX4TZIy4",
            "aWMTj-rejvc",
            "vZ_NpLWuL00",
            "0vwzPElxLZA",
            "PBxj7k31TPs",
            "AYmy75tnmTU",
            "gNN7hyUi0To",
            "Jfa831BMlhg",
            "xWi8nDUjHGA",
            "cLTXQxiQPgE",
            "FRRIMWU4D_A",
            "DsqFL6_Q_cI",
            "n3gPKbHeaQg",
            "NuTx6Q4151s",
            "uxLKuYAGDM4",
            "l4uh5u0pTI8",
            "vTDL3eeCCyE",
            "OljkSVLIt6c"
    };
    /**
     * View type codes: getItemViewType returns them and onCreateViewHolder switches on them, so
     * the two values must stay distinct.
     */
    final int AD_TYPE = 0;
    final int CONTENT_TYPE = 1;

    /**
     * The context from the constructor builds each AdView, reads the banner placement string and
     * starts the player activity. The intent adds no flags, so the activity is started from this
     * context as it is.
     */
    Context ctx;

    public BollywoodQueensAdapter(Context context) {
        this.ctx = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 8, 16 and so on are ads, inserted before every run of seven entries.
        return (position % 8 == 0) ? AD_TYPE : CONTENT_TYPE;
    }

    /**
     * Both layouts are inflated with attachToRoot false, so the RecyclerView adds the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A viewType other than AD_TYPE or CONTENT_TYPE leaves the holder null.
        switch (viewType) {
            case AD_TYPE:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.admob_list_banner, parent, false);
                // Creating this holder also creates a banner and requests an ad. Each ad holder
                // the RecyclerView makes therefore sends one request, and a recycled ad holder
                // keeps the banner it first loaded.
                viewHolder = new ViewHolderAdMob(v);
                break;

            case CONTENT_TYPE:
                View v1 = inflater.inflate(R.layout.layout_video_item, parent, false);
                viewHolder = new BollywoodQueensAdapter.VideoInfoHolder(v1);
                break;

        }
        return viewHolder;

    }

    /**
     * A new initialize call starts on each bind of a content row. The callbacks capture the
     * position of this bind, not the holder's later position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == CONTENT_TYPE) {
            final BollywoodQueensAdapter.VideoInfoHolder viewHolder = (BollywoodQueensAdapter.VideoInfoHolder) holder;
            // A new listener is made for each bind and handed to the loader only after
            // initialization succeeds. Thumbnail errors are ignored, and the views stay as they
            // were.
            YouTubeThumbnailLoader.OnThumbnailLoadedListener onThumbnailLoadedListener = new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                @Override
                public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                }

                @Override
                public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String videoId) {
                    // The thumbnail and the overlay layered over it are made visible here, once a
                    // thumbnail has arrived.
                    youTubeThumbnailView.setVisibility(View.VISIBLE);
                    viewHolder.relativeLayoutOverYouTubeThumbnailView.setVisibility(View.VISIBLE);
                }
            };
            // Initialization is asynchronous, so by the time the callback runs, the holder may
            // have scrolled away and been bound to another position.
            viewHolder.youTubeThumbnailView.initialize(Config.KEY, new YouTubeThumbnailView.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
                    // A callback from a bind that the holder has since left releases its loader.
                    if (viewHolder.getLayoutPosition() != position) {
                        // Example: a holder bound at position 3 and then rebound at 12 gets a late
                        // callback for 3. Its layout position is now 12, so that loader is
                        // released without setting a video.
                        youTubeThumbnailLoader.release();
                        return;
                    }
                    if (viewHolder.youTubeThumbnailLoader != null) {
                        viewHolder.youTubeThumbnailLoader.release();
                    }
                    viewHolder.youTubeThumbnailLoader = youTubeThumbnailLoader;
                    // The holder keeps one loader, releasing the one of its previous bind.
                    youTubeThumbnailLoader.setVideo(VideoID[position - position / 8 - 1]);
                    // The index worked out for position 17 is 17 - 2 - 1 = 14, the fifteenth
                    // entry, because ad rows sit at 0, 8 and 16. The listener captures viewHolder
                    // from this bind, so it updates the views of the holder that asked for the
                    // thumbnail.
                    youTubeThumbnailLoader.setOnThumbnailLoadedListener(onThumbnailLoadedListener);
                }

                // A failed initialization leaves the row without a thumbnail, and nothing retries
                // until the row is bound again.
                @Override
                public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {
                }
            });

        }
    }
    /**
     * Example: with 21 entries this returns 21 + 27 / 7 = 24 rows. Ads sit at 0, 8 and 16, and the
     * last content position, 23, maps to index 23 - 2 - 1 = 20. The count must match
     * getItemViewType and the index formula, or a content position maps outside the array.
     */
    @Override
    public int getItemCount() {
        // One ad row for every seven entries or part of seven.
        return VideoID.length + (VideoID.length + 6) / 7;

    }



    /**
     * Holder for banner rows. It builds its AdView from the adapter's ctx, not from the parent
     * view's context.
     */
    public class ViewHolderAdMob extends RecyclerView.ViewHolder {
        public AdView adView;

        public ViewHolderAdMob(View view) {
            super(view);
            // The placement ID comes from the string resource fb_banner, and the banner is the
            // 50dp-high size.
            adView = new AdView(ctx, ctx.getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
            // Find the Ad Container
            LinearLayout adContainer = (LinearLayout) view.findViewById(R.id.banner_container);

            // Add the ad view to the container
            adContainer.addView(adView);

            // Every listener callback is empty, so a failed request leaves the banner container as
            // it is, with no retry.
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

            // Request an ad
            adView.loadAd();
        }
    }

    /**
     * Holder for video rows. youTubeThumbnailLoader starts null and is set only when
     * initialization succeeds in onBindViewHolder, which releases any loader held from an earlier
     * bind.
     */
    public class VideoInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        YouTubeThumbnailView youTubeThumbnailView;
        YouTubeThumbnailLoader youTubeThumbnailLoader;
        protected RelativeLayout relativeLayoutOverYouTubeThumbnailView;
        protected ImageView playButton;
        public VideoInfoHolder(View itemView) {
            super(itemView);
            playButton = (ImageView) itemView.findViewById(R.id.btnYoutube_player);
            // The holder is its own click listener. The video index is worked out from the current
            // layout position when the tap happens, not stored at bind time.
            playButton.setOnClickListener(this);
            relativeLayoutOverYouTubeThumbnailView
                    = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_over_youtube_thumbnail);
            youTubeThumbnailView = (YouTubeThumbnailView) itemView.findViewById(R.id.youtube_thumbnail);

        }

        @Override
        public void onClick(View v) {
            // Example: tapping the row at position 9 sends VideoID[9 - 1 - 1], which is index 7.
            Intent goTo = new Intent(ctx, CustomPlayerControlActivity.class);
            // The layout position maps to the array index as in onBindViewHolder; this holder only
            // exists on content rows. If the key "vidId" is renamed, the
            // player activity must read the new name.
            goTo.putExtra("vidId", VideoID[getLayoutPosition() - getLayoutPosition() / 8 - 1]);
            ctx.startActivity(goTo);

        }

    }
}
