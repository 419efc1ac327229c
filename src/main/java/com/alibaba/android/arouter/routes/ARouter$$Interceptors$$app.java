/*
 * Registers the app's interceptors, keyed by priority. Only one interceptor is listed here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.jalnevel.module.lib_base.utils.Routes;

import java.util.Map;

/**
 * Interceptor table: priority to interceptor class. */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // The key 1 is the priority. A second interceptor put under 1 would take this entry's place in
    // the map.
    interceptors.put(1, Routes.LoginInterceptorImpl.class);
  }
}
