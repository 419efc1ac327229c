/*
 * Declares an empty class with no supertype, members or behavior.
 */
package com.jalnevel.module.fly.fragment.dot

class DotMarkFragment
