/*
 * Holds seven FieldPair slots for an address form, each starting as empty text with its flag
 * false, one per entry such as street, city, state, zip, country or apartment.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress

open class Field {
    var initialName: FieldPair = FieldPair()
    var initialStreet: FieldPair = FieldPair()
    var initialCity: FieldPair = FieldPair()
    var initialState: FieldPair = FieldPair()
    var initialCountry: FieldPair = FieldPair()
    var initialZip: FieldPair = FieldPair()
    var aptSet: FieldPair = FieldPair()
}
