/*
 * Registers the pages of the module_post route group. loadInto maps each mixed-case path to an
 * ACTIVITY route in group "module_post", which is the name the root table uses for this class.
 * Each entry has no parameter types, priority -1 and the extra value Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jalnevel.module.post.activity.AcceptPraiseActivity;
import com.jalnevel.module.post.activity.MyCommentActivity;
import com.jalnevel.module.post.activity.MyReleaseActivity;
import com.jalnevel.module.post.activity.PostDetailsActivity;
import com.jalnevel.module.post.activity.ReleasePostActivity;
import com.jalnevel.module.post.activity.TopicDetailsActivity;
import com.jalnevel.module.post.activity.TopicListActivity;

import java.util.Map;

/**
 * Route table for the "module_post" group: each path to the activity it opens. */
public class ARouter$$Group$$module_post implements IRouteGroup {
  /**
   * Adds seven entries to atlas. A key that is already present is overwritten.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its capitals, and the lower-case copy goes into the RouteMeta path
    // argument.
    atlas.put("/module_post/activity/AcceptPraiseActivity", RouteMeta.build(RouteType.ACTIVITY, AcceptPraiseActivity.class, "/module_post/activity/acceptpraiseactivity", "module_post", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_post/activity/MyCommentActivity", RouteMeta.build(RouteType.ACTIVITY, MyCommentActivity.class, "/module_post/activity/mycommentactivity", "module_post", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_post/activity/MyReleaseActivity", RouteMeta.build(RouteType.ACTIVITY, MyReleaseActivity.class, "/module_post/activity/myreleaseactivity", "module_post", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_post/activity/PostDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, PostDetailsActivity.class, "/module_post/activity/postdetailsactivity", "module_post", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_post/activity/ReleasePostActivity", RouteMeta.build(RouteType.ACTIVITY, ReleasePostActivity.class, "/module_post/activity/releasepostactivity", "module_post", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_post/activity/TopicDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, TopicDetailsActivity.class, "/module_post/activity/topicdetailsactivity", "module_post", null, -1, Integer.MIN_VALUE));
    // This is the last entry. Adding a page means adding a line with the group string
    // "module_post", so that it stays consistent with the root table.
    atlas.put("/module_post/activity/TopicListActivity", RouteMeta.build(RouteType.ACTIVITY, TopicListActivity.class, "/module_post/activity/topiclistactivity", "module_post", null, -1, Integer.MIN_VALUE));
  }
}
