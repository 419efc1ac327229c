/*
 * Registers the four pages of the module_user route group as ACTIVITY routes in group
 * "module_user". Each route is keyed by its mixed-case path, with no parameter types, priority -1
 * and the extra value Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jalnevel.module.user.activity.ForgetPwdActivity;
import com.jalnevel.module.user.activity.LoginActivity;
import com.jalnevel.module.user.activity.PhoneBindActivity;
import com.jalnevel.module.user.activity.PwdLoginActivity;

import java.util.Map;

/**
 * Route table for the "module_user" group: each path to the activity it opens. */
public class ARouter$$Group$$module_user implements IRouteGroup {
  /**
   * Fills atlas with four entries. An entry with the same key overwrites the earlier one.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_user/activity/ForgetPwdActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPwdActivity.class, "/module_user/activity/forgetpwdactivity", "module_user", null, -1, Integer.MIN_VALUE));
    // The path string must match what callers pass exactly, including case.
    atlas.put("/module_user/activity/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/module_user/activity/loginactivity", "module_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_user/activity/PhoneBindActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneBindActivity.class, "/module_user/activity/phonebindactivity", "module_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_user/activity/PwdLoginActivity", RouteMeta.build(RouteType.ACTIVITY, PwdLoginActivity.class, "/module_user/activity/pwdloginactivity", "module_user", null, -1, Integer.MIN_VALUE));
  }
}
