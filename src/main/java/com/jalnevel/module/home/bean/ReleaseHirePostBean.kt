package com.jalnevel.module.home.bean

//发布招聘
class ReleaseHirePostBean {

}
