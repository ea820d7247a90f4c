// Stand-in for the Fyber (Inneractive) SDK (com.fyber.inneractive.sdk.external): native unit; fills the binder's views, found by id in the root, with content from the spot id.
package com.fyber.inneractive.sdk.external;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class InneractiveNativeAdUnitController extends InneractiveUnitController {

    /**
     * Fills the views with text and image links built from the spot id, not with a served ad's
     * content as the real SDK does.
     */
    public void bindView(InneractiveNativeAdViewBinder binder, ViewGroup root) {
        String base = "https://example.com/" + mSpot.mSpotId + "/";
        find(root, binder.mTitleId, TextView.class).setText("Ad for " + mSpot.mSpotId);
        find(root, binder.mDescriptionId, TextView.class).setText("Description for " + mSpot.mSpotId);
        find(root, binder.mActionButtonId, TextView.class).setText("Learn more");
        find(root, binder.mIconId, ImageView.class).setImageURI(Uri.parse(base + "icon.png"));
        ViewGroup host = find(root, binder.mContentHostId, ViewGroup.class);
        ImageView media = new ImageView(root.getContext());
        media.setImageURI(Uri.parse(base + "image.png"));
        host.removeAllViews();
        host.addView(media, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mSpot.mReady = false;
    }

    private static <T extends View> T find(ViewGroup root, int id, Class<T> type) {
        View view = root.findViewById(id);
        if (!type.isInstance(view)) {
            throw new IllegalArgumentException("No " + type.getSimpleName() + " with id " + id);
        }
        return type.cast(view);
    }
}
