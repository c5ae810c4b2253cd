/*
 * Holds a named piece of content, flagged as music only when isMusic is set.
 */
package com.weltero.network.model

data class ProposalBean(var name: String, var content: String, var isMusic:Boolean = false)
