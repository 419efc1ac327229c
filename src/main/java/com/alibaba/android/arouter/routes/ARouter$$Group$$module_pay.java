/*
 * Registers the pages of the module_pay route group. loadInto adds one entry per path to the map
 * the router passes in, keyed by the exact path string that callers navigate to. Each entry is an
 * ACTIVITY route whose group is "module_pay", which matches the name the root table gives this
 * class. No entry declares parameter types, and all of them share the same priority and extra
 * values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jalnevel.module.pay.activity.AliPayAuthActivity;
import com.jalnevel.module.pay.activity.ApplyRefundActivity;
import com.jalnevel.module.pay.activity.ChooseAfterSaleTypeActivity;
import com.jalnevel.module.pay.activity.CommissionActivity;
import com.jalnevel.module.pay.activity.CommissionActivity3;
import com.jalnevel.module.pay.activity.CommissionActivityV4;
import com.jalnevel.module.pay.activity.CommissionDetailsListActivity;
import com.jalnevel.module.pay.activity.ExpressDetailActivity;
import com.jalnevel.module.pay.activity.MyOrderActivity;
import com.jalnevel.module.pay.activity.OrderDetailActivity;
import com.jalnevel.module.pay.activity.OrderWriteOffActivity;
import com.jalnevel.module.pay.activity.PayCourseActivity;
import com.jalnevel.module.pay.activity.PayExamActivity;
import com.jalnevel.module.pay.activity.PayMockExamActivity;
import com.jalnevel.module.pay.activity.PayPackageActivity;
import com.jalnevel.module.pay.activity.PayPracticeActivity;
import com.jalnevel.module.pay.activity.RefundOrderDetailActivity;
import com.jalnevel.module.pay.activity.RefundProgressActivity;
import com.jalnevel.module.pay.activity.WithdrawActivity;
import com.jalnevel.module.pay.activity.WithdrawSelectActivity;

import java.util.Map;

/**
 * Route table for the "module_pay" group: each path to the activity it opens. */
public class ARouter$$Group$$module_pay implements IRouteGroup {
  /**
   * Adds twenty entries to atlas. Map.put replaces an existing key, so if a path appeared twice
   * here only its last entry would remain.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes the route type, the target class, the path in lower case, the group,
    // null for no declared parameter types, priority -1 and the extra value Integer.MIN_VALUE. The
    // map key keeps the mixed-case path.
    atlas.put("/module_pay/activity/AliPayAuthActivity", RouteMeta.build(RouteType.ACTIVITY, AliPayAuthActivity.class, "/module_pay/activity/alipayauthactivity", "module_pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_pay/activity/ApplyRefundActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyRefundActivity.class, "/module_pay/activity/applyrefundactivity", "module_pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_pay/activity/ChooseAfterSaleTypeActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseAfterSaleTypeActivity.class, "/module_pay/activity/chooseaftersaletypeactivity", "module_pay", null, -1, Integer.MIN_VALUE));
    // Each commission path opens its own class. Lookup goes by the key string, not by the class,
    // so a caller must use the exact path.
    atlas.put("/module_pay/activity/CommissionActivity", RouteMeta.build(RouteType.ACTIVITY, CommissionActivity.class, "/module_pay/activity/commissionactivity", "module_pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_pay/activity/CommissionActivity3", RouteMeta.build(RouteType.ACTIVITY, CommissionActivity3.class, "/module_pay/activity/commissionactivity3", "module_pay", null, -1, Integer.MIN_VALUE));
    // The key ends in CommissionActivity4 while the target class is CommissionActivityV4.
    // Navigating to a path ending in CommissionActivityV4 finds no entry in this table.
    atlas.put("/module_pay/activity/CommissionActivity4", RouteMeta.build(RouteType.ACTIVITY, CommissionActivityV4.class, "/module_pay/activity/commissionactivity4", "module_pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_pay/activity/CommissionDetailsListActivity", RouteMeta.build(RouteType.ACTIVITY, CommissionDetailsListActivity.class, "/module_pay/activity/commissiondetailslistactivity", "module_pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_pay/activity/ExpressDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ExpressDetailActivity.class, "/module_pay/activity/expressdetailactivity", "module_pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_pay/activity/MyOrderActivity", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/module_pay/activity/myorderactivity", "module_pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_pay/activity/OrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/module_pay/activity/orderdetailactivity", "module_pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_pay/activity/OrderWriteOffActivity", RouteMeta.build(RouteType.ACTIVITY, OrderWriteOffActivity.class, "/module_pay/activity/orderwriteoffactivity", "module_pay", null, -1, Integer.MIN_VALUE));
    // Each Pay* key matches its class name. If a class is renamed, its key here can stay as
    // callers use it, because the key and the class are separate arguments.
    atlas.put("/module_pay/activity/PayCourseActivity", RouteMeta.build(RouteType.ACTIVITY, PayCourseActivity.class, "/module_pay/activity/paycourseactivity", "module_pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_pay/activity/PayExamActivity", RouteMeta.build(RouteType.ACTIVITY, PayExamActivity.class, "/module_pay/activity/payexamactivity", "module_pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_pay/activity/PayMockExamActivity", RouteMeta.build(RouteType.ACTIVITY, PayMockExamActivity.class, "/module_pay/activity/paymockexamactivity", "module_pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_pay/activity/PayPackageActivity", RouteMeta.build(RouteType.ACTIVITY, PayPackageActivity.class, "/module_pay/activity/paypackageactivity", "module_pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_pay/activity/PayPracticeActivity", RouteMeta.build(RouteType.ACTIVITY, PayPracticeActivity.class, "/module_pay/activity/paypracticeactivity", "module_pay", null, -1, Integer.MIN_VALUE));
    // The refund and order paths differ only in their last segment, and every one of them stays in
    // the module_pay group.
    atlas.put("/module_pay/activity/RefundOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, RefundOrderDetailActivity.class, "/module_pay/activity/refundorderdetailactivity", "module_pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_pay/activity/RefundProgressActivity", RouteMeta.build(RouteType.ACTIVITY, RefundProgressActivity.class, "/module_pay/activity/refundprogressactivity", "module_pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_pay/activity/WithdrawActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawActivity.class, "/module_pay/activity/withdrawactivity", "module_pay", null, -1, Integer.MIN_VALUE));
    // This is the last entry. A page that has no line here cannot be reached through this group,
    // because the router only knows what loadInto puts into atlas.
    atlas.put("/module_pay/activity/WithdrawSelectActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawSelectActivity.class, "/module_pay/activity/withdrawselectactivity", "module_pay", null, -1, Integer.MIN_VALUE));
  }
}
