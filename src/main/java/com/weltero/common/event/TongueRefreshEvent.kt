/*
 * Stateless class with no constructor parameters; its type is all it carries.
 */
package com.weltero.common.event

class TongueRefreshEvent
