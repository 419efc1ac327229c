/*
 * Holds one rating record: star count, text, timestamp, ids and names, with nested Label entries.
 */
package com.jalnevel.module.fly.bean

data class FlyAppraiseDetailEntity(
    var businessId: String,
    var coachId: String,
    var content: String,
    var createTime: Long,
    var id: String,
    var labelList: List<Label>,
    var stars: Int,
    var studentId: String,
    var studentName: String
) {
    /**
     * Tag attached to a rating, with sort and type as integers.
     */
    data class Label(
        var businessId: String,
        var id: String,
        var name: String,
        var sort: Int,
        var type: Int
    )
}
