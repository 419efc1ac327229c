/*
 * Describes one package with its course, exam and training appointment counts, plus the remaining
 * exams and appointments.
 */
package com.jalnevel.module.home.bean

import java.io.Serializable

/**
 * Only description may be null; every other field is required, and Serializable lets instances
 * travel as serialized data.
 */
data class MyPackageEntity(val comboId: String,
                           val courseNum: Int,
                           val coverUrl: String,
                           val examNum: Int,
                           val group: Boolean,
                           val id: String,
                           val name: String,
                           val remainingNumOfExam: Int,
                           val remainingNumOfTranAppiont: Int,
                           val status: Int,
                           val trainAppiontNum: Int,
                           val type: Int,
                           val description: String?) : Serializable
