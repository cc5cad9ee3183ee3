/*
 * Configures Glide and offers static helpers that load a URL into an ImageView through GlideApp,
 * the entry point Glide generates from this annotated module. registerComponents sends network
 * loads through an OkHttp-based loader, and manifest module scanning is off. Every helper trims
 * the URL and cross-fades the image in. The helpers differ in placeholder, error image and crop,
 * and all but displayAvatar return early on a null view or context.
 */
package com.mivano.module_baibeibase.glide;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.mivano.module_baibeibase.R;

import java.io.InputStream;

import okhttp3.OkHttpClient;

@GlideModule
public final class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient client = new OkHttpClient();
        // replace drops Glide's built-in GlideUrl loaders, so every network load uses the
        // OkHttpUrlLoader factory over this default client, which has no added interceptors.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Modules declared in AndroidManifest metadata are ignored.
        return false;
    }

    public static void display(String url, ImageView view) {
        if (view == null || view.getContext() == null) {
            return;
        }

        // The URL is trimmed before the check, so a blank URL also loads nothing and the view
        // keeps its current image.
        url = url.trim();

        if (TextUtils.isEmpty(url)) {
            return;
        }

        GlideApp.with(view)
                .load(url)
                .error(new ColorDrawable(ContextCompat.getColor(view.getContext(), R.color.dividerColor)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view);
    }

    /**
     * defDrawable is a drawable resource id used as both placeholder and error image. There is no
     * empty check, so a blank URL still reaches Glide.
     */
    public static void display(String url, ImageView view, int defDrawable) {

        if (view == null || view.getContext() == null) {
            return;
        }

        url = url.trim();

        GlideApp
                .with(view)
                .load(url)
                .centerCrop()
                .error(defDrawable)
                .placeholder(defDrawable)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view);
    }

    public static void displayAvatar(String url, ImageView view) {
        // A null or empty URL sets the default avatar directly, with no request. Otherwise the
        // default avatar is the placeholder and error image, and the loaded image is
        // circle-cropped.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.mipmap.icon_avator_default);
            return;
        }
        url = url.trim();
        GlideApp
                .with(view)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.mipmap.icon_avator_default)
                .error(R.mipmap.icon_avator_default)
                .centerCrop()
                .circleCrop()
                .into(view);
    }

    /**
     * @param url  请求url
     * @param view image view
     */
    public static void displayImg(String url, ImageView view) {

        // Unlike the two-argument display, only a null view or context stops it; an empty URL
        // still goes to Glide.
        if (view == null || view.getContext() == null) {
            return;
        }

        url = url.trim();

        GlideApp
                .with(view)
                .load(url)
                .error(new ColorDrawable(ContextCompat.getColor(view.getContext(), R.color.dividerColor)))
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view);
    }

    /**
     * defaultColor is a color resource id, resolved by ContextCompat.getColor, not an ARGB value.
     */
    public static void displayImg(String url, ImageView view, int defaultColor) {

        if (view == null || view.getContext() == null) {
            return;
        }

        url = url.trim();

        GlideApp
                .with(view)
                .load(url)
                .error(new ColorDrawable(ContextCompat.getColor(view.getContext(), defaultColor)))
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view);
    }

    /**
     * radius is passed to RoundBitmapTransformation in dp. TYPE_ROUND rounds all four
     * corners.
     */
    public static void displayImgHasRadius(final String url, final ImageView view, int radius) {
        // isEmpty runs before trim, so a null URL returns here but a blank one is still requested.
        if (view == null || view.getContext() == null || TextUtils.isEmpty(url)) {
            return;
        }
        String str = url.trim();
        // The transformation center-crops before rounding; e.g. radius 8 on a density-2 screen
        // gives 16-pixel corners.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundBitmapTransformation(radius, RoundBitmapTransformation.TYPE_ROUND));
        GlideApp
                .with(view)
                .load(str)
                .placeholder(R.drawable.bg_home_img_default)
                .error(R.drawable.bg_home_img_default)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(view);
    }
}
