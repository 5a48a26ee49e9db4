// Stand-in for China Merchants Bank's pay request (billing is never real here); see CMBApi.
package cmbapi;

public class CMBRequest {
    public String requestData;
    public String CMBH5Url;
    public String method;
}
