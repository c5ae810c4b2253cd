/*
 * A fieldless class, so its instances differ only by identity, not content.
 */
package com.weltero.common.event

class BloodFilipOpenSuccessEvent// 血脂开通成功后通知
