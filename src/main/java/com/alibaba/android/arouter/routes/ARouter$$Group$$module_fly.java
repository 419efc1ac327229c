/*
 * Fills a route table for the group named module_fly, pairing each path string with the activity
 * class that path opens. The router hands loadInto a map, and each put adds one RouteMeta of type
 * ACTIVITY under a mixed-case path key. The path stored inside each RouteMeta is the lowercase
 * form of that key. The class holds no state, so every call to loadInto puts the same 41 entries
 * again.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jalnevel.module.fly.activity.ClassLocationActivity;
import com.jalnevel.module.fly.activity.FieldMonitorActivity;
import com.jalnevel.module.fly.activity.FlyAloneActivity;
import com.jalnevel.module.fly.activity.FlyRecordActivity;
import com.jalnevel.module.fly.activity.FreeFlyActivity;
import com.jalnevel.module.fly.activity.MonitorRightContainerActivity;
import com.jalnevel.module.fly.activity.PracticeTracksActivity;
import com.jalnevel.module.fly.activity.UserAppointmentRecordActivity;
import com.jalnevel.module.fly.activity.coach.AppointmentDateBatchConfigActivity;
import com.jalnevel.module.fly.activity.coach.AppointmentDateConfigActivity;
import com.jalnevel.module.fly.activity.coach.AppointmentDateConfigHomeActivity;
import com.jalnevel.module.fly.activity.coach.AppointmentRecordActivity;
import com.jalnevel.module.fly.activity.coach.BringFlyMonitorActivity;
import com.jalnevel.module.fly.activity.coach.BringFlyRecordActivity;
import com.jalnevel.module.fly.activity.coach.BringFlyRecordActivityV2;
import com.jalnevel.module.fly.activity.coach.ExamMonitorActivity;
import com.jalnevel.module.fly.activity.coach.ExamMonitorActivityV2;
import com.jalnevel.module.fly.activity.coach.ExamTracksActivity;
import com.jalnevel.module.fly.activity.coach.ExamUavAndFieldConfirmActivity;
import com.jalnevel.module.fly.activity.coach.FlyRecordAllActivity;
import com.jalnevel.module.fly.activity.coach.FlyTeachHomeActivity;
import com.jalnevel.module.fly.activity.field.DotRightContainerActivity;
import com.jalnevel.module.fly.activity.field.FieldEditActivity;
import com.jalnevel.module.fly.activity.field.MyFieldListActivity;
import com.jalnevel.module.fly.activity.station.EmergencyReturnTrainRecordActivity;
import com.jalnevel.module.fly.activity.station.PreplannedTrainRecordActivity;
import com.jalnevel.module.fly.activity.station.ReplanTrainRecordActivity;
import com.jalnevel.module.fly.activity.station.ReplanTrainStatusActivity;
import com.jalnevel.module.fly.activity.station.StationExamMonitorActivity;
import com.jalnevel.module.fly.activity.station.StationExamTracksActivity;
import com.jalnevel.module.fly.activity.station.StationPracticeMonitorActivity;
import com.jalnevel.module.fly.activity.station.StationPracticeTrackActivity;
import com.jalnevel.module.fly.activity.student.AllCoachActivity;
import com.jalnevel.module.fly.activity.student.ApplyExamHomeActivity;
import com.jalnevel.module.fly.activity.student.AppointmentActivity;
import com.jalnevel.module.fly.activity.student.AppointmentConfirmActivity;
import com.jalnevel.module.fly.activity.student.FlyPracticeHomeActivity;
import com.jalnevel.module.fly.activity.student.FlyRecordForCourseActivity;
import com.jalnevel.module.fly.activity.uav.MyUavActivity;
import com.jalnevel.module.fly.activity.uav.UavDetailsActivity;

import java.util.Map;

/**
 * Implements IRouteGroup so that the router can load this group's entries on demand; the group
 * string passed in every entry below is "module_fly", matching the prefix of every key.
 */
public class ARouter$$Group$$module_fly implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // After the class come the lowercase path, the group "module_fly", null for the parameter-type
    // map, -1 as priority and Integer.MIN_VALUE as extra. Every entry below uses these same last
    // four values and differs only in key, class and lowercase path. Here the key reads
    // AddAppointmentDateConfigActivity while the destination is
    // AppointmentDateBatchConfigActivity, so this path opens the batch screen.
    atlas.put("/module_fly/activity/AddAppointmentDateConfigActivity", RouteMeta.build(RouteType.ACTIVITY, AppointmentDateBatchConfigActivity.class, "/module_fly/activity/addappointmentdateconfigactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/AllCoachActivity", RouteMeta.build(RouteType.ACTIVITY, AllCoachActivity.class, "/module_fly/activity/allcoachactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/ApplyExamHomeActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyExamHomeActivity.class, "/module_fly/activity/applyexamhomeactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    // The class comes from the coach package and the key has no coach segment. The lowercase path
    // is the key folded to lowercase, so "AppointmentDateConfigActivity" becomes
    // "appointmentdateconfigactivity".
    atlas.put("/module_fly/activity/AppointmentDateConfigActivity", RouteMeta.build(RouteType.ACTIVITY, AppointmentDateConfigActivity.class, "/module_fly/activity/appointmentdateconfigactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/AppointmentDateConfigHomeActivity", RouteMeta.build(RouteType.ACTIVITY, AppointmentDateConfigHomeActivity.class, "/module_fly/activity/appointmentdateconfighomeactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/BringFlyMonitorActivity", RouteMeta.build(RouteType.ACTIVITY, BringFlyMonitorActivity.class, "/module_fly/activity/bringflymonitoractivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/ClassLocationActivity", RouteMeta.build(RouteType.ACTIVITY, ClassLocationActivity.class, "/module_fly/activity/classlocationactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    // DotRightContainerActivity is imported from the field package, as are FieldEditActivity and
    // MyFieldListActivity further down. All three keys omit that segment.
    atlas.put("/module_fly/activity/DotRightContainerActivity", RouteMeta.build(RouteType.ACTIVITY, DotRightContainerActivity.class, "/module_fly/activity/dotrightcontaineractivity", "module_fly", null, -1, Integer.MIN_VALUE));
    // This is the first of the entries whose classes come from the station package, registered
    // without a station segment in the key.
    atlas.put("/module_fly/activity/EmergencyReturnTrainRecordActivity", RouteMeta.build(RouteType.ACTIVITY, EmergencyReturnTrainRecordActivity.class, "/module_fly/activity/emergencyreturntrainrecordactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    // The live monitor of one exam record (Routes.EXAM_MONITOR_ACTIVITY_PATH), opened from a
    // practical exam's member list.
    atlas.put("/module_fly/activity/ExamMonitorActivity", RouteMeta.build(RouteType.ACTIVITY, ExamMonitorActivity.class, "/module_fly/activity/exammonitoractivity", "module_fly", null, -1, Integer.MIN_VALUE));
    // The path ends in "2" while the class is ExamMonitorActivityV2.
    atlas.put("/module_fly/activity/ExamMonitorActivity2", RouteMeta.build(RouteType.ACTIVITY, ExamMonitorActivityV2.class, "/module_fly/activity/exammonitoractivity2", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/ExamTracksActivity", RouteMeta.build(RouteType.ACTIVITY, ExamTracksActivity.class, "/module_fly/activity/examtracksactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/FieldEditActivity", RouteMeta.build(RouteType.ACTIVITY, FieldEditActivity.class, "/module_fly/activity/fieldeditactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/FieldMonitorActivity", RouteMeta.build(RouteType.ACTIVITY, FieldMonitorActivity.class, "/module_fly/activity/fieldmonitoractivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/FlyAloneActivity", RouteMeta.build(RouteType.ACTIVITY, FlyAloneActivity.class, "/module_fly/activity/flyaloneactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    // The key says FlyPracticeActivity while the destination is FlyPracticeHomeActivity, so a
    // caller using this path opens the home screen.
    atlas.put("/module_fly/activity/FlyPracticeActivity", RouteMeta.build(RouteType.ACTIVITY, FlyPracticeHomeActivity.class, "/module_fly/activity/flypracticeactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/FlyRecordAllActivity", RouteMeta.build(RouteType.ACTIVITY, FlyRecordAllActivity.class, "/module_fly/activity/flyrecordallactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/FlyTeachHomeActivity", RouteMeta.build(RouteType.ACTIVITY, FlyTeachHomeActivity.class, "/module_fly/activity/flyteachhomeactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/FreeFlyActivity", RouteMeta.build(RouteType.ACTIVITY, FreeFlyActivity.class, "/module_fly/activity/freeflyactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    // MonitorRightContainerActivity and DotRightContainerActivity have parallel names but sit in
    // different packages. Each has its own key.
    atlas.put("/module_fly/activity/MonitorRightContainerActivity", RouteMeta.build(RouteType.ACTIVITY, MonitorRightContainerActivity.class, "/module_fly/activity/monitorrightcontaineractivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/MyFieldListActivity", RouteMeta.build(RouteType.ACTIVITY, MyFieldListActivity.class, "/module_fly/activity/myfieldlistactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/MyUavActivity", RouteMeta.build(RouteType.ACTIVITY, MyUavActivity.class, "/module_fly/activity/myuavactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/PracticeTracksActivity", RouteMeta.build(RouteType.ACTIVITY, PracticeTracksActivity.class, "/module_fly/activity/practicetracksactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/PreplannedTrainRecordActivity", RouteMeta.build(RouteType.ACTIVITY, PreplannedTrainRecordActivity.class, "/module_fly/activity/preplannedtrainrecordactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/ReplanTrainRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ReplanTrainRecordActivity.class, "/module_fly/activity/replantrainrecordactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/ReplanTrainStatusActivity", RouteMeta.build(RouteType.ACTIVITY, ReplanTrainStatusActivity.class, "/module_fly/activity/replantrainstatusactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/StationExamMonitorActivity", RouteMeta.build(RouteType.ACTIVITY, StationExamMonitorActivity.class, "/module_fly/activity/stationexammonitoractivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/StationExamTracksActivity", RouteMeta.build(RouteType.ACTIVITY, StationExamTracksActivity.class, "/module_fly/activity/stationexamtracksactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/StationPracticeMonitorActivity", RouteMeta.build(RouteType.ACTIVITY, StationPracticeMonitorActivity.class, "/module_fly/activity/stationpracticemonitoractivity", "module_fly", null, -1, Integer.MIN_VALUE));
    // The key ends in "Tracks" but the class name ends in "Track". The lowercase path follows the
    // key: stationpracticetracksactivity.
    atlas.put("/module_fly/activity/StationPracticeTracksActivity", RouteMeta.build(RouteType.ACTIVITY, StationPracticeTrackActivity.class, "/module_fly/activity/stationpracticetracksactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/UavDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, UavDetailsActivity.class, "/module_fly/activity/uavdetailsactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/UserAppointmentRecordActivity", RouteMeta.build(RouteType.ACTIVITY, UserAppointmentRecordActivity.class, "/module_fly/activity/userappointmentrecordactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    // From here on the keys carry a coach or student folder, and the lowercase path keeps that
    // folder too. For example, "coach/AppointmentRecordActivity" is stored as
    // "coach/appointmentrecordactivity".
    atlas.put("/module_fly/activity/coach/AppointmentRecordActivity", RouteMeta.build(RouteType.ACTIVITY, AppointmentRecordActivity.class, "/module_fly/activity/coach/appointmentrecordactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/coach/BringFlyRecordActivity", RouteMeta.build(RouteType.ACTIVITY, BringFlyRecordActivity.class, "/module_fly/activity/coach/bringflyrecordactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/coach/BringFlyRecordActivity2", RouteMeta.build(RouteType.ACTIVITY, BringFlyRecordActivityV2.class, "/module_fly/activity/coach/bringflyrecordactivity2", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/coach/ExamUavAndFieldConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, ExamUavAndFieldConfirmActivity.class, "/module_fly/activity/coach/examuavandfieldconfirmactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    // The key has a coach folder, but FlyRecordActivity is imported from the activity package
    // itself, not the coach one. This path therefore opens the shared record screen.
    atlas.put("/module_fly/activity/coach/FlyRecordActivity", RouteMeta.build(RouteType.ACTIVITY, FlyRecordActivity.class, "/module_fly/activity/coach/flyrecordactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/student/AppointmentActivity", RouteMeta.build(RouteType.ACTIVITY, AppointmentActivity.class, "/module_fly/activity/student/appointmentactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/student/AppointmentConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, AppointmentConfirmActivity.class, "/module_fly/activity/student/appointmentconfirmactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_fly/activity/student/AppointmentRecordActivity", RouteMeta.build(RouteType.ACTIVITY, com.jalnevel.module.fly.activity.student.AppointmentRecordActivity.class, "/module_fly/activity/student/appointmentrecordactivity", "module_fly", null, -1, Integer.MIN_VALUE));
    // This is the last of the 41 entries. A new screen added to this group needs its own put here
    // with a key not used above, or it would replace an existing mapping.
    atlas.put("/module_fly/activity/student/FlyRecordForCourseActivity", RouteMeta.build(RouteType.ACTIVITY, FlyRecordForCourseActivity.class, "/module_fly/activity/student/flyrecordforcourseactivity", "module_fly", null, -1, Integer.MIN_VALUE));
  }
}
