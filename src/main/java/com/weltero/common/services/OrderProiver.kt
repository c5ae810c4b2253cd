/*
 * Marks the services above as ARouter IProvider implementations.
 */
package com.weltero.common.services

import com.alibaba.android.arouter.facade.template.IProvider

interface OrderProiver : IProvider
