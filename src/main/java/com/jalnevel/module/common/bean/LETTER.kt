package com.jalnevel.module.common.bean

/** Option labels of choice questions, in order. */
val LETTER = listOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z")
