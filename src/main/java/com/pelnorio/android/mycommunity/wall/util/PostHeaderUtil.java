package com.pelnorio.android.mycommunity.wall.util;

import android.content.Context;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.RegionalisationUtils;
import com.pelnorio.android.mycommunity.data.entity.Post;

/**
 * Builds the texts of a wall post's header.
 */
public final class PostHeaderUtil {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private PostHeaderUtil() {
    }

    /**
     * The subtitle names the author and the kind of post, for example "Jane Doe · Event".
     * Committee discussions take the title of the given region, as the details screen does.
     *
     * @param post     the post; null gives an empty subtitle
     * @param context  the context the strings are read from
     * @param regionId the region the committee title is chosen for
     */
    public static CharSequence buildSubtitle(Post post, Context context, long regionId) {
        if (post == null) {
            return "";
        }

        String type;
        // Checked before isDiscussion. If a post answers both, it still gets the regionalised
        // title.
        if (post.isCommitteeDiscussion()) {
            type = RegionalisationUtils.getRegionalisedString(
                    context, regionId, R.string.community_discussion_title);
        } else if (post.isDiscussion()) {
            type = context.getString(R.string.community_discussion_title);
        } else if (post.isEvent()) {
            type = context.getString(R.string.community_event_title);
        } else if (post.isNotice()) {
            type = context.getString(R.string.community_notice_title);
        } else {
            // Any kind not matched above is shown as a promotion.
            type = context.getString(R.string.community_promotion_title);
        }

        // A post without an author shows only its kind.
        if (post.getAuthor() == null || post.getAuthor().getUserName() == null) {
            return type;
        }
        // The format string takes the author name first and the kind second.
        return context.getString(R.string.community_wall_post_subtitle, post.getAuthor().getUserName(), type);
    }
}
