/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.weltero.network.model

class NotAccepted {

}
