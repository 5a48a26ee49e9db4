// Stand-in for China Merchants Bank's pay client factory (billing is never real here); see CMBApi.
package cmbapi;

import android.app.Activity;

public class CMBApiFactory {

    public static CMBApi createCMBAPI(Activity activity, String appId) {
        return new CMBApi(appId);
    }
}
