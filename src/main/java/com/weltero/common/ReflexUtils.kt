package com.weltero.common

import java.lang.reflect.ParameterizedType

object ReflexUtils {
    /**
     * 沿父类向上找到的第一个泛型参数类型，如 XAct : BaseVmAct<XVm> 得到 XVm
     */
    fun getSuperType(clazz: Class<*>): Class<*>? {
        var type = clazz.genericSuperclass
        var current: Class<*>? = clazz
        while (current != null) {
            if (type is ParameterizedType) {
                val argument = type.actualTypeArguments[0]
                if (argument is Class<*>) return argument
            }
            current = current.superclass
            type = current?.genericSuperclass
        }
        return null
    }
}
