/* Stand-in for the DH BlueLock SDK (com.dh.bluelock.libtest.common): a door key and what a scan last saw of its lock. */
package com.dh.bluelock.libtest.common;

public class KeyObject {
    private String KEYLOCKID, KEYLOCKPASSWORD = "";
    private final String KEYLOCKMAC, KEYLOCKNAME, KEYLOCKTYPE = "1";
    private boolean nearBy;
    private int rssi;

    public KeyObject(String lockId, String mac, String name) {
        KEYLOCKID = lockId;
        KEYLOCKMAC = mac;
        KEYLOCKNAME = name;
    }

    public String getKEYLOCKID() {
        return KEYLOCKID;
    }

    public void setKEYLOCKID(String id) {
        KEYLOCKID = id;
    }

    public String getKEYLOCKPASSWORD() {
        return KEYLOCKPASSWORD;
    }

    public void setKEYLOCKPASSWORD(String password) {
        KEYLOCKPASSWORD = password;
    }

    public String getKEYLOCKMAC() {
        return KEYLOCKMAC;
    }

    public String getKEYLOCKNAME() {
        return KEYLOCKNAME;
    }

    public String getKEYLOCKTYPE() {
        return KEYLOCKTYPE;
    }

    public boolean isNearBy() {
        return nearBy;
    }

    public void setNearBy(boolean nearBy) {
        this.nearBy = nearBy;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
