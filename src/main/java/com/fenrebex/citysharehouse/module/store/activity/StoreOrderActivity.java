/*
 * Confirms a store order before payment, either for one product bought directly or for the
 * member's cart. initData reads the "isdd" extra to pick the mode and loads the order as request
 * 100 or 101. getSuccess fills the address labels and the item list and shows a total from the
 * server quantities. Quantity clicks in the adapter recompute the total from the adapter, the
 * address button opens a picker whose result replaces address_id, and submit builds Order entries
 * and sends request 200. On success the screen moves to StorePayActivity. The mode string isdd,
 * the item list and address_id are shared by all of these steps.
 */
package com.fenrebex.citysharehouse.module.store.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.StoreOrderAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.StoreOrder;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;

public class StoreOrderActivity extends BaseToolbarActivity {
    @BindView( R.id.recycler )
    RecyclerView recyclerView;
    @BindView( R.id.soa_diz )
    TextView texDz;
    @BindView( R.id.soa_shr )
    TextView texShr;
    @BindView( R.id.soa_zj )
    TextView texZj;
    /**
     * Commit and totalPrice() take line i's quantity and note from the adapter, so this list must
     * stay in row order.
     */
    ArrayList< StoreOrder.DataBean.InfoBean > arrayList = new ArrayList<>();
    StoreOrderAdapter adapter;
    /**
     * Address sent with the order; set from the loaded order and replaced by the picker result.
     */
    String address_id = "";
    /**
     * Request code for the address picker; onActivityResult compares the result code, not the
     * request code, against it.
     */
    static int REQUESTCODE = 100;
    ArrayList< Order > orders;
    String isdd = "";

    @Override
    protected void initData() {
        initToobar( "我的订单" );
        // A missing extra becomes "" so the equals calls below never see null; any value other
        // than "isdd" means cart mode.
        isdd = getIntent().getStringExtra("isdd") == null ? "" : getIntent().getStringExtra("isdd");
        adapter = new StoreOrderAdapter( this, arrayList ,texZj);
        recyclerView.setLayoutManager( new LinearLayoutManager( this ) );
        recyclerView.setAdapter( adapter );
        // Direct mode loads the product named by the "ID" extra (100); cart mode loads the
        // member's cart order (101).
        if (isdd.equals("isdd")) {
            postData( 100 );
        } else {
            postData( 101 );
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // adapter is created in initData, so this needs initData to have run first.
        adapter.setOnItemClickListener( new StoreOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int potion) {
                // Only the minus and plus controls change a quantity, so only they trigger a new
                // total.
                if (view.getId() == R.id.soa_jian || view.getId() == R.id.soa_jia) {
                    totalPrice();

                }
            }
        } );
    }

    /**
     * fastjson serializes these through the getters. Direct mode fills goods_id, num and message,
     * and cart mode fills cart_id, num and message. Fields not set stay null.
     */
    class Order {
        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String goods_id;
        public String cart_id;
        public String message;
        public String num;
    }

    /**
     * Builds one Order per row and submits it as request 200, with the quantity shown.
     */
    public void Commit() {
        // The list is rebuilt on each submit, so repeated taps send the quantities and notes shown
        // at that moment; postData(200) reads this field.
        orders = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            Order order = new Order();
            // Direct mode keys each line by the product id, cart mode by the shop cart row id; the
            // other id stays null.
            if (isdd.equals("isdd"))
            {
                order.setMessage( adapter.getNote( i ) );
                order.setGoods_id(arrayList.get( i ).getId());
                order.setNum( adapter.getNum( i ) );
                orders.add( order );

            }else{
                order.setMessage( adapter.getNote( i ) );
                order.setCart_id(arrayList.get( i ).getShop_cart_id());
                order.setNum( adapter.getNum( i ) );
                orders.add( order );
            }
        }
        postData( 200 );
    }

    /**
     * The type code doubles as the request id: post passes it back to getSuccess as type, which
     * uses it to pick the response handling.
     */
    public void postData(int typie) {

        HttpParams params = new HttpParams();
        switch (typie) {
            case 200:
                params.put( "member_id", App.UID );
                params.put( "address_id", address_id );
                if (isdd.equals("isdd"))
                {
                    // The orders are sent as one JSON array string, under goods_info in direct
                    // mode and cart_info in cart mode.
                    params.put( "goods_info", JSON.toJSON( orders ).toString() );
                }
                else
                {
                    params.put( "cart_info", JSON.toJSON( orders ).toString() );
                }
                post( Constantssss.INTOORDDER, params, typie, false );
                break;

            case 100:
                params.put( "member_id", App.UID );
                params.put( "goods_id", getIntent().getStringExtra( "ID" ) );
                post( Constantssss.GETDIRECTINFO, params, typie, false );
                break;
            case 101:
                params.put( "member_id", App.UID );
                post( Constantssss.GETORDER, params, typie, false );
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_store_order;
    }

    @OnClick({ R.id.aso_dz, R.id.soa_tij })
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.aso_dz:
                // Opens the address picker with "isMy" set to "m"; the chosen address comes back
                // through onActivityResult.
                startActivityForResult( new Intent( this, StoreAddressxzActivity.class ).putExtra( "isMy", "m" ), REQUESTCODE );
                break;
            case R.id.soa_tij:
                Commit();
                break;
            default:
        }
    }

    /**
     * Sums quantity × price over the rows using the quantities the rows show. For example, 2 × 12.5
     * plus 1 × 3 gives "28.00".
     */
    public void totalPrice() {
        double a = 0.0;
        for (int i = 0; i < arrayList.size(); i++) {
            // Each quantity string must parse as an integer, or Integer.valueOf throws
            // NumberFormatException.
            int num = Integer.valueOf( adapter.getNum( i ) );

            double price = Double.valueOf( arrayList.get( i ).getGoods_price() );
            a = a + num * price;
        }
        String sum = String.format( "%.2f", a );
        texZj.setText( sum );

    }

    /**
     * Same sum as totalPrice(), but it takes each quantity from the item's own num as loaded from
     * the server, for use right after loading. For example, num "3" with price "2.5" gives "7.50".
     */
    public void totalPrice(int i) {
        double a = 0.0;
        for (int b = 0; b < arrayList.size(); b++) {

            int num = Integer.valueOf( arrayList.get( b ).getNum());

            double price = Double.valueOf( arrayList.get( b ).getGoods_price() );
            a = a + num * price;
        }
        String sum = String.format( "%.2f", a );
        texZj.setText( sum );

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        // Only a result code of 100 counts as a chosen address; the id, consignee, tel_phone and
        // address_details extras are read from it.
        if (resultCode == REQUESTCODE) {
            address_id = data.getStringExtra( "id" );
            texShr.setText( "收货人：" + data.getStringExtra( "consignee" ) + "  " + data.getStringExtra( "tel_phone" ) );
            texDz
                    .setText( "收货地址：" + data.getStringExtra( "address_details" ) );
        }
    }

    @Override
    protected void getSuccess(String json, int type) {
        super.getSuccess( json, type );

        // Both load requests return the same StoreOrder shape.
        if (type == 100 || type == 101) {
            StoreOrder storeOrder = JSON.parseObject( json, StoreOrder.class );
            try {
                // A null address_details means the member has no saved address, so prompts are
                // shown instead. Any exception in this block, such as a missing address_info, is
                // caught and leaves the labels as they were.
                if (storeOrder.getData().getAddress_info().getAddress_details() == null)
                {
                    texShr.setText( "请添加收货人姓名" );
                    texDz
                            .setText( "请添加收货地址" );
                }
                else
                {
                texShr.setText( "收货人：" + storeOrder.getData().getAddress_info().getConsignee() + "  " + storeOrder.getData().getAddress_info().getTel_phone() );
                texDz
                        .setText( "收货地址：" + storeOrder.getData().getAddress_info().getAddress_details() );
                }
            } catch (Exception E) {

            }
            // The list load runs in its own try, so a failure in the address block above does not
            // stop it. The rows are appended, the adapter is told to redraw, and the total starts
            // from the server quantities.
            try {
                arrayList.addAll( storeOrder.getData().getInfo() );
                adapter.notifyDataSetChanged();
                address_id = storeOrder.getData().getAddress_info().getId();
                totalPrice( 0 );
            } catch (Exception e) {

            }
        }
        if (type == 200) {
            JSONObject jsonObject = JSONObject.parseObject( json );
            // Code "1" means the order was created; its order_number and total are passed to the
            // pay screen. Any other code shows the server's info text as a toast.
            if (jsonObject.getString( "code" ).equals( "1" )) {
                String order_number = jsonObject.getJSONObject( "data" ).getString( "order_number" );
                String total = jsonObject.getJSONObject( "data" ).getString( "total" );
                StoreOrderActivity.this.jumpToActivity( new Intent( StoreOrderActivity.this, StorePayActivity.class ).putExtra( "order_number", order_number ).putExtra( "total", total ), false );


            } else ShowToast( jsonObject.getString( "info" ) );

        }
    }
}
