package com.weltero.common.arouter

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter

private const val ROUTES = "com.alibaba.android.arouter.routes.ARouter\$\$"

/**
 * ARouter finds its tables by scanning the APK's dex files, or takes the class names that its
 * register plugin writes into LogisticsCenter. Where there is no dex (a JVM host), the names are
 * handed to that same register step before ARouter.init.
 */
fun registerRouteTables() {
    val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
    register.isAccessible = true
    for (name in arrayOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Providers\$\$Health",
        "Providers\$\$common")) {
        register.invoke(null, ROUTES + name)
    }
}

/**
 * The app's route groups are added after ARouter.init by name, each table once it is built.
 */
fun addRouteGroups() {
    for (group in arrayOf("base", "com", "common", "health", "mine", "server", "shopping")) {
        val table = runCatching { Class.forName("${ROUTES}Group\$\$$group") }.getOrNull() ?: continue
        ARouter.getInstance().addRouteGroup(table.getDeclaredConstructor().newInstance() as IRouteGroup)
    }
}
