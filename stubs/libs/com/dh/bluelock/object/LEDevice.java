/* Stand-in for the DH BlueLock SDK (com.dh.bluelock): a scanned lock. */
package com.dh.bluelock.object;

public class LEDevice {
    private final String deviceId, deviceAddr;
    private int rssi;

    public LEDevice(String deviceId, String deviceAddr, int rssi) {
        this.deviceId = deviceId;
        this.deviceAddr = deviceAddr;
        this.rssi = rssi;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceAddr() {
        return deviceAddr;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    @Override
    public String toString() {
        return deviceId + " " + deviceAddr + " " + rssi;
    }
}
