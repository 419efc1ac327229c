/*
 * Holds a single navigation shortcut: a NavDirections that follows the action from the class
 * student screen to the class member list, carrying no arguments.
 */
package com.jalnevel.module.fly.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalnevel.module.fly.R;

public class StudentContainerFragmentDirections {
  private StudentContainerFragmentDirections() {
  }

  public static NavDirections actionClassStudentFragmentToClassMemberListFragment() {
    return new ActionOnlyNavDirections(R.id.action_classStudentFragment_to_classMemberListFragment);
  }
}
