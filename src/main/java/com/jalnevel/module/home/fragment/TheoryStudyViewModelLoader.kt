/*
 * Supplies the TheoryStudyViewModel held by the given owner's store, so repeated calls with one
 * owner return the same instance.
 */
package com.jalnevel.module.home.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.jalnevel.module.home.viewmodel.TheoryStudyViewModel

class TheoryStudyViewModelLoader(private val owner: ViewModelStoreOwner):
    ()->TheoryStudyViewModel{
    override fun invoke(): TheoryStudyViewModel {
        return ViewModelProvider(owner)[TheoryStudyViewModel::class.java]
    }
}
