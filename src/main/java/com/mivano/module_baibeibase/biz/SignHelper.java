/*
 * Builds the signing page address from the API base URL that the local-debug flag selects. It
 * appends the signer's name and mobile when present, opens the page in the app's web view and then
 * closes the calling activity.
 */
package com.mivano.module_baibeibase.biz;

import android.net.Uri;

import com.mivano.module_baibeibase.http.ApiConstant;
import com.mivano.module_baibeibase.model.ReqSignModel;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_biz_my.SignedActivity;

/**
 * After the bank contract is signed, the signing continues in an H5 page.
 */
public class SignHelper {

    public static final String PATH_H5_SIGN = "h5/sign";

    public static void jumpH5Sign(SignedActivity activity, ReqSignModel model) {
        if (activity == null) {
            return;
        }
        // The path is joined by plain string concatenation, with no separator added.
        String baseUrl = ApiConstant.sIsApiUrlLocalDebug ? ApiConstant.API_BASE_URL_LOCAL : ApiConstant.API_BASE_URL;
        Uri.Builder builder = Uri.parse(baseUrl + PATH_H5_SIGN).buildUpon();
        // A null model or null field is left out rather than sent as text, and
        // appendQueryParameter encodes each value.
        if (model != null) {
            if (model.name != null) {
                builder.appendQueryParameter("name", model.name);
            }
            if (model.mobile != null) {
                builder.appendQueryParameter("mobile", model.mobile);
            }
        }
        AppRouter.routeToWebView(activity, builder.build().toString(), "签约");
        // The activity finishes after the web view is launched, so going back from the page does
        // not return to it.
        activity.finish();
    }
}
