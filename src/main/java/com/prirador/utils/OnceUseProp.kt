/*
 * Holds one value that is cleared the first time it is read.
 */
package com.prirador.utils

class OnceUseProp<T> {
    private var data: T? = null
    fun setData(data: T?) {
        this.data = data
    }

    fun getData(): T? {
        val tempData = data
        data = null
        return tempData
    }
}
