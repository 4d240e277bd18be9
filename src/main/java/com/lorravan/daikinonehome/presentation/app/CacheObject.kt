package com.lorravan.daikinonehome.presentation.app

// cached object with the time of its last update
class CacheObject<T>( var obj: T, var timeUpdate: Long = System.currentTimeMillis()) {
}
