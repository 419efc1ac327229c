/*
 * Registers the navigation routes of the module_home group with ARouter. A single loadInto call
 * fills a map that the caller supplies and owns, mapping route path strings to RouteMeta entries
 * that each name an activity class as the destination. The class keeps no state of its own, so
 * calling loadInto again just puts the same 68 entries back. Every entry is an ACTIVITY route in
 * group module_home, with no parameter-type map, priority -1 and extra value -2147483648, which is
 * Integer.MIN_VALUE. Each key is the mixed-case path that navigation uses, while the path stored
 * inside the RouteMeta is the same string in lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jalnevel.module.home.HireCompanySettledCheckRecordActivity;
import com.jalnevel.module.home.activity.AboutActivity;
import com.jalnevel.module.home.activity.AccountLogoutActivity;
import com.jalnevel.module.home.activity.AddAddressActivity;
import com.jalnevel.module.home.activity.AddressListActivity;
import com.jalnevel.module.home.activity.AllNoticeListActivity;
import com.jalnevel.module.home.activity.ChangePwdActivity;
import com.jalnevel.module.home.activity.CourseTabActivity;
import com.jalnevel.module.home.activity.EditInfoActivity;
import com.jalnevel.module.home.activity.EnrollmentLeadActivity;
import com.jalnevel.module.home.activity.ErrorBankActivity;
import com.jalnevel.module.home.activity.FillInSignInfoActivity;
import com.jalnevel.module.home.activity.FindOrgActivity;
import com.jalnevel.module.home.activity.FunctionIntroduceActivity;
import com.jalnevel.module.home.activity.FunctionIntroduceDetailsActivity;
import com.jalnevel.module.home.activity.HireCompanySettledActivity;
import com.jalnevel.module.home.activity.HireInfoDetailsActivity;
import com.jalnevel.module.home.activity.HireSettleProgressActivity;
import com.jalnevel.module.home.activity.HireSettledCompanyListActivity;
import com.jalnevel.module.home.activity.HistoryInvigilateListActivity;
import com.jalnevel.module.home.activity.InvigilateListActivity;
import com.jalnevel.module.home.activity.LicenseTheoryExamListActivity;
import com.jalnevel.module.home.activity.LicenseTrainActivity;
import com.jalnevel.module.home.activity.LicenseTrainTypeActivity;
import com.jalnevel.module.home.activity.MessageCenterActivity;
import com.jalnevel.module.home.activity.MockExamBuyActivity;
import com.jalnevel.module.home.activity.NearbySchoolActivity;
import com.jalnevel.module.home.activity.PersonalFileActivity;
import com.jalnevel.module.home.activity.ReleaseHirePostActivity;
import com.jalnevel.module.home.activity.ReleasePostProgressActivity;
import com.jalnevel.module.home.activity.SchoolDetailActivity;
import com.jalnevel.module.home.activity.SchoolRankActivity;
import com.jalnevel.module.home.activity.SetActivity;
import com.jalnevel.module.home.activity.SignUpActivity;
import com.jalnevel.module.home.activity.TopicTypeActivity;
import com.jalnevel.module.home.activity.coach.CoachDetailActivity;
import com.jalnevel.module.home.activity.coach.CoachFilesActivity;
import com.jalnevel.module.home.activity.coach.CoachRankActivity;
import com.jalnevel.module.home.activity.collect.CollectTopicActivity;
import com.jalnevel.module.home.activity.collect.MyCollectActivity;
import com.jalnevel.module.home.activity.combo.PackageMineActivity;
import com.jalnevel.module.home.activity.combo.PackageUserActivity;
import com.jalnevel.module.home.activity.company.CompanyDetailsActivityV2;
import com.jalnevel.module.home.activity.license.LicenseAllActivity;
import com.jalnevel.module.home.activity.license.LicenseCourseListActivity;
import com.jalnevel.module.home.activity.license.LicenseDetailsActivity;
import com.jalnevel.module.home.activity.license.LicenseDetailsActivityV2;
import com.jalnevel.module.home.activity.license.LicenseMineActivity;
import com.jalnevel.module.home.activity.license.LicensePracticalExamActivity;
import com.jalnevel.module.home.activity.main.MainActivity;
import com.jalnevel.module.home.activity.major.MajorAllActivity;
import com.jalnevel.module.home.activity.major.MajorDetailsActivity;
import com.jalnevel.module.home.activity.major.MajorMineActivity;
import com.jalnevel.module.home.activity.org.JoinOrgActivity;
import com.jalnevel.module.home.activity.org.JoinOrgAddressSelectActivity;
import com.jalnevel.module.home.activity.org.JoinOrgGeneralPrepareActivity;
import com.jalnevel.module.home.activity.org.JoinOrgListActivity;
import com.jalnevel.module.home.activity.org.JoinOrgManagerPrepareActivity;
import com.jalnevel.module.home.activity.org.JoinOrgProgressActivity;
import com.jalnevel.module.home.activity.org.JoinOrgRecordListActivity;
import com.jalnevel.module.home.activity.org.MyOrgDetailsActivity;
import com.jalnevel.module.home.activity.org.MyOrgListActivity;
import com.jalnevel.module.home.activity.org.NearbyOrgActivity;
import com.jalnevel.module.home.activity.org.OrgDetailActivity;
import com.jalnevel.module.home.activity.org.OrgRankActivity;
import com.jalnevel.module.home.activity.org.OrgRankActivityV2;
import com.jalnevel.module.home.activity.ucloud.UCloudInfoConfirmActivity;
import com.jalnevel.module.home.activity.ucloud.UCloudSyncActivity;

import java.util.Map;

/**
 * Implements IRouteGroup, whose only contract is loadInto. ARouter creates group classes
 * reflectively, so this class depends on its implicit public no-argument constructor, and any
 * constructor added later must keep one usable that way.
 */
public class ARouter$$Group$$module_home implements IRouteGroup {
  /**
   * Fills atlas with every module_home route. It only adds entries and never reads, clears or
   * removes anything already in the map. The caller therefore decides when the group is loaded and
   * whether it is loaded more than once.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each put has the same shape. The key is the exact path string that navigation must use.
    // RouteMeta.build then gets the route type, the destination class, the lowercased path, the
    // group name, null for the parameter-type map, priority -1 and extra -2147483648. A null atlas
    // makes this first put throw NullPointerException before any route is added. All keys here are
    // distinct, so the order of the puts does not change the resulting map. If the atlas already
    // holds one of these keys, that entry is replaced; unrelated entries are left untouched.
    atlas.put("/module_home/activity/AboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/module_home/activity/aboutactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/AccountLogoutActivity", RouteMeta.build(RouteType.ACTIVITY, AccountLogoutActivity.class, "/module_home/activity/accountlogoutactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/AddAddressActivity", RouteMeta.build(RouteType.ACTIVITY, AddAddressActivity.class, "/module_home/activity/addaddressactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/AddressListActivity", RouteMeta.build(RouteType.ACTIVITY, AddressListActivity.class, "/module_home/activity/addresslistactivity", "module_home", null, -1, -2147483648));
    // The key names AllMajorActivity, but the destination is MajorAllActivity, so callers must
    // navigate with this exact key. A path built from the class name, such as
    // /module_home/activity/MajorAllActivity, has no entry in this group.
    atlas.put("/module_home/activity/AllMajorActivity", RouteMeta.build(RouteType.ACTIVITY, MajorAllActivity.class, "/module_home/activity/allmajoractivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/AllNoticeListActivity", RouteMeta.build(RouteType.ACTIVITY, AllNoticeListActivity.class, "/module_home/activity/allnoticelistactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/ChangePwdActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePwdActivity.class, "/module_home/activity/changepwdactivity", "module_home", null, -1, -2147483648));
    // The coach activities come from the activity.coach subpackage, yet their keys keep the flat
    // /module_home/activity/ prefix. The route path does not depend on the Java package, so moving
    // a class to another subpackage only changes its import, not how callers reach it.
    atlas.put("/module_home/activity/CoachDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CoachDetailActivity.class, "/module_home/activity/coachdetailactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/CoachFilesActivity", RouteMeta.build(RouteType.ACTIVITY, CoachFilesActivity.class, "/module_home/activity/coachfilesactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/CoachRankActivity", RouteMeta.build(RouteType.ACTIVITY, CoachRankActivity.class, "/module_home/activity/coachrankactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/CollectTopicActivity", RouteMeta.build(RouteType.ACTIVITY, CollectTopicActivity.class, "/module_home/activity/collecttopicactivity", "module_home", null, -1, -2147483648));
    // The V2 suffix appears in both the key and the class name, and no other key maps to
    // CompanyDetailsActivityV2. This class is reachable only by this one path string.
    atlas.put("/module_home/activity/CompanyDetailsActivityV2", RouteMeta.build(RouteType.ACTIVITY, CompanyDetailsActivityV2.class, "/module_home/activity/companydetailsactivityv2", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/CourseTabActivity", RouteMeta.build(RouteType.ACTIVITY, CourseTabActivity.class, "/module_home/activity/coursetabactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/EditInfoActivity", RouteMeta.build(RouteType.ACTIVITY, EditInfoActivity.class, "/module_home/activity/editinfoactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/EnrollmentLeadActivity", RouteMeta.build(RouteType.ACTIVITY, EnrollmentLeadActivity.class, "/module_home/activity/enrollmentleadactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/ErrorBankActivity", RouteMeta.build(RouteType.ACTIVITY, ErrorBankActivity.class, "/module_home/activity/errorbankactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/FillInSignInfoActivity", RouteMeta.build(RouteType.ACTIVITY, FillInSignInfoActivity.class, "/module_home/activity/fillinsigninfoactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/FindOrgActivity", RouteMeta.build(RouteType.ACTIVITY, FindOrgActivity.class, "/module_home/activity/findorgactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/FunctionIntroduceActivity", RouteMeta.build(RouteType.ACTIVITY, FunctionIntroduceActivity.class, "/module_home/activity/functionintroduceactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/FunctionIntroduceDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, FunctionIntroduceDetailsActivity.class, "/module_home/activity/functionintroducedetailsactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/HireCompanySettledActivity", RouteMeta.build(RouteType.ACTIVITY, HireCompanySettledActivity.class, "/module_home/activity/hirecompanysettledactivity", "module_home", null, -1, -2147483648));
    // This class is imported from com.jalnevel.module.home, not from the activity subpackage like the
    // rest. The path segment "activity" is only part of the route string and need not match the
    // Java package.
    atlas.put("/module_home/activity/HireCompanySettledCheckRecordActivity", RouteMeta.build(RouteType.ACTIVITY, HireCompanySettledCheckRecordActivity.class, "/module_home/activity/hirecompanysettledcheckrecordactivity", "module_home", null, -1, -2147483648));
    // The Hire entries on either side of this one come from the activity package. Their keys are
    // unrelated to HireCompanySettledCheckRecordActivity just above, and each Hire page has its
    // own independent route.
    atlas.put("/module_home/activity/HireInfoDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, HireInfoDetailsActivity.class, "/module_home/activity/hireinfodetailsactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/HireSettleProgressActivity", RouteMeta.build(RouteType.ACTIVITY, HireSettleProgressActivity.class, "/module_home/activity/hiresettleprogressactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/HireSettledCompanyListActivity", RouteMeta.build(RouteType.ACTIVITY, HireSettledCompanyListActivity.class, "/module_home/activity/hiresettledcompanylistactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/HistoryInvigilateListActivity", RouteMeta.build(RouteType.ACTIVITY, HistoryInvigilateListActivity.class, "/module_home/activity/historyinvigilatelistactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/InvigilateListActivity", RouteMeta.build(RouteType.ACTIVITY, InvigilateListActivity.class, "/module_home/activity/invigilatelistactivity", "module_home", null, -1, -2147483648));
    // This entry and the JoinOrg entries after it, like the MyOrg, NearbyOrg, OrgDetail and
    // OrgRank entries further down, point at classes in the activity.org subpackage. All of them
    // still use the flat activity path segment.
    atlas.put("/module_home/activity/JoinOrgActivity", RouteMeta.build(RouteType.ACTIVITY, JoinOrgActivity.class, "/module_home/activity/joinorgactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/JoinOrgAddressSelectActivity", RouteMeta.build(RouteType.ACTIVITY, JoinOrgAddressSelectActivity.class, "/module_home/activity/joinorgaddressselectactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/JoinOrgGeneralPrepareActivity", RouteMeta.build(RouteType.ACTIVITY, JoinOrgGeneralPrepareActivity.class, "/module_home/activity/joinorggeneralprepareactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/JoinOrgListActivity", RouteMeta.build(RouteType.ACTIVITY, JoinOrgListActivity.class, "/module_home/activity/joinorglistactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/JoinOrgManagerPrepareActivity", RouteMeta.build(RouteType.ACTIVITY, JoinOrgManagerPrepareActivity.class, "/module_home/activity/joinorgmanagerprepareactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/JoinOrgProgressActivity", RouteMeta.build(RouteType.ACTIVITY, JoinOrgProgressActivity.class, "/module_home/activity/joinorgprogressactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/JoinOrgRecordListActivity", RouteMeta.build(RouteType.ACTIVITY, JoinOrgRecordListActivity.class, "/module_home/activity/joinorgrecordlistactivity", "module_home", null, -1, -2147483648));
    // The license entries mix packages. The All, CourseList, Details, Mine and PracticalExam pages
    // come from activity.license, while the TheoryExamList, Train and TrainType pages come from
    // activity. The keys sort alphabetically whatever package the class is in.
    atlas.put("/module_home/activity/LicenseAllActivity", RouteMeta.build(RouteType.ACTIVITY, LicenseAllActivity.class, "/module_home/activity/licenseallactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/LicenseCourseListActivity", RouteMeta.build(RouteType.ACTIVITY, LicenseCourseListActivity.class, "/module_home/activity/licensecourselistactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/LicenseDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, LicenseDetailsActivity.class, "/module_home/activity/licensedetailsactivity", "module_home", null, -1, -2147483648));
    // This is a separate route from LicenseDetailsActivity on the previous entry. Both classes
    // stay registered under their own keys, so the path a caller uses decides which of the two
    // details pages opens.
    atlas.put("/module_home/activity/LicenseDetailsActivityV2", RouteMeta.build(RouteType.ACTIVITY, LicenseDetailsActivityV2.class, "/module_home/activity/licensedetailsactivityv2", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/LicenseMineActivity", RouteMeta.build(RouteType.ACTIVITY, LicenseMineActivity.class, "/module_home/activity/licensemineactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/LicensePracticalExamActivity", RouteMeta.build(RouteType.ACTIVITY, LicensePracticalExamActivity.class, "/module_home/activity/licensepracticalexamactivity", "module_home", null, -1, -2147483648));
    // The key, the lowercased path and the destination all match this class's simple name, which
    // is the usual pattern in this group. Only a few keys, such as AllMajorActivity,
    // MyMajorAdapter and OrgRankV2Activity, depart from it.
    atlas.put("/module_home/activity/LicenseTheoryExamListActivity", RouteMeta.build(RouteType.ACTIVITY, LicenseTheoryExamListActivity.class, "/module_home/activity/licensetheoryexamlistactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/LicenseTrainActivity", RouteMeta.build(RouteType.ACTIVITY, LicenseTrainActivity.class, "/module_home/activity/licensetrainactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/LicenseTrainTypeActivity", RouteMeta.build(RouteType.ACTIVITY, LicenseTrainTypeActivity.class, "/module_home/activity/licensetraintypeactivity", "module_home", null, -1, -2147483648));
    // MainActivity carries the same values as every other route here: type ACTIVITY, priority -1,
    // extra -2147483648 and no parameter types. Nothing in this map gives it any precedence over
    // the other pages.
    atlas.put("/module_home/activity/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/module_home/activity/mainactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/MajorDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, MajorDetailsActivity.class, "/module_home/activity/majordetailsactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/MessageCenterActivity", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/module_home/activity/messagecenteractivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/MockExamBuyActivity", RouteMeta.build(RouteType.ACTIVITY, MockExamBuyActivity.class, "/module_home/activity/mockexambuyactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/MyCollectActivity", RouteMeta.build(RouteType.ACTIVITY, MyCollectActivity.class, "/module_home/activity/mycollectactivity", "module_home", null, -1, -2147483648));
    // Worked lookup: atlas.get("/module_home/activity/MyMajorAdapter") returns a RouteMeta whose
    // destination is MajorMineActivity, whose path is "/module_home/activity/mymajoradapter" and
    // whose group is module_home. The key text says Adapter, but the route type is ACTIVITY and
    // the destination is an activity class, like every other entry here.
    atlas.put("/module_home/activity/MyMajorAdapter", RouteMeta.build(RouteType.ACTIVITY, MajorMineActivity.class, "/module_home/activity/mymajoradapter", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/MyOrgDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, MyOrgDetailsActivity.class, "/module_home/activity/myorgdetailsactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/MyOrgListActivity", RouteMeta.build(RouteType.ACTIVITY, MyOrgListActivity.class, "/module_home/activity/myorglistactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/NearbyOrgActivity", RouteMeta.build(RouteType.ACTIVITY, NearbyOrgActivity.class, "/module_home/activity/nearbyorgactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/NearbySchoolActivity", RouteMeta.build(RouteType.ACTIVITY, NearbySchoolActivity.class, "/module_home/activity/nearbyschoolactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/OrgDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrgDetailActivity.class, "/module_home/activity/orgdetailactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/OrgRankActivity", RouteMeta.build(RouteType.ACTIVITY, OrgRankActivity.class, "/module_home/activity/orgrankactivity", "module_home", null, -1, -2147483648));
    // The word order differs between key and class: the key reads OrgRankV2Activity, while the
    // class is OrgRankActivityV2. OrgRankActivity keeps its own route in the entry just before
    // this one, so both ranking pages remain reachable by separate paths.
    atlas.put("/module_home/activity/OrgRankV2Activity", RouteMeta.build(RouteType.ACTIVITY, OrgRankActivityV2.class, "/module_home/activity/orgrankv2activity", "module_home", null, -1, -2147483648));
    // Both Package entries point at classes in the activity.combo subpackage, and both still use
    // the flat activity path segment in their keys.
    atlas.put("/module_home/activity/PackageMineActivity", RouteMeta.build(RouteType.ACTIVITY, PackageMineActivity.class, "/module_home/activity/packagemineactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/PackageUserActivity", RouteMeta.build(RouteType.ACTIVITY, PackageUserActivity.class, "/module_home/activity/packageuseractivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/PersonalFileActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalFileActivity.class, "/module_home/activity/personalfileactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/ReleaseHirePostActivity", RouteMeta.build(RouteType.ACTIVITY, ReleaseHirePostActivity.class, "/module_home/activity/releasehirepostactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/ReleasePostProgressActivity", RouteMeta.build(RouteType.ACTIVITY, ReleasePostProgressActivity.class, "/module_home/activity/releasepostprogressactivity", "module_home", null, -1, -2147483648));
    // The key and the stored path differ only in case, for example SchoolDetailActivity against
    // schooldetailactivity. The stored path is lowercased in full, with no separators added
    // between words.
    atlas.put("/module_home/activity/SchoolDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SchoolDetailActivity.class, "/module_home/activity/schooldetailactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/SchoolRankActivity", RouteMeta.build(RouteType.ACTIVITY, SchoolRankActivity.class, "/module_home/activity/schoolrankactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/SetActivity", RouteMeta.build(RouteType.ACTIVITY, SetActivity.class, "/module_home/activity/setactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/SignUpActivity", RouteMeta.build(RouteType.ACTIVITY, SignUpActivity.class, "/module_home/activity/signupactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/activity/TopicTypeActivity", RouteMeta.build(RouteType.ACTIVITY, TopicTypeActivity.class, "/module_home/activity/topictypeactivity", "module_home", null, -1, -2147483648));
    // The ucloud pages come from activity.ucloud. Lowercasing applies to the whole final segment,
    // so UCloudInfoConfirmActivity becomes ucloudinfoconfirmactivity. Code that compares a
    // RouteMeta's getPath() with the key it was stored under must therefore ignore case.
    atlas.put("/module_home/activity/UCloudInfoConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, UCloudInfoConfirmActivity.class, "/module_home/activity/ucloudinfoconfirmactivity", "module_home", null, -1, -2147483648));
    // This is the last route in the group. A new page is added with another put of the same shape
    // and a key distinct from all those above. A repeated key would replace the earlier RouteMeta
    // rather than add a second route.
    atlas.put("/module_home/activity/UCloudSyncActivity", RouteMeta.build(RouteType.ACTIVITY, UCloudSyncActivity.class, "/module_home/activity/ucloudsyncactivity", "module_home", null, -1, -2147483648));
  }
}
