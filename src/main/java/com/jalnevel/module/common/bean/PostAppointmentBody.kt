package com.jalnevel.module.common.bean

class PostAppointmentBody {
    //单约下单-arrangementId		平台生成的唯一id		是	字符串（String）
    var arrangementId:String  = ""
    var beginTime:String = ""
    //单约下单-courseId		课程ID【单约必传】		否	字符串（String）
    var courseId:String? = null
    //单约下单-courseItemId		章节ID【单约必传】		否	字符串（String）
    var courseItemId: String? = null
    var endTime:String = ""
    //单约下单-licenseId-许可证ID【单约必传】
    var licenseId:String = ""
    //单约下单-payMethod-支付方式(1:积分支付、2:微信支付、3:支付宝支付、4:试听支付)		否	Integer
    var payMethod: Int? = null
    var ip: String  = ""
    //单约下单-sourceType		子订单来源类型(1：单选报名（默认），2：班级选课报名，3：闯关档案下单)		是
    var sourceType:Int  = 0
    //【班级下单】-studentComboItemId	子订单ID		是
    var studentComboItemId:String? = null
    //单约下单-consumptionType-结算类型(1:正常结算、2:系统补课，3:内部补课)
    var consumptionType: Int = -1

    //单约下单-subjectType		专业id，1或者4（选填）		否
    var subjectType: Int = 0

    //闯关档案id		否	字符串（String）
    var taskRecordId: String? = null

    var gradeId: String  = ""

    var answerId: String? = null

}
