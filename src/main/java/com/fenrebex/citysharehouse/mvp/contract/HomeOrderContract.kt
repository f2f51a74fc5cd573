/*
 * Order list contract pairing each presenter request with a view callback: list and more-list
 * replies come as HomeOrderTopBean, a detail as OrderDetailTopBean, and an operation as
 * OrderOperateTopBean.
 */
package com.fenrebex.citysharehouse.mvp.contract

import com.fenrebex.citysharehouse.bean.HomeOrderTopBean
import com.fenrebex.citysharehouse.bean.OrderDetailTopBean
import com.fenrebex.citysharehouse.bean.OrderOperateTopBean
import com.fenrebex.citysharehouse.mvp.base.BasePresenter
import com.fenrebex.citysharehouse.mvp.base.BaseView

import java.util.HashMap

interface HomeOrderContract {
    interface IPresenter : BasePresenter {
        fun getOrderList(hashMap: HashMap<String, String>)
        fun getMoreOrderList(hashMap: HashMap<String, String>)
        /**
         * The detail callback gets a position too, so a reply can be tied to the row that asked.
         */
        fun getOrderDetail(position: Int, hashMap: HashMap<String, String>)
        /**
         * The type and position come back in onOrderOperateBack, so one callback can serve several
         * actions.
         */
        fun operateOrder(type: Int, position: Int, hashMap: HashMap<String, String>)
    }

    interface IView : BaseView<BasePresenter> {
        fun onOrderListBack(response: HomeOrderTopBean)
        fun onMoreOrderListBack(response: HomeOrderTopBean)
        fun onOrderDetailBack(position: Int, response: OrderDetailTopBean)
        fun onOrderOperateBack(type: Int, position: Int, response: OrderOperateTopBean)
    }
}
