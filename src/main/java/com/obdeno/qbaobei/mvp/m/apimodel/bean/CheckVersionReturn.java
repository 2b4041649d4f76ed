/*
 * Response for a version check holding five Strings, Feature, LowMsg, LowVerCode, Url and VerCode,
 * each null until set.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class CheckVersionReturn extends APIReturn {
    private String Feature;
    private String LowMsg;
    /**
     * LowVerCode and VerCode are Strings, so any comparison between versions needs parsing by the
     * caller; as text, "10" sorts before "9".
     */
    private String LowVerCode;
    private String Url;
    private String VerCode;

    public String getFeature() {
        return Feature;
    }

    public String getLowMsg() {
        return LowMsg;
    }

    public String getLowVerCode() {
        return LowVerCode;
    }

    public String getUrl() {
        return Url;
    }

    public String getVerCode() {
        return VerCode;
    }

    public void setFeature(String feature) {
        Feature = feature;
    }

    public void setLowMsg(String lowMsg) {
        LowMsg = lowMsg;
    }

    public void setLowVerCode(String lowVerCode) {
        LowVerCode = lowVerCode;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public void setVerCode(String verCode) {
        VerCode = verCode;
    }
}
