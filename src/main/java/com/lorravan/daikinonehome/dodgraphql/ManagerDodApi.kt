/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.lorravan.daikinonehome.dodgraphql

class ManagerDodApi {
}
