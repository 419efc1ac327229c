package com.jalnevel.module.course.bean

/**
 * Simulated-flight scores of one course item: the summary and each attempt's score.
 */
data class SimulationRecordEntity(
        var avgScore: String = "",
        var maxScore: String = "",
        var minScore: String = "",
        var scoreList: List<ScoreListBean>? = null
) {
    data class ScoreListBean(
            var score: String = "0"
    )
}
