package com.jalnevel.module.common.bean
