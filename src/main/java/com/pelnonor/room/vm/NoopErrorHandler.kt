/*
 * Shared error callback that discards the exception and does nothing.
 */
package com.pelnonor.room.vm

/**
 * 忽略异常的处理器
 */
internal object NoopErrorHandler : (Exception) -> Unit {
    override fun invoke(p1: Exception) {

    }
}
