package io.branch.referral;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Branch's link and attribution SDK (an attribution service, not rebuilt here): a
 * session's referring parameters are the opening link, if there is one.
 */
public class Branch {
    private static final Branch instance = new Branch();

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static Branch getInstance() {
        return instance;
    }

    public void initSession(BranchReferralInitListener listener, Uri data, Activity activity) {
        JSONObject params = new JSONObject();
        try {
            // True for any link here, while Branch sets it only for its own links.
            params.put("+clicked_branch_link", data != null);
            if (data != null) {
                params.put("~referring_link", data.toString());
            }
            listener.onInitFinished(params, null);
        } catch (JSONException e) {
            listener.onInitFinished(null, new BranchError(e.getMessage()));
        }
    }
}
