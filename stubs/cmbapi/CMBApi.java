// Stand-in for China Merchants Bank's pay client (billing is never real here): a request is only
// written to the log; nothing is paid.
package cmbapi;

import android.util.Log;

public class CMBApi {
    private final String appId;

    CMBApi(String appId) {
        this.appId = appId;
    }

    public void sendReq(CMBRequest request) {
        Log.i("CMBApi", appId + " " + request.method + " not paid: " + request.CMBH5Url);
    }
}
