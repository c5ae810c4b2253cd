/*
 * A stateless class whose instances carry no fields, only their runtime type.
 */
package com.weltero.common.event

class IntegralEvent              //积分
