package com.jalnevel.module.pay.bean

/**
 * Not Parcelable, unlike WithdrawCalculateAmountEntity. Here commissionRate is an Int rather than
 * a Float, so the two rates cannot be assigned directly.
 */
data class WithdrawRecordDetailEntity(
    val account: String,//	账号
    val accountType: Int, //账号类型：1：支付宝，2：银行
    val actualAmount: Int,//实际到账
    val amount: Int,//提现金额
    val bankAccountId: String,//银行账号id
    val commission: Int,//佣金
    val commissionRate: Int,//佣金费率
    val createTime: Long,//提现申请时间
    val id: String,
    val mobilePhone: String,//手机号
    val operatorUser: OperatorUser,//管理员信息
    val operatorUserId: String,//管理员id
    val realName: String,//真实名字
    val rejectReason: String,//拒绝原因
    val rejectTime: Long,//拒绝时间
    val remarks: String,//备注
    val status: Int,//提现状态：1.待审核2.审核成功3.审核拒绝
    val statusStr: String,
    val thirdPartOrderNo: String,//第三方订单号
    val transactionNo: String,//业务订单号
    val transferredTime: Long,//转账时间
    val userCommissions: List<CommissionEntity>,
)
