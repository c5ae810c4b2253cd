package com.weltero.common

typealias LogUtils = com.weltero.network.utils.LogUtils
