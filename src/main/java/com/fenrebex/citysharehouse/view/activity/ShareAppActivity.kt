/*
 * Runs an invite screen that shows a numbered list of fixed notice texts. After a login check, one
 * button switches the layout to a QR view and asks the presenter for a QR code tied to App.UID.
 * The presenter answers through onQrCodeBack, which loads the QR image and stores the link in url.
 * A second button opens a bottom dialog of four share targets. Each target calls share(), which
 * wraps url in a web card, so url stays at its initial value until a successful QR response
 * arrives.
 */
package com.fenrebex.citysharehouse.view.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.constraint.Group
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.fenrebex.citysharehouse.App
import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.bean.ShareAppQrCodeBean
import com.fenrebex.citysharehouse.extension.showToast
import com.fenrebex.citysharehouse.mvp.base.BasePresenter
import com.fenrebex.citysharehouse.mvp.contract.ShareAppContract
import com.fenrebex.citysharehouse.mvp.presenter.ShareAppPresenter
import com.fenrebex.citysharehouse.utils.Constantssss
import com.fenrebex.citysharehouse.utils.JumpToLoginUtils
import com.fenrebex.citysharehouse.utils.StatusBarUtil
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class ShareAppActivity : BaseActivity(), View.OnClickListener, ShareAppContract.IView {

    /**
     * Assigned only in onQrCodeBack from response.data.url, with "" used when that field is null;
     * share() reads it when each share starts.
     */
    var url:String = ""
    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setTranslucentDiff(this)
    }

    override fun initView() {
        initShareContent()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_produce_qr_code).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_share_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_share_do).setOnClickListener(this)
    }

    /**
     * The request carries the current member id under the key member_id; the result returns
     * asynchronously through onQrCodeBack.
     */
    private fun startGetQrCode() {
        val map = HashMap<String, String>()
        map["member_id"] = App.UID
        mPresenter.getQrCode(map)
    }

    /**
     * Filled by initShareContent and read directly by the adapter; each call to initShareContent
     * appends all seven entries again.
     */
    private val mNoticeList = ArrayList<String>()
    private fun initShareContent() {
        mNoticeList.add("注册成为栖客家会员即可参与本次活动；")
        mNoticeList.add("您可通过本界面下方按钮或个人中心-分享APP生成专属二维码；")
        mNoticeList.add("将专属二维码分享给好友,好友扫码下载注册后,您与好友均可获得住房优惠券奖励；")
        mNoticeList.add("您邀请的好友使用栖客家下单消费后,您还可获得现金奖励；")
        mNoticeList.add("当您邀请的好友再次邀请其他好友下载注册和消费时,您依然可以获得奖励；")
        mNoticeList.add("现金奖励将会发放至您的栖客家账户中,您可选择提现或在栖客家APP中消费；")
        mNoticeList.add("本次活动最终解释权归栖客家所有；")
        // The layout manager is set before the adapter so the list can lay out its rows as soon as
        // it has data.
        findViewById<RecyclerView>(R.id.tv_share_app_content).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.tv_share_app_content).adapter = object : RecyclerView.Adapter<ViewHold>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHold {
                val view = LayoutInflater.from(this@ShareAppActivity).inflate(R.layout.item_share_app_notice_list, parent, false)
                return ViewHold(view)
            }

            override fun getItemCount(): Int {
                return mNoticeList.size
            }

            override fun onBindViewHolder(holder: ViewHold, position: Int) {
                // Numbering is 1-based, so position 0 shows "1." and the seventh notice shows
                // "7.".
                holder.index.text = "${position + 1}."
                holder.content.text = mNoticeList[position]
            }

        }
    }

    override fun onClick(v: View?) {

        when (v?.id){
            R.id.iv_share_back -> {
                finish()
            }
            R.id.iv_produce_qr_code -> {
                // When the helper returns true, the click ends here and the normal layout stays
                // visible.
                if (JumpToLoginUtils.isNeedJumpToLoginActivity(this)) {
                    return
                } else {
                    // The layout swaps to the QR group before the request is sent, so the QR area
                    // is already shown while the image loads in the callback.
                    findViewById<ImageView>(R.id.iv_share_bg).setImageResource(R.mipmap.bg_share_app_qr)
                    findViewById<Group>(R.id.group_normal).visibility = View.GONE
                    findViewById<Group>(R.id.group_share).visibility = View.VISIBLE
                    startGetQrCode()
                }
            }
            R.id.iv_share_do->{
                showDialog()
            }
        }
    }

    override fun onQrCodeBack(response: ShareAppQrCodeBean) {
        // A code of "0" is handled by showing response.info as a toast; the image and url are left
        // unchanged.
        if (response.code == "0") {
            this@ShareAppActivity.showToast(response.info)
        } else {

            val qrCode = response.data?.qr_code
            // With no qr_code in the data, nothing is loaded and url keeps its earlier value.
            if (qrCode != null) {
                // The full image address is the host prefix from Constantssss.host joined to the
                // qr_code path from the response.
                Glide.with(this).load(Constantssss.host("http://203.0.113.10/gxf") + qrCode).into(findViewById<ImageView>(R.id.iv_qr_code))
                url=response.data?.url?:""
            }

        }
    }

    /**
     * Looks up the two text views once per inflated row, so later binds only set text.
     */
    private class ViewHold(var view: View) : RecyclerView.ViewHolder(view) {

        val index: TextView = view.findViewById(R.id.tv_share_notice_index)
        val content: TextView = view.findViewById(R.id.tv_share_notice_content)

    }
    override fun getPresenter(): BasePresenter? {
        return mPresenter
    }
    /**
     * Created on first access, from either getPresenter or startGetQrCode, with this activity as
     * its view.
     */
    private val mPresenter: ShareAppPresenter by lazy {
        ShareAppPresenter(this)
    }



    override fun setLayoutResId(): Int {
        return R.layout.activity_share_app_main
    }

    override fun startLoad() {
    }



    /**
     * show() runs before the window is styled and given its layout, and every button is found
     * through that window. Each share button dismisses the dialog before calling share(), while
     * cancel only dismisses it.
     */
    fun showDialog() {
        Log.v("this", "showDialog");
        var dialog = AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.window!!.setGravity(Gravity.BOTTOM);
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog.window!!.setContentView(R.layout.dialog_invitefriend);

        var cancel: View = dialog.window!!.findViewById(R.id.invitefriend_cancel)
        cancel.setOnClickListener {
            dialog.dismiss();
        }

        dialog.findViewById<View>(R.id.share_wx)!!.setOnClickListener {
            dialog.dismiss();
            share( SHARE_MEDIA.WEIXIN);
        }
        dialog.findViewById<View>(R.id.share_circle)!!.setOnClickListener {
            dialog.dismiss();
            share(  SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        dialog.findViewById<View>(R.id.share_qq)!!.setOnClickListener {
            dialog.dismiss();
            share(   SHARE_MEDIA.QQ);
        }
        // share() checks whether QZONE is installed before sharing.
        dialog.findViewById<View>(R.id.share_zone)!!.setOnClickListener {
            dialog.dismiss();
            var sina: Boolean=UMShareAPI.get(this).isInstall(this,
                SHARE_MEDIA.QQ)
            share(  SHARE_MEDIA.QZONE);

        }

    }

    /**
     * Builds a web card for url with the app logo as a scaled thumbnail plus a fixed title and
     * description. It shows a toast and stops when the chosen platform's app is not installed;
     * otherwise it hands the card to ShareAction.
     */
    private fun share(platform: SHARE_MEDIA) {
        var umImage=UMImage(this,R.mipmap.logo);
        umImage.compressStyle = UMImage.CompressStyle.SCALE
        var web = UMWeb(url);
        web.setThumb(umImage);
        web.setTitle("客字在手，住房不愁！");
        web.setDescription("超越鞋城，pig in sky的低价，你值得拥有 ");
        var desc = "44444";
        if (TextUtils.isEmpty(desc)) {
            return;
        }
        if (!UMShareAPI.get(this).isInstall(this, platform)) {
            showToast("未安装该应用")
            return
        }
        ShareAction(this).withMedia(web).setPlatform(platform).share();
    }
}
