/*
 * Builds the door-unlock status dialog, choosing its layout from mType when the system creates the
 * dialog. The caller sets mType and mSystemTime beforehand, because onCreateDialog reads them only
 * once. The fail and no-Bluetooth layouts show the hotel and room from mSystemTime, plus an
 * offline password that addPassWord derives by hashing a time-slot string with the lock id. The
 * opened layout dismisses itself after Auto_Close_Time, and the opening layout hides its close
 * button while a frame animation plays.
 */
package com.fenrebex.citysharehouse.dialog

import android.app.Dialog
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fenrebex.citysharehouse.MD5
import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.bean.SetHotelBean
import com.fenrebex.citysharehouse.bluetooth.BlueToothControll
import com.fenrebex.citysharehouse.extension.dp2px
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SecretKeyDialogFragment : DialogFragment() {
    /**
     * Number of password characters shown before the trailing "#".
     */
    private val mLength = 6
    /**
     * Used both to format and to re-parse the server time. It applies the device's default time
     * zone, so the hour and slot in the password follow that zone.
     */
    private val mBlueToothDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    var mSystemTime: SetHotelBean.SetHotelData = SetHotelBean.SetHotelData()
    var mType = type_Opening
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Any value outside the six companion constants falls back to the opening layout.
        return when (mType) {
            type_Opening -> onOpening()
            type_Opened -> onOpened()
            type_Fail -> onFail()
            type_No_BlueTooth -> onNoBlueTooth()
            type_No_Order -> onNoOrder()
            type_No_Room -> onNoRoom()
            else -> onOpening()
        }
    }

    private fun onNoOrder(): Dialog {
        val dialog = Dialog(context, R.style.TranslateDialog)
        dialog.setContentView(R.layout.fragment_secret_key_no_order)
        dialog.findViewById<View>(R.id.close_btn).setOnClickListener {
            dismiss()
        }
        return dialog
    }

    private fun onNoRoom(): Dialog {
        val dialog = Dialog(context, R.style.TranslateDialog)
        dialog.setContentView(R.layout.fragment_secret_key_no_room)
        dialog.findViewById<View>(R.id.close_btn).setOnClickListener {
            dismiss()
        }
        return dialog
    }

    /**
     * The close button gets a listener but is then made invisible, so this layout offers no
     * on-screen close control.
     */
    private fun onOpening(): Dialog {
        val dialog = Dialog(context, R.style.TranslateDialog)
        dialog.setContentView(R.layout.fragment_secret_key_opening_mian)
        dialog.findViewById<View>(R.id.close_btn).setOnClickListener {
            dismiss()
        }
        val frameAnim = dialog.findViewById<ImageView>(R.id.iv_frames).drawable
        // The animation starts only when the ImageView's drawable is Animatable; otherwise the
        // image stays static.
        if (frameAnim is Animatable) {
            frameAnim.start()
        }
        val closeBtn = dialog.findViewById<View>(R.id.close_btn)
        closeBtn.visibility = View.INVISIBLE
        return dialog
    }

    /**
     * Besides the manual close, a delayed task posted on the close button dismisses the dialog
     * after Auto_Close_Time milliseconds.
     */
    private fun onOpened(): Dialog {
        val dialog = Dialog(context, R.style.TranslateDialog)
        dialog.setContentView(R.layout.fragment_secret_key_opened_mian)
        dialog.findViewById<View>(R.id.close_btn).setOnClickListener {
            dismiss()
        }
        // The app may be in the background by then, so the state-loss form is used.
        dialog.findViewById<View>(R.id.close_btn).postDelayed({
            dismissAllowingStateLoss()
        }, Auto_Close_Time)
        return dialog
    }

    private fun onNoBlueTooth(): Dialog {
        Log.e("test", "onNoBlueTooth")
        val dialog = Dialog(context, R.style.TranslateDialog)
        dialog.setContentView(R.layout.fragment_secret_key_no_bluetooth_mian)
        dialog.findViewById<View>(R.id.close_btn).setOnClickListener {
            dismiss()
        }
        dialog.findViewById<TextView>(R.id.tv_hotel_info).apply {
            // Shows "<hotel name>-<room number>号", taken from mSystemTime.
            text = "${mSystemTime.hotel_home_name}-${mSystemTime.house_num}号"
        }
        addPassWord(dialog)
        return dialog
    }

    private fun onFail(): Dialog {
        Log.e("test", "onFail")
        val dialog = Dialog(context, R.style.TranslateDialog)
        dialog.setContentView(R.layout.fragment_secret_key_fail_mian)
        dialog.findViewById<View>(R.id.close_btn).setOnClickListener {
            dismiss()
        }
        dialog.findViewById<TextView>(R.id.tv_hotel_info).apply {
            text = "${mSystemTime.hotel_home_name}-${mSystemTime.house_num}号"
        }
        addPassWord(dialog)
        return dialog
    }

    // Derives the offline door password from the server time slot and the lock id
    private fun addPassWord(dialog: Dialog) {
        // mSystemTime.time is treated as a seconds count in string form. Appending "000" turns it
        // into milliseconds, so "1000" becomes 1000000 ms.
        var nowTime = mBlueToothDateFormat.format((mSystemTime.time + "000").toLong())
        var now = mBlueToothDateFormat.parse(nowTime)
        var calendar = Calendar.getInstance()
        calendar.setTime(now)
        // Integer division floors the minute to the start of its slot. For example, a duration of
        // 10 with minute 37 gives 30.
        var para =
            ((now.minutes / BlueToothControll.TIME_SECRET_DURATION) * BlueToothControll.TIME_SECRET_DURATION).toString()
        // Only a zero result is padded. Any other single-digit result stays one character.
        if (para.equals("0")) para = "00"
        var year = calendar.get(Calendar.YEAR)
        var month = String.format("%02d", calendar.get(Calendar.MONTH) + 1)
        var day = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))
        var hour = String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY))
        // Produces a four-digit year, two-digit month, day and hour, then the slot, all with no
        // separators.
        var realTime = "${year}${month}${day}${hour}${para}"
        Log.e("tyest", "${realTime}")
        var encryPwd =
            "${BlueToothControll.KEY_TTERMTIME}${realTime}PSWORD${mSystemTime.house_suo}"
        encryPwd = MD5.MD5(encryPwd)
        // After the first five hash characters are dropped, only digits are kept and the first six
        // are used. For example, if just the digits 3, 9, 0 and 1 remain, the result is "3901"
        // padded to "3901**".
        encryPwd = encryPwd.drop(5)
        var newStr = ""
        for (item in encryPwd) {
            if (item.isDigit()) newStr += item
        }
        encryPwd = newStr.take(mLength)
        if (encryPwd.length < mLength) {
            repeat(mLength - encryPwd.length) {
                encryPwd += "*"
            }
        }
        var parentLayout = dialog.findViewById<LinearLayout>(R.id.password_parent_layout)
        // Each character becomes its own boxed TextView in the layout's password row, and a "#"
        // box is appended as the last entry.
        encryPwd.onEach {
            parentLayout.addView(createTextView(it.toString()))
        }
        parentLayout.addView(createTextView("#"))
    }

    /**
     * Builds one password box with 4dp padding, 3dp side margins and 20-unit text on the password
     * background drawable.
     */
    private fun createTextView(password: String): TextView {
        val tv = TextView(context)
        tv.apply {
            setPadding(
                dp2px(requireContext(), 4).toInt(),
                dp2px(requireContext(), 4).toInt(),
                dp2px(requireContext(), 4).toInt(),
                dp2px(requireContext(), 4).toInt()
            )
            setTextColor(resources.getColor(R.color.dake))
            setTextSize(20f)
            val params =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.leftMargin = dp2px(requireContext(), 3).toInt()
            params.rightMargin = dp2px(requireContext(), 3).toInt()
            layoutParams = params
            setBackgroundResource(R.drawable.bg_secret_key_password)
            text = password
        }
        return tv
    }

    /**
     * The type constants are the values onCreateDialog matches mType against, and Auto_Close_Time
     * is in milliseconds.
     */
    companion object {
        val Auto_Close_Time = 3000L
        val type_Opening = 0
        val type_Fail = 1
        val type_Opened = 2
        val type_No_BlueTooth = 3
        val type_No_Order = 4
        val type_No_Room = 5
    }
}
