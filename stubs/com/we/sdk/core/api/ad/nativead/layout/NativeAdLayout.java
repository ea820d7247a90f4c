// Stand-in for the SDK's mediation core (com.we.sdk.core): the app's native ad layout, built in code.
package com.we.sdk.core.api.ad.nativead.layout;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.we.sdk.core.api.utils.ScreenUtil;
import com.we.sdk.core.api.utils.ViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NativeAdLayout {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    private final Context mContext;
    private final LinearLayout mRoot;
    private final TextView mTitle;
    private final TextView mSubTitle;
    private final TextView mBody;
    private View mIcon;
    private final FrameLayout mMediaHolder;
    private final TextView mCallToAction;
    private final RatingBar mRating;
    private final FrameLayout mAdChoicesHolder;

    public NativeAdLayout(Context context) {
        mContext = context;
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        int iconSize = ScreenUtil.dip2px(context, 48);
        mAdChoicesHolder = add(new FrameLayout(context), WRAP, WRAP);
        mIcon = add(new ImageView(context), iconSize, iconSize);
        mTitle = add(new TextView(context), MATCH, WRAP);
        mSubTitle = add(new TextView(context), MATCH, WRAP);
        mBody = add(new TextView(context), MATCH, WRAP);
        mMediaHolder = add(new FrameLayout(context), MATCH, WRAP);
        mRating = add(new RatingBar(context), WRAP, WRAP);
        mRating.setIsIndicator(true);
        mCallToAction = add(new TextView(context), MATCH, WRAP);
    }

    private <V extends View> V add(V view, int width, int height) {
        view.setId(ViewUtil.generateViewIdCompat());
        mRoot.addView(view, new LinearLayout.LayoutParams(width, height));
        return view;
    }

    public static void loadImage(String url, ImageView imageView) {
        imageView.setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private static void putInto(FrameLayout holder, View view, int size) {
        holder.removeAllViews();
        if (view != null) {
            detach(view);
            holder.addView(view, new FrameLayout.LayoutParams(size, size));
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setSubTitle(String subTitle) {
        mSubTitle.setText(subTitle);
    }

    public void setBody(String body) {
        mBody.setText(body);
    }

    public void setCallToAction(String callToAction) {
        mCallToAction.setText(callToAction);
    }

    public void setIcon(String url) {
        if (!(mIcon instanceof ImageView)) {
            setIconView(new ImageView(mContext));
        }
        loadImage(url, (ImageView) mIcon);
    }

    public void setMedia(String url) {
        ImageView imageView = new ImageView(mContext);
        imageView.setAdjustViewBounds(true);
        loadImage(url, imageView);
        setMediaView(imageView);
    }

    public void setRating(float rating) {
        mRating.setRating(rating);
    }

    public void setMediaView(View view) {
        putInto(mMediaHolder, view, MATCH);
    }

    public void setIconView(View view) {
        if (view == null || view == mIcon) {
            return;
        }
        if (view.getId() == View.NO_ID) {
            view.setId(ViewUtil.generateViewIdCompat());
        }
        detach(view);
        int index = mRoot.indexOfChild(mIcon);
        mRoot.removeView(mIcon);
        mRoot.addView(view, index, mIcon.getLayoutParams());
        mIcon = view;
    }

    public void setAdChoicesView(View view) {
        putInto(mAdChoicesHolder, view, WRAP);
    }

    public ViewGroup getRootLayout() {
        return mRoot;
    }

    public ViewGroup getMediaViewLayout() {
        return mMediaHolder;
    }

    public View getRegisterView() {
        return mRoot;
    }

    public List<View> getRegisterViewList() {
        return getAllViewList();
    }

    public List<View> getAllViewList() {
        return new ArrayList<>(Arrays.asList(mTitle, mSubTitle, mBody, mIcon, mMediaHolder, mCallToAction, mRating));
    }

    public List<View> getNonMediaViewList() {
        List<View> list = getAllViewList();
        list.remove(mMediaHolder);
        return list;
    }

    public View getCallToAction() {
        return mCallToAction;
    }

    public int getTitleId() {
        return mTitle.getId();
    }

    public int getBodyId() {
        return mBody.getId();
    }

    public int getCallToActionId() {
        return mCallToAction.getId();
    }
}
