/*
 * Declares two-way conversion between X and Y values and float coordinates, one method pair per
 * axis.
 */
package com.lorravan.daikinonehome.presentation.widgets

interface XYConverter<X,Y> {
    fun toX(x:X):Float
    fun fromX(x:Float):X
    fun toY(y:Y):Float
    fun fromY(y:Float):Y
}
