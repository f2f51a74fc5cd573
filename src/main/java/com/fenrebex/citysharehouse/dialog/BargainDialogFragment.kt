/*
 * Builds one of two bargain popups, chosen by mType when the dialog is created, and wires their
 * buttons to open bargain pages in BargainWebViewActivity or to share a bargain link. Callers set
 * mType, orderId and, for the success popup, cutPriceTopBean before showing the fragment; the
 * click handlers read orderId only when tapped. Every button dismisses the fragment before it
 * starts or reloads a page. Sharing checks that the target app is installed, then hands a web link
 * with a logo thumbnail to ShareAction.
 */
package com.fenrebex.citysharehouse.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.bean.CutPriceTopBean
import com.fenrebex.citysharehouse.bean.SetHotelBean
import com.fenrebex.citysharehouse.extension.showToast
import com.fenrebex.citysharehouse.utils.Constantssss
import com.fenrebex.citysharehouse.view.activity.BargainWebViewActivity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import java.text.SimpleDateFormat
import java.util.Locale

class BargainDialogFragment : DialogFragment() {

    /**
     * Set this before the dialog is shown, because onCreateDialog reads it once. The default 0
     * equals type_Cut_Success.
     */
    var mType: Int = 0//弹窗类型
    private val mLength = 6
    private val mBlueToothDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)//蓝牙日期格式

    var mSystemTime: SetHotelBean.SetHotelData = SetHotelBean.SetHotelData()//系统时间
    var orderId = ""//订单编号
    var cutPriceTopBean: CutPriceTopBean? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {


        // Values 2, 1 and 0 pick the continue, already-cut and success popups; any other value,
        // including 3, 4 and 5 from the companion, falls through to the already-cut popup.
        return when {
            mType == type_H5_Continue -> onH5Contine()
            mType == type_Has_Cut -> onHasCut()
            mType == type_Cut_Success -> onCutSuccess()
            else -> onHasCut()
        }
    }

    /**
     * Uses the same layout and share buttons as onHasCut, but the progress button reloads the
     * hosting page instead of opening a new one.
     */
    private fun onH5Contine(): Dialog {
        val dialog = Dialog(context, R.style.TranslateDialog)
        dialog.setContentView(R.layout.fragment_dialog_bargain_mian)
        dialog.findViewById<View>(R.id.share_weixin).setOnClickListener {
            share(SHARE_MEDIA.WEIXIN)
        }
        dialog.findViewById<View>(R.id.share_qq).setOnClickListener {
            share(SHARE_MEDIA.QQ)
        }
        dialog.findViewById<View>(R.id.tv_progress).setOnClickListener {
            dismiss()
            //刷新h5页面
            var context = activity as BargainWebViewActivity?
            context?.let {
                it.reload()
            }
        }
        dialog.findViewById<View>(R.id.tv_rule).setOnClickListener {
            dismiss()
            val intent = Intent(context, BargainWebViewActivity::class.java)
            intent.putExtra("url", Constantssss.host("http://service.example/api.php/CutPrice/getRule.html"))
            startActivity(intent)
        }

        return dialog
    }

    private fun onHasCut(): Dialog {
        val dialog = Dialog(context, R.style.TranslateDialog)
        dialog.setContentView(R.layout.fragment_dialog_bargain_mian)
        dialog.findViewById<View>(R.id.share_weixin).setOnClickListener {
            share(SHARE_MEDIA.WEIXIN)
        }
        dialog.findViewById<View>(R.id.share_qq).setOnClickListener {
            share(SHARE_MEDIA.QQ)
        }
        // Opens the progress page for orderId; the id is appended after host(...), so an empty
        // orderId gives a URL ending in "order_number=".
        dialog.findViewById<View>(R.id.tv_progress).setOnClickListener {
            dismiss()
            val intent = Intent(context, BargainWebViewActivity::class.java)
            intent.putExtra("title", "砍价")
            // The extra key is "oderId" exactly as spelled here, so the receiving activity must
            // read that same key.
            intent.putExtra("oderId", orderId)
            intent.putExtra("url", Constantssss.host("http://service.example/api.php/CutPrice/targetWeb.html?order_number=") + orderId)
            startActivity(intent)
        }
        dialog.findViewById<View>(R.id.tv_rule).setOnClickListener {
            dismiss()
            val intent = Intent(context, BargainWebViewActivity::class.java)
            intent.putExtra("url", Constantssss.host("http://service.example/api.php/CutPrice/getRule.html"))
            startActivity(intent)
        }
        return dialog
    }

    private fun onCutSuccess(): Dialog {
        val dialog = Dialog(context, R.style.TranslateDialog)
        // This layout has a price text and no share buttons, so only the progress and rule buttons
        // get listeners.
        dialog.setContentView(R.layout.fragment_dialog_bargain_cut_success_mian)
        // String concatenation turns a null bean or cut_price into the text "null", as in
        // "你已成功砍价:null元"; a cut_price of 5 reads "你已成功砍价:5元".
        dialog.findViewById<TextView>(R.id.tv_cut_price).text = "你已成功砍价:" + cutPriceTopBean?.data?.cut_price + "元"
        dialog.findViewById<View>(R.id.tv_progress).setOnClickListener {
            dismiss()
            val intent = Intent(context, BargainWebViewActivity::class.java)
            intent.putExtra("title", "砍价")
            intent.putExtra("oderId", orderId)
            intent.putExtra("url", Constantssss.host("http://service.example/api.php/CutPrice/targetWeb.html?order_number=") + orderId)
            startActivity(intent)
        }
        dialog.findViewById<View>(R.id.tv_rule).setOnClickListener {
            dismiss()
            val intent = Intent(context, BargainWebViewActivity::class.java)
            intent.putExtra("url", Constantssss.host("http://service.example/api.php/CutPrice/getRule.html"))
            startActivity(intent)
        }
        return dialog
    }

    /**
     * 分享
     */
    private fun share(platform: SHARE_MEDIA) {

        val image = UMImage(context, R.mipmap.logo)//资源文件
        image.compressStyle = UMImage.CompressStyle.SCALE
        // The shared link is built from httpHost2 rather than host(), with orderId appended, so
        // orderId "A1" ends the URL with "order_number=A1".
        val web = UMWeb(Constantssss.httpHost2 + "CutPrice/getWebCutShow.html?order_number=" + orderId)
        web.setThumb(image) //缩略图
        web.setTitle("好友互助,白吃白住~看你能帮我砍多少")//标题
        web.setDescription("越砍价,越幸福 ")//描述


        var shareType = "44444"
        if (TextUtils.isEmpty(shareType)) {
            return
        }

        // Shows a toast and returns when the chosen app is missing, so ShareAction runs only for
        // installed platforms.
        if (!UMShareAPI.get(context).isInstall(activity, platform)) {
            showToast("未安装该应用")
            return
        }

        ShareAction(activity).withMedia(web)
                .setPlatform(platform)
                .share()
    }

    /**
     * onCreateDialog compares mType with these constants; only 0, 1 and 2 get their own popup.
     */
    companion object {
        /**弹窗类型**/
        val type_Has_Cut = 1//弹窗类型:已砍价
        val type_H5_Continue = 2//弹窗类型:h5页继续砍价
        val type_Cut_Success = 0//弹窗类型:砍价成功
        val type_No_BlueTooth = 3//弹窗类型:设备无蓝牙
        val type_No_Order = 4//弹窗类型:订单无效
        val type_No_Room = 5//弹窗类型:没有空房

        val Auto_Close_Time = 3000L//自动关闭弹窗时间
    }
}
