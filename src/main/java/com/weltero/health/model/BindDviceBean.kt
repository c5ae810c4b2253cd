/*
 * Declares an empty class with no fields or members.
 */
package com.weltero.health.model

class BindDviceBean
