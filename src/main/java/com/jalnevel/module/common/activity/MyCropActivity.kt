/*
 * UCropActivity subclass that adds no behaviour; onCreate only calls the superclass.
 */
package com.jalnevel.module.common.activity

import android.os.Bundle
import com.yalantis.ucrop.UCropActivity

class MyCropActivity : UCropActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
