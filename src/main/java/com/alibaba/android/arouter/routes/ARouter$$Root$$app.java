/*
 * Lists the route groups the router knows about. It maps each group name to the class whose
 * loadInto fills in that group's paths. A path is only found if its group name appears here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table: each route group to the class that loads its routes. */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("module_app", ARouter$$Group$$module_app.class);
    routes.put("module_common", ARouter$$Group$$module_common.class);
    routes.put("module_course", ARouter$$Group$$module_course.class);
    routes.put("module_fly", ARouter$$Group$$module_fly.class);
    routes.put("module_home", ARouter$$Group$$module_home.class);
    // The name "module_pay" must equal the group string inside that class's entries, or routes and
    // group disagree.
    routes.put("module_pay", ARouter$$Group$$module_pay.class);
    routes.put("module_exam", ARouter$$Group$$module_exam.class);
    routes.put("module_task", ARouter$$Group$$module_task.class);
    routes.put("module_user", ARouter$$Group$$module_user.class);
    routes.put("module_class", ARouter$$Group$$module_class.class);
    routes.put("module_post", ARouter$$Group$$module_post.class);
  }
}
