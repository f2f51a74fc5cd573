/*
 * Looks up the views of HotelDetailsActivity's layout, stores them in the activity's fields, and
 * sends clicks on seven of them to the activity's single onClick(View) handler. Lookups are
 * "required": if an id is missing or the view has the wrong type, construction fails at once with
 * a message naming the field or method. The binder keeps its own reference to each clickable view
 * so that unbind() can detach the listeners later. Call unbind() once, after the views are no
 * longer used; a second call throws.
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loonggg.rvbanner.lib.RecyclerViewBanner;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.view.NoScrollGridView;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HotelDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null by unbind(), and that null is how a repeated
     * unbind is detected.
     */
    private HotelDetailsActivity target;

    /**
     * The views that got click listeners, kept so unbind() can remove those listeners; the field
     * names are opaque and are matched to views only by the assignments below.
     */
    private View view2131296790;
    private View view2131296819;
    private View view2131297368;
    private View view2131296754;
    private View view2131296755;
    private View view2131296644;
    private View view2131297167;

    @UiThread
    public HotelDetailsActivity_ViewBinding(HotelDetailsActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelDetailsActivity_ViewBinding(final HotelDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.recyBannerTop = Utils.findRequiredViewAsType(source, R.id.recy_banner_top, "field 'recyBannerTop'", RecyclerViewBanner.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        // Clickable views are found as a plain View first, then cast, so one reference serves both
        // the typed field and the listener; the description string names both uses for error
        // messages.
        view = Utils.findRequiredView(source, R.id.layout_review, "field 'layoutReview' and method 'onClick'");
        target.layoutReview = Utils.castView(view, R.id.layout_review, "field 'layoutReview'", LinearLayout.class);
        view2131296819 = view;
        // Every listener forwards to the same target.onClick, which must tell views apart by their
        // id; debouncing turns a fast double tap into a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_appointment, "field 'tvAppointment' and method 'onClick'");
        target.tvAppointment = Utils.castView(view, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
        view2131297368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.grView = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
        view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
        target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
        view2131296790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.kaiye = Utils.findRequiredViewAsType(source, R.id.kaiye, "field 'kaiye'", TextView.class);
        target.jiudianFen = Utils.findRequiredViewAsType(source, R.id.jiudian_fen, "field 'jiudianFen'", TextView.class);
        target.jiudinaDianpin = Utils.findRequiredViewAsType(source, R.id.jiudina_dianpin, "field 'jiudinaDianpin'", TextView.class);
        target.jiudianName = Utils.findRequiredViewAsType(source, R.id.jiudian_name, "field 'jiudianName'", TextView.class);
        target.jiudianDaxiao = Utils.findRequiredViewAsType(source, R.id.jiudian_daxiao, "field 'jiudianDaxiao'", TextView.class);
        target.jiudianJiage = Utils.findRequiredViewAsType(source, R.id.jiudian_jiage, "field 'jiudianJiage'", TextView.class);
        target.jiudinaBianhao = Utils.findRequiredViewAsType(source, R.id.jiudina_bianhao, "field 'jiudinaBianhao'", TextView.class);
        target.jiudianLouceng = Utils.findRequiredViewAsType(source, R.id.jiudian_louceng, "field 'jiudianLouceng'", TextView.class);
        target.jiudianZhuangtai = Utils.findRequiredViewAsType(source, R.id.jiudian_zhuangtai, "field 'jiudianZhuangtai'", TextView.class);
        target.jiudianFangjian = Utils.findRequiredViewAsType(source, R.id.jiudian_fangjian, "field 'jiudianFangjian'", TextView.class);
        target.jiudinaDizhi = Utils.findRequiredViewAsType(source, R.id.jiudina_dizhi, "field 'jiudinaDizhi'", TextView.class);
        // The ImageView jiudianShoucang is both kept as a field and wired to onClick, following
        // the same find, cast and store pattern as the other clickable fields.
        view = Utils.findRequiredView(source, R.id.jiudian_shoucang, "field 'jiudianShoucang' and method 'onClick'");
        target.jiudianShoucang = Utils.castView(view, R.id.jiudian_shoucang, "field 'jiudianShoucang'", ImageView.class);
        view2131296754 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jiudian_video, "field 'jiudianVideo' and method 'onClick'");
        target.jiudianVideo = Utils.castView(view, R.id.jiudian_video, "field 'jiudianVideo'", RelativeLayout.class);
        view2131296755 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // The field scrollView is bound to the id R.id.sorollview; a change to either the layout
        // id or the field has to keep that pairing.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sorollview, "field 'scrollView'", ScrollView.class);
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.layout_fl, "field 'tagFlowLayout'", TagFlowLayout.class);
        // texPhone is bound to R.id.jiudian_num, not to an id matching its own name.
        target.texPhone = Utils.findRequiredViewAsType(source, R.id.jiudian_num, "field 'texPhone'", TextView.class);
        // hotel_sy and ruzhu_daohang get only a click listener and no activity field, so the
        // activity can reach them only through the View passed to onClick.
        view = Utils.findRequiredView(source, R.id.hotel_sy, "method 'onClick'");
        view2131296644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ruzhu_daohang, "method 'onClick'");
        view2131297167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before clearing, so the field resets below still reach
        // the activity.
        HotelDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing first makes any later unbind() fail the null check above instead of running
        // twice.
        this.target = null;

        // Nulling the fields lets the activity drop its references to views from the old layout.
        target.recyBannerTop = null;
        target.tvNumber = null;
        target.layoutReview = null;
        target.tvContent = null;
        target.tvAppointment = null;
        target.grView = null;
        target.layoutBack = null;
        target.kaiye = null;
        target.jiudianFen = null;
        target.jiudinaDianpin = null;
        target.jiudianName = null;
        target.jiudianDaxiao = null;
        target.jiudianJiage = null;
        target.jiudinaBianhao = null;
        target.jiudianLouceng = null;
        target.jiudianZhuangtai = null;
        target.jiudianFangjian = null;
        target.jiudinaDizhi = null;
        target.jiudianShoucang = null;
        target.jiudianVideo = null;
        target.banner = null;
        target.scrollView = null;
        target.tagFlowLayout = null;
        target.texPhone = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // holds the activity; the binder's own reference is then cleared.
        view2131296819.setOnClickListener(null);
        view2131296819 = null;
        view2131297368.setOnClickListener(null);
        view2131297368 = null;
        view2131296790.setOnClickListener(null);
        view2131296790 = null;
        view2131296754.setOnClickListener(null);
        view2131296754 = null;
        view2131296755.setOnClickListener(null);
        view2131296755 = null;
        view2131296644.setOnClickListener(null);
        view2131296644 = null;
        view2131297167.setOnClickListener(null);
        view2131297167 = null;
    }
}
