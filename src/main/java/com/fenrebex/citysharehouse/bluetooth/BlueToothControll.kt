/*
 * Runs one Bluetooth LE door-lock session. It scans for a device whose name equals the booking's
 * lock number, connects, and writes "CXTI" to read the lock's clock. From the reply it derives a
 * ten-minute time code, then writes an MD5-signed "ONDOOR" command split across two writes. Each
 * step starts from the previous step's callback, and notification fragments are gathered in string
 * fields, with mGetType choosing which reply is being gathered. A 4-second timer armed at the
 * start reports onDeviceNotFound unless the open-door reply arrives first, and mDoing blocks a
 * second session until disconnect runs.
 */
package com.fenrebex.citysharehouse.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Handler
import android.util.Log

import com.fenrebex.citysharehouse.MD5
import com.fenrebex.citysharehouse.bean.SetHotelBean
import com.fenrebex.citysharehouse.extension.showToast
import com.fenrebex.citysharehouse.utils.WirteFilesUtils

import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

class BlueToothControll {
    /**
     * Receives every outcome through null-safe calls, so nothing is reported once onDestroy has
     * cleared it.
     */
    var mCallBack: BlueToothCallBack? = null
    companion object {
        val GET_TYPE_TIME = 0
        val GET_TYPE_OPEN_DOOR = 1
        val GET_TYPE_SET_TIME = 2

        /**
         * Minute bucket width used by onBlueToothTimeGet to round the lock's time down, for
         * example 47 minutes becomes 40.
         */
        val TIME_SECRET_DURATION = 10
        var KEY_TYPE = "PSWORD"
        var KEY_TTERMTIME = "00"
        var secretkey = "RC"

        var Service_uuid = "0000ffe0-0000-1000-8000-00805f9b34fb"
        var Characteristic_uuid_TIME = "0000ffe1-0000-1000-8000-00805f9b34fc"
        var Characteristic_uuid_TX = "0000ffe1-0000-1000-8000-00805f9b34fb"
        var Characteristic_uuid_FUNCTION = "0000ffe1-0000-1000-8000-00805f9b34fb"


        val UUID_HEART_RATE_MEASUREMENT = "00002a37-0000-1000-8000-00805f9b34fb"

        private var mInstance: BlueToothControll?= null
        /**
         * Creates one shared controller on first call and returns that same instance afterwards.
         */
        fun getInstance(): BlueToothControll {
            if (mInstance == null) {
                mInstance = BlueToothControll()
            }
            return mInstance!!
        }

        /**
         * Must run before a session, since startConn passes this context to connectGatt and
         * caculateKey shows its toast through it; only a weak reference is held.
         */
        fun init(context: Context) {
            getInstance().mWeakReference = WeakReference(context)
        }
    }

    private val mBlueToothAdapter = BluetoothAdapter.getDefaultAdapter()
    private var mBluetoothGattCharacteristic: BluetoothGattCharacteristic? = null
    private var mBluetoothGattTimeCharacteristic: BluetoothGattCharacteristic? = null
    private var mWeakReference: WeakReference<Context>? = null
    private var mTargetDeviceName = ""
    private var mTargetDeviceAdder = ""
    /**
     * Mixed into the MD5 input of the open-door command; only 8 characters of that digest are
     * written to the lock.
     */
    private var mTargetDeviceSecret = ""
    private var mTargetDeviceDuration = "10"
    private var mTargetDeviceTime = "10"
    /**
     * Addresses of name-matched devices seen in this scan; onDeviceFound connects only when
     * exactly one is recorded.
     */
    private var mScanedDevices = arrayListOf<String>()
    /**
     * Created without a Looper argument, so it posts to the thread that first built the singleton.
     */
    private val mHandler = Handler()
    private var mmBluetoothGatt: BluetoothGatt? = null
    private val SCAN_PERIOD = 1500L
    private var mScanning = false
    private var isFound = false
    /**
     * The lock's reply must begin with text in this pattern; DateFormat.parse(String) reads from
     * the start and ignores trailing text.
     */
    private val mBlueToothDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    private var mBlueToothService: BluetoothGattService? = null
    /**
     * Stays true from startScanDevice until an open-door reply arrives; while true, the 4-second
     * timer treats the session as failed.
     */
    private var mFailFlag = false
    /**
     * Selects which buffer analyResponse appends to: GET_TYPE_TIME before the "CXTI" write,
     * GET_TYPE_OPEN_DOOR before the open command.
     */
    private var mGetType = -1
    /**
     * Guards against overlapping sessions; set in startScanDevice and cleared only in disconnect.
     */
    private var mDoing = false
    private var mData: SetHotelBean.SetHotelData? = null

    fun setTargetDevice(deviceName: String) {
        mTargetDeviceName = deviceName
    }

    val isBlueToothEnable: Boolean
        get() = mBlueToothAdapter?.isEnabled == true

    /**
     * Resets per-session state and starts a scan; calls made while a session runs are ignored.
     * With enable false it only stops scanning, though the reset and the 4-second timer still
     * happen.
     */
    fun startScanDevice(enable: Boolean = true, data: SetHotelBean.SetHotelData) {
        Log.e("test", "isDoing: $mDoing")
        if (mDoing) {
            return
        }
        mCallBack?.onStartBlueTooth()
        // Cancels timers left from an earlier session so they cannot fire into this one.
        mHandler.removeCallbacks(mTimeResponseRunnale)
        mHandler.removeCallbacks(mTimeResponseErrorRunnale)
        // If the open-door reply has not cleared mFailFlag within 4000 ms, the session is closed
        // and onDeviceNotFound is reported.
        mHandler.postDelayed(mTimeResponseErrorRunnale, 4000L)
        mDoing = true
        mFailFlag = true
        isFound = false
        mOpenDoorResponse = ""
        mOpenTimeResponse = ""
        mData = data
        mTargetDeviceName = data.house_suo_number?: ""
        mTargetDeviceSecret = data.house_suo?: ""
        mTargetDeviceDuration = data.house_suo_time?: "10"
        mTargetDeviceTime = data.time?: "0"
        mScanedDevices.clear()
        if (enable) {
            // After SCAN_PERIOD the scan stops; if nothing matched, onDeviceFound runs with an
            // empty list and reports onDeviceNotFound.
            mHandler.postDelayed(object : Runnable {
                override fun run() {
                    mScanning = false
                    mBlueToothAdapter.stopLeScan(mScanCallBack)
                    if (!isFound) {
                        onDeviceFound()
                    }
                }
            }, SCAN_PERIOD)
            mScanning = true
            mBlueToothAdapter.startLeScan(mScanCallBack)
        } else {
            mScanning = false
            mBlueToothAdapter.stopLeScan(mScanCallBack)
        }
    }

    private val mScanCallBack: BluetoothAdapter.LeScanCallback = object : BluetoothAdapter.LeScanCallback{
        override fun onLeScan(device: BluetoothDevice?, rssi: Int, scanRecord: ByteArray?) {
            // The address check makes repeated advertisements from one lock count once; device is
            // non-null here because a null name cannot equal a String.
            if (device?.name == mTargetDeviceName && !mScanedDevices.contains(device!!.address)) {
                mScanedDevices.add(device!!.address)
                mScanning = false
                isFound = true
                onDeviceFound()
            }
        }
    }

    /**
     * Each failure path disconnects first, which clears mDoing, and skips the callback when mData
     * is null.
     */
    private fun onDeviceFound() {
        mBlueToothAdapter.stopLeScan(mScanCallBack)
        if (mScanedDevices.isEmpty()) {
            Log.e("test", "mScanedDevices.isEmpty()")
            disconnect()
            mCallBack?.onDeviceNotFound(mData?: return)
            return
        }
        if (mScanedDevices.size != 1) {
            Log.e("test", "mScanedDevices.size != 1")
            disconnect()
            mCallBack?.onDeviceIsAddresNotFound(mData?: return)
            return
        }
        val device = mBlueToothAdapter.getRemoteDevice(mScanedDevices[0])
        if (device == null) {
            Log.e("test", "device == null")
            disconnect()
            mCallBack?.onDeviceNotFound(mData?: return)
            return
        }
        startConn(device)
    }

    private fun startConn(device: BluetoothDevice) {
        // autoConnect is false, so this is a direct attempt; the outcome arrives in
        // mBluetoothGattCallback.
        mmBluetoothGatt = device.connectGatt(mWeakReference?.get(), false, mBluetoothGattCallback)
    }

    private val mBluetoothGattCallback: BluetoothGattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            WirteFilesUtils.writeServerData("server", "connect_state", "$status")
            // Only a successful connect leads to service discovery; other changes are only logged
            // to file.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                mmBluetoothGatt?.discoverServices()
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            super.onServicesDiscovered(gatt, status)
            WirteFilesUtils.writeServerData("server", "discover_state", "$status")
            mBlueToothService = mmBluetoothGatt?.getService(UUID.fromString(Service_uuid))
            mBluetoothGattCharacteristic = mBlueToothService?.getCharacteristic(UUID.fromString(Characteristic_uuid_TX))
            // Notifications are enabled on the TX characteristic before the time request is
            // written to it, so the reply reaches onCharacteristicChanged.
            startListen()
            startGetBlueToothTime()
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {
            super.onCharacteristicChanged(gatt, characteristic)
            // Heart-rate measurement changes are only logged and never reach analyResponse.
            if (UUID.fromString(UUID_HEART_RATE_MEASUREMENT) == characteristic?.uuid) {
                var flag = characteristic!!.properties
                var format : Int
                if (flag and 0x01 != 0) {
                    format = BluetoothGattCharacteristic.FORMAT_UINT16;
                    Log.d(javaClass.simpleName, "Heart rate format UINT16.");
                } else {
                    format = BluetoothGattCharacteristic.FORMAT_UINT8;
                    Log.d(javaClass.simpleName, "Heart rate format UINT8.");
                }
                val heartRate = characteristic.getIntValue(format, 1)!!;
                Log.d(javaClass.simpleName, String.format("Received heart rate: %d", heartRate));
            } else {
                val data = characteristic?.value
                if (data != null && data.size != 0) {
                    val stringBuilder = StringBuilder(data.size)
                    val dataSize = data.size
                    for (ind in 0 until dataSize) {
                        val byteChar = data[ind]
                        // Each byte becomes one upper-cased character, so replies are handled as
                        // single-byte text, for example "ok" arrives as "OK".
                        stringBuilder.append(String.format("%C", byteChar))
                    }
                    Log.e("onCharacteristicChanged", "$stringBuilder")
                    analyResponse(stringBuilder.toString())
                }
            }
        }
    }

    /**
     * A reply may span several notifications, so fragments are appended here; both buffers are
     * emptied when a session starts.
     */
    private var mOpenDoorResponse = ""
    private var mOpenTimeResponse = ""
    private fun analyResponse(response: String) {
        // Each fragment restarts a 50 ms timer, so the reply is handled once 50 ms pass with no
        // new fragment; fragments arriving under any other mGetType are dropped.
        if (mGetType == GET_TYPE_TIME) {
            mOpenTimeResponse += response
            mHandler.removeCallbacks(mTimeResponseRunnale)
            mHandler.postDelayed(mTimeResponseRunnale, 50)
        } else if (mGetType == GET_TYPE_OPEN_DOOR) {
            mOpenDoorResponse += response
            mHandler.removeCallbacks(mResponseRunnale)
            mHandler.postDelayed(mResponseRunnale, 50)
        }
    }

    private val mResponseRunnale = Runnable {
        onBlueToothOpenDoorBack(mOpenDoorResponse)
    }

    /**
     * onBlueToothTimeBack does not use the argument passed here and reads mOpenTimeResponse
     * itself.
     */
    private val mTimeResponseRunnale = Runnable {
        onBlueToothTimeBack(mOpenDoorResponse)
    }

    /**
     * A no-op once onBlueToothOpenDoorBack has cleared mFailFlag.
     */
    private val mTimeResponseErrorRunnale = Runnable {
        if (mFailFlag) {
            disconnect()
            mCallBack?.onDeviceNotFound(mData?: return@Runnable)
        }
    }

    /**
     * If the reply does not parse, it returns without writing anything, leaving the 4-second timer
     * to report failure.
     */
    private fun onBlueToothTimeGet(response: String) {
        val date = try {
            mBlueToothDateFormat.parse(response)
        } catch (e: ParseException) {
            null
        } ?: return
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Integer division floors, e.g. 37 / 10 * 10 = 30; minutes 0 to 9 give "0", which is
        // padded to "00" below.
        val min = "${date.minutes / TIME_SECRET_DURATION * TIME_SECRET_DURATION}"
        val secMin = if (min == "0") {
            "00"
        } else {
            "$min"
        }
        // Builds a 12-character code: four-digit year, then two-digit month (Calendar months start
        // at 0, hence +1), day, 24-hour hour and the minute bucket, e.g. hour 9 and minute 37 end
        // in "0930".
        val result = "${calendar.get(Calendar.YEAR)}${String.format("%02d", calendar.get(Calendar.MONTH) +1)}${String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))}${String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY))}$secMin"
        WirteFilesUtils.writeServerData("server", "open_door_time", result)

        WirteFilesUtils.writeServerData("server", "open_door_time_response", response)
        startOpenDoor(result)
    }

    /**
     * Disconnects before reporting, so mDoing is false when the callback runs; any reply
     * containing "ERR" counts as failure, anything else as success.
     */
    private fun onBlueToothOpenDoorBack(response: String) {
        WirteFilesUtils.writeServerData("server", "open_door_back", mOpenDoorResponse)
        mFailFlag = false
        disconnect()
        if (mOpenDoorResponse.contains("ERR")) {
            mCallBack?.onOpenDoorFail(mData?: return)
        } else {
            mCallBack?.onOpenDoorSuccess()
        }
    }

    private fun onBlueToothTimeBack(response: String) {
        onBlueToothTimeGet(mOpenTimeResponse)
    }

    private fun startListen() {
        mmBluetoothGatt?.setCharacteristicNotification(mBluetoothGattCharacteristic, true)
    }

    /**
     * mGetType is set before the write so the reply is collected in mOpenTimeResponse.
     */
    private fun startGetBlueToothTime() {
        mGetType = GET_TYPE_TIME
        mBluetoothGattCharacteristic?.setValue("CXTI")
        mmBluetoothGatt?.writeCharacteristic(mBluetoothGattCharacteristic)
        WirteFilesUtils.writeServerData("server", "start_get_time", "")
    }


    private fun startOpenDoor(secretTime: String) {
        mGetType = GET_TYPE_OPEN_DOOR
        // The MD5 input is "00", the time code, "ONDOOR" and the lock secret in that order;
        // changing any part changes the 8 characters sent.
        val key = MD5.MD5("00${secretTime}ONDOOR$mTargetDeviceSecret")
        WirteFilesUtils.writeServerData("server", "open_door_temp", "00${secretTime}ONDOOR")
        WirteFilesUtils.writeServerData("server", "open_door_md5", key)
        // With a 12-character time code the command is 6 + 2 + 12 + 8 + 1 = 29 characters:
        // "ONDOOR00", the code, digest characters 6 to 13 and "#". Upper-casing affects only the
        // digest's hex letters.
        val enter = "ONDOOR00$secretTime${key.drop(5).take(8)}#".toUpperCase()
        WirteFilesUtils.writeServerData("server", "open_door_enter", enter)
        // The command is written in two parts, the second one after a short delay
        val firstPart = enter.substring(0, 20)
        // substring(0, 20) needs at least 20 characters, which the 29-character command meets; the
        // second part holds the remaining 9.
        val secondPart = enter.substring(20)
        var txCharacteristic = mmBluetoothGatt?.getService(UUID.fromString(Service_uuid))?.getCharacteristic(
            UUID.fromString(
                Characteristic_uuid_TX
            )
        )
        txCharacteristic?.setValue(firstPart)
    mmBluetoothGatt?.writeCharacteristic(txCharacteristic)
        // The second write goes 30 ms later through a fresh lookup of the TX characteristic; its
        // reply is gathered under GET_TYPE_OPEN_DOOR.
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                txCharacteristic = mmBluetoothGatt?.getService(UUID.fromString(Service_uuid))?.getCharacteristic(
                    UUID.fromString(
                        Characteristic_uuid_TX
                    )
                )
                txCharacteristic?.setValue(secondPart)
                mmBluetoothGatt?.writeCharacteristic(txCharacteristic)
            }
        }, 30)
    }

    fun caculateKey(time: String) {
        // Digest of KEY_TTERMTIME followed by fixed text, with the first 5 hex characters dropped.
        val key = MD5.MD5("${KEY_TTERMTIME}200001010250PSWORDRC").drop(5)
        var keyResult = ""
        // Keeps only the decimal digits of the remaining hex, in order, then the first 8 of them.
        key.forEach { ch ->
            if (ch.isDigit()) {
                keyResult += ch
            }
        }
        keyResult = keyResult.take(8)
        // Pads a short result with '*' up to 8 characters, e.g. "12345" becomes "12345***".
        if (keyResult.length < 8) {
            for (index in 0 until 8 - keyResult.length) {
                keyResult+="*"
            }
        }
        // The key is only shown as a toast; nothing is returned or written to the lock.
        mWeakReference?.get()?.showToast("key:$keyResult")
    }



    /**
     * Implemented by the caller; onStartBlueTooth fires when a session begins, and the failure
     * methods receive the booking data that started it.
     */
    interface BlueToothCallBack {
        fun onDeviceFound()
        fun onDeviceNotFound(data: SetHotelBean.SetHotelData)
        fun onDeviceIsAddresNotFound(time: SetHotelBean.SetHotelData)
        fun onOpenDoorFail(data: SetHotelBean.SetHotelData)
        fun onBlueToothOff(data: SetHotelBean.SetHotelData)
        fun onOpenDoorSuccess()
        fun onStartBlueTooth()
    }

    /**
     * Clears mDoing so a new session can start, then disconnects and closes the GATT;
     * mmBluetoothGatt keeps the closed object.
     */
    private fun disconnect() {
        mDoing = false
        mmBluetoothGatt?.disconnect()
        mmBluetoothGatt?.close()
    }

    /**
     * Detaches the callback before disconnecting, so pending timers can no longer report results.
     */
    fun onDestroy() {
        mCallBack = null
        disconnect()
    }

}
