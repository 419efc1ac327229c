/*
 * Supplies navigation directions out of the student fragment; its one factory returns an
 * argument-free action leading to the class member list destination.
 */
package com.jalnevel.module.fly.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalnevel.module.fly.R;

public class StudentFragmentDirections {
    private StudentFragmentDirections() {
    }

    /**
     * Each call builds a new action object holding only the action id, so no arguments travel with
     * the navigation.
     */
    @NonNull
    public static NavDirections actionClassStudentFragmentToClassMemberListFragment() {
        return new ActionOnlyNavDirections(R.id.action_classStudentFragment_to_classMemberListFragment);
    }
}
